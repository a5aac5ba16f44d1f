/*
 * Holds one grid-drawing project: the picked image, an optional cropped version, the grid and
 * image-adjustment settings, and the Compose state that opens dialogs and toolbar panels. Images
 * arrive through activity result launchers that the UI assigns to the nullable launcher fields.
 * Each result handler stores a URI in projectState and reloads bitmapForDrawing through Coil on
 * the IO dispatcher, greying it when black-and-white mode is on. Projects are inserted or updated
 * through ProjectsDao, and saveToGallery renders the adjusted image and its grid onto a 1080 px
 * wide canvas and writes it to MediaStore as a PNG. The launchers must be assigned before the
 * chooser and crop methods are called, because those methods use safe calls and do nothing while a
 * launcher is null.
 */
package welvolix.gridmakeroffline.ui.activities.main

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.core.app.ShareCompat
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import welvolix.gridmakeroffline.App
import welvolix.gridmakeroffline.R
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import welvolix.gridmakeroffline.core.crop.utils.getUriForFile
import welvolix.gridmakeroffline.core.utils.BitmapExtensions.grayscale
import welvolix.gridmakeroffline.core.utils.Extensions.openUrl
import welvolix.gridmakeroffline.core.utils.GridCell
import welvolix.gridmakeroffline.core.utils.getLabel
import welvolix.gridmakeroffline.core.vm.BaseViewModel
import welvolix.gridmakeroffline.data.ProjectsDao
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType
import welvolix.gridmakeroffline.data.enums.ONLY_PAGES
import welvolix.gridmakeroffline.data.models.ProjectSavableModel
import welvolix.gridmakeroffline.data.models.ProjectStateModel
import welvolix.gridmakeroffline.ui.theme.windowBackgroundColor
import java.io.File
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val projectsDao: ProjectsDao
) : BaseViewModel() {

    /**
     * The current project. Its value is replaced only when a saved project is opened; every other
     * method changes the state holders inside it in place, so they should be observed rather than
     * the flow itself.
     */
    var projectState: MutableStateFlow<ProjectStateModel> =
        MutableStateFlow(ProjectStateModel())
    /**
     * Launchers are null until the UI registers them. Calls made through them are skipped while
     * they are null.
     */
    var imageRequest: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>? = null
    var openProjectRequest: ManagedActivityResultLauncher<Unit, ProjectSavableModel?>? = null
    var cropRequest: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>? =
        null

    var switches = 0

    var actionsCounter by mutableIntStateOf(0)

    var isFullscreen by mutableStateOf(false)

    var isProjectNameDialogShowing by mutableStateOf(false)
    var isOpenDialogShowing by mutableStateOf(false)
    var isSaveDialogShowing by mutableStateOf(false)

    var isCropDialogShowing by mutableStateOf(false)
    var isEnterCellSizeDialogShowing by mutableStateOf(false)
    var isEnterStrokeWidthDialogShowing by mutableStateOf(false)

    var isGridSettingsActive by mutableStateOf(false)
    var isGridSubSettingsActive by mutableStateOf(false)
    var isGridColorsActive by mutableStateOf(false)

    var isEditImageActive by mutableStateOf(false)
    var isContrastActive by mutableStateOf(false)
    var isBrightnessActive by mutableStateOf(false)

    var scale by mutableFloatStateOf(1f)
    var offset by mutableStateOf(Offset.Zero)

    /**
     * The bitmap that is shown and exported. loadBitmap replaces it with a mutable ARGB_8888 copy,
     * and the greyscale step replaces that copy again. It is written from IO coroutines, and
     * because it is Compose state, readers recompose when it changes.
     */
    var bitmapForDrawing: Bitmap? by mutableStateOf(null)

    /**
     * These are indexes into ONLY_PAGES and CropOrientation.entries. The custom width and height
     * are parsed as Int. onCropResult resets all four after a successful crop so the next crop
     * dialog starts blank.
     */
    var selectedPageCrop by mutableIntStateOf(0)
    var selectedPageOrientation by mutableIntStateOf(0)
    var customPageWidth by mutableStateOf(TextFieldValue(""))
    var customPageHeight by mutableStateOf(TextFieldValue(""))

    /**
     * An image counts as selected once originalUri holds anything other than Uri.EMPTY. Saving,
     * updating, exporting and both crop launchers check this first.
     */
    val isImageSelected: Boolean
        get() {
            return projectState.value.originalUri.value != Uri.EMPTY
        }

    fun showSavedProjectChooser() {
        openProjectRequest?.launch(Unit)
    }

    fun showGalleryImageChooser() {
        imageRequest?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * A null project, which the chooser gives when nothing is picked, leaves the state untouched.
     * Otherwise the converted state is swapped in and the bitmap is reloaded, preferring the
     * cropped image.
     */
    fun onProjectOpened(project: ProjectSavableModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (project != null) {
                projectState.value = project.toProjectStateModel()
                applyBlackAndWhite()
            }
        }
    }

    /**
     * Clearing croppedUri makes later reloads use the new picture instead of an older crop. The
     * decoded bitmap is then written to a temporary PNG in the app's external pictures folder, and
     * originalUri is pointed at that copy instead of the picker's URI.
     */
    fun onImageSelected(uri: Uri?) {
        uri?.let {
            projectState.value.originalUri.value = it
            projectState.value.croppedUri.value = Uri.EMPTY

            isOpenDialogShowing = false

            viewModelScope.launch(Dispatchers.IO) {
                loadBitmap(it)

                try {
                    // If no bitmap was ever loaded, the whole coroutine ends here. In that case
                    // originalUri keeps the picker's URI and no greyscale is applied.
                    val bitmap = bitmapForDrawing ?: return@launch
                    val file = File.createTempFile(
                        "original",
                        ".png",
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                    val uri = getUriForFile(context, file)
                    context.contentResolver.openOutputStream(uri)
                        ?.use { out ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }

                    projectState.value.originalUri.value = uri
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // loadBitmap yields the colour image, which the original file above keeps.
                if (projectState.value.isBlackAndWhite.value) {
                    bitmapForDrawing = bitmapForDrawing?.grayscale(0f)
                }
            }
        }
    }

    /**
     * A non-null URI stores the crop, reloads the bitmap from it and records the page that was
     * cropped to. A null URI, from a cancelled or failed crop, only clears isCroppedPageSize, so
     * calculateCellsCount stops deriving the row count.
     */
    fun onCropResult(uri: Uri?) {
        uri?.let {
            projectState.value.croppedUri.value = it
            isCropDialogShowing = false

            viewModelScope.launch(Dispatchers.IO) {
                loadBitmap(it)

                if (projectState.value.isBlackAndWhite.value) {
                    bitmapForDrawing = bitmapForDrawing?.grayscale(0f)
                }

                projectState.value.isCroppedPageSize.value = true
                // The preset at selectedPageCrop is recorded first. It is replaced by
                // CropType.Free carrying the typed dimensions only when both fields parse to
                // non-zero numbers.
                projectState.value.croppedPage.value = ONLY_PAGES[selectedPageCrop]

                // Non-numeric or empty text becomes 0. For example, width "210" with an empty
                // height gives 210 and 0, so the preset is kept.
                val width = customPageWidth.text.toIntOrNull() ?: 0
                val height = customPageHeight.text.toIntOrNull() ?: 0

                if (width != 0 && height != 0) {
                    projectState.value.croppedPage.value = CropType.Free.apply {
                        this.width = width
                        this.height = height
                    }
                }

                projectState.value.croppedOrientation.value =
                    CropOrientation.entries[selectedPageOrientation]

                customPageWidth = TextFieldValue("")
                customPageHeight = TextFieldValue("")
                selectedPageCrop = 0
                selectedPageOrientation = 0
            }

            // Returning here keeps the line below, which clears the page-size flag, for the null
            // case only.
            return
        }

        projectState.value.isCroppedPageSize.value = false
    }

    /**
     * A blank name or a missing image saves nothing and leaves the name dialog open. The id is set
     * to 0 before insert so the saved model carries no earlier row id. The id that insert returns
     * is then stored so that updateProject can target this row later.
     */
    fun saveAsNewProject(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (name.isNotBlank() && isImageSelected) {
                projectState.value.name = name
                projectState.value.id = 0

                val id = projectsDao.insert(projectState.value.toProjectSavableModel())
                projectState.value.id = id

                isProjectNameDialogShowing = false
            }
        }
    }

    /**
     * The callback receives a string resource id, either toast_saved or toast_failed, and it runs
     * on the main dispatcher. If no image is selected or no bitmap is loaded, the method returns
     * without calling it.
     */
    fun saveToGallery(
        density: Density,
        callback: (Int) -> Unit = {}
    ) {
        if (!isImageSelected) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = bitmapForDrawing ?: return@launch

            // For example, a 4000×3000 bitmap gives a ratio of about 1.333, so the canvas is
            // 1080×810.
            val ratio = bitmap.width / bitmap.height.toFloat()
            val model = projectState.value
            val labelSize = 12.sp
            val labelStyle = TextStyle.Default.copy(
                color = model.color.value,
                fontSize = labelSize
            )
            val drawScope = CanvasDrawScope()

            // The image and the grid are rendered onto a 1080 px wide bitmap
            val size = Size(1080f, 1080f / ratio)
            val imageBitmap = ImageBitmap(size.width.toInt(), size.height.toInt())
            val canvas = Canvas(imageBitmap)

            // With contrast 1 and brightness 0, the matrix is the identity and the colours are
            // unchanged. The alpha row passes alpha through untouched.
            val contrast = model.contrast.floatValue
            val brightness = model.brightness.floatValue
            // Scales the RGB channels by the contrast and shifts them by the brightness
            val colorMatrix = ColorMatrix(
                floatArrayOf(
                    contrast,
                    0f,
                    0f,
                    0f,
                    brightness,
                    0f,
                    contrast,
                    0f,
                    0f,
                    brightness,
                    0f,
                    0f,
                    contrast,
                    0f,
                    brightness,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
            // The filter is applied only to the image. The grid lines are drawn with their own
            // colour and are not filtered.
            val colorFilter = ColorFilter.colorMatrix(colorMatrix)

            drawScope.draw(
                density,
                layoutDirection = LayoutDirection.Ltr,
                canvas = canvas,
                size = size,
                block = {
                    val image = bitmap.asImageBitmap()
                    val scaleFactor = size.width / image.width
                    val imageWidth = image.width * scaleFactor
                    val imageHeight = image.height * scaleFactor
                    val top = (size.height - imageHeight) / 2

                    drawImage(
                        image = image,
                        srcOffset = IntOffset(0, 0),
                        dstOffset = IntOffset(
                            ((size.width - imageWidth) / 2).toInt(),
                            top.toInt()
                        ),
                        dstSize = IntSize(
                            imageWidth.toInt(),
                            imageHeight.toInt()
                        ),
                        colorFilter = colorFilter
                    )

                    with(model) {
                        // x and y are the centre of the drawn image, and h is half its height. The
                        // pizza grid draws a vertical line, a horizontal line and two
                        // corner-to-corner diagonals through that centre.
                        val x = image.width * 0.5f * scaleFactor
                        val y = image.height * 0.5f * scaleFactor + top
                        val h = 0.5f * imageHeight

                        if (isPizzaGrid.value) {
                            drawLine(
                                color = color.value,
                                start = Offset(x, y - h),
                                end = Offset(x, y + h),
                                strokeWidth = stroke.intValue.toFloat()
                            )
                            drawLine(
                                color = color.value,
                                start = Offset(0f, y),
                                end = Offset(imageWidth, y),
                                strokeWidth = stroke.intValue.toFloat()
                            )
                            drawLine(
                                color = color.value,
                                start = Offset(0f, y - h),
                                end = Offset(imageWidth, y + h),
                                strokeWidth = stroke.intValue.toFloat()
                            )
                            drawLine(
                                color = color.value,
                                start = Offset(imageWidth, y - h),
                                end = Offset(0f, y + h),
                                strokeWidth = stroke.intValue.toFloat()
                            )
                        } else {
                            // count sets the number of rows. Each cell is a square whose side is
                            // imageHeight / count, and ceil adds a final column that may run past
                            // the right edge. For example, a height of 810 with a count of 10
                            // gives 81 px cells, and 1080 / 81 ≈ 13.3 rounds up to 14 columns.
                            val cellSize = imageHeight / count.intValue
                            val countX =
                                ceil(imageWidth / cellSize).toInt()
                            for (j in 0 until count.intValue) {
                                for (i in 0 until countX) {
                                    // Each cell gets its top-left corner, its size, the colour,
                                    // the stroke width, the label from getLabel for column i and
                                    // row j, and the diagonal and label flags.
                                    GridCell(
                                        cellSize * i,
                                        j * cellSize + top,
                                        cellSize,
                                        cellSize,
                                        color.value,
                                        stroke.intValue,
                                        getLabel(
                                            i,
                                            j,
                                            isLabelAllCellsEnabled.value
                                        ),
                                        labelStyle,
                                        isDiagonalGrid.value,
                                        isLabelEnabled.value,
                                        0f,
                                        0f
                                    )
                                }
                            }
                        }
                    }
                }
            )

            val newBitmap = imageBitmap.asAndroidBitmap()

            try {
                // A blank project name falls back to the current time in milliseconds, so every
                // export still gets a file name.
                val fileName = (if (model.name.isBlank()) {
                    System.currentTimeMillis().toString()
                } else {
                    model.name
                }).plus(".png")

                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }

                val resolver = context.contentResolver
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                // checkNotNull throws when the insert or the stream opening returns null. The
                // catch block below then reports toast_failed.
                checkNotNull(uri).let {
                    checkNotNull(resolver.openOutputStream(it))
                        .buffered(2048)
                        .use { out ->
                            newBitmap
                                .compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                }

                // The callback is switched to the main dispatcher so the UI can show a toast from
                // it.
                withContext(Dispatchers.Main) {
                    callback.invoke(R.string.toast_saved)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                withContext(Dispatchers.Main) {
                    callback.invoke(R.string.toast_failed)
                }
            }
        }
    }

    /**
     * Updating needs a project that was already saved (non-zero id), a non-blank name and an
     * image. Otherwise nothing is written and the save dialog stays open.
     */
    fun updateProject() {
        viewModelScope.launch(Dispatchers.IO) {
            val model = projectState.value

            if (model.id != 0L && model.name.isNotBlank() && isImageSelected) {
                projectsDao.update(model.toProjectSavableModel())
                isSaveDialogShowing = false
            }
        }
    }

    /**
     * This runs only after a page-sized crop. The row count becomes the page height from getSize
     * divided by cellSize, using integer division. For example, a height of 297 with a cellSize of
     * 25 gives 11.
     */
    fun calculateCellsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val model = projectState.value
            if (model.isCroppedPageSize.value) {
                with(model) {
                    projectState.value.count.intValue =
                        (croppedPage.value.getSize(croppedOrientation.value).second / cellSize.intValue)
                }
            }
        }
    }

    /**
     * Opening either top-level panel closes the other one and every sub-panel, then toggles
     * itself. The same holds for switchEditImageVisible below.
     */
    fun switchGridSettingsVisible() {
        isBrightnessActive = false
        isContrastActive = false

        isEditImageActive = false
        isGridSubSettingsActive = false
        isGridColorsActive = false
        isGridSettingsActive = isGridSettingsActive.not()
    }

    fun switchEditImageVisible() {
        isBrightnessActive = false
        isContrastActive = false

        isGridSettingsActive = false
        isGridSubSettingsActive = false
        isGridColorsActive = false
        isEditImageActive = isEditImageActive.not()
    }

    /**
     * These sub-panel toggles leave all other panels as they are.
     */
    fun switchGridSubSettingsVisible() {
        isGridSubSettingsActive = isGridSubSettingsActive.not()
    }

    fun switchColorsVisible() {
        isGridColorsActive = isGridColorsActive.not()
    }

    /**
     * Brightness and contrast share one slot, so turning one on turns the other off.
     */
    fun switchBrightnessVisible() {
        isContrastActive = false
        isBrightnessActive = isBrightnessActive.not()
    }

    fun switchContrastVisible() {
        isBrightnessActive = false
        isContrastActive = isContrastActive.not()
    }

    /**
     * After the flag flips, the bitmap is reloaded from its file before greying. This means
     * turning the mode off brings back the colour image instead of the already grey one.
     */
    fun switchBlackAndWhite() {
        viewModelScope.launch(Dispatchers.IO) {
            projectState.value.isBlackAndWhite.value =
                projectState.value.isBlackAndWhite.value.not()
            applyBlackAndWhite()
        }
    }

    /**
     * Cropping starts from originalUri, not croppedUri, so each new crop works on the uncropped
     * image.
     */
    fun freeCrop() {
        if (isImageSelected) {
            cropRequest?.launch(
                input = CropImageContractOptions(
                    uri = projectState.value.originalUri.value,
                    cropImageOptions = CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        outputCompressFormat = Bitmap.CompressFormat.PNG,
                        allowRotation = true,
                        allowFlipping = true,
                        flipHorizontally = true,
                        flipVertically = true,
                        activityBackgroundColor = windowBackgroundColor.toArgb(),
                        toolbarColor = windowBackgroundColor.toArgb()
                    ),
                )
            )
        }
    }

    fun cropPageSize() {
        if (isImageSelected) {
            var width = customPageWidth.text.toIntOrNull() ?: 0
            var height = customPageHeight.text.toIntOrNull() ?: 0

            // Custom sizes replace the preset only when both of them parse to positive numbers,
            // as onCropResult stores them, so a width of 210 with an empty height crops at the
            // preset.
            if (width <= 0 || height <= 0) {
                val page = ONLY_PAGES[selectedPageCrop]
                val orientation = CropOrientation.entries[selectedPageOrientation]
                val size = page.getSize(orientation)

                width = size.first
                height = size.second
            }

            // This fallback is used when the preset's size has a side of zero or less.
            if (width <= 0 || height <= 0) {
                width = 297
                height = 420
            }

            // fixAspectRatio locks the crop frame to width:height, for example 297:420.
            cropRequest?.launch(
                input = CropImageContractOptions(
                    uri = projectState.value.originalUri.value,
                    cropImageOptions = CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        fixAspectRatio = true,
                        aspectRatioX = width,
                        aspectRatioY = height,
                        outputCompressFormat = Bitmap.CompressFormat.PNG,
                        allowRotation = true,
                        allowFlipping = true,
                        flipHorizontally = true,
                        flipVertically = true,
                        activityBackgroundColor = windowBackgroundColor.toArgb(),
                        toolbarColor = windowBackgroundColor.toArgb()
                    ),
                )
            )
        }
    }

    /**
     * The cropped image is preferred over the original. When neither URI is set, nothing is
     * reloaded, and only the existing bitmap is greyed if the mode is on.
     */
    private suspend fun applyBlackAndWhite() {
        if (projectState.value.croppedUri.value != Uri.EMPTY) {
            loadBitmap(projectState.value.croppedUri.value)
        } else if (projectState.value.originalUri.value != Uri.EMPTY) {
            loadBitmap(projectState.value.originalUri.value)
        }

        if (projectState.value.isBlackAndWhite.value) {
            bitmapForDrawing = bitmapForDrawing?.grayscale(0f)
        }
    }

    /**
     * A new Coil ImageLoader is built on each call. A failed request, or a result that is not a
     * BitmapDrawable, leaves bitmapForDrawing unchanged.
     */
    private suspend fun loadBitmap(uri: Uri) {
        val loader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(uri)
            .build()

        when (val result = loader.execute(request)) {
            is SuccessResult -> {
                val drawable = result.drawable
                if (drawable is BitmapDrawable) {
                    // Keep a mutable copy so the bitmap can be edited
                    bitmapForDrawing = drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
                }
            }

            else -> {}
        }
    }

    /**
     * The context is cast to MainActivity, so passing any other context throws ClassCastException.
     * The message/rfc822 type makes the chooser offer email apps, with the message addressed to
     * App.SUPPORT_EMAIL.
     */
    fun onSupportClick(context: Context) {
        ShareCompat.IntentBuilder.from(context as MainActivity)
            .setType("message/rfc822")
            .addEmailTo(App.SUPPORT_EMAIL)
            .setSubject("Subject")
            .setText("")
            .setChooserTitle("Send")
            .startChooser()
    }

    /**
     * Opens the fixed privacy policy page through the openUrl extension on the given context.
     */
    fun openPrivacyPolicy(ctx: Context) {
        ctx.openUrl("https://www.app-privacy-policy.com/live.php?token=YOUR_TOKEN")
    }
}
