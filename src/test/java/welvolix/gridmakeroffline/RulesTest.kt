/*
 * Checks the helpers under the editor without any screen: getLabel's cell names,
 * SliderLengthCalculator's mapping between values, ratios and drawn sizes, and the grayscale
 * bitmap extension. Robolectric's native graphics mode lets the bitmap test read real pixels.
 */
package welvolix.gridmakeroffline

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import welvolix.gridmakeroffline.core.utils.BitmapExtensions.grayscale
import welvolix.gridmakeroffline.core.utils.getLabel
import welvolix.gridmakeroffline.ui.composables.slider.SliderLengthCalculator
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation

/** The rules the editor's jobs rest on: cell labels, the slider's arithmetic, grayscale. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RulesTest {

    @Test
    fun labelsNameFirstRowColumnsAndFirstColumnRowsOrEveryCell() {
        assertEquals("A1", getLabel(0, 0, false))
        assertEquals("C", getLabel(2, 0, false))
        assertEquals("4", getLabel(0, 3, false))
        // A cell outside the first row and first column gets no label unless every cell is
        // labelled. Column 2 is C and row 3 is 4.
        assertEquals("", getLabel(2, 3, false))
        assertEquals("C4", getLabel(2, 3, true))
        // Column 27 is AB: past Z (25), letters carry like digits, so 26 is AA.
        assertEquals("AB2", getLabel(27, 1, true))
    }

    @Test
    fun sliderMapsValuesToLengthsAndDragsRightOrUpRaiseTheValue() {
        val slider = SliderLengthCalculator(-150f..150f)
        assertEquals(0.5f, slider.getCurrentRatio(0f))
        // 0 is the midpoint of −150..150, giving 0.5. 400 is past the top, so the ratio is capped
        // at 1.
        assertEquals(1f, slider.getCurrentRatio(400f))
        // ContinuousSlider passes a drag right (or up) as a negative fraction of the length.
        assertEquals(75f, slider.calculateDragLength(-0.25f))
        // 0.1 of the span of 300 is 30, and a positive fraction lowers the value.
        assertEquals(-30f, slider.calculateDragLength(0.1f))
        val canvas = Size(200f, 40f)
        assertEquals(Size(50f, 40f), slider.getSize(SliderOrientation.Horizontal, canvas, 0.25f))
        assertEquals(Offset.Zero, slider.getTopLeft(SliderOrientation.Horizontal, canvas, 0.25f))
        // Horizontally the filled part is 0.25·200 = 50 wide from the left. Vertically it is
        // 0.25·40 = 10 high at the bottom, so its top is 40 − 10 = 30.
        assertEquals(Size(200f, 10f), slider.getSize(SliderOrientation.Vertical, canvas, 0.25f))
        assertEquals(Offset(0f, 30f), slider.getTopLeft(SliderOrientation.Vertical, canvas, 0.25f))
    }

    @Test
    fun grayscaleKeepsBrightnessAndAlphaAndDropsColour() {
        val bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(0, 0, Color.rgb(200, 40, 40))
        bitmap.setPixel(1, 0, Color.argb(128, 10, 200, 10))
        // Amount 0 gives full grey, checked on an opaque pixel and a half-transparent one.
        val grey = bitmap.grayscale(0f)
        for (x in 0..1) {
            val pixel = grey.getPixel(x, 0)
            assertEquals(Color.red(pixel), Color.green(pixel))
            assertEquals(Color.green(pixel), Color.blue(pixel))
        }
        assertEquals(128, Color.alpha(grey.getPixel(1, 0)))
        // Amount 1 leaves the colour as it was.
        assertEquals(Color.rgb(200, 40, 40), bitmap.grayscale(1f).getPixel(0, 0))
    }
}
