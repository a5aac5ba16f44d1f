package welvolix.gridmakeroffline.ui.composables.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation

/**
 * Converts between values in range and lengths on the slider.
 */
class SliderLengthCalculator(private val range: ClosedFloatingPointRange<Float>) {

    private val length = range.endInclusive - range.start

    /**
     * ContinuousSlider passes the drag as a negative fraction of the slider when it moves right
     * or up, so the sign is turned: dragging a quarter of the way right on 0..100 adds 25.
     */
    fun calculateDragLength(fraction: Float): Float = -fraction * length

    /**
     * Where value lies in range, from 0 to 1; values outside range are clamped.
     */
    fun getCurrentRatio(value: Float): Float =
        if (length == 0f) 0f else (value.coerceIn(range) - range.start) / length

    fun getSize(orientation: SliderOrientation, canvasSize: Size, ratio: Float): Size =
        when (orientation) {
            SliderOrientation.Horizontal -> Size(canvasSize.width * ratio, canvasSize.height)
            SliderOrientation.Vertical -> Size(canvasSize.width, canvasSize.height * ratio)
        }

    fun getTopLeft(orientation: SliderOrientation, canvasSize: Size, ratio: Float): Offset =
        when (orientation) {
            SliderOrientation.Horizontal -> Offset.Zero
            SliderOrientation.Vertical -> Offset(0f, canvasSize.height * (1f - ratio))
        }
}
