/*
 * Holds the editable settings of one grid project, mostly in Compose state holders so that UI
 * reading them recomposes when a value changes. The methods toggle or step these values while
 * keeping rules between them: the all-cells label flag is cleared when labels are turned off,
 * pizza and diagonal grid modes switch each other off, and the cell count stays between the two
 * bounds below. toProjectSavableModel reads each holder's current value into a ProjectSavableModel
 * for storage.
 */
package welvolix.gridmakeroffline.data.models

import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType

/**
 * Bounds for the count steppers; for example, from the default count of 10, eight decrements reach
 * 2 and any further decrement does nothing.
 */
const val MIN_CELLS_COUNT = 2
const val MAX_CELLS_COUNT = 90

/**
 * id and name are plain vars rather than state holders, so changing them does not trigger
 * recomposition the way the other fields do.
 */
data class ProjectStateModel(
    var id: Long = 0,
    var name: String = "",
    var isScaleLocked: MutableState<Boolean> = mutableStateOf(false),
    var isMoveLocked: MutableState<Boolean> = mutableStateOf(false),
    var isGridInvisible: MutableState<Boolean> = mutableStateOf(false),
    var isPizzaGrid: MutableState<Boolean> = mutableStateOf(false),
    var isDiagonalGrid: MutableState<Boolean> = mutableStateOf(false),
    var isLabelEnabled: MutableState<Boolean> = mutableStateOf(true),
    var isLabelAllCellsEnabled: MutableState<Boolean> = mutableStateOf(false),
    var isBlackAndWhite: MutableState<Boolean> = mutableStateOf(false),
    var contrast: MutableFloatState = mutableFloatStateOf(1f),
    var brightness: MutableFloatState = mutableFloatStateOf(0f),
    var cellSize: MutableIntState = mutableIntStateOf(1),
    var count: MutableIntState = mutableIntStateOf(10),
    var rotation: MutableIntState = mutableIntStateOf(0),
    var stroke: MutableIntState = mutableIntStateOf(2),
    var color: MutableState<Color> = mutableStateOf(Color.Red),
    var originalUri: MutableState<Uri> = mutableStateOf(Uri.EMPTY),
    var croppedUri: MutableState<Uri> = mutableStateOf(Uri.EMPTY),
    var isCroppedPageSize: MutableState<Boolean> = mutableStateOf(false),
    var croppedPage: MutableState<CropType> = mutableStateOf(CropType.A0),
    var croppedOrientation: MutableState<CropOrientation> = mutableStateOf(
        CropOrientation.Vertical
    ),
) {
    /**
     * Turning labels off also clears the all-cells flag. Turning them back on leaves that flag
     * false, so it has to be switched on again separately.
     */
    fun switchLabelVisible() {
        isLabelEnabled.value = isLabelEnabled.value.not()
        if (isLabelEnabled.value.not()) {
            isLabelAllCellsEnabled.value = false
        }
    }

    /**
     * Toggles without checking isLabelEnabled; only switchLabelVisible clears this flag when
     * labels go off.
     */
    fun switchLabelAllCellsVisible() {
        isLabelAllCellsEnabled.value = isLabelAllCellsEnabled.value.not()
    }

    /**
     * Caps count at MAX_CELLS_COUNT. At the cap the call does nothing.
     */
    fun incrementCellsCount() {
        if (count.intValue < MAX_CELLS_COUNT)
            ++count.intValue
    }

    /**
     * Keeps count at least MIN_CELLS_COUNT. At the floor the call does nothing.
     */
    fun decrementCellsCount() {
        if (count.intValue > MIN_CELLS_COUNT)
            --count.intValue
    }

    /**
     * Turning pizza mode on forces diagonal mode off, while turning it off leaves diagonal mode as
     * it is, so through these two methods both modes can be off but never both on.
     */
    fun switchPizzaGrid() {
        isPizzaGrid.value = !isPizzaGrid.value
        if (isPizzaGrid.value) isDiagonalGrid.value = false
    }

    /**
     * Mirrors switchPizzaGrid: turning diagonal mode on clears pizza mode.
     */
    fun switchDiagonalGrid() {
        isDiagonalGrid.value = !isDiagonalGrid.value
        if (isDiagonalGrid.value) isPizzaGrid.value = false
    }

    /**
     * Takes a plain snapshot of the current values, so later state changes don't reach the saved
     * model. The original image's URI is saved as imageUri.
     */
    fun toProjectSavableModel(): ProjectSavableModel {
        return ProjectSavableModel(
            id = id,
            name = name,
            isScaleLocked = isScaleLocked.value,
            isMoveLocked = isMoveLocked.value,
            isGridInvisible = isGridInvisible.value,
            isPizzaGrid = isPizzaGrid.value,
            isDiagonalGrid = isDiagonalGrid.value,
            isLabelEnabled = isLabelEnabled.value,
            isLabelAllCellsEnabled = isLabelAllCellsEnabled.value,
            isBlackAndWhite = isBlackAndWhite.value,
            contrast = contrast.floatValue,
            brightness = brightness.floatValue,
            cellSize = cellSize.intValue,
            count = count.intValue,
            rotation = rotation.intValue,
            stroke = stroke.intValue,
            color = color.value,
            imageUri = originalUri.value,
            croppedUri = croppedUri.value,
            isCroppedPageSize = isCroppedPageSize.value,
            croppedPage = croppedPage.value,
            croppedOrientation = croppedOrientation.value
        )
    }

}
