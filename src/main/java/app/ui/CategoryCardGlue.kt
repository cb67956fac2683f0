package app.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Compose calls that the catalog's category card (DispatchLambda kind 8) makes from Java but cannot
 * reach itself: Text's and TextStyle.copy's Color and TextUnit parameters are value classes, so their
 * Kotlin names are mangled. Colours travel as Color's long value (AppPalette's fields).
 */
object CategoryCardGlue {
    /** A category's preview picture; the title under it names it, so it has no content description. */
    @JvmStatic
    @Composable
    fun previewImage(res: Int, modifier: Modifier) {
        Image(painterResource(res), null, modifier)
    }

    /** style at fontSize sp. */
    @JvmStatic
    fun withFontSize(style: TextStyle, fontSize: Float): TextStyle = style.copy(fontSize = fontSize.sp)

    /** text in color and style; with maxLines 1 it stays on one line and ends in an ellipsis. */
    @JvmStatic
    @Composable
    fun text(text: String, color: Long, style: TextStyle, maxLines: Int) {
        if (maxLines == 1) {
            Text(text, color = Color(color.toULong()), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = style)
        } else {
            Text(text, color = Color(color.toULong()), style = style)
        }
    }
}
