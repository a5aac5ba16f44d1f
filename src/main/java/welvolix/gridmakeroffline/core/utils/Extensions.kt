package welvolix.gridmakeroffline.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object Extensions {
    /**
     * Opens url in whatever app views it; with no such app nothing happens.
     */
    fun Context.openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
            // No app can open the link
        }
    }
}
