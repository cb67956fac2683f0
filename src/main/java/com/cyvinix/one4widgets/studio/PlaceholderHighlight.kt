package com.cyvinix.one4widgets.studio

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The inline label editor's template field (InlineEditorKt): each placeholder ({key} or
 * {key:format}) shows as a chip, in [chipTextColor] on [chipColor] (packed colour values); the
 * text and cursor stay as typed. [previews] are the placeholders' values in the same order, which
 * the cards under the field show.
 */
class PlaceholderHighlight(val previews: List<*>, private val chipColor: Long, private val chipTextColor: Long) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val chip = SpanStyle(color = Color(chipTextColor.toULong()), background = Color(chipColor.toULong()))
        val highlighted = buildAnnotatedString {
            append(text)
            BindingTemplate.PLACEHOLDER_PATTERN.findAll(text.text).forEach { addStyle(chip, it.range.first, it.range.last + 1) }
        }
        return TransformedText(highlighted, OffsetMapping.Identity)
    }
}
