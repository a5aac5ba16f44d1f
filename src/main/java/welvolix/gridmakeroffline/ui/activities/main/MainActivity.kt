/*
 * Builds the main editing screen in Jetpack Compose: an image preview with a grid drawn over it,
 * top toggles, a bottom bar with sliding sub-panels, and a set of dialogs. MainActivity gets a
 * Hilt view model; Content reads its projectState flow, stores activity-result launchers on it,
 * and shows each dialog while the matching view-model flag is true. BottomBar and SubSettingsPanel
 * turn taps into view-model flags or project-state changes. ImagePreview reads the same state to
 * draw the bitmap through a color matrix and then the grid lines. Paid features open BillActivity
 * while Billing.canShowBilling() is true, and counters on the view model drive the rating prompts.
 */
package welvolix.gridmakeroffline.ui.activities.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sdk.billinglibrary.Billing
import dagger.hilt.android.AndroidEntryPoint
import welvolix.gridmakeroffline.App
import welvolix.gridmakeroffline.BillActivity
import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.StartingActivity
import welvolix.gridmakeroffline.core.crop.CropImageContract
import welvolix.gridmakeroffline.core.ui.BaseComponentActivity
import welvolix.gridmakeroffline.core.utils.GridCell
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.core.utils.getLabel
import welvolix.gridmakeroffline.data.AppDatabase_Impl
import welvolix.gridmakeroffline.ui.activities.projects.contracts.OpenProjectContract
import welvolix.gridmakeroffline.ui.activities.settings.SettingsActivity
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.composables.CircleButton
import welvolix.gridmakeroffline.ui.composables.IconButton
import welvolix.gridmakeroffline.ui.composables.multiColorText
import welvolix.gridmakeroffline.ui.composables.slider.FilledSlider
import welvolix.gridmakeroffline.ui.composables.slider.model.SliderOrientation
import welvolix.gridmakeroffline.ui.dialogs.CropDialog
import welvolix.gridmakeroffline.ui.dialogs.EnterNumberDialog
import welvolix.gridmakeroffline.ui.dialogs.OpenDialog
import welvolix.gridmakeroffline.ui.dialogs.ProjectNameDialog
import welvolix.gridmakeroffline.ui.dialogs.SaveDialog
import welvolix.gridmakeroffline.ui.theme.foregroundColor
import welvolix.gridmakeroffline.ui.theme.gridColors
import welvolix.gridmakeroffline.ui.theme.onBackgroundColor
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.onPrimaryColor
import welvolix.gridmakeroffline.ui.theme.primaryColor
import welvolix.gridmakeroffline.ui.theme.subSettingsPanelGradient
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.topElementsSpacing
import welvolix.gridmakeroffline.ui.theme.circleButtonSize
import welvolix.gridmakeroffline.ui.theme.textSize14SP
import welvolix.gridmakeroffline.ui.theme.textSize16SP
import kotlin.math.max
import rate.my.app.RateMyApp

/**
 * Hilt entry point whose base class is typed with MainViewModel; the instance from viewModel() is
 * the one handed to Content.
 */
@AndroidEntryPoint(BaseComponentActivity::class)
class MainActivity : Hilt_MainActivity<MainViewModel>() {

    /**
     * hiltViewModel() returns the instance scoped to this activity, so every recomposition works
     * on the same flags, counters and launchers.
     */
    @Composable
    override fun viewModel(): MainViewModel = hiltViewModel()

    @Composable
    override fun BoxScope.Content(viewModel: MainViewModel) {
        // collectAsState turns the projectState flow into Compose state. Reading state.value
        // subscribes this composition to new project objects, and reading each inner .value
        // subscribes it to that single field.
        val state = viewModel.projectState.collectAsState()

        // The preview counts as enabled once an original image URI is set. While it is Uri.EMPTY
        // the screen shows the tap prompt, and the whole box opens the gallery on tap.
        val isPreviewEnabled = state.value.originalUri.value != Uri.EMPTY

        // Remembered so the same source survives recomposition; it pairs with indication = null
        // below, so the full-screen tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val context = LocalContext.current
        val density = LocalDensity.current

        val owner = LocalLifecycleOwner.current

        // Launchers are stored on the view model so its own methods, such as
        // showGalleryImageChooser, can start them. rememberLauncherForActivityResult keeps the
        // registration across recompositions. A cancelled pick passes a null uri straight to
        // onImageSelected.
        viewModel.imageRequest = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            viewModel.onImageSelected(uri)
        }
        // The project returned by the projects screen goes unchanged to onProjectOpened.
        viewModel.openProjectRequest = rememberLauncherForActivityResult(OpenProjectContract()) { project ->
            viewModel.onProjectOpened(project)
        }
        // Only uriContent of the crop result is forwarded, so any other result fields are dropped
        // here.
        viewModel.cropRequest = rememberLauncherForActivityResult(CropImageContract()) { result ->
            viewModel.onCropResult(result.uriContent)
        }

