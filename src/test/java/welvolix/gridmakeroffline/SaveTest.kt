/*
 * Saves the opened image to the gallery, checks a failed save, and follows the mail and
 * privacy-policy items, all from the launcher. Gallery is registered under MediaStore's authority,
 * so the app's inserts land in its name list. Each written image goes to a cache file named after
 * the URI's last segment, which saved decodes. Setting broken makes every openFile throw, which
 * the app must turn into its failure toast.
 */
package welvolix.gridmakeroffline

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileNotFoundException

/** Job 9 (gallery, e-mail) and job 11 (privacy policy), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SaveTest {

    /** The device's MediaStore, which Robolectric lacks: it keeps each inserted image as a file. */
    class Gallery : ContentProvider() {
        /**
         * Display names are kept in insert order. The returned URI ends with the list's new size,
         * so the first image is number 1.
         */
        val names = mutableListOf<String>()
        var broken = false
        private fun file(uri: Uri) = File(context!!.cacheDir, "gallery-${uri.lastPathSegment}.png")
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            names += values!!.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
            return Uri.withAppendedPath(uri, names.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            if (broken) throw FileNotFoundException("no space")
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * file reads only the last path segment, so any prefix finds the image.
         */
        fun saved(index: Int) = BitmapFactory.decodeFile(file(Uri.parse("x/$index")).path)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * A new provider is set up per test, so names start empty and broken starts false.
     */
    private val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    private val activity = Ui.startMain()

    @Test
    fun imageIsSavedToTheGallery1080WideWithItsGrid() {
        Ui.openImage(activity)
        Ui.tap("Save")
        Ui.tap("Image to gallery")
        Ui.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_saved) }
        assertTrue(gallery.names.single().matches(Regex("\\d+\\.png")))

        val saved = gallery.saved(1)
        // The 400×600 image is saved 1080 wide and keeps its shape: 600 / 400 · 1080 = 1620 high.
        assertEquals(1080, saved.width)
        assertEquals(1620, saved.height)
        // Ten rows of 162 px: red lines at each row's edge, the blue picture between them.
        assertEquals(Color.RED, saved.getPixel(1050, 162))
        assertEquals(Color.BLUE, saved.getPixel(1050, 81))
        assertEquals(11, Ui.runsDown(saved, 1050, Color.RED))
    }

    @Test
    fun failedSaveSaysSo() {
        gallery.broken = true
        Ui.openImage(activity)
        Ui.tap("Save")
        Ui.tap("Image to gallery")
        Ui.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_failed) }
    }

    @Test
    fun requestFeatureMailsSupportAndPrivacyPolicyOpensItsPage() {
        // This empties earlier starts, so single() below sees only the mail chooser.
        Ui.started(activity)
        Ui.tap("Save")
        Ui.tap("Request a feature")
        val chooser = Ui.started(activity).single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mail intent sits inside the chooser's EXTRA_INTENT and must address only the support
        // address.
        assertEquals(listOf(App.SUPPORT_EMAIL), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        Ui.tap("Open")
        Ui.tap("Privacy policy")
        val policy = Ui.started(activity).single()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertTrue(policy.dataString!!.startsWith("https://www.app-privacy-policy.com/live.php"))
        // Opening the policy started one activity and nothing more.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
