/*
 * Colors code-like text in an input field without changing it. The whole text first gets textColor
 * in a monospace font, then each token matched by one regex is colored on top. Since no characters
 * are added or removed, offsets map one to one.
 */
package com.cyvinix.one4widgets.studio;

import java.util.NoSuchElementException;

public final class SyntaxHighlightTransformation implements androidx.compose.ui.text.input.VisualTransformation {
    public final long identifierColor;
    public final long textColor;

    public SyntaxHighlightTransformation(long identifierColor, long textColor) {
        this.identifierColor = identifierColor;
        this.textColor = textColor;
    }

    @Override
    public final androidx.compose.ui.text.input.TransformedText filter(androidx.compose.ui.text.AnnotatedString text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder();
        String str = text.getText();
        builder.append(str);
        builder.addStyle(SyntaxSpans.colorSpan(this.textColor, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace()), 0, str.length());
        // Matches quoted strings, identifiers (with dotted paths) and numbers
        kotlin.sequences.Sequence sequence = new kotlin.text.Regex("\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|[A-Za-z_][A-Za-z_0-9.]*|[0-9]+(?:\\.[0-9]+)?").findAll(str, 0);
        java.util.Iterator matches = sequence.iterator();
        while (matches.hasNext()) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) matches.next();
            String token = match.getValue();
            long color;
            // Quoted tokens take one fixed color, tokens starting with a digit take another, and
            // all other tokens take identifierColor. In x1 = 2.5, for example, x1 is an identifier
            // and 2.5 a number.
            if (kotlin.text.StringsKt.startsWith(token, '"', false) || kotlin.text.StringsKt.startsWith(token, '\'', false)) {
                color = androidx.compose.ui.graphics.ColorKt.Color(4288462712L);
            } else {
                if (token.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                color = !Character.isDigit(token.charAt(0)) ? this.identifierColor : androidx.compose.ui.graphics.ColorKt.Color(4292124769L);
            }
            // getLast is inclusive, so adding 1 gives the exclusive end that addStyle expects; x1
            // at the start of the text is styled from 0 to 2.
            builder.addStyle(SyntaxSpans.colorSpan(color, null), match.getRange().getFirst(), match.getRange().getLast() + 1);
        }
        androidx.compose.ui.text.AnnotatedString annotated = builder.toAnnotatedString();
        androidx.compose.ui.text.input.OffsetMapping offsetMapping = androidx.compose.ui.text.input.OffsetMapping.Companion.getIdentity();
        return new androidx.compose.ui.text.input.TransformedText(annotated, offsetMapping);
    }
}
