/*
 * Shows the settings screen and wires the toolbar's back arrow and three buttons to their actions.
 * The actions are closing the screen, opening the privacy policy link in whatever app handles it,
 * showing a rating dialog and opening subscription management through the billing library. The
 * policy link goes out as an ACTION_VIEW intent.
 */
package welvolix.gridmakeroffline.ui.activities.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.sdk.billinglibrary.Billing
import welvolix.gridmakeroffline.databinding.ActivitySettingsBinding
import rate.my.app.RateMyApp

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnPolicy.setOnClickListener { openPolicy() }
        binding.btnRateus.setOnClickListener { RateMyApp.showDialog(this, false, null) }
        binding.btnSubs.setOnClickListener { Billing.manageSubs(this) }
    }

    private fun openPolicy() {
        val url =
            "https://www.app-privacy-policy.com/live.php?token=YOUR_POLICY_TOKEN"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // startActivity throws ActivityNotFoundException when nothing can handle ACTION_VIEW for
        // this URI; catching it keeps the activity from crashing, so the tap simply does nothing.
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // No app can open the link
        }
    }
}
