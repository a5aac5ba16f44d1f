/*
 * Wraps Material 3 Text with the app's default colour and size, and ends overflowing text with an
 * ellipsis. The String overload wraps its text in an AnnotatedString and forwards every argument
 * to the AnnotatedString overload. Only that overload calls Text. multiColorText builds such
 * strings with one colour span per part.
 */
package welvolix.gridmakeroffline.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.textSize14SP

/**
 * The app's text: one colour, size and weight for the whole string.
 */
@Composable
fun BaseText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = onForegroundColor,
    fontSize: TextUnit = textSize14SP,
    fontWeight: FontWeight = FontWeight.Normal,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = BaseText(modifier, AnnotatedString(text), color, fontSize, fontWeight, align, maxLines)

/**
 * Styled text, such as multiColorText gives; its spans override color.
 */
@Composable
fun BaseText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = onForegroundColor,
    fontSize: TextUnit = textSize14SP,
    fontWeight: FontWeight = FontWeight.Normal,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Ellipsis applies only once maxLines is reached, so with the default of Int.MAX_VALUE nothing
    // is cut. A null align leaves Text's own alignment.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = align,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Joins the parts into one text, each part in its own colour.
 */
fun multiColorText(vararg parts: Pair<String, Color>): AnnotatedString =
    buildAnnotatedString {
        // Parts are appended in argument order; with no parts the result is an empty string.
        for ((part, color) in parts) {
            // Each span covers only its own part, so one colour never runs into the next part.
            withStyle(SpanStyle(color = color)) {
                append(part)
            }
        }
    }
