/*
 * Covers the screens around the editor: onboarding on first start, the paywall on later starts,
 * settings and the rate dialog. Ui.started reads the activities the main one starts, and open
 * builds them from their intents. Whether onboarding or the paywall comes first depends on
 * KEY_SHOWN in StartingActivity's preferences, which onboarding writes and one test sets
 * beforehand. The rate dialog is found among Robolectric's shown dialogs by its rating bar.
 */
package welvolix.gridmakeroffline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sdk.billinglibrary.Billing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import per.wsj.library.AndRatingBar
import welvolix.gridmakeroffline.Ui.model
import welvolix.gridmakeroffline.ui.activities.settings.SettingsActivity
import java.time.Duration

/** Jobs 1, 2, 3, 12, 13: start, onboarding, paywall, settings and the rate dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScreensTest {

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The class comes from the intent's component name, so any started intent can be built.
        // The idle lets posted work settle before checks.
        return Robolectric.buildActivity(type, intent).setup().get().also { Ui.idle() }
    }

    /**
     * This finds the last dialog that is still showing and holds the rate bar, so closed or
     * unrelated dialogs are skipped.
     */
    private fun rateDialogWindow() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(rate.my.app.R.id.rate_bar) != null }

    private fun rateDialog() = rateDialogWindow()?.findViewById<AndRatingBar>(rate.my.app.R.id.rate_bar)

    @Test
    fun firstStartShowsOnboardingThroughItsFourPages() {
        val main = Ui.startMain()
        val onboarding = open<StartingActivity>(Ui.started(main).single())
        val pager = onboarding.findViewById<ViewPager2>(R.id.pager)!!
        val next = onboarding.findViewById<View>(R.id.btn_continue)!!
        val prefs = onboarding.getSharedPreferences(StartingActivity.PREFERENCES, Context.MODE_PRIVATE)

        // The loading text animates and the dots can't be clicked.
        val loading = onboarding.findViewById<TextView>(R.id.txt_loading)!!
        val before = loading.text.toString()
        // Half a second of looper time lets the loading text's animation change it at least once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(loading.text.startsWith("Loading") && loading.text.toString() != before)
        val dots = onboarding.findViewById<TabLayout>(R.id.tabDots)!!.getChildAt(0) as ViewGroup
        assertEquals(4, dots.childCount)
        assertFalse(dots.getChildAt(2).isClickable)

        next.performClick()
        next.performClick()
        assertEquals(2, pager.currentItem)
        // After two presses the pager is on page 2 and the flag is still unset. The third press,
        // to the last page, writes it.
        assertFalse(prefs.contains(StartingActivity.KEY_SHOWN))
        next.performClick()
        assertTrue(prefs.contains(StartingActivity.KEY_SHOWN))
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, next.visibility)
        Ui.idle()
        // The fourth page is the offer.
        assertEquals(onboarding.getString(R.string.billing_btn_continue_free), onboarding.findViewById<TextView>(R.id.txt_btn)!!.text.toString())
    }

    @Test
    fun laterStartShowsThePaywallWhoseTextsFollowTheCheckbox() {
        // commit writes synchronously, so the flag is set before the main activity chooses which
        // screen to start.
        RuntimeEnvironment.getApplication().getSharedPreferences(StartingActivity.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean(StartingActivity.KEY_SHOWN, true).commit()
        val main = Ui.startMain()
        val paywall = open<BillActivity>(Ui.started(main).single())
        fun text(id: Int) = paywall.findViewById<TextView>(id)!!.text.toString()

        assertEquals(paywall.getString(R.string.billing_top_trial, "$4.99", "week"), text(R.id.txt_top))
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.txt_trial_1)!!.visibility)
        // Clicking the trial checkbox switches the top text to the premium one and swaps the trial
        // line for the premium line.
        paywall.findViewById<View>(R.id.chk_trial)!!.performClick()
        Ui.idle()
        assertEquals(paywall.getString(R.string.billing_top_prem), text(R.id.txt_top))
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.txt_prem_1)!!.visibility)
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.txt_trial_1)!!.visibility)

        // Continue asks the store, which the stand-in lacks: nothing unlocks.
        paywall.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast())
        // The failed purchase unlocks nothing, and the paywall may still be shown.
        assertTrue(Billing.canShowBilling())
        paywall.findViewById<View>(R.id.btn_close)!!.performClick()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun settingsItemsAct() {
        val main = Ui.startMain()
        Ui.started(main)
        // The gear: the round button at the top right.
        val gear = Ui.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.width < 200 }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.left }))
        Ui.tap(gear)
        val settings = open<SettingsActivity>(Ui.started(main).single())

        settings.findViewById<View>(R.id.btn_policy)!!.performClick()
        val policy = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertTrue(policy.dataString!!.startsWith("https://www.app-privacy-policy.com/"))

        settings.findViewById<View>(R.id.btn_subs)!!.performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?package=welvolix.gridmakeroffline", shadowOf(settings).nextStartedActivity.dataString)

        settings.findViewById<View>(R.id.btn_rateus)!!.performClick()
        assertNotNull(rateDialog())

        val toolbar = settings.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageView || it is android.widget.ImageButton }.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun rateDialogOpensOnTheThirdBarActionAndItsStarsAct() {
        val main = Ui.startMain()
        Ui.tap("Grid")
        Ui.tap("Edit")
        // Grid and Edit are the first two bar actions and show no dialog. Save, the third, opens
        // it.
        assertNull(rateDialog())
        Ui.tap("Save")
        val bar = rateDialog()!!
        val dialog = rateDialogWindow()!!
        val emoji = dialog.findViewById<ImageView>(rate.my.app.R.id.img_emoji)!!
        // A 2-star rating sets the emoji to the second image. Pressing rate then only thanks the
        // user and closes the dialog.
        bar.rating = 2f
        val low = shadowOf(emoji.drawable).createdFromResId
        assertEquals(rate.my.app.R.drawable.img_rate_us_2, low)
        dialog.findViewById<AppCompatButton>(rate.my.app.R.id.btn_rate)!!.performClick()
        assertEquals(main.getString(rate.my.app.R.string.thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateDialogOpensWhenTheActionsCounterReachesFive() {
        val main = Ui.startMain()
        Ui.openImage(main)
        Ui.tap("Edit")
        repeat(4) { Ui.tap("Brightness") }
        assertNull(rateDialog())
        // The fifth Brightness tap brings actionsCounter to 5, and the dialog appears only then.
        Ui.tap("Brightness")
        assertEquals(5, main.model().actionsCounter)
        val bar = rateDialog()!!
        // At five stars, rate opens the app's store page instead of showing a thank-you toast.
        bar.rating = 5f
        rateDialogWindow()!!.findViewById<View>(rate.my.app.R.id.btn_rate)!!.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=welvolix.gridmakeroffline", shadowOf(main).nextStartedActivity.dataString)
    }
}
