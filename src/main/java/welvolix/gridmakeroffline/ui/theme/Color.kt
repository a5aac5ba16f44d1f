/*
 * Defines the app's fixed color palette as top-level Compose colors, plus a list of grid drawing
 * colors and a vertical gradient brush for settings panels.
 */
package welvolix.gridmakeroffline.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFFF00073)
val secondaryColor = Color(0xFFFF5247)
val windowBackgroundColor = Color(0xFF191B23)
val foregroundColor = Color(0xFF262935)
/**
 * Tied to windowBackgroundColor, so changing that value also changes the navigation bar color.
 */
val navigationBarBackgroundColor = windowBackgroundColor
val onBackgroundColor = Color(0xFF5F626B)
val onForegroundColor = Color(0xFFE3E6F1)
val onPrimaryColor = Color(0xFFE3E6F1)
val secondButtonColor = Color(0xFF24262F)

/**
 * Eight entries; index 5 repeats primaryColor's value.
 */
val gridColors = listOf(
    Color(0xFFCCCCCC),
    Color(0xFF00F035),
    Color(0xFF0026F0),
    Color(0xFFEBF000),
    Color(0xFFF00000),
    Color(0xFFF00073),
    Color(0xFFFFFFFF),
    Color(0xFF000000)
)

/**
 * Fades top to bottom; the bottom stop equals foregroundColor, so the panel blends into foreground
 * surfaces.
 */
val subSettingsPanelGradient = Brush.verticalGradient(
    listOf(
        Color(0xFF454A60),
        Color(0xFF262935)
    )
)
