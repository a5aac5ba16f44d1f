package welvolix.gridmakeroffline.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text sizes use sp, so they scale with the user's font setting; spacing below uses dp and does
 * not.
 */
val TextSize28SP = 28.sp
val TextSize24SP = 24.sp
val TextSize20SP = 20.sp
val TextSize18SP = 18.sp
val TextSize15SP = 15.sp
val TextSize16SP = 16.sp
val TextSize14SP = 14.sp
val TextSize12SP = 12.sp
val TextSize10SP = 10.sp

val DefaultPadding = 20.dp
val CircleButtonSize = 48.dp
val TopElementsSpacing = 12.dp
val DialogCornersSize = 24.dp
