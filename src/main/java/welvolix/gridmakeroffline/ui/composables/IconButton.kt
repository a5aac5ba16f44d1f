/*
 * Draws a tappable icon with an optional small caption beneath it, for use inside a Row. One
 * remembered interaction source handles the click and also reports the pressed state. That pressed
 * state, together with isChecked, picks a single tint shared by the icon and the caption. The icon
 * id is turned into a vector painter on each call.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.primaryColor
import welvolix.gridmakeroffline.ui.theme.textSize10SP

/**
 * The RowScope receiver means this can only be called inside a Row's content, although nothing in
 * the body uses a RowScope member.
 */
@Composable
fun RowScope.IconButton(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    txt: Int = 0,
    icon: Int = R.drawable.ic_unlocked,
    disabledColor: Color = onForegroundColor,
    enabledColor: Color = primaryColor,
    iconSize: Dp = 26.dp,
    onClick: () -> Unit = {},
) {

    // The same source is passed to clickable below; if clickable had its own source, isPressed
    // would never become true and the press tint would never show.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // icon must name a vector drawable, because it is loaded as an ImageVector; the default is
    // R.drawable.ic_unlocked.
    val painter = rememberVectorPainter(image = ImageVector.vectorResource(icon))

    // Pressing shows the enabled color even when isChecked is false. Since the ripple is turned off
    // below, this color change is the only press feedback.
    val tint = if (isChecked || isPressed) {
        enabledColor
    } else {
        disabledColor
    }

    // isChecked only picks the tint. onClick fires either way.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // size plus aspectRatio(1f) keeps the icon square at iconSize, so 26 dp by 26 dp with
            // the default.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .aspectRatio(1f),
                tint = tint
            )

            // A txt of 0 means no caption, since Android never assigns 0 as a resource id; any
            // real string id adds the text 2 dp below the icon.
            if (txt != 0) {

                // The caption takes the same tint, so it changes color together with the icon when
                // pressed or checked.
                BaseText(
                    Modifier.wrapContentSize(),
                    stringResource(id = txt),
                    tint,
                    textSize10SP
                )
            }
        }
    }
}
