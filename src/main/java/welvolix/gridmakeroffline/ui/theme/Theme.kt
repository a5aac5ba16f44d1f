/*
 * Wraps content in a Material 3 dark theme built from the palette colors and, outside edit mode,
 * recolors the hosting Activity's status and navigation bars with light icons, optionally making
 * either bar transparent.
 */
package welvolix.gridmakeroffline.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val colorScheme = darkColorScheme(
    primary = primaryColor,
    secondary = secondaryColor,
    tertiary = Color.Black,
    background = windowBackgroundColor,
    surface = foregroundColor
)

@Composable
fun GridForDrawingTheme(
    transparentStatusBar: Boolean = false,
    transparentNavigationBar: Boolean = false,
    content: @Composable () -> Unit
) {
    val view = LocalView.current

    // set status bar and navigation bar colors
    if (!view.isInEditMode) {
        // Keyed on Unit, so bar colors apply once when the theme enters composition; later changes
        // to the transparency flags are not reapplied.
        LaunchedEffect(Unit) {
            // Without an Activity context there is no window to style, so the effect exits early.
            if (view.context !is Activity) return@LaunchedEffect
            val window = (view.context as Activity).window
            window.statusBarColor = if (transparentStatusBar) Color.Transparent.toArgb() else windowBackgroundColor.toArgb()
            window.navigationBarColor = if (transparentNavigationBar) Color.Transparent.toArgb() else navigationBarBackgroundColor.toArgb()
            // Available only from API 29; disabling it stops the system drawing a contrast scrim
            // over the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced = false
            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.isAppearanceLightNavigationBars = false
            insetsController.isAppearanceLightStatusBars = false
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}
