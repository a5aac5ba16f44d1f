/*
 * Sets up ContinuousSlider with the app's track and fill colours, keeps it always enabled, and
 * gives it a SliderLengthCalculator for valueRange. The shown fill comes from the progress passed
 * in. New values go out through onProgressChanged, so the caller holds the value and passes it
 * back on recomposition.
 */
package welvolix.gridmakeroffline.ui.composables.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import welvolix.gridmakeroffline.ui.composables.slider.continuous.ContinuousSlider
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderColor
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation
import welvolix.gridmakeroffline.ui.theme.foregroundColor
import welvolix.gridmakeroffline.ui.theme.primaryColor

/**
 * A slider filled up to progress, in valueRange; dragging across its whole length moves progress
 * across the whole range.
 */
@Composable
fun FilledSlider(
    modifier: Modifier = Modifier,
    shape: Shape,
    progress: Float,
    orientation: SliderOrientation = SliderOrientation.Horizontal,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onProgressChanged: (Float) -> Unit = {},
) {
    // Keyed on valueRange: a new range builds a new calculator; otherwise the same one is kept
    // across recompositions.
    val calculator = remember(valueRange) { SliderLengthCalculator(valueRange) }
    ContinuousSlider(
        modifier = modifier,
        sliderShape = shape,
        isEnabled = true,
        sliderColor = SliderColor(trackColor = foregroundColor, indicationColor = primaryColor),
        sliderOrientation = orientation,
        dragSensitivity = 1f,
        sliderLengthCalculator = calculator,
        range = valueRange,
        value = progress,
        setCurrentValue = onProgressChanged,
    )
}
