package welvolix.gridmakeroffline.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

object BitmapExtensions {
    /**
     * Returns a copy with its colour saturation set: 0 gives greys, 1 leaves the colours.
     */
    fun Bitmap.grayscale(saturation: Float): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        }
        Canvas(result).drawBitmap(this, 0f, 0f, paint)
        return result
    }
}
