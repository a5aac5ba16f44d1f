/*
 * Page orientations, each carrying the string resource of its title.
 */
package welvolix.gridmakeroffline.data.enums

import welvolix.gridmakeroffline.R

enum class CropOrientation(val titleResId: Int) {
    Vertical(R.string.vertical), Horizontal(R.string.horizontal)
}
