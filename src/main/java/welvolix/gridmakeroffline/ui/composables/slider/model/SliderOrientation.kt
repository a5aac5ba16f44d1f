package welvolix.gridmakeroffline.ui.composables.slider.model

/**
 * Horizontal sliders fill from the left, vertical ones from the bottom.
 */
sealed class SliderOrientation {
    data object Horizontal : SliderOrientation()
    data object Vertical : SliderOrientation()
}
