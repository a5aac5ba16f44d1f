package welvolix.gridmakeroffline.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFFF00073)
val SecondaryColor = Color(0xFFFF5247)
val WindowBackgroundColor = Color(0xFF191B23)
val ForegroundColor = Color(0xFF262935)
/**
 * The navigation bar shares the window background, so the bottom edge shows no visible seam.
 */
val NavigationBarBackgroundColor = WindowBackgroundColor
val OnBackgroundColor = Color(0xFF5F626B)
val OnForegroundColor = Color(0xFFE3E6F1)
val OnPrimaryColor = Color(0xFFE3E6F1)
val SecondButtonColor = Color(0xFF24262F)

val GridColors = listOf(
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
 * Fades top to bottom; the bottom stop equals ForegroundColor, so the panel blends into foreground
 * surfaces.
 */
val SubSettingsPanelGradient = Brush.verticalGradient(
    listOf(
        Color(0xFF454A60),
        Color(0xFF262935)
    )
)
