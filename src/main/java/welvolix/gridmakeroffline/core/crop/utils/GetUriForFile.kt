package welvolix.gridmakeroffline.core.crop.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A content URI for file through the cropper's FileProvider (declared in the manifest under this
 * authority), so that other screens and apps can read it.
 */
fun getUriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.cropper.fileprovider", file)