        // Exactly one of the prompt or the preview is centered in the box, chosen by
        // isPreviewEnabled.
        if (!isPreviewEnabled) {
            TapAnywhere(Modifier.align(Alignment.Center))
        } else {
            ImagePreview(Modifier.align(Alignment.Center), viewModel)
        }
        // Fullscreen hides the top controls and the bottom bar, but the dialog blocks below are
        // outside this branch and still appear when their flags are set.
        if (!viewModel.isFullscreen) {
            // clickable comes before padding in the chain, so the tap area covers the full screen,
            // padding included. Once an image is shown, an empty Modifier takes its place and taps
            // reach the preview's own handlers.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (!isPreviewEnabled) Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Reached only while no image is loaded, because the clickable is
                            // attached only in that case.
                            viewModel.showGalleryImageChooser()
                        } else Modifier
                    )
                    .padding(defaultPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.spacedBy(topElementsSpacing)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(topElementsSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Pattern shared by the lock buttons: pass the current flag and an off and
                        // on icon, and write the value the button reports back into project state.
                        CircleButton(
                            Modifier.width(circleButtonSize),
                            state.value.isScaleLocked.value,
                            R.drawable.ic_unlocked,
                            R.drawable.ic_locked
                        ) {
                            state.value.isScaleLocked.value = it
                        }
                        // Zoom shown as a truncated percent: scale 1.257 gives 125.7, and toInt()
                        // makes it "125%".
                        BaseText(
                            text = "${(viewModel.scale * 100).toInt()}%",
                            fontSize = textSize16SP
                        )
                    }
                    // Move-lock toggle, wired the same way as the scale lock above.
                    CircleButton(
                        Modifier.width(circleButtonSize),
                        state.value.isMoveLocked.value,
                        R.drawable.ic_move_unlocked,
                        R.drawable.ic_move_locked
                    ) {
                        state.value.isMoveLocked.value = it
                    }
                }

                Column(
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.TopEnd),
                    verticalArrangement = Arrangement.spacedBy(topElementsSpacing)
                ) {
                    // Passes false and the same icon for both states, so this button only launches
                    // SettingsActivity and keeps no toggle state.
                    CircleButton(
                        Modifier.width(circleButtonSize),
                        false,
                        R.drawable.ic_settings,
                        R.drawable.ic_settings
                    ) {
                        startActivity(Intent(context, SettingsActivity::class.java))
                    }
                    // While isGridInvisible is true, ImagePreview skips every grid line and draws
                    // only the image.
                    CircleButton(
                        Modifier.width(circleButtonSize),
                        state.value.isGridInvisible.value,
                        R.drawable.ic_grid,
                        R.drawable.ic_grid_invisible
                    ) {
                        state.value.isGridInvisible.value = it
                    }
                }
            }
            // Drawn after the top box so it sits above it at the bottom edge.
            BottomBar(Modifier.align(Alignment.BottomCenter), viewModel)
        }
        // Confirm hands the typed name to saveAsNewProject. The visibility flag is cleared only in
        // onDismiss.
        if (viewModel.isProjectNameDialogShowing) {
            ProjectNameDialog(
                onDismiss = {
                    viewModel.isProjectNameDialogShowing = false
                },
                onCancel = {},
                onConfirm = {
                    viewModel.saveAsNewProject(it)
                })
        }
        // Each choice clears the flag. The privacy-policy action clears it before opening the
        // policy, so the dialog is already hidden when control leaves the screen.
        if (viewModel.isOpenDialogShowing) {
            OpenDialog(
                onDismiss = { viewModel.isOpenDialogShowing = false },
                onImageClick = {
                    viewModel.showGalleryImageChooser()
                    viewModel.isOpenDialogShowing = false
                },
                onProjectClick = {
                    viewModel.showSavedProjectChooser()
                    viewModel.isOpenDialogShowing = false
                },
                onPrivacyPolicyClick = {
                    viewModel.isOpenDialogShowing = false
                    viewModel.openPrivacyPolicy(context)
                }
            )
        }
        // The gallery save receives density, and each message its callback reports is shown as a
        // short toast. onRequestFeature does not clear isSaveDialogShowing, so the dialog stays
        // open behind whatever onSupportClick opens.
        if (viewModel.isSaveDialogShowing) {
            SaveDialog(
                onDismiss = { viewModel.isSaveDialogShowing = false },
                onSaveImageToGallery = {
                    viewModel.isSaveDialogShowing = false
                    viewModel.saveToGallery(density) {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                },
                onNewProject = {
                    viewModel.isSaveDialogShowing = false
                    viewModel.isProjectNameDialogShowing = true
                },
                onSaveProjectChanges = {
                    viewModel.isSaveDialogShowing = false
                    viewModel.updateProject()
                },
                onRequestFeature = {
                    viewModel.onSupportClick(context)
                }
            )
        }
        // Both crop modes are view-model method references, and the view model itself is passed as
        // the dialog's model.
        if (viewModel.isCropDialogShowing) {
            CropDialog(
                onDismiss = { viewModel.isCropDialogShowing = false },
                onFreeCrop = viewModel::freeCrop,
                onCropPageSize = viewModel::cropPageSize,
                model = viewModel
            )
        }
        // The entered number becomes the stroke width. ImagePreview uses it as a float line width
        // in pixels for pizza lines and passes it as an int to each GridCell.
        if (viewModel.isEnterStrokeWidthDialogShowing) {
            EnterNumberDialog(
                title = stringResource(R.string.title_enter_stroke_width),
                onDismiss = {
                    viewModel.isEnterStrokeWidthDialogShowing = false
                },
                onCancel = {}
            ) {
                state.value.stroke.intValue = it
                viewModel.isEnterStrokeWidthDialogShowing = false
            }
        }
        if (viewModel.isEnterCellSizeDialogShowing) {
            EnterNumberDialog(
                title = stringResource(R.string.title_enter_cell_size),
                onDismiss = {
                    viewModel.isEnterCellSizeDialogShowing = false
                },
                onCancel = {}
            ) {
                // The size is stored before calculateCellsCount runs, so the recount sees the new
                // value.
                state.value.cellSize.intValue = it
                viewModel.isEnterCellSizeDialogShowing = false
                viewModel.calculateCellsCount()
            }
        }
        // Keyed on the lifecycle owner, so the observer is swapped if the owner changes.
        // addObserver replays past events, so ON_CREATE arrives even when the activity was already
        // created at registration.
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The returned flag records whether the starting screen was shown, and it
                    // decides below whether the billing screen may follow.
                    val startingActivityShowed = StartingActivity.start(context)

                    // The comparison with true treats a null value as not initialized. The billing
                    // screen opens only when billing is initialized, canShowBilling() is true, and
                    // the starting screen was not shown. The observer fires on every change that
                    // meets these conditions while the owner is active.
                    Billing.isInitialized().observe(owner, ObserverAdapter { isInitialized ->
                        if (isInitialized == true && Billing.canShowBilling() && !startingActivityShowed) {
                            BillActivity.start(context)
                        }
                    })
                }
            }

            owner.lifecycle.addObserver(observer)
            // ObserverDisposer is the effect's result, so Compose runs it when the owner key
            // changes or Content leaves composition.
            ObserverDisposer(owner, observer)
        }

        // showRateDialogIfNeeded runs again whenever actionsCounter changes. Edit-image actions
        // bump the counter on purpose to trigger it.
        LaunchedEffect(key1 = viewModel.actionsCounter) {
            // A LaunchedEffect also runs on its first composition, so the rating check happens
            // once at screen start before any action.
            showRateDialogIfNeeded(context, viewModel)
        }
    }

    /**
     * Stacks, from top to bottom: an optional color row, an optional slider, the edit panel, the
     * grid panel, and the main pill bar. The default view model is built only when a caller omits
     * the argument; Content always passes its own.
     */
    @Composable
    private fun BottomBar(
        modifier: Modifier = Modifier,
        viewModel: MainViewModel = MainViewModel(App(), AppDatabase_Impl().getProjects())
    ) {
        val state = viewModel.projectState.collectAsState()
        val gridText = stringResource(R.string.text_grid)
        // The leading space separates the count from the label, and multiColorText paints the
        // label in the foreground color and the count in the primary color.
        val countText = " ${state.value.count.intValue}"
        val cellsCount = multiColorText(
            gridText to onForegroundColor,
            countText to primaryColor
        )
        val context = LocalContext.current

        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Picking a circle sets the project color, which ImagePreview uses for the grid lines
            // and for the label text style.
            if (viewModel.isGridColorsActive) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                ) {
                    for (color in gridColors) {
                        Box(modifier = Modifier
                            .size(24.dp)
                            .aspectRatio(1f)
                            .background(color = color, shape = CircleShape)
                            .clickable {
                                state.value.color.value = color
                            }
                        )
                    }
                }
            }
            // One slider serves both modes, and brightness wins if both flags are set. Brightness
            // spans -150..150 as a channel offset. Contrast spans 1..2 as a channel multiplier,
            // so it never darkens below the original.
            if (viewModel.isBrightnessActive || viewModel.isContrastActive) {
                // The same slider instance is fed either brightness or contrast, so its progress
                // and range switch together when the active mode changes.
                FilledSlider(
                    modifier = Modifier
                        .padding(horizontal = defaultPadding, vertical = 10.dp)
                        .fillMaxWidth()
                        .height(10.dp),
                    shape = RoundedCornerShape(50),
                    progress = if (viewModel.isBrightnessActive) state.value.brightness.floatValue
                    else state.value.contrast.floatValue,
                    orientation = SliderOrientation.Horizontal,
                    valueRange = if (viewModel.isBrightnessActive) -150f..150f else 1f..2f,
                    onProgressChanged = {
                        if (viewModel.isBrightnessActive) {
                            state.value.brightness.floatValue = it
                        } else {
                            state.value.contrast.floatValue = it
                        }
                    }
                )
            }

            // Visible only while isEditImageActive; all its buttons sit in one Row with 12dp gaps.
            SubSettingsPanel(
                Modifier.fillMaxWidth(),
                viewModel.isEditImageActive,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                IconButton(
                    txt = R.string.btn_black_and_white,
                    icon = R.drawable.ic_black_and_white
                ) {
                    // The counter is bumped before the switch, and the LaunchedEffect in Content
                    // reacts to the new value on the next frame.
                    viewModel.actionsCounter += 1
                    viewModel.switchBlackAndWhite()
                }
                IconButton(
                    isChecked = viewModel.isBrightnessActive,
                    txt = R.string.btn_brightness,
                    icon = R.drawable.ic_brightness,
                    iconSize = 25.dp
                ) {
                    viewModel.actionsCounter += 1
                    viewModel.switchBrightnessVisible()
                }
                IconButton(
                    isChecked = viewModel.isContrastActive,
                    txt = R.string.btn_contrast,
                    icon = R.drawable.ic_contrast
                ) {
                    // While billing can be shown, contrast opens the billing screen instead, and
                    // neither the counter nor the slider changes.
                    if (Billing.canShowBilling()) {
                        BillActivity.start(context)
                    } else {
                        viewModel.actionsCounter += 1
                        viewModel.switchContrastVisible()
                    }
                }
                // The negative offset moves the badge up and left, onto the button before it,
                // without changing how the Row measures it.
                Image(
                    painter = painterResource(R.drawable.pro_rect),
                    contentDescription = "pro_rect",
                    Modifier.offset(x = -(30.dp), y = -(20.dp)),
                    contentScale = ContentScale.Fit
                )
                // A weighted Spacer takes the leftover width, which pushes the accept button to
                // the right end.
                Spacer(Modifier.weight(1f))
                CircleButton(
                    Modifier.padding(bottom = 4.dp),
                    icon = R.drawable.ic_accept,
                    backgroundColor = primaryColor,
                    iconTint = onPrimaryColor
                ) {
                    // Accept closes the edit panel and both sliders together and, through the
                    // counter, triggers showRateDialogIfNeeded again.
                    viewModel.actionsCounter += 1
                    viewModel.isEditImageActive = false
                    viewModel.isBrightnessActive = false
                    viewModel.isContrastActive = false
                }
            }

            // With sub-settings open, the buttons use fixed 12dp gaps plus a spacer before accept;
            // otherwise SpaceBetween spreads the main grid controls across the width.
            SubSettingsPanel(
                Modifier.fillMaxWidth(),
                viewModel.isGridSettingsActive,
                horizontalArrangement = if (viewModel.isGridSubSettingsActive) Arrangement.spacedBy(
                    12.dp
                )
                else Arrangement.SpaceBetween
            ) {
                // This branch replaces the main grid controls with label, stroke and color options
                // until accept is tapped.
                if (viewModel.isGridSubSettingsActive) {
                    IconButton(
                        isChecked = state.value.isLabelEnabled.value,
                        txt = R.string.btn_label,
                        icon = R.drawable.ic_label
                    ) {
                        state.value.switchLabelVisible()
                    }
                    IconButton(
                        isChecked = state.value.isLabelAllCellsEnabled.value,
                        txt = R.string.btn_label_all_cells,
                        icon = R.drawable.ic_all_labels
                    ) {
                        state.value.switchLabelAllCellsVisible()
                    }
                    IconButton(
                        txt = R.string.btn_stroke,
                        icon = R.drawable.ic_grid_stroke
                    ) {
                        // Only raises the flag; the stroke dialog in Content writes the value.
                        viewModel.isEnterStrokeWidthDialogShowing = true
                    }
                    IconButton(
                        isChecked = viewModel.isGridColorsActive,
                        txt = R.string.btn_color,
                        icon = R.drawable.ic_colors
                    ) {
                        // Same gate as contrast: while billing can be shown, the color row never
                        // opens.
                        if (Billing.canShowBilling()) {
                            BillActivity.start(context)
                        } else {
                            viewModel.switchColorsVisible()
                        }
                    }
                    Image(
                        painter = painterResource(R.drawable.pro_rect),
                        contentDescription = "pro_rect",
                        Modifier.offset(x = -(30.dp), y = -(20.dp)),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(Modifier.weight(1f))
                    CircleButton(
                        Modifier.padding(bottom = 4.dp),
                        icon = R.drawable.ic_accept,
                        backgroundColor = primaryColor,
                        iconTint = onPrimaryColor
                    ) {
                        // Closes the color row and returns the panel to the main grid controls in
                        // one tap.
                        viewModel.isGridColorsActive = false
                        viewModel.isGridSubSettingsActive = false
                    }
                } else {
                    IconButton(
                        txt = R.string.btn_settings,
                        icon = R.drawable.ic_settings
                    ) {
                        viewModel.switchGridSubSettingsVisible()
                    }
                    IconButton(
                        txt = R.string.btn_cell_size,
                        icon = R.drawable.ic_cell_size
                    ) {
                        // Cell size can be typed only after a page-size crop. Otherwise a toast
                        // explains this and the crop dialog opens instead.
                        if (state.value.isCroppedPageSize.value) {
                            viewModel.isEnterCellSizeDialogShowing = true
                        } else {
                            Toast.makeText(
                                context,
                                R.string.toast_first_crop_image,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            viewModel.isCropDialogShowing = true
                        }
                    }
                    IconButton(
                        icon = R.drawable.ic_minus
                    ) {
                        // The view model's state object changes the count; the label between the
                        // buttons re-renders because it reads count.intValue.
                        state.value.decrementCellsCount()
                    }
                    // A fixed 56dp width keeps the minus and plus buttons in place as the number
                    // gains digits, for example going from 9 to 10.
                    BaseText(
                        Modifier
                            .width(56.dp)
                            .padding(bottom = 4.dp), text = cellsCount,
                        fontSize = textSize14SP,
                        align = TextAlign.Center
                    )
                    // Counterpart of the minus button, working on the same count.
                    IconButton(
                        icon = R.drawable.ic_plus
                    ) {
                        state.value.incrementCellsCount()
                    }
                    // Toggles the per-cell diagonal flag that ImagePreview passes to every
                    // GridCell.
                    IconButton(
                        isChecked = state.value.isDiagonalGrid.value,
                        txt = R.string.btn_diagonal,
                        icon = R.drawable.ic_diagonal
                    ) {
                        state.value.switchDiagonalGrid()
                    }
                    // When pizza is on, ImagePreview draws four lines through the image center
                    // instead of cells, so cell count, labels and diagonals have no visible
                    // effect.
                    IconButton(
                        isChecked = state.value.isPizzaGrid.value,
                        txt = R.string.btn_pizza,
                        icon = R.drawable.ic_pizza
                    ) {
                        state.value.switchPizzaGrid()
                    }
                }
            }

            // The padding before the background leaves an outer margin. The background then draws
            // the pill, and the later paddings inset the buttons inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultPadding)
                    .height(74.dp)
                    .background(color = foregroundColor, shape = RoundedCornerShape(50))
                    .padding(horizontal = defaultPadding * 1.75f)
                    .padding(top = 14.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // Every third bottom bar action asks for a rating
                IconButton(
                    isChecked = viewModel.isOpenDialogShowing,
                    txt = R.string.btn_open,
                    icon = R.drawable.ic_open
                ) {
                    viewModel.isOpenDialogShowing = true

                    // The counter is shared by all five bar buttons, so any mix counts: Open, then
                    // Crop, then Grid makes 3, and the third tap prompts.
                    viewModel.switches += 1
                    if (viewModel.switches % 3 == 0) {
                        RateMyApp.showDialog(context as Activity, true, null)
                    }
                }
                IconButton(
                    isChecked = viewModel.isCropDialogShowing,
                    txt = R.string.btn_crop_page,
                    icon = R.drawable.ic_crop
                ) {
                    viewModel.isCropDialogShowing = true

                    // Same shared count as the Open button; reaching 3, 6, 9 and so on prompts,
                    // whichever button caused it.
                    viewModel.switches += 1
                    if (viewModel.switches % 3 == 0) {
                        RateMyApp.showDialog(context as Activity, true, null)
                    }
                }
                IconButton(
                    isChecked = viewModel.isGridSettingsActive,
                    txt = R.string.btn_grid,
                    icon = R.drawable.ic_grid
                ) {
                    viewModel.switchGridSettingsVisible()

                    viewModel.switches += 1
                    if (viewModel.switches % 3 == 0) {
                        RateMyApp.showDialog(context as Activity, true, null)
                    }
                }
                IconButton(
                    isChecked = viewModel.isEditImageActive,
                    txt = R.string.btn_edit_image,
                    icon = R.drawable.ic_edit_image
                ) {
                    viewModel.switchEditImageVisible()

                    viewModel.switches += 1
                    if (viewModel.switches % 3 == 0) {
                        RateMyApp.showDialog(context as Activity, true, null)
                    }
                }
                IconButton(
                    isChecked = viewModel.isSaveDialogShowing,
                    txt = R.string.btn_save,
                    icon = R.drawable.ic_save
                ) {
                    viewModel.isSaveDialogShowing = true

                    viewModel.switches += 1
                    if (viewModel.switches % 3 == 0) {
                        RateMyApp.showDialog(context as Activity, true, null)
                    }
                }
            }
        }
    }

    /**
     * Emits nothing at all while not visible, so a hidden panel takes no space in the bottom
     * column.
     */
    @Composable
    private fun SubSettingsPanel(
        modifier: Modifier = Modifier,
        visible: Boolean = false,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween,
        content: @Composable RowScope.() -> Unit = {}
    ) {

        if (visible) {
            // The outer padding sits before the background to form a margin around the gradient
            // pill, and the inner paddings after it inset the content.
            Row(
                modifier = modifier
                    .padding(horizontal = 10.dp, vertical = 12.dp)
                    .height(74.dp)
                    .background(
                        brush = subSettingsPanelGradient,
                        shape = RoundedCornerShape(50)
                    )
                    .padding(horizontal = defaultPadding * 1.25f)
                    .padding(top = 14.dp, bottom = 12.dp),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                content()
            }
        }
    }

    /**
     * Draws the bitmap fitted to the canvas width and centered vertically, then the pizza lines or
     * the cell grid, all under the view model's zoom and pan. The default view model is used only
     * when a caller omits the argument.
     */
    @Composable
    private fun ImagePreview(
        modifier: Modifier = Modifier,
        viewModel: MainViewModel = MainViewModel(App(), AppDatabase_Impl().getProjects())
    ) {
        val context = LocalContext.current
        val state = viewModel.projectState.collectAsState()
        val contrast = state.value.contrast.floatValue
        val brightness = state.value.brightness.floatValue
        // Contrast scales the RGB channels, brightness shifts them
        val colorFilter = ColorFilter.colorMatrix(
            ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, brightness,
                    0f, contrast, 0f, 0f, brightness,
                    0f, 0f, contrast, 0f, brightness,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        )
        // Label text uses the current grid color at 12sp.
        val style = TextStyle.Default.copy(color = state.value.color.value, fontSize = 12.sp)
        // Kept as a State holder, so the pointer handler below can be given the holder itself and
        // read sizes set after it started.
        val canvasSizeState = remember {
            mutableStateOf(IntSize.Zero)
        }
        var canvasSize by canvasSizeState
        // With no bitmap ready, the composable returns before the Canvas and draws nothing. The
        // remembered state above is still created first, keeping call order stable.
        val bitmap = viewModel.bitmapForDrawing ?: return

        // graphicsLayer applies zoom and pan to the whole canvas around its center, so the drawing
        // code below works in unscaled canvas coordinates.
        Canvas(
            modifier = modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = viewModel.scale,
                    scaleY = viewModel.scale,
                    translationX = viewModel.offset.x,
                    translationY = viewModel.offset.y
                )
                .pointerInput(Unit) {
                    // Keyed on Unit, so the handler is not restarted on recomposition. It reads
                    // current values through viewModel, the state and canvasSizeState.
                    ImagePreviewTransformHandler(viewModel, state, canvasSizeState)(this)
                }
                .pointerInput(Unit) {
                    // A second, separate pointerInput for taps, so tap detection runs alongside
                    // the transform handler.
                    TapFullscreenHandler(viewModel, context)(this)
                }
                .onSizeChanged { canvasSize = it }
        ) {
            val imageBitmap: ImageBitmap = bitmap.asImageBitmap()
            val strokeColor: Color = state.value.color.value
            val strokeWidth = state.value.stroke.intValue.toFloat()
            // Fits the image to the canvas width. For a 1080x1920 canvas and a 2000x1000 bitmap,
            // scale is 0.54, so the image is drawn at 1080x540.
            val scale = canvasSize.width.toFloat() / imageBitmap.width
            val canvasHeight = canvasSize.height.toFloat()
            val bitmapWidth = imageBitmap.width * scale
            val bitmapHeight = imageBitmap.height * scale
            val bitmapOffsetX = canvasSize.width - bitmapWidth
            // The image is centered vertically: (1920 - 540) / 2 = 690 in the example.
            val bitmapOffsetY = (canvasHeight - bitmapHeight) / 2f
            // dstOffset x is half of (canvas width - drawn width), which is 0 when the image fills
            // the width. The color filter applies contrast and brightness only to the image, not
            // to the grid lines.
            drawImage(
                image = imageBitmap,
                dstOffset = IntOffset(
                    x = (bitmapOffsetX / 2).toInt(),
                    y = bitmapOffsetY.toInt()
                ),
                dstSize = IntSize(bitmapWidth.toInt(), bitmapHeight.toInt()),
                colorFilter = colorFilter
            )

            // The bitmap center in image pixels, mapped to the canvas below. In the example,
            // centerX = 1000 * 0.54 = 540 and centerY = 500 * 0.54 + 690 = 960.
            val bitmapX = imageBitmap.width * 0.5f
            val bitmapY = imageBitmap.height * 0.5f
            val centerX = bitmapX * scale
            val centerY = bitmapY * scale + bitmapOffsetY

            // Half the drawn height, so lines from centerY ± halfHeight span exactly from the image
            // top to its bottom.
            val halfHeight = bitmapHeight * 0.5f

            if (!state.value.isGridInvisible.value) {
                if (
                    state.value.isPizzaGrid.value
                ) {
                    // Pizza layout: a vertical line and a horizontal line through the center, then
                    // two diagonals from corner to corner of the drawn image. All lines span x
                    // from 0 to bitmapWidth.
                    drawLine(strokeColor, Offset(centerX, centerY - halfHeight), Offset(centerX, centerY + halfHeight), strokeWidth)
                    drawLine(strokeColor, Offset(0f, centerY), Offset(bitmapWidth, centerY), strokeWidth)
                    drawLine(strokeColor, Offset(0f, centerY - halfHeight), Offset(bitmapWidth, centerY + halfHeight), strokeWidth)
                    drawLine(strokeColor, Offset(bitmapWidth, centerY - halfHeight), Offset(0f, centerY + halfHeight), strokeWidth)
                } else {
                    // Rows are square cells sized from the image height, and columns repeat that
                    // size across the width. With count 4 in the example, cells are 540 / 4 = 135
                    // px, and colsCount = ceil(1080 / 135) = 8. A count of zero or below draws no
                    // cells, because the row loop is empty.
                    val sizeOfCell = bitmapHeight / state.value.count.intValue
                    val colsCount = kotlin.math.ceil(bitmapWidth / sizeOfCell).toInt()

                    // The part of the canvas visible on screen, in unscaled units: at scale 2 a
                    // 1080-wide canvas shows 540 units.
                    val visibleSize = canvasSize.toSize() / viewModel.scale

                    // The canvas coordinate that sits at the screen's left edge after a
                    // center-origin scale and a translation: (W - W/s)/2 - tx/s. With W 1080, s 2
                    // and tx 0, this gives 270. offsetY is the same for the top edge.
                    val offsetX = (-(viewModel.offset.x / viewModel.scale)) + ((canvasSize.width - visibleSize.width).toFloat() / 2f)
                    val offsetY = (-(viewModel.offset.y / viewModel.scale)) + ((canvasSize.height - visibleSize.height).toFloat() / 2f)

                    // The label-all flag is read inside the loop, but it has the same value for
                    // every cell during one draw.
                    for (j in 0 until state.value.count.intValue) {
                        for (i in 0 until colsCount) {
                            val labelAllCells = state.value.isLabelAllCellsEnabled.value
                            // Each cell is placed from the image's top-left corner, at column i *
                            // size and row j * size + bitmapOffsetY. The text comes from getLabel
                            // for that column and row.
                            GridCell(
                                x = (i * sizeOfCell),
                                y = (j * sizeOfCell) + bitmapOffsetY,
                                width = sizeOfCell,
                                height = sizeOfCell,
                                color = state.value.color.value,
                                stroke = state.value.stroke.intValue,
                                text = getLabel(i, j, labelAllCells),
                                textStyle = style,
                                diagonal = state.value.isDiagonalGrid.value,
                                label = state.value.isLabelEnabled.value,
                                offsetX = if (!labelAllCells && i == 0 && j != 0) offsetX else 0f,
                                offsetY = if (!labelAllCells && i != 0 && j == 0) max(0f, offsetY - bitmapOffsetY) else 0f
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Prompt shown before any image is loaded; the tap itself is handled by the clickable box in
     * Content.
     */
    @Composable
    private fun BoxScope.TapAnywhere(modifier: Modifier = Modifier) {
        val painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_open))
        // The column is 45% of the available width after 16dp padding, and the icon fills it.
        Column(
            modifier = modifier
                .padding(16.dp)
                .fillMaxWidth(fraction = 0.45f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // aspectRatio 1.134 sets height = width / 1.134, so a 400 px wide icon is about 353 px
            // tall.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.134f),
                tint = onBackgroundColor
            )
            BaseText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.text_tap_anywhere),
                color = onBackgroundColor,
                fontSize = textSize16SP,
                align = TextAlign.Center
            )
        }
    }

    @DefaultPreview
    @Composable
    private fun Preview() {
        BaseContent()
    }
}
