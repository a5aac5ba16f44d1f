/*
 * Draws round buttons with a square aspect ratio and a centered icon. The first overload is a
 * controlled toggle: it picks the locked or unlocked icon and tint from the caller's checked flag
 * and reports the flipped value on click, so the caller must store it and pass it back. The second
 * overload is a plain click button with one fixed icon.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.ui.theme.foregroundColor
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.primaryColor

@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    checked : Boolean = false,
    unlockedIcon: Int = R.drawable.ic_unlocked,
    lockedIcon: Int = R.drawable.ic_locked,
    unselectedIconColor: Color = onForegroundColor,
    selectedIconColor: Color = primaryColor,
    backgroundColor: Color = foregroundColor,
    onCheckedChange : (Boolean) -> Unit = {}
) {
    // Both icons are loaded up front, so a change in checked only chooses which painter to draw.
    val unlockedIconVector = rememberVectorPainter(
        ImageVector.vectorResource(unlockedIcon)
    )
    val lockedIconVector = rememberVectorPainter(
        ImageVector.vectorResource(lockedIcon)
    )
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(color = backgroundColor, shape = CircleShape)
            .clip(
                CircleShape)
            .clickable {
                // This sends the negation, so checked=false sends true. The icon does not change
                // unless the caller recomposes with the new value.
                onCheckedChange(!checked)
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon fills 60% of the box, so a 50dp button shows a 30dp icon.
        Icon(if (checked) lockedIconVector else unlockedIconVector,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.6f),
            tint = if (checked) selectedIconColor else unselectedIconColor)
    }
}

/**
 * Plain round button: one icon, no checked state.
 */
@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    icon: Int,
    backgroundColor: Color = foregroundColor,
    iconTint: Color = onForegroundColor,
    onClick: () -> Unit = {},
) {
    val iconVector = rememberVectorPainter(ImageVector.vectorResource(icon))
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(color = backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Same 60% sizing as the toggle, with a single fixed tint.
        Icon(iconVector,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.6f),
            tint = iconTint)
    }
}
