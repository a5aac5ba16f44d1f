/*
 * A dialog that asks the user for a whole number: a bold title, a centred numeric text field, then
 * Cancel and OK buttons, all inside a ComposeDialogFix wrapper that receives onDismiss. The typed
 * text lives in remembered state and is only parsed when OK is pressed, which then calls either
 * onConfirm or onCancel. A LaunchedEffect moves focus to the field once, through the same
 * FocusRequester attached to the field's modifier.
 */
package welvolix.gridmakeroffline.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.core.ui.ComposeDialogFix
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.ui.composables.BaseButton
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.dialogCornersSize
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.primaryColor
import welvolix.gridmakeroffline.ui.theme.textSize18SP
import welvolix.gridmakeroffline.ui.theme.textSize20SP
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor

/**
 * onDismiss goes to the wrapper and is also called by Cancel, but OK never calls it, so closing
 * the dialog after a confirm is up to the caller.
 */
@DefaultPreview
@Composable
fun EnterNumberDialog(
    modifier: Modifier = Modifier,
    title: String = "Enter value",
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
    onConfirm: (Int) -> Unit = {},
) {
    // TextFieldValue keeps the selection as well as the text, and it survives recomposition. It
    // starts empty, so pressing OK straight away ends in onCancel.
    val inputState = remember { mutableStateOf(TextFieldValue("")) }
    // Remembered so that the instance attached to the field is the same one that requestFocus is
    // called on below.
    val focusRequester = remember { FocusRequester() }

    ComposeDialogFix(onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(windowBackgroundColor, RoundedCornerShape(dialogCornersSize))
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BaseText(
                text = title,
                fontSize = textSize18SP,
                fontWeight = FontWeight.Bold
            )

            // KeyboardType.Number only asks the soft keyboard for digits and does not filter the
            // input, so any characters can reach the state. The decorationBox draws just the bare
            // field, with no placeholder or border.
            BasicTextField(
                value = inputState.value,
                onValueChange = { inputState.value = it },
                textStyle = TextStyle(
                    color = onForegroundColor,
                    fontSize = textSize20SP,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                cursorBrush = SolidColor(primaryColor),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = defaultPadding)
                    .fillMaxWidth()
                    .height(42.dp)
                    .focusRequester(focusRequester),
                decorationBox = { innerTextField -> innerTextField() }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls onDismiss first and then onCancel, so both callbacks run on every
                // Cancel tap.
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    text = stringResource(R.string.btn_cancel).uppercase(),
                    containerColor = windowBackgroundColor,
                ){
                    onDismiss()
                    onCancel()
                }
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    text = stringResource(R.string.btn_ok),
                ){
                    // Empty or non-numeric input counts as 0 and cancels
                    val number = inputState.value.text.toIntOrNull() ?: 0
                    // Some traced inputs: "42" calls onConfirm(42) and "-5" calls onConfirm(-5). A
                    // literal "0" also cancels. "99999999999" is outside Int range, so toIntOrNull
                    // gives null, that becomes 0, and it cancels too.
                    when (number) {
                        0 -> onCancel()
                        else -> onConfirm(number)
                    }
                }
            }
        }
    }

    // The Unit key makes this run only once, when the dialog enters composition. It runs after the
    // modifiers are applied, so the requester is already attached to the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
