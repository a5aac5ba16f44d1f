/*
 * Shows a modal crop dialog with three choices: a standard page from a list with an orientation, a
 * custom width and height in millimetres, or a free crop. Each selection and typed value is
 * written straight into the MainViewModel as it changes, so the dialog holds no state of its own.
 * The two buttons only call the caller's callbacks and pass no arguments, so the handlers read the
 * current choices back from that same model.
 */
package welvolix.gridmakeroffline.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import welvolix.gridmakeroffline.App
import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.core.ui.ComposeDialogFix
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.data.AppDatabase_Impl
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.ONLY_PAGES
import welvolix.gridmakeroffline.ui.activities.main.MainViewModel
import welvolix.gridmakeroffline.ui.composables.BaseButton
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.composables.DropDownSelector
import welvolix.gridmakeroffline.ui.composables.TextInput
import welvolix.gridmakeroffline.ui.theme.onBackgroundColor
import welvolix.gridmakeroffline.ui.theme.primaryColor
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor
import welvolix.gridmakeroffline.ui.theme.dialogCornersSize
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.textSize12SP
import welvolix.gridmakeroffline.ui.theme.textSize15SP
import welvolix.gridmakeroffline.ui.theme.textSize18SP

/**
 * The default model is built from a new App and database instance whenever a caller leaves it out,
 * as the preview does. Choices stored in that instance reach no other code, so callers that act on
 * the buttons pass the model their handlers read.
 */
@DefaultPreview
@Composable
fun CropDialog(
   modifier: Modifier = Modifier,
   onDismiss: () -> Unit = {},
   onFreeCrop: () -> Unit = {},
   onCropPageSize: () -> Unit = {},
   model: MainViewModel = MainViewModel(App(), AppDatabase_Impl().getProjects()),
) {
   // Dismiss requests go unchanged to onDismiss. The dialog keeps no visibility flag, so it closes
   // only when the caller stops composing it.
   ComposeDialogFix(
      onDismissRequest = onDismiss
   ) {
      // The background is applied before the padding, so the padding falls inside the rounded
      // surface. Swapping the two would inset the coloured area instead of the content.
      Column(
         verticalArrangement = Arrangement.spacedBy(10.dp),
         horizontalAlignment = Alignment.CenterHorizontally,
         modifier = Modifier
            .fillMaxWidth()
            .background(
               color = windowBackgroundColor,
               shape = RoundedCornerShape(dialogCornersSize)
            )
            .padding(defaultPadding)

      ) {
         BaseText(
            text = stringResource(R.string.title_crop_or_select_page_size),
            fontSize = textSize18SP,
            fontWeight = FontWeight.Bold
         )
         // spacedBy also applies around this spacer, so the title and the next label end up 10 + 2
         // + 10 = 22dp apart.
         Spacer(modifier = Modifier.height(2.dp))
         val titleStandard = stringResource(R.string.title_standart)
         BaseText(
            text = titleStandard,
            modifier = Modifier.fillMaxWidth(),
            color = onBackgroundColor,
            fontSize = textSize15SP
         )
         Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()
         ) {
            // The selected position is stored in the model as an index into ONLY_PAGES. The label
            // shown for each item and for the placeholder comes from that item's titleResId.
            DropDownSelector(
               selectedIndex = model.selectedPageCrop,
               items = ONLY_PAGES,
               modifier = Modifier.weight(1f),
               onItemSelected = { model.selectedPageCrop = it },
               placeholder = { stringResource(it.titleResId) },
               itemLabel = { stringResource(it.titleResId) }
            )
            // The index is stored against CropOrientation.entries, which follows the enum's
            // declaration order. Reordering the enum therefore changes which orientation a stored
            // index selects.
            DropDownSelector(
               selectedIndex = model.selectedPageOrientation,
               items = CropOrientation.entries,
               modifier = Modifier.weight(1f),
               onItemSelected = { model.selectedPageOrientation = it },
               placeholder = { stringResource(it.titleResId) },
               itemLabel = { stringResource(it.titleResId) }
            )
         }

         // The two weight(1f) dividers split the width left after the text equally between them,
         // which keeps the "or" label centred whatever its translated length.
         Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
         ) {
            HorizontalDivider(thickness = 1.dp, modifier = Modifier.weight(1f), color = primaryColor)
            BaseText(
               text = stringResource(R.string.text_or),
               fontSize = textSize12SP,
               color = primaryColor,
               modifier = Modifier.padding(horizontal = 8.dp)
            )
            HorizontalDivider(thickness = 1.dp, modifier = Modifier.weight(1f), color = primaryColor)
         }
         val titleCustom = stringResource(R.string.title_custom)
         BaseText(
            text = titleCustom,
            modifier = Modifier.fillMaxWidth(),
            color = onBackgroundColor,

            fontSize = textSize15SP
         )
         Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()
         ) {
            // Raw text is stored as typed, with no parsing or range check here. The mm suffix is
            // only displayed and is not part of the stored value.
            TextInput(
               value = model.customPageWidth,
               onValueChange = { model.customPageWidth = it },
               label = stringResource(R.string.lable_width),
               suffix = stringResource(R.string.suffix_mm),
               modifier = Modifier.weight(1f)
            )
            TextInput(
               value = model.customPageHeight,
               onValueChange = { model.customPageHeight = it },
               label = stringResource(R.string.lable_height),
               suffix = stringResource(R.string.suffix_mm),
               modifier = Modifier.weight(1f)
            )
         }

         // Together with the column spacing on both sides, this leaves 10 + 4 + 10 = 24dp between
         // the size inputs and the buttons.
         Spacer(modifier = Modifier.height(4.dp))
         Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
         ) {
            // Both buttons have equal weight, so each takes half of the row width minus the 10dp
            // gap. They also share a fixed 48dp height.
            BaseButton(
               text = stringResource(R.string.btn_free_crop),
               onClick = onFreeCrop,
               modifier = Modifier
                  .weight(1f)
                  .height(48.dp)

            )
            // No page size is passed to the handler. onCropPageSize gets the chosen page,
            // orientation or custom sizes only from the model fields set above.
            BaseButton(
               text = stringResource(R.string.btn_crop_page_size),
               onClick = onCropPageSize,
               modifier = Modifier
                  .weight(1f)
                  .height(48.dp)

            )
         }
      }
   }


}
