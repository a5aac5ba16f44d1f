/*
 * Draws a slider on a Canvas and turns drag gestures into new values, with the caller holding the
 * state. The incoming value is clamped to range and kept with rememberUpdatedState, so the
 * long-lived drag handler always reads the latest value without restarting. Each drag delta is
 * divided by the component's size, passed to SliderLengthCalculator, scaled by dragSensitivity and
 * added to that value; the sum goes to setCurrentValue. The caller must pass the result back as
 * value for the slider to move and redraw.
 */
package welvolix.gridmakeroffline.ui.composables.slider.continuous

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import welvolix.gridmakeroffline.ui.composables.slider.SliderLengthCalculator
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderColor
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation.Horizontal
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation.Vertical
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun ContinuousSlider(
    modifier: Modifier,
    sliderShape: Shape,
    isEnabled: Boolean,
    sliderColor: SliderColor,
    sliderOrientation: SliderOrientation,
    dragSensitivity: Float,
    sliderLengthCalculator: SliderLengthCalculator,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    thumbSize: Dp = 9.dp,
    value: Float,
    setCurrentValue: (Float) -> Unit
) {

    // Clamps into range, so with 0f..1f an incoming 1.3 becomes 1.0. The sum sent to
    // setCurrentValue is not clamped here, only when it comes back as value.
    val currentValueUpdated by rememberUpdatedState(
        when {
            value < range.start -> range.start
            value > range.endInclusive -> range.endInclusive
            else -> value
        }
    )

    val modifierMain = modifier
        .pointerInput(isEnabled) {
            // Keying pointerInput on isEnabled restarts this block when the flag changes;
            // returning early while disabled installs no drag detector.
            if (!isEnabled) return@pointerInput
            detectDragGestures { _, dragAmount: Offset ->
                val dragLength = when (sliderOrientation) {
                    is Vertical -> sliderLengthCalculator.calculateDragLength(
                        dragAmount.y / size.height // <- No negative here
                    )

                    is Horizontal -> sliderLengthCalculator.calculateDragLength(
                        -dragAmount.x / size.width // <- negative here
                    )
                }
                // Vertical y is passed as is and horizontal x is negated; for example a 20 px
                // vertical drag on a 200 px height sends 0.1 to calculateDragLength.
                val newValue = currentValueUpdated + (dragLength * dragSensitivity)
                setCurrentValue(newValue)
            }
        }

    Box(modifier = modifierMain) {

        Canvas(modifier = Modifier.fillMaxSize()) {
            val trackCornerRadius = CornerRadius(5.dp.toPx())

            //-- Draw Track
            drawRoundRect(
                color = sliderColor.getTrackColor(isEnabled),
                cornerRadius = trackCornerRadius,
                style = Fill,
            )

            //-- Draw Current progress
            val currentRatio = sliderLengthCalculator.getCurrentRatio(value)
            // The ratio above comes from the raw value parameter, not the clamped copy, and the
            // calculator turns it into the progress bar's size and top-left.
            val indicationSize = sliderLengthCalculator.getSize(
                sliderOrientation,
                canvasSize = size,
                currentRatio
            )

            // Horizontally the thumb sits half a thumb inside the bar's end: width 120 px with
            // halfThumb 9 px gives x 111, with y at mid-height.
            val thumbCenter = if (sliderOrientation == Horizontal) {
                val halfThumb = 0.5f * thumbSize.toPx()

                Offset(
                    indicationSize.width - halfThumb,
                    indicationSize.height * 0.5f
                )
            } else {
                val halfThumb = 0.5f * thumbSize.toPx()

                // Vertically y counts from the bottom: height 200, bar 80, halfThumb 9 gives y
                // 129.
                Offset(indicationSize.width * 0.5f, size.height - (indicationSize.height - halfThumb))
            }

            // Drawn after the full-canvas track so the progress overlays it.
            drawRoundRect(
                color = sliderColor.getIndicationColor(isEnabled),
                topLeft = sliderLengthCalculator.getTopLeft(
                    sliderOrientation,
                    canvasSize = size,
                    currentRatio
                ),
                size = indicationSize,
                cornerRadius = trackCornerRadius,
                style = Fill
            )
            // This outer circle in the window background colour is drawn before the smaller one,
            // which leaves a ring around the thumb.
            drawCircle(
                color = windowBackgroundColor,
                radius = thumbSize.toPx(),
                center = thumbCenter,
            )
            drawCircle(
                color = sliderColor.getIndicationColor(isEnabled),
                radius = thumbSize.toPx() * 0.8f,
                center = thumbCenter,
            )
        }
    }
}
