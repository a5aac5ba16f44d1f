package welvolix.gridmakeroffline.ui.theme

import androidx.compose.material3.Typography

/**
 * Material's default type scale; BaseText sets the sizes the app uses.
 */
val typography = Typography()
