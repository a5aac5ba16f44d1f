/*
 * Application class that, after the Hilt-backed super.onCreate, initializes Billing with this
 * app's theme and two false flags before any screen runs; it also holds support and privacy-policy
 * constants.
 */
package welvolix.gridmakeroffline

import android.app.Application
import com.sdk.billinglibrary.Billing
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App: Hilt_App() {
    companion object {
        const val SUPPORT_EMAIL = "support@mail.example"
        const val PRIVACY_POLICY = "https://www.app-privacy-policy.com/live.php?token=YOUR_PRIVACY_POLICY_TOKEN"
    }

    override fun onCreate() {
        super.onCreate()

        Billing.initialize(this, R.style.Theme_GridForDrawing, false, false)
    }
}
