package welvolix.gridmakeroffline.data.converters

import android.net.Uri
import androidx.room.TypeConverter

/**
 * Converts Uri values to strings and back for Room, passing null through unchanged in both
 * directions.
 */
class UriConverter {

    @TypeConverter
    fun fromUri(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    fun toUri(uriString: String?): Uri? {
        // Parses the text without checking it, so any string yields a Uri.
        return uriString?.let { Uri.parse(it) }
    }

}
