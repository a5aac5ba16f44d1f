/*
 * Turns multi-touch transform gestures on the image preview into scale and offset values stored on
 * the view model, respecting the project's scale and move locks. Scale is updated before the pan
 * is handled, so the pan limits use the new scale.
 */
package welvolix.gridmakeroffline.ui.activities.main

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import welvolix.gridmakeroffline.data.models.ProjectStateModel

internal class ImagePreviewTransformHandler(
    private val viewModel: MainViewModel,
    private val projectState: State<ProjectStateModel>,
    private val size: MutableState<IntSize>
) {

    /**
     * Centroid and rotation are ignored; only zoom and pan change state.
     */
    suspend operator fun invoke(scope: PointerInputScope) = scope.detectTransformGestures { centroid, pan, zoom, rotation ->
        if (!projectState.value.isScaleLocked.value) {
            // Zoom multiplies the current scale, clamped between 1 and 5: scale 4 with zoom 1.5
            // gives 6, which is clamped to 5.
            viewModel.scale = (viewModel.scale * zoom).coerceIn(1f, 5f)
        }
        if (!projectState.value.isMoveLocked.value) {
            // Pan is scaled by twice the gesture's zoom before being added to the current offset,
            // so with zoom 1 a 10 px drag moves 20 px.
            val newOffset = viewModel.offset + pan * (zoom * 2)
            val imageWidth = size.value.width
            val imageHeight = size.value.height

            // Keep the scaled image from being moved past its own edges
            val maxTranslationX = imageWidth * (viewModel.scale - 1) / 2
            val maxTranslationY = imageHeight * (viewModel.scale - 1) / 2

            // At scale 1 both limits are zero and the image cannot move; at scale 3 on a 400 px
            // wide preview, x is limited to ±400.
            viewModel.offset = Offset(
                x = newOffset.x.coerceIn(-maxTranslationX, maxTranslationX),
                y = newOffset.y.coerceIn(-maxTranslationY, maxTranslationY)
            )
        }
    }

}
