/*
 * Converts Compose colors to ARGB integers and back for Room, using primaryColor whenever either
 * side is null.
 */
package welvolix.gridmakeroffline.data.converters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.room.TypeConverter
import welvolix.gridmakeroffline.ui.theme.primaryColor

class ColorConverter {

    @TypeConverter
    fun fromColor(color: Color?): Int {
        // Null never reaches storage: a missing color is saved as primaryColor's ARGB value.
        return (color ?: primaryColor).toArgb()
    }

    @TypeConverter
    fun toColor(colorInt: Int?): Color {
        return if (colorInt != null) Color(colorInt) else primaryColor
    }
}
