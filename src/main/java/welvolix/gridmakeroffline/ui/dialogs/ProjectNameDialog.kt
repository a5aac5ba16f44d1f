/*
 * Shows a dialog that asks for a project name, starting from `name`, with a centred text field and
 * Cancel and OK buttons. Edits stay in state remembered inside the dialog. OK hands the current
 * text to onConfirm, while Cancel calls onDismiss and then onCancel. A dismiss request from
 * ComposeDialogFix goes straight to onDismiss. After the first composition, the field is given
 * focus so typing can start at once.
 */
package welvolix.gridmakeroffline.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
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

@DefaultPreview
@Composable
fun ProjectNameDialog(
	modifier: Modifier = Modifier,
	name: String = "Project Name",
	onDismiss: () -> Unit = {},
	onCancel: () -> Unit = {},
	onConfirm: (String) -> Unit = {}
) {
	// Not keyed, so `name` is read only on first composition and a later change to it does not
	// reset the field. A TextFieldValue also keeps the cursor and selection across recompositions.
	val textFieldValue = remember {
		mutableStateOf(TextFieldValue(name))
	}
	// The same requester is attached to the field below and used by the LaunchedEffect, so the
	// field's modifier must keep it.
	val focusRequester = remember { FocusRequester() }
	ComposeDialogFix(onDismissRequest = onDismiss) {
		Column(
			verticalArrangement = Arrangement.spacedBy(10.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier
				.fillMaxWidth()
				.background(
					windowBackgroundColor,
					RoundedCornerShape(dialogCornersSize)
				)
				.padding(defaultPadding)
		) {
			BaseText(
				text = stringResource(R.string.title_enter_project_name),
				fontSize = textSize18SP,
				fontWeight = FontWeight.Bold
			)
			// The decoration box fills the 42dp height and centres the inner field, so the text
			// sits vertically centred and not at the top.
			BasicTextField(
				value = textFieldValue.value,
				onValueChange = {
					textFieldValue.value = it
				},
				textStyle = TextStyle(
					color = onForegroundColor,
					fontSize = textSize20SP,
					textAlign = TextAlign.Center
				),
				modifier = Modifier
					.fillMaxWidth()
					.padding(vertical = defaultPadding)
					.height(42.dp)
					.focusRequester(focusRequester),
				cursorBrush = SolidColor(primaryColor),
				decorationBox = { innerTextField ->
					Box(
						contentAlignment = Alignment.Center,
						modifier = Modifier.fillMaxSize()
					) {
						innerTextField()
					}
				}
			)
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.Top,
				horizontalArrangement = Arrangement.spacedBy(10.dp)
			) {
				BaseButton(
					modifier = Modifier
						.weight(1f)
						.height(48.dp),
					text = stringResource(R.string.btn_cancel).uppercase(),
					containerColor = windowBackgroundColor,
					onClick = remember(onDismiss, onCancel) {
						{
							onDismiss()
							onCancel()
						}
					}
				)
				BaseButton(
					modifier = Modifier
						.weight(1f)
						.height(48.dp),
					text = stringResource(R.string.btn_ok),
					onClick = remember(onConfirm) {
						{
							// Reads the state object when clicked, so it sends the latest text
							// even though the lambda is kept across edits. OK does not call
							// onDismiss, so closing is up to the caller.
							onConfirm(textFieldValue.value.text)
						}
					}
				)
			}
		}
	}
	// Keyed on Unit, so it runs once per entry into composition, after the requester is attached.
	LaunchedEffect(key1 = Unit, block = {
		focusRequester.requestFocus()
	})
}
