package com.cyvinix.one4widgets.studio;

import java.util.NoSuchElementException;

/**
 * Colors the text without changing it. The output text equals the input, so offsets map one to
 * one.
 */
public final class SyntaxHighlightTransformation implements V0.I_2 {
    public final long identifierColor;
    public final long textColor;

    public SyntaxHighlightTransformation(long identifierColor, long textColor) {
        this.identifierColor = identifierColor;
        this.textColor = textColor;
    }

    @Override
    public final V0.G_2 d(P0.f_2 text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        P0.c_2 builder = new P0.c_2();
        String str = text.m;
        builder.m.append(str);
        // The base span covering the whole text is added first, so the token spans added later sit
        // on top of it.
        builder.a(new P0.C_2(this.textColor, 0L, null, null, null, U0.i_2.o, null, 0L, null, null, null, 0L, null, null, 65502), 0, str.length());
        // Matches quoted strings, identifiers (with dotted paths) and numbers
        C8.c_2 sequence = kotlin.text.Regex.a(new kotlin.text.Regex("\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|[A-Za-z_][A-Za-z_0-9.]*|[0-9]+(?:\\.[0-9]+)?"), str);
        C8.j matches = new C8.j(sequence);
        while (matches.hasNext()) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) matches.next();
            String token = match.c();
            long color;
            // Quoted tokens get a fixed string color, tokens starting with a digit a fixed number
            // color, and everything else, including dotted paths, gets identifierColor. For
            // example, name = "a\"b" 12.5 yields name, "a\"b" and 12.5, while = and the spaces
            // keep textColor.
            if (kotlin.text.StringsKt.startsWith$default(token, '"', false, 2, null) || kotlin.text.StringsKt.startsWith$default(token, '\'', false, 2, null)) {
                color = p0.L_2.d(4288462712L);
            } else {
                if (token.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                color = !Character.isDigit(token.charAt(0)) ? this.identifierColor : p0.L_2.d(4292124769L);
            }
            builder.a(new P0.C_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), match.b().m, match.b().n + 1);
        }
        P0.f_2 annotated = builder.d();
        V0.H_2 offsetMapping = V0.s_2.a;
        return new V0.G_2(annotated, offsetMapping);
    }
}
