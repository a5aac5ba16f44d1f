/*
 * Shared text sizes in sp and spacing sizes in dp, referenced from composables for consistent
 * typography and layout.
 */
package welvolix.gridmakeroffline.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val textSize28SP = 28.sp
val textSize24SP = 24.sp
val textSize20SP = 20.sp
val textSize18SP = 18.sp
val textSize15SP = 15.sp
val textSize16SP = 16.sp
val textSize14SP = 14.sp
val textSize12SP = 12.sp
val textSize10SP = 10.sp

val defaultPadding = 20.dp
val circleButtonSize = 48.dp
val topElementsSpacing = 12.dp
val dialogCornersSize = 24.dp
