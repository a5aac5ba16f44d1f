/*
 * Gives a slider its track and fill colours, chosen on each call by the enabled flag, so one
 * instance serves both states.
 */
package welvolix.gridmakeroffline.ui.composables.slider.model

import androidx.compose.ui.graphics.Color

/**
 * A disabled slider draws both parts at half alpha.
 */
class SliderColor(
    private val trackColor: Color,
    private val indicationColor: Color,
) {
    fun getTrackColor(isEnabled: Boolean): Color =
        if (isEnabled) trackColor else trackColor.copy(alpha = 0.5f)

    fun getIndicationColor(isEnabled: Boolean): Color =
        if (isEnabled) indicationColor else indicationColor.copy(alpha = 0.5f)
}
