/*
 * Holds a project's grid settings as plain values so they can travel through an Android Parcel,
 * and turns them into a ProjectStateModel whose fields are Compose state holders. The parcel
 * constructor and writeToParcel must agree on field order, and CREATOR is how the Parcelable
 * machinery rebuilds an instance. Booleans are stored as single bytes, the color as an ARGB int,
 * and the two enums as their ordinals.
 */
package welvolix.gridmakeroffline.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import welvolix.gridmakeroffline.data.enums.CropOrientation
import welvolix.gridmakeroffline.data.enums.CropType

data class ProjectSavableModel(
    var id: Long = 0,
    var name: String = "",
    var isScaleLocked: Boolean = false,
    var isMoveLocked: Boolean = false,
    var isGridInvisible: Boolean = false,
    var isPizzaGrid: Boolean = false,
    var isDiagonalGrid: Boolean = false,
    var isLabelEnabled: Boolean = true,
    var isLabelAllCellsEnabled: Boolean = true,
    var isBlackAndWhite: Boolean = false,
    var contrast: Float = 0f,
    var brightness: Float = 0f,
    var cellSize: Int = 0,
    var count: Int = 10,
    var rotation: Int = 0,
    var stroke: Int = 1,
    var color: Color = Color.Red,
    var imageUri: Uri = Uri.EMPTY,
    var croppedUri: Uri = Uri.EMPTY,
    var isCroppedPageSize: Boolean = false,
    var croppedPage: CropType = CropType.A0,
    var croppedOrientation: CropOrientation = CropOrientation.Vertical
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or reordering a field
     * on one side without the other shifts every later read. A null string or Uri falls back to ""
     * or Uri.EMPTY, and any nonzero byte reads as true. The enum ordinals index straight into
     * entries, so both sides need the same enum order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Color(parcel.readInt()),
        parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
        parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
        parcel.readByte() != 0.toByte(),
        CropType.entries[parcel.readInt()],
        CropOrientation.entries[parcel.readInt()]
    )
    /**
     * Wraps each field in a new Compose state holder, using the float and int variants for numeric
     * fields, while id and name stay plain values. imageUri is passed on as originalUri.
     */
    fun toProjectStateModel(): ProjectStateModel {
        return ProjectStateModel(
            id = id,
            name = name,
            isScaleLocked = mutableStateOf(isScaleLocked),
            isMoveLocked = mutableStateOf(isMoveLocked),
            isGridInvisible = mutableStateOf(isGridInvisible),
            isPizzaGrid = mutableStateOf(isPizzaGrid),
            isDiagonalGrid = mutableStateOf(isDiagonalGrid),
            isLabelEnabled = mutableStateOf(isLabelEnabled),
            isLabelAllCellsEnabled = mutableStateOf(isLabelAllCellsEnabled),
            isBlackAndWhite = mutableStateOf(isBlackAndWhite),
            contrast = mutableFloatStateOf(contrast),
            brightness = mutableFloatStateOf(brightness),
            cellSize = mutableIntStateOf(cellSize),
            count = mutableIntStateOf(count),
            rotation = mutableIntStateOf(rotation),
            stroke = mutableIntStateOf(stroke),
            color = mutableStateOf(color),
            originalUri = mutableStateOf(imageUri),
            croppedUri = mutableStateOf(croppedUri),
            isCroppedPageSize = mutableStateOf(isCroppedPageSize),
            croppedPage = mutableStateOf(croppedPage),
            croppedOrientation = mutableStateOf(croppedOrientation)
        )
    }

    /**
     * The write order here is the read order the parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Each boolean becomes a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isScaleLocked) 1 else 0)
        parcel.writeByte(if (isMoveLocked) 1 else 0)
        parcel.writeByte(if (isGridInvisible) 1 else 0)
        parcel.writeByte(if (isPizzaGrid) 1 else 0)
        parcel.writeByte(if (isDiagonalGrid) 1 else 0)
        parcel.writeByte(if (isLabelEnabled) 1 else 0)
        parcel.writeByte(if (isLabelAllCellsEnabled) 1 else 0)
        parcel.writeByte(if (isBlackAndWhite) 1 else 0)
        parcel.writeFloat(contrast)
        parcel.writeFloat(brightness)
        parcel.writeInt(cellSize)
        parcel.writeInt(count)
        parcel.writeInt(rotation)
        parcel.writeInt(stroke)
        // The color goes out as a packed ARGB int and is rebuilt with Color(int), so for example
        // Color.Red round-trips as 0xFFFF0000.
        parcel.writeInt(color.toArgb())
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(croppedUri, flags)
        parcel.writeByte(if (isCroppedPageSize) 1 else 0)
        // Only the ordinal is written, so reordering the CropType or CropOrientation entries
        // changes what an already written value is read back as.
        parcel.writeInt(croppedPage.ordinal)
        parcel.writeInt(croppedOrientation.ordinal)
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up a static field named CREATOR, which a companion object with
     * this name provides.
     */
    companion object CREATOR : Parcelable.Creator<ProjectSavableModel> {
        override fun createFromParcel(parcel: Parcel): ProjectSavableModel {
            return ProjectSavableModel(parcel)
        }

        /**
         * Returns an array of null slots of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ProjectSavableModel?> {
            return arrayOfNulls(size)
        }
    }
}
