/*
 * Base activity for Compose screens that turns on edge-to-edge drawing in onCreate and then sets
 * BaseContent as the window's content. BaseContent wraps everything in the app theme and a
 * full-size Box, then calls the subclass's Content inside that Box with the view model returned by
 * the subclass's viewModel(). Subclasses can also call overrideActivityTransition to turn off the
 * open or close animation.
 */
package welvolix.gridmakeroffline.core.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import welvolix.gridmakeroffline.core.vm.BaseViewModel
import welvolix.gridmakeroffline.ui.theme.GridForDrawingTheme

abstract class BaseComponentActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Takes one Boolean, so the call below resolves to the platform's three-argument overload, not
     * back to this method. Both branches pass 0 for the enter and exit animations, which removes
     * the transition.
     */
    protected fun overrideActivityTransition(isOpenType: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                if (isOpenType) {
                    OVERRIDE_TRANSITION_OPEN
                } else {
                    OVERRIDE_TRANSITION_CLOSE
                },
                0,
                0,
            )
        } else {
            // Below API 34 the platform overload is missing, so the older
            // overridePendingTransition call is used and its deprecation warning suppressed.
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    @Composable
    abstract fun BoxScope.Content(
        viewModel: VM,
    )

    @Composable
    abstract fun viewModel(): VM

    @Composable
    protected open fun BaseContent() {
        GridForDrawingTheme {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Called from inside the Box lambda, so that Box is the scope of the activity's
                // Content.
                Content(
                    viewModel = viewModel(),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw behind the system bars, which is why BaseContent pads for them
        // itself.
        enableEdgeToEdge()
        setContent {
            BaseContent()
        }
    }
}
