/*
 * Draws a flat, pill-shaped Material 3 button that holds a text label and, if asked, a trailing
 * vector icon. Text color, size and weight go to BaseText. The same text color also tints the
 * icon, so both change together.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import welvolix.gridmakeroffline.ui.theme.onPrimaryColor
import welvolix.gridmakeroffline.ui.theme.primaryColor
import welvolix.gridmakeroffline.ui.theme.textSize15SP

/**
 * Every parameter has a default, so a bare BaseButton() shows the label "Button Text" with no icon
 * and a click handler that does nothing.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String = "Button Text",
    textColor: Color = onPrimaryColor,
    textSize: TextUnit = textSize15SP,
    containerColor: Color = primaryColor,
    textWeight: FontWeight = FontWeight.Normal,
    @DrawableRes iconRes: Int = -1,
    iconSize: Dp = 24.dp,
    onClick: () -> Unit = {},
) {
    // RoundedCornerShape(50) is a percentage, so each corner rounds by half the shorter side and
    // the ends become semicircles; zero elevation keeps the button flat.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = ButtonDefaults.elevatedButtonElevation(0.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
        content = {
            BaseText(
                text = text,
                color = textColor,
                fontSize = textSize,
                fontWeight = textWeight,
            )
            // -1 means no trailing icon
            if (iconRes != -1) {
                // iconRes has to name a vector drawable, because it is loaded through
                // ImageVector.vectorResource rather than as a bitmap.
                val icon = ImageVector.vectorResource(id = iconRes)
                val painter = rememberVectorPainter(image = icon)
                // The 10 dp spacer separates label and icon, and the icon is drawn as an iconSize
                // square, 24 dp by default.
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    painter = painter,
                    tint = textColor,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
            }
        },
    )
}
