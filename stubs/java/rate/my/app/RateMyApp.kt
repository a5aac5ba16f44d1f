// Stand-in for the rate dialog library (rate.my.app), which no registry serves: a small rate
// dialog over its layout dialog_rate_us. High ratings go to the app's store page, low ones get a
// thank-you.
package rate.my.app

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.Toast
import androidx.core.content.edit
import rate.my.app.databinding.DialogRateUsBinding

object RateMyApp {

    /** Told the stars the user gave. */
    fun interface Listener {
        fun onRated(stars: Int)
    }

    private const val PREFERENCES = "rate_my_app"
    private const val KEY_RATED = "rated"

    private val pictures = intArrayOf(
        R.drawable.img_rate_us_1,
        R.drawable.img_rate_us_2,
        R.drawable.img_rate_us_3,
        R.drawable.img_rate_us_4,
        R.drawable.img_rate_us_5,
    )

    /**
     * Shows the dialog. With onlyIfNotRated it stays hidden once the user has rated; the app's
     * own "rate us" item passes false to show it always.
     */
    fun showDialog(activity: Activity, onlyIfNotRated: Boolean, listener: Listener?) {
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (onlyIfNotRated && preferences.getBoolean(KEY_RATED, false)) {
            return
        }
        val binding = DialogRateUsBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.rateBar.setOnRatingBarChangeListener { _, rating, _ ->
            val stars = rating.toInt().coerceIn(1, pictures.size)
            binding.imgEmoji.setImageResource(pictures[stars - 1])
        }
        binding.btnRate.setOnClickListener {
            val stars = binding.rateBar.rating.toInt()
            preferences.edit { putBoolean(KEY_RATED, true) }
            if (stars >= 4) {
                openStorePage(activity)
            } else {
                Toast.makeText(activity, R.string.thanks, Toast.LENGTH_SHORT).show()
            }
            listener?.onRated(stars)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openStorePage(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: ActivityNotFoundException) {
            // No app can open the link
        }
    }
}
