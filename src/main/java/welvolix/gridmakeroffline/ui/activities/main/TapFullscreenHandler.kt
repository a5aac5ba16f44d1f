/*
 * Tap handler for the preview that flips the view model's fullscreen flag on each tap.
 */
package welvolix.gridmakeroffline.ui.activities.main

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import welvolix.gridmakeroffline.R

internal class TapFullscreenHandler(
    private val viewModel: MainViewModel,
    private val context: Context
) {

    /**
     * detectTapGestures is an extension on PointerInputScope, so invoke needs the scope from a
     * pointerInput block.
     */
    suspend operator fun invoke(scope: PointerInputScope) = scope.detectTapGestures(
        onTap = {
            viewModel.isFullscreen = !viewModel.isFullscreen
            if (viewModel.isFullscreen) {
                // The toast appears only when entering fullscreen, never when leaving it.
                Toast.makeText(context, R.string.toast_fullscreen, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    )

}
