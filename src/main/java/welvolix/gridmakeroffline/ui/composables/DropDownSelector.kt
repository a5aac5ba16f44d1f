/*
 * Renders a one-line selector field that shows the label of the item at selectedIndex and, when
 * tapped, opens a menu listing every item. Two pieces of local state drive it: whether the menu is
 * open, and the field's measured width, which the menu reuses so both line up. Picking an entry
 * reports its index through onItemSelected and closes the menu. The field never stores the
 * selection itself, so the caller must pass the new index back in for the label to change.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.ui.theme.textSize15SP
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor

@Composable
fun <T> DropDownSelector(
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    items: List<T> = emptyList(),
    itemLabel: @Composable (T) -> String = { "" },
    placeholder: @Composable (T) -> String = { "" },
    onItemSelected: (Int) -> Unit = {},
) {
    val shape = remember { RoundedCornerShape(8.dp) }
    val density = LocalDensity.current

    val iconDropDownSelector: ImageVector = ImageVector.vectorResource(R.drawable.ic_drop_down)
    val iconPainter = rememberVectorPainter(iconDropDownSelector)
    var isExpanded by remember { mutableStateOf(false) }
    // Stays at 0.dp until the first layout pass measures the field, so the menu has no set width
    // before then.
    var fieldWidth by remember { mutableStateOf(0.dp) }

    // onSizeChanged reports pixels, which are turned into dp with the current density; for
    // example, 720 px at density 2 becomes 360 dp.
    Box(
        modifier = modifier
            .height(52.dp)
            .onSizeChanged { fieldWidth = with(density) { it.width.toDp() } },
        contentAlignment = Alignment.TopStart,
    ) {

        // The clip comes before clickable so the ripple stays inside the rounded corners. The
        // click toggles the menu, so a second tap on the field closes it.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = windowBackgroundColor, shape = shape)
                .border(width = 1.dp, color = Color(0xFF3C3F4D), shape = shape)
                .clip(shape)
                .clickable { isExpanded = !isExpanded }
                .padding(
                    horizontal = 10.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An index outside items.indices, which includes any index when items is empty, shows
            // an empty label instead of throwing; for example, index 3 with two items gives "".
            // weight(1f) gives the text the leftover width, so the arrow stays at the right edge.
            BaseText(
                text = if (selectedIndex in items.indices) itemLabel(items[selectedIndex]) else "",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = textSize15SP,
                maxLines = 1
            )

            // The arrow turns 180 degrees while the menu is open. A null contentDescription keeps
            // it from being read out on its own.
            Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(if (isExpanded) 180f else 0f),
                tint = Color.White,
            )
        }

        // onDismissRequest handles a tap outside the menu or a back press.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .width(fieldWidth)
                .background(windowBackgroundColor)) {
            // The callback gets the position in items rather than the item. The menu closes only
            // after the callback returns.
            items.forEachIndexed { index, _ ->
                DropdownMenuItem(
                    text = {
                        BaseText(
                            text = itemLabel(items[index]),
                            color = Color.White,
                            fontSize = textSize15SP)
                           },
                    onClick = {
                        onItemSelected(index)
                        isExpanded = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = MenuDefaults.itemColors(
                        textColor = Color.White
                    )
                )
            }
        }
    }
}
