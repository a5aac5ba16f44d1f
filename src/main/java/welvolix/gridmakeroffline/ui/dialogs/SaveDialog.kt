/*
 * Shows a modal save menu. A bold title is stacked over three full-width buttons and a centred row
 * of two small pill-shaped text chips, and each control passes its tap straight to a
 * caller-supplied lambda. All state and follow-up work stays with the caller. Every parameter has
 * a default, which lets the DefaultPreview annotation render the dialog with no arguments.
 */
package welvolix.gridmakeroffline.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.core.ui.ComposeDialogFix
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.ui.composables.BaseButton
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.theme.foregroundColor
import welvolix.gridmakeroffline.ui.theme.onBackgroundColor
import welvolix.gridmakeroffline.ui.theme.secondButtonColor
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.dialogCornersSize
import welvolix.gridmakeroffline.ui.theme.textSize12SP
import welvolix.gridmakeroffline.ui.theme.textSize18SP

@DefaultPreview
@Composable
fun SaveDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onSaveImageToGallery: () -> Unit = {},
    onNewProject: () -> Unit = {},
    onSaveProjectChanges: () -> Unit = {},
    onRequestFeature: () -> Unit = {}
) {
    // onDismiss is handed only to ComposeDialogFix, and none of the buttons call it. A caller that
    // wants the dialog gone after an action must stop composing it itself.
    ComposeDialogFix(onDismiss) {
        // spacedBy(10.dp) puts a fixed 10 dp gap between each pair of children, and
        // CenterHorizontally centres the title and chip row. The buttons fill the width, so
        // centring does not move them.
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
                text = stringResource(R.string.title_save_image_or_project),
                fontSize = textSize18SP,
                fontWeight = FontWeight.Bold
            )
            // The three action buttons share the same 48 dp height, full width and
            // secondButtonColor, and differ only in text, icon and callback. A change to one
            // button's sizing should be mirrored in the others to keep the stack even.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.btn_image_to_gallery),
                containerColor = secondButtonColor,
                iconRes = R.drawable.ic_save,
                onClick = onSaveImageToGallery
            )
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.btn_new_project),
                containerColor = secondButtonColor,
                iconRes = R.drawable.ic_new_project,
                onClick = onNewProject
            )
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.btn_save_project_changes),
                containerColor = secondButtonColor,
                iconRes = R.drawable.ic_save_project_changes,
                onClick = onSaveProjectChanges
            )
            // The Row has no width modifier, so it wraps its two chips. The Column's horizontal
            // alignment then centres the whole row, and the 10 dp spacing separates the chips.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here: background and clickable come before padding. The
                // pill colour and the tap area therefore cover the 8 dp by 2 dp padding, not just
                // the glyphs. RoundedCornerShape(50) takes an integer percent, so 50 rounds each
                // end into a full semicircle.
                BaseText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(color = foregroundColor, shape = RoundedCornerShape(50))
                        .clickable(onClick = onRequestFeature)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    text = stringResource(R.string.text_request_feature),
                    color = onBackgroundColor,
                    fontSize = textSize12SP
                )
                // This chip repeats the first chip's styling and modifier chain exactly, and it
                // also passes onRequestFeature as its click handler.
                BaseText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(color = foregroundColor, shape = RoundedCornerShape(50))
                        .clickable(onClick = onRequestFeature)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    text = stringResource(R.string.text_report_problem),
                    color = onBackgroundColor,
                    fontSize = textSize12SP
                )
            }
        }
    }
}
