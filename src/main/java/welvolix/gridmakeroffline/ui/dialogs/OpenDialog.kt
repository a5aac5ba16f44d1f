/*
 * Shows a dialog that lets the user open an image or a project, or view the privacy policy. The
 * dialog holds no state of its own. Each button click goes straight to its matching callback.
 * onDismiss is passed to the dialog wrapper as its dismiss request.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.core.ui.ComposeDialogFix
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.ui.composables.BaseButton
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.dialogCornersSize
import welvolix.gridmakeroffline.ui.theme.onBackgroundColor
import welvolix.gridmakeroffline.ui.theme.textSize12SP
import welvolix.gridmakeroffline.ui.theme.textSize18SP
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor

/**
 * Every parameter has a default, so the function can be called with no arguments.
 */
@Composable
@DefaultPreview
fun OpenDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onProjectClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // The dismiss request is the only path to onDismiss. None of the buttons call it, so a click
    // handler that should close the dialog must handle that itself.
    ComposeDialogFix (onDismissRequest = onDismiss) {
        // The background is drawn before the padding is applied, so the rounded window colour
        // reaches the edges and the content sits inset by defaultPadding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = windowBackgroundColor,
                    shape = RoundedCornerShape(dialogCornersSize)
                )
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseText(
                text = stringResource(id = R.string.title_open),
                fontSize = textSize18SP,
                fontWeight = FontWeight.Bold,
            )
            // Centred alignment keeps wrapped lines of this helper text lined up under the centred
            // title.
            BaseText(
                text = stringResource(id = R.string.text_add_image),
                color = onBackgroundColor,
                fontSize = textSize12SP,
                align = TextAlign.Center
            )

            // The two buttons share one row and split its width equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A weight of 1f on each button divides the width left after spacing. For example,
                // in a 300dp row each button gets (300 − 10) / 2 = 145dp.
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    text = stringResource(id = R.string.btn_image),
                    onClick = onImageClick
                )
                BaseButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    text = stringResource(id = R.string.btn_project),
                    onClick = onProjectClick
                )
            }
            // This button sits outside the row and fills the full width below the two choices.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(id = R.string.btn_privacy_policy),
                onClick = onPrivacyPolicyClick
            )
        }
    }
}
