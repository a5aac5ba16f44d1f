package welvolix.gridmakeroffline.data.models

/**
 * Lower and upper bounds on the grid cell count.
 */
const val MIN_CELLS_COUNT = 2
const val MAX_CELLS_COUNT = 90
