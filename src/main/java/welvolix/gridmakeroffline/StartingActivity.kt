/*
 * Runs the first-launch onboarding: start opens it only while the shared preferences lack
 * KEY_SHOWN. onCreate pages through PageAdapter with a continue button, because swiping is
 * disabled. Continue on the second-to-last page records KEY_SHOWN, then either finishes or, when
 * Billing allows it and a subscription is chosen, moves to the last page. Continue on the last
 * page finishes. A TextView extension here cycles a "Loading" dot animation tied to the view's
 * attachment and lifecycle owner.
 */
package welvolix.gridmakeroffline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.billinglibrary.Billing
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import welvolix.gridmakeroffline.databinding.ActivityStartingBinding

class StartingActivity : AppCompatActivity() {

    companion object {
        const val KEY_SHOWN = "KEY_SHOWN"

        const val PREFERENCES = "preferences"

        /**
         * Returns true when onboarding was launched and false when it was already shown; only the
         * key's presence is checked, not its stored value.
         */
        fun start(context: Context): Boolean {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val hasKey = preferences.contains(KEY_SHOWN)
            if(!hasKey) {
                context.startActivity(Intent(context, StartingActivity::class.java))
                return true
            } else {
                return  false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityStartingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With swiping off, pages change only through the continue button and its checks.
        binding.pager.isUserInputEnabled = false

        binding.btnContinue.setOnClickListener {
            // Falls back to 4 pages if no adapter is set. With 4 pages, index 3 finishes, index 2
            // is the decision point, and indexes 0 and 1 just advance.
            val pages = (binding.pager.adapter?.itemCount ?: 4)
            if(binding.pager.currentItem == (pages - 1)) {
                finish()
            }  else if(binding.pager.currentItem == (pages - 2)) {
                // The key is written before the billing checks, so start will not open onboarding
                // again even when it finishes right here.
                getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit {
                    putBoolean(KEY_SHOWN,true)
                }
                if(!Billing.canShowBilling()) {
                    finish()
                    return@setOnClickListener
                }
                // A null subChosen means there is nothing for the last page to offer, so
                // onboarding ends instead.
                if (Billing.subChosen.value == null) {
                    finish()
                    return@setOnClickListener
                }

                binding.btnContinue.visibility = View.GONE
                binding.pager.currentItem =  binding.pager.currentItem + 1
            } else
                binding.pager.currentItem =  binding.pager.currentItem + 1
        }

        binding.txtLoading.startAutoLoadingAnimation()

        binding.main.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE

        binding.pager.adapter = PageAdapter(this)


        // Tabs are created empty; the mediator only keeps the dot indicator in step with the
        // pager.
        TabLayoutMediator(binding.tabDots, binding.pager) { tab,position ->

        }.attach()

        // Treats the tab layout's first child as the strip holding one view per tab. Each dot gets
        // 14 px side margins (setMargins takes pixels) and is made unclickable, so tapping a dot
        // cannot skip a page.
        val tabStrip: ViewGroup = binding.tabDots.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView: View = tabStrip.getChildAt(i)
            val marginLayoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(14, 0, 14, 0)
            tabView.layoutParams = marginLayoutParams
            tabView.setClickable(false)
            tabView.requestLayout()
        }

        // Shows main and hides loading each time a non-null subscription arrives; null values are
        // skipped.
        Billing.subChosen.observe(this) {
            if(it == null)
                return@observe

            binding.main.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
        }

    }

}

/**
 * Cycles the text through "Loading" followed by zero to three dots every 500 ms, in a coroutine on
 * the view tree's lifecycle owner, so it also stops with that lifecycle. If the view is not
 * attached yet, it waits for the first attach, and once running, the next detach cancels the job.
 * With no lifecycle owner the job stays null and nothing animates.
 */
fun TextView.startAutoLoadingAnimation() {
    val dotStates = listOf("", ".", "..", "...")
    var job: Job? = null

    fun startLoading(owner: LifecycleOwner?) {
        job = owner?.lifecycleScope?.launch {
            var index = 0
            while (isActive) {
                // The index wraps modulo 4; for example, index 5 gives "Loading.".
                text = "Loading" + dotStates[index % dotStates.size]
                index++
                delay(500)
            }
        }
    }

    if (!isAttachedToWindow) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so this listener starts the animation at most once.
                removeOnAttachStateChangeListener(this)
                startLoading(this@startAutoLoadingAnimation.findViewTreeLifecycleOwner())
                // Re-checks attachment after launching. If detached, the job is cancelled at once;
                // otherwise a one-shot detach listener cancels it later.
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

            override fun onViewDetachedFromWindow(v: View) {}
        })
    } else {
        startLoading(findViewTreeLifecycleOwner())
        // Same re-check as in the attach path: cancel now if detached, else cancel on the next
        // detach.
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
