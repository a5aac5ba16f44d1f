@file:JvmName("CropTypeKt")

package welvolix.gridmakeroffline.data.enums

// All crop types except the first one (Free)
val ONLY_PAGES = CropType.entries.filterIndexed { index, _ -> index != 0 }
