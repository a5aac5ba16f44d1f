@file:JvmName("StartingActivityKt")

package welvolix.gridmakeroffline

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Cycles "Loading" through "Loading..." every 500 ms until the view detaches or the lifecycle
 * owner's scope ends.
 */
fun TextView.startAutoLoadingAnimation() {
    val dotStates = listOf("", ".", "..", "...")
    var job: Job? = null

    // With no lifecycle owner no job is started and the text is left as it is.
    fun startLoading(owner: LifecycleOwner?) {
        job = owner?.lifecycleScope?.launch {
            var index = 0
            while (isActive) {
                // index % 4: for example, index 5 gives "Loading.".
                text = "Loading" + dotStates[index % dotStates.size]
                index++
                delay(500)
            }
        }
    }

    // The view-tree lifecycle owner is looked up once the view is attached, so starting waits for
    // attach.
    if (!isAttachedToWindow) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed so a later reattach does not start a second loop.
                removeOnAttachStateChangeListener(this)
                startLoading(this@startAutoLoadingAnimation.findViewTreeLifecycleOwner())
                if (!isAttachedToWindow) {
                    job?.cancel()
                } else {
                    // Cancels on the first detach; the animation is not restarted after a
                    // reattach.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            job?.cancel()
                        }
                    })
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    } else {
        startLoading(findViewTreeLifecycleOwner())
        if (!isAttachedToWindow) {
            job?.cancel()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    job?.cancel()
                }
            })
        }
    }
}
