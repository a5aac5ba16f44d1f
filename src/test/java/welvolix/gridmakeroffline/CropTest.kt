/*
 * Robolectric UI tests that open an image in MainActivity, go through the crop dialog and the
 * app's CropImageActivity, and then check the editor model. cropScreen takes the for-result
 * request the editor fired and runs CropImageActivity with that intent. It taps a button, then
 * hands the screen's result code and intent back to MainActivity by hand. The other tests drive
 * the dialog by tapping visible texts and then read the model's state.
 */
package welvolix.gridmakeroffline

import android.app.Activity
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import welvolix.gridmakeroffline.Ui.model
import welvolix.gridmakeroffline.core.crop.CropImageActivity
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType
import welvolix.gridmakeroffline.ui.activities.main.MainActivity

/** Job 8: the crop dialog, the app's crop screen and what the editor does with its result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CropTest {

    /**
     * JUnit makes a new instance for each test, so every test starts its own MainActivity with an
     * image opened and shares no model state.
     */
    private val activity: MainActivity = Ui.startMain().also { Ui.openImage(it) }
    private val model = activity.model()
    /**
     * A getter, so each read sees the current projectState value rather than the one at
     * construction.
     */
    private val state get() = model.projectState.value

    /** Runs the crop screen the editor started: waits for the picture, taps button, returns. */
    private fun cropScreen(button: Int, before: (CropImageView) -> Unit = {}): CropImageView {
        // The class check confirms the editor launched the app's crop screen rather than the
        // library's.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        val view = screen.findViewById<CropImageView>(R.id.cropImageView)!!
        // The crop rectangle stays null until the image has loaded asynchronously, so before and
        // the button act on a loaded image.
        Ui.waitUntil { view.cropRect != null }
        before(view)
        screen.findViewById<android.view.View>(button)!!.performClick()
        // The crop completes asynchronously; isFinishing turns true once onCropImageComplete has
        // set the result and called finish.
        Ui.waitUntil { screen.isFinishing }
        // After the back button, the screen's result code is RESULT_CANCELED and its result intent
        // is null.
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        Ui.idle()
        return view
    }

    /**
     * Opens the page list, which shows "A0", and the orientation list, which shows "Vertical", and
     * picks the given entries; it expects those to be the current selections.
     */
    private fun choosePage(page: String, orientation: String) {
        Ui.tap("A0")
        Ui.tap(page)
        Ui.tap("Vertical")
        Ui.tap(orientation)
    }

    @Test
    fun freeCropDrawsTheCroppedImageKeepingBlackAndWhite() {
        Ui.tap("Edit")
        Ui.tap("B/W")
        Ui.waitUntil { state.isBlackAndWhite.value }
        Ui.tap("Crop")
        Ui.tap("Free crop")
        // A 100 by 300 rectangle at the top-left gives a known output size to wait for.
        val view = cropScreen(R.id.btn_crop) { it.cropRect = android.graphics.Rect(0, 0, 100, 300) }
        Ui.waitUntil { model.bitmapForDrawing?.width == 100 }
        assertEquals(300, model.bitmapForDrawing!!.height)
        assertEquals(view.cropRect!!.width(), 100)
        val pixel = model.bitmapForDrawing!!.getPixel(50, 150)
        // Equal red, green and blue at the centre shows black-and-white survived the crop.
        assertTrue(Color.red(pixel) == Color.blue(pixel) && Color.green(pixel) == Color.blue(pixel))
        assertFalse(model.isCropDialogShowing)
    }

    @Test
    fun pageSizeCropKeepsThePagesAspectAndPage() {
        Ui.tap("Crop")
        choosePage("A4", "Horizontal")
        Ui.tap("Page size")
        cropScreen(R.id.btn_crop)
        // The second condition waits for the drawing bitmap to be replaced by one whose height is
        // not 600.
        Ui.waitUntil { state.isCroppedPageSize.value && model.bitmapForDrawing?.height != 600 }
        val bitmap = model.bitmapForDrawing!!
        // Horizontal A4 is 297 by 210 mm, a ratio of about 1.414; the 0.02 tolerance allows for
        // pixel rounding.
        assertEquals(297f / 210f, bitmap.width / bitmap.height.toFloat(), 0.02f)
        assertTrue(state.isCroppedPageSize.value)
        assertSame(CropType.A4, state.croppedPage.value)
        assertSame(CropOrientation.Horizontal, state.croppedOrientation.value)
    }

    @Test
    fun cellSizeOnAnA4VerticalCropSetsTheRowCount() {
        Ui.tap("Crop")
        choosePage("A4", "Vertical")
        Ui.tap("Page size")
        cropScreen(R.id.btn_crop)
        Ui.waitUntil { state.isCroppedPageSize.value }
        Ui.tap("Grid")
        Ui.tap("Cell size")
        Ui.type("10")
        Ui.tap("OK")
        // A vertical A4 is 297 mm tall. With 10 mm cells that gives 297 / 10 = 29.7, so the
        // expected 29 means the row count is rounded down.
        Ui.waitUntil { state.count.intValue == 29 }
        assertEquals(10, state.cellSize.intValue)
    }

    @Test
    fun pageSizeIsThePresetUnlessBothCustomMillimetresAreGiven() {
        // Reads the aspect ratio sent to the crop screen, then cancels the request so the next tap
        // can start a fresh one.
        fun aspect(): Pair<Int, Int> {
            val request = shadowOf(activity).nextStartedActivityForResult
            @Suppress("DEPRECATION")
            val options = request.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
                .getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
            assertTrue(options.fixAspectRatio)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            Ui.idle()
            return options.aspectRatioX to options.aspectRatioY
        }
        fun type(field: Int, text: String) {
            // Text fields are sorted left to right, so index 0 is the leftmost custom field and 1
            // the next.
            val fields = Ui.nodes().filter { it.config.contains(SemanticsActions.SetText) }.sortedBy { it.boundsInRoot.left }
            fields[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            Ui.idle()
        }
        Ui.tap("Crop")
        choosePage("A3", "Horizontal")
        Ui.tap("Page size")
        // The A3 horizontal preset gives 420 by 297.
        assertEquals(420 to 297, aspect())
        type(0, "100")
        type(1, "50")
        Ui.tap("Page size")
        // With both fields filled, the custom 100 by 50 wins; clearing one field below brings back
        // the preset.
        assertEquals(100 to 50, aspect())
        type(1, "")
        Ui.tap("Page size")
        assertEquals(420 to 297, aspect())
    }

    @Test
    fun backReturnsWithNothingChanged() {
        val before = model.bitmapForDrawing
        Ui.tap("Crop")
        Ui.tap("Free crop")
        cropScreen(R.id.btn_back)
        // The same instance shows the cancelled result left the drawing bitmap untouched.
        assertSame(before, model.bitmapForDrawing)
        assertFalse(state.isCroppedPageSize.value)
        assertEquals(android.net.Uri.EMPTY, state.croppedUri.value)
    }
}
