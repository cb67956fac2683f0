package com.cyvinix.one4widgets.studio

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Java cannot reach SpanStyle's constructors (their colour parameter is a value class): the
 * syntax highlighter builds its colour spans through this, with the colour packed in a long.
 */
internal object SyntaxSpans {
    @JvmStatic
    fun colorSpan(color: Long, fontFamily: FontFamily?): SpanStyle =
        SpanStyle(color = Color(color.toULong()), fontFamily = fontFamily)
}
