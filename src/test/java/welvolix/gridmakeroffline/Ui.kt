package welvolix.gridmakeroffline

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.Choreographer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import welvolix.gridmakeroffline.ui.activities.main.MainActivity
import welvolix.gridmakeroffline.ui.activities.main.MainViewModel
import java.io.File
import java.time.Duration

/**
 * Drives the app's screens as a user does: Compose screens through their semantics trees (in
 * every window, dialogs included), results of started activities through Robolectric.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object Ui {

    fun idle() = repeat(3) { step(20) }

    /**
     * Moves the clock on by millis and runs what is due. The number of tasks is bounded: an open
     * popup asks for a new frame at every frame.
     */
    private fun step(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Writes made on background threads reach the screen once they are applied.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        var tasks = 0
        while (!looper.isIdle && tasks++ < 500) looper.runOneTask()
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /** Lets background work (Room, Coil, the cropper) finish, up to ten seconds. */
    fun waitUntil(state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${state()}" }
            Thread.sleep(10)
            idle()
        }
    }

    /** The launcher activity as the app starts it, App created first. */
    fun startMain(): MainActivity {
        // FileProvider keeps each authority's roots in a static cache; every test has new folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The cropper asks the GPU (EGL) for its largest texture, which Robolectric has no GL for;
        // this is the answer a phone gives.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        // Compose keeps the main thread's dispatcher in a static. Robolectric drops the frames and
        // messages still queued when a test ends, which can leave that dispatcher (and its
        // Choreographer) waiting for a frame that never comes; they are told nothing is pending.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(main.choreographer, false)
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        current = activity
        idle()
        return activity
    }

    fun MainActivity.model(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    /** The activity whose windows (its own, its dialogs' and popups') are searched. */
    var current: Activity? = null

    private fun ownedByCurrent(view: View): Boolean {
        var context = view.context
        while (context is android.content.ContextWrapper && context !is Activity) context = context.baseContext
        return view === current!!.window.decorView || context === current
    }

    private fun roots(): List<RootForTest> =
        WindowManagerGlobal.getInstance().windowViews
            .filter { it.isAttachedToWindow && ownedByCurrent(it) }
            .flatMap { composeRoots(it) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { all(it) }

    private fun nodesByRoot(): List<Pair<RootForTest, SemanticsNode>> =
        roots().flatMap { root -> all(root.semanticsOwner.unmergedRootSemanticsNode).map { root to it } }

    fun nodes(): List<SemanticsNode> = nodesByRoot().map { it.second }

    fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    fun texts(): List<String> = nodes().mapNotNull { textOf(it) }

    fun has(text: String): Boolean = text in texts()

    /** The last node showing text, so a dialog's comes before the screen's under it. */
    fun node(text: String): SemanticsNode =
        nodes().lastOrNull { textOf(it) == text } ?: error("no \"$text\" in ${texts()}")

    fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) {
            clickable = clickable.parent
        }
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun click(text: String) = click(node(text))

    /** A finger's tap at the middle of node, or at x, y of its window. */
    fun tap(node: SemanticsNode) {
        val root = nodesByRoot().first { it.second.id == node.id && it.second.boundsInRoot == node.boundsInRoot }.first
        val center = node.boundsInRoot.center
        touch(root as View, listOf(center.x to center.y))
    }

    fun tap(text: String) = tap(node(text))

    /**
     * A gesture of the fingers given, each moving from its start point to its end point in steps;
     * one finger that doesn't move is a tap.
     */
    fun touch(view: View, starts: List<Pair<Float, Float>>, ends: List<Pair<Float, Float>> = starts, steps: Int = 10) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: List<Pair<Float, Float>>) {
            val props = at.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = at.map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f } }
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.size, props.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
        }
        fun pointer(action: Int, index: Int) = action or (index shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        send(MotionEvent.ACTION_DOWN, starts.take(1))
        for (i in 1 until starts.size) send(pointer(MotionEvent.ACTION_POINTER_DOWN, i), starts.take(i + 1))
        var at = starts
        if (ends != starts) for (step in 1..steps) {
            at = starts.zip(ends) { (sx, sy), (ex, ey) -> (sx + (ex - sx) * step / steps) to (sy + (ey - sy) * step / steps) }
            step(16)
            send(MotionEvent.ACTION_MOVE, at)
        }
        step(16)
        for (i in starts.size - 1 downTo 1) send(pointer(MotionEvent.ACTION_POINTER_UP, i), at.take(i + 1))
        send(MotionEvent.ACTION_UP, at.take(1))
        idle()
    }

    /** The clickable siblings right before and after the node showing text, as in "- Grid 10 +". */
    fun neighbours(text: String): Pair<SemanticsNode, SemanticsNode> {
        val target = node(text)
        val row = target.parent!!.children
        val index = row.indexOfFirst { it.id == target.id }
        return row[index - 1] to row[index + 1]
    }

    /** Types into the dialog's text field. */
    fun type(text: String) {
        val field = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** A PNG made for the check: left half green, right half blue. */
    fun imageFile(width: Int = 400, height: Int = 600): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) {
            bitmap.setPixel(x, y, if (x < width / 2) Color.GREEN else Color.BLUE)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "check-$width-$height.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    fun content(activity: Activity): View = activity.findViewById<View>(android.R.id.content)!!

    /** What the activity's window shows now. */
    fun screenshot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** How many separate runs of pixels close to colour cross the column at x. */
    fun runsDown(bitmap: Bitmap, x: Int, colour: Int, from: Int = 0, to: Int = bitmap.height): Int {
        var runs = 0
        var inside = false
        for (y in from until to) {
            val pixel = bitmap.getPixel(x, y)
            val near = Math.abs(Color.red(pixel) - Color.red(colour)) < 60 &&
                Math.abs(Color.green(pixel) - Color.green(colour)) < 60 &&
                Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60
            if (near && !inside) runs++
            inside = near
        }
        return runs
    }

    /** The activities started since the last call, oldest first. */
    fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Answers the activity the app started last for a result, as that screen would. */
    fun answer(activity: Activity, resultCode: Int, data: Intent?): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        idle()
        return started.intent
    }

    /** Opens the image through "tap anywhere" and the picker, and waits until it is drawn. */
    fun openImage(activity: MainActivity, uri: Uri = imageFile()) {
        tap("Tap anywhere to open an image")
        answer(activity, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil({ activity.model().bitmapForDrawing to activity.model().projectState.value.originalUri.value }) { activity.model().bitmapForDrawing != null && activity.model().projectState.value.originalUri.value.scheme == "content" }
    }
}
