/*
 * Shows the rate dialog only from MainActivity, and only when the action counter is exactly 5.
 */
package welvolix.gridmakeroffline.ui.activities.main

import android.content.Context
import rate.my.app.RateMyApp

internal fun showRateDialogIfNeeded(context: Context, viewModel: MainViewModel) {
    if (context is MainActivity && viewModel.actionsCounter == 5) {
        RateMyApp.showDialog(context, true, null)
    }
}
