package welvolix.gridmakeroffline.core.utils

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle

/**
 * Draws one grid cell: its square outline, its two diagonals when diagonal is on, and text in the
 * top-left corner when label is on. offsetX and offsetY move only the label, so it can stay in
 * view while the grid is panned.
 */
fun DrawScope.GridCell(
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    color: Color,
    stroke: Int,
    text: String,
    textStyle: TextStyle,
    diagonal: Boolean,
    label: Boolean,
    offsetX: Float,
    offsetY: Float,
) {
    val strokeWidth = stroke.toFloat()
    drawRect(color, Offset(x, y), Size(width, height), style = Stroke(strokeWidth))
    if (diagonal) {
        drawLine(color, Offset(x, y), Offset(x + width, y + height), strokeWidth)
        drawLine(color, Offset(x + width, y), Offset(x, y + height), strokeWidth)
    }
    if (label && text.isNotEmpty()) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = textStyle.color.toArgb()
            textSize = textStyle.fontSize.toPx()
        }
        // The baseline sits one text size below the top, inside the cell's corner.
        val padding = strokeWidth + 2f
        drawIntoCanvas {
            it.nativeCanvas.drawText(
                text,
                x + offsetX + padding,
                y + offsetY + padding + paint.textSize,
                paint
            )
        }
    }
}

/**
 * Labels columns with letters (A..Z, AA, AB, ...) along the first row and rows with numbers down
 * the first column; the corner cell, and every cell when allCells, gets both, as in "B3".
 */
fun getLabel(column: Int, row: Int, allCells: Boolean): String {
    var letters = ""
    var rest = column + 1
    while (rest > 0) {
        letters = ('A' + (rest - 1) % 26) + letters
        rest = (rest - 1) / 26
    }
    val number = (row + 1).toString()
    return when {
        allCells || (row == 0 && column == 0) -> letters + number
        row == 0 -> letters
        column == 0 -> number
        else -> ""
    }
}
