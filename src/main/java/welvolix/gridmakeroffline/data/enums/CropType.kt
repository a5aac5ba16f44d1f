/*
 * Crop presets: Free, plus paper sizes A0 to A5 in millimetres, each with a title resource.
 */
package welvolix.gridmakeroffline.data.enums

import welvolix.gridmakeroffline.R

enum class CropType(val titleResId: Int, var width: Int = 0, var height: Int = 0) {
    Free(R.string.free),
    A0(R.string.page_a0, 841, 1189),
    A1(R.string.page_a1, 594, 841),
    A2(R.string.page_a2, 420, 594),
    A3(R.string.page_a3, 297, 420),
    A4(R.string.page_a4, 210, 297),
    A5(R.string.page_a5, 148, 210);

    /**
     * Vertical returns width by height and Horizontal swaps them; for example, A4 Horizontal gives
     * (297, 210), while Free gives (0, 0) either way.
     */
    fun getSize(orientation: CropOrientation): Pair<Int, Int> =
        when (orientation) {
            CropOrientation.Vertical -> Pair(width, height)
            CropOrientation.Horizontal -> Pair(height, width)
        }
}

// All crop types except the first one (Free)
val ONLY_PAGES = CropType.entries.filterIndexed { index, _ -> index != 0 }
