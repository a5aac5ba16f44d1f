/*
 * Drives MainActivity's editor through Ui as a user would, each test starting from a new launcher
 * activity with the generated 400×600 green-and-blue image already open. Assertions read
 * MainViewModel and its projectState, Robolectric's latest toast and started intents, or pixels of
 * a screenshot. The grid is measured by counting red runs down one column of the blue half. Tap
 * order matters: Grid, Edit and Settings open the panels whose buttons the next taps look up by
 * text.
 */
package welvolix.gridmakeroffline

import android.graphics.Color
import android.view.View
import com.sdk.billinglibrary.Billing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import welvolix.gridmakeroffline.Ui.model
import welvolix.gridmakeroffline.ui.activities.main.MainActivity

/** Jobs 4 to 7: open an image, the grid, the view and the image edits, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EditorTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own activity. openImage
     * returns only once the bitmap is drawn and the original URI has the content scheme.
     */
    private val activity: MainActivity = Ui.startMain().also { Ui.openImage(it) }
    private val model = activity.model()
    /**
     * This is a getter, not a stored value, so each read sees the state the model holds at that
     * moment.
     */
    private val state get() = model.projectState.value

    /** Horizontal grid lines (red) crossing a column of the blue half, in fullscreen. */
    private fun gridLines(): Int {
        val shot = Ui.screenshot(activity)
        // x at 82% of the width lies in the blue right half, so a red run counted there comes from
        // the grid and not from the picture.
        return Ui.runsDown(shot, (shot.width * 0.82f).toInt(), Color.RED)
    }

    private fun enterFullscreen() {
        val content = Ui.content(activity)
        // With no end points given, one unmoving finger at the content's centre makes a tap.
        Ui.touch(content, listOf(content.width / 2f to content.height / 2f))
    }

    @Test
    fun pickedImageIsShownWithTenRowGridAndTapEntersFullscreen() {
        assertEquals(400, model.bitmapForDrawing!!.width)
        enterFullscreen()
        assertTrue(model.isFullscreen)
        assertEquals(activity.getString(R.string.toast_fullscreen), ShadowToast.getTextOfLatestToast())
        assertFalse(Ui.has("Open"))
        // Ten rows of cells: eleven lines from the top edge to the bottom edge.
        assertEquals(11, gridLines())
    }

    @Test
    fun cellCountStopsAtTwoAndNinety() {
        Ui.tap("Grid")
        // The label is looked up anew on each press because its number changes. Starting from 10
        // rows, ten presses on the left neighbour would reach 0 without the lower bound of 2.
        repeat(10) { Ui.click(Ui.neighbours("Grid ${state.count.intValue}").first) }
        assertEquals(2, state.count.intValue)
        assertTrue(Ui.has("Grid 2"))
        // Ninety presses on the right neighbour from 2 would reach 92 without the upper bound of
        // 90.
        repeat(90) { Ui.click(Ui.neighbours("Grid ${state.count.intValue}").second) }
        assertEquals(90, state.count.intValue)
    }

    @Test
    fun diagonalAndPizzaExcludeEachOtherAndLabelsSwitch() {
        Ui.tap("Grid")
        Ui.tap("Diagonal")
        assertTrue(state.isDiagonalGrid.value)
        Ui.tap("Pizza")
        assertTrue(state.isPizzaGrid.value)
        assertFalse(state.isDiagonalGrid.value)
        Ui.tap("Diagonal")
        assertFalse(state.isPizzaGrid.value)

        Ui.tap("Settings")
        Ui.tap("All cells")
        assertTrue(state.isLabelAllCellsEnabled.value)
        // Turning labels off also clears the all-cells option.
        Ui.tap("Labels")
        assertFalse(state.isLabelEnabled.value)
        assertFalse(state.isLabelAllCellsEnabled.value)
    }

    @Test
    fun strokeDialogSetsWidthAndEmptyOrZeroCancels() {
        Ui.tap("Grid")
        Ui.tap("Settings")
        Ui.tap("Stroke")
        // OK on the field as opened leaves the width at 2, and so does OK after typing 0. Only 7
        // is taken.
        Ui.tap("OK")
        assertEquals(2, state.stroke.intValue)
        Ui.type("0")
        Ui.tap("OK")
        assertEquals(2, state.stroke.intValue)
        Ui.type("7")
        Ui.tap("OK")
        assertEquals(7, state.stroke.intValue)
        assertFalse(model.isEnterStrokeWidthDialogShowing)
    }

    @Test
    fun hideGridScaleLockAndMoveLockHold() {
        // The round buttons at the top: scale lock and settings, then move lock and hide grid.
        val buttons = Ui.nodes()
            .filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && it.boundsInRoot.width < 200 && it.boundsInRoot.top < 600 }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        // The buttons are sorted by top, then by left. The first four are the top row left to
        // right, then the second row; settings is skipped.
        val (scaleLock, _, moveLock, hideGrid) = buttons
        Ui.tap(hideGrid)
        Ui.tap(scaleLock)
        Ui.tap(moveLock)
        assertTrue(state.isGridInvisible.value && state.isScaleLocked.value && state.isMoveLocked.value)

        val content = Ui.content(activity)
        val (cx, cy) = content.width / 2f to content.height / 2f
        // Two fingers spread from 100 px to 600 px apart while both move 100 px down. This is a
        // pinch and a pan at once, and both locks must block it.
        Ui.touch(content, listOf(cx - 50 to cy, cx + 50 to cy), listOf(cx - 300 to cy + 100, cx + 300 to cy + 100))
        assertEquals(1f, model.scale)
        assertEquals(0f, model.offset.y)

        enterFullscreen()
        // With the grid hidden, no red run crosses the column, where a shown grid gives eleven.
        assertEquals(0, gridLines())
    }

    @Test
    fun zoomStaysWithinOneToFiveTimesAndPanStaysInsideTheImage() {
        val content = Ui.content(activity)
        val (cx, cy) = content.width / 2f to content.height / 2f
        // The fingers sit on a vertical line through the centre and move from `from` px above and
        // below it to `to` px. A larger `to` zooms in, a smaller one zooms out.
        fun pinch(from: Float, to: Float) = Ui.touch(content, listOf(cx to cy - from, cx to cy + from), listOf(cx to cy - to, cx to cy + to))
        // Both fingers keep 20 px apart and shift sideways together, so only the offset should
        // change.
        fun pan(by: Float) = Ui.touch(content, listOf(cx to cy - 10, cx to cy + 10), listOf(cx + by to cy - 10, cx + by to cy + 10))
        // At 1x the image fills the width, so a 300 px drag leaves the offset at 0.
        pan(300f)
        assertEquals(0f, model.offset.x)
        repeat(3) { pinch(20f, 500f) }
        assertEquals(5f, model.scale)
        // The drag totals 8000 px, far past the bound. With content width w, the image at 5x is 5w
        // wide and may shift (5 − 1)·w / 2 = 2w.
        repeat(4) { pan(2000f) }
        // At 5x the image may move by two of its widths before its edge would come in.
        assertEquals(content.width * 2f, model.offset.x, 1f)
        // Two closing pinches bring the scale back down to 1, and the offset must return to 0 with
        // it.
        repeat(2) { pinch(900f, 150f) }
        assertEquals(1f, model.scale)
        assertEquals(0f, model.offset.x)
    }

    /** Drags the slider, which lies above the edit panel across the screen's width, a quarter of its length right. */
    private fun dragSliderAQuarter() {
        val panelTop = Ui.node("B/W").parent!!.boundsInRoot.top
        val density = activity.resources.displayMetrics.density
        // The drag line is a fixed 41 dp above the top of the panel holding B/W. At xxhdpi's
        // density of 3, that is 123 px.
        val y = panelTop - (14 + 12 + 10 + 5) * density
        val root = Ui.content(activity)
        // The slider's length is taken as the width less 20 dp on each side. At 411 dp wide, that
        // is 371 dp.
        val width = root.width - 2 * 20 * density
        Ui.touch(root, listOf(root.width / 2f to y), listOf(root.width / 2f + width / 4 to y))
    }

    @Test
    fun blackAndWhiteGreysAndBrightnessFollowsTheSlider() {
        val shown = model.bitmapForDrawing!!
        Ui.tap("Edit")
        Ui.tap("B/W")
        // Pixel (300, 10) is blue in the original image, so equal red and blue there shows the
        // greyscale bitmap has arrived, not only the flag.
        Ui.waitUntil { state.isBlackAndWhite.value && model.bitmapForDrawing?.getPixel(300, 10)?.let { Color.red(it) == Color.blue(it) } == true }
        // The screen or a gallery save may still be drawing the bitmap it replaced.
        assertFalse(shown.isRecycled)

        Ui.tap("Brightness")
        assertTrue(model.isBrightnessActive)
        dragSliderAQuarter()
        // A quarter of the slider's length is a quarter of -150..150, less the touch slop.
        assertTrue(state.brightness.floatValue in 50f..75f)
    }

    @Test
    fun contrastFollowsTheSliderForAPremiumUser() {
        // isPremium is a static field of Billing, set by reflection because the test cannot buy.
        // The finally block resets it so later tests in the same JVM see a non-premium user.
        val premium = Billing::class.java.getDeclaredField("isPremium").apply { isAccessible = true }
        premium.setBoolean(null, true)
        try {
            Ui.tap("Edit")
            Ui.tap("Contrast")
            assertTrue(model.isContrastActive)
            dragSliderAQuarter()
            // A quarter of the way from 1 to 2 times each channel, less the touch slop.
            assertTrue(state.contrast.floatValue in 1.15f..1.25f)
        } finally {
            premium.setBoolean(null, false)
        }
    }

    @Test
    fun contrastAndGridColoursOpenThePaywallWhileBillingCanShow() {
        // This empties the started intents first, so each single() below sees only the start
        // caused by its own tap.
        Ui.started(activity)
        Ui.tap("Edit")
        Ui.tap("Contrast")
        assertEquals(BillActivity::class.java.name, Ui.started(activity).single().component!!.className)
        // The paywall opens in place of the contrast control, so contrast mode stays off.
        assertFalse(model.isContrastActive)

        Ui.tap("Grid")
        Ui.tap("Settings")
        Ui.tap("Color")
        assertEquals(BillActivity::class.java.name, Ui.started(activity).single().component!!.className)
        assertFalse(model.isGridColorsActive)
    }

    @Test
    fun cellSizeBeforeAPageSizeCropAsksForTheCrop() {
        Ui.tap("Grid")
        // No page-size crop has been made since opening, so Cell size shows the crop toast and
        // page-size choice instead of its dialog.
        Ui.tap("Cell size")
        assertEquals(activity.getString(R.string.toast_first_crop_image), ShadowToast.getTextOfLatestToast())
        assertTrue(Ui.has("Crop or select a page size"))
        assertFalse(model.isEnterCellSizeDialogShowing)
    }
}
