// Stand-in for the billing library (com.sdk.billinglibrary), which no registry serves. It offers a
// trial and a premium subscription but sells nothing: the user never becomes premium, so every
// paywall check in the app stays in force.
package com.sdk.billinglibrary

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object Billing {

    /**
     * One offer: its price with the currency sign, and the period it is billed for.
     */
    class Subscription(
        val isTrial: Boolean,
        val priceAndCurrency: String,
        val subscriptionPeriod: String,
    )

    private val trial = Subscription(isTrial = true, priceAndCurrency = "$4.99", subscriptionPeriod = "Week")
    private val premium = Subscription(isTrial = false, priceAndCurrency = "$19.99", subscriptionPeriod = "Month")

    private val initialized = MutableLiveData(false)
    private val chosen = MutableLiveData<Subscription?>(null)

    /** Nothing is ever bought here. */
    private var isPremium = false

    private var activity: Activity? = null

    /** The subscription the paywall offers; null until initialize. */
    val subChosen: LiveData<Subscription?> = chosen

    /**
     * The theme and the two flags are for the library's own screens, which the stand-in lacks.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, themeResId: Int, flag1: Boolean, flag2: Boolean) {
        chosen.value = trial
        initialized.value = true
    }

    fun isInitialized(): LiveData<Boolean> = initialized

    /** The paywall may be shown once initialized, to a user who is not premium. */
    fun canShowBilling(): Boolean = initialized.value == true && !isPremium

    /** Switches the offer between the trial and premium. */
    fun toggleSub() {
        chosen.value = if (chosen.value?.isTrial == false) trial else premium
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /** There is no store behind the stand-in: the purchase can't start and nothing unlocks. */
    fun launchFlow(activity: Activity?) {
        val context = activity ?: this.activity ?: return
        Toast.makeText(context, "Purchases are not available", Toast.LENGTH_SHORT).show()
    }

    /** Opens the store's subscription page for this app. */
    fun manageSubs(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
            // No app can open the link
        }
    }
}
