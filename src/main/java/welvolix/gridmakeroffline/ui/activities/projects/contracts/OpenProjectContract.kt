/*
 * Launches ProjectsActivity with no input and reads the picked project from the result intent's
 * KEY_DATA extra. The result code is never checked, so a null intent or a missing extra gives
 * null.
 */
package welvolix.gridmakeroffline.ui.activities.projects.contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import welvolix.gridmakeroffline.data.models.ProjectSavableModel
import welvolix.gridmakeroffline.ui.activities.projects.ProjectsActivity

class OpenProjectContract :
    ActivityResultContract<Unit, ProjectSavableModel?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, ProjectsActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ProjectSavableModel? {
        // On API 33 and later the typed getParcelableExtra overload is used; older versions fall
        // back to the untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.getParcelableExtra(KEY_DATA, ProjectSavableModel::class.java)
        else intent?.getParcelableExtra(KEY_DATA)
    }

    companion object {
        const val KEY_DATA = "project"
    }
}
