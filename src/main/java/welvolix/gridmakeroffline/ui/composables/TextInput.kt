/*
 * Draws a single-line text field inside a 52dp-high box with a rounded border and a fixed suffix
 * text on the right. The caller owns the value: the field shows the given TextFieldValue and
 * passes every edit to onValueChange without storing anything. A remembered interaction source is
 * shared with the TextField so this composable can watch focus. Focus and whether the text is
 * empty together set the label size.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import welvolix.gridmakeroffline.ui.theme.textSize10SP
import welvolix.gridmakeroffline.ui.theme.textSize14SP
import welvolix.gridmakeroffline.ui.theme.textSize15SP
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor

@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    keyboardType: KeyboardType = KeyboardType.Number,
    suffix: String = "mm",
    label: String = "Width",
    onValueChange: (TextFieldValue) -> Unit = {},
) {
    // The shape is remembered so one instance is reused for both the background and the border on
    // every recomposition.
    val shape =
        remember {
            RoundedCornerShape(8.dp)
        }
    // This colour is used for the border, the label and the suffix, so changing it restyles all
    // three together.
    val labelColor = Color(0xFF3C3F4D)
    val interactionSource = remember { MutableInteractionSource() }
    // This must be the same interaction source that is handed to the TextField below, or focus is
    // never reported. Reading focusStatus.value in the label lambda recomposes the label when
    // focus changes.
    val focusStatus = interactionSource.collectIsFocusedAsState()
    Box(
        modifier =
            modifier.height(52.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        windowBackgroundColor,
                        shape = shape,
                    ).border(1.dp, labelColor, shape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The container colours match the Row background and the indicators are transparent.
            // This hides the field's own underline, so only the Row's rounded border is drawn.
            // weight(1f) gives the field all the width left after the suffix.
            TextField(
                colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedContainerColor = windowBackgroundColor,
                        unfocusedContainerColor = windowBackgroundColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                keyboardOptions =
                    KeyboardOptions.Default.copy(
                        keyboardType = keyboardType,
                    ),
                textStyle =
                    TextStyle.Default.copy(
                        fontSize = textSize14SP,
                    ),
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                label = {
                    BaseText(
                        text = label,
                        color = labelColor,
                        fontSize = if (value.text.isNotEmpty() || focusStatus.value) textSize10SP else textSize15SP,
                    )
                },
                interactionSource = interactionSource,
            )
            // The suffix sits outside the TextField, so it is never part of value and cannot be
            // edited. The end padding keeps it clear of the border.
            BaseText(
                modifier = Modifier.padding(end = 20.dp),
                text = suffix,
                color = labelColor,
                fontSize = textSize15SP,
            )
        }
    }
}
