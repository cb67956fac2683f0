package com.cyvinix.one4widgets.studio;

public final class TextCallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 target;

    public TextCallbackLambda(kotlin.jvm.functions.Function1 target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 forwards text as is. Kind 1 filters format text. Kind 2 maps a unit toggle to a
        // format string. Any other kind allocates a numbered entry.
        switch (kind) {
            case 0:
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                this.target.invoke(text);
                return kotlin.Unit.INSTANCE;
            case 1:
                String text2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text2, "it");
                // Only up to 80 characters and no braces are accepted. That is exactly what
                // PLACEHOLDER_PATTERN allows after the colon, so the built placeholder stays
                // parseable.
                if (text2.length() <= 80 && !kotlin.text.StringsKt.contains(text2, '{', false) && !kotlin.text.StringsKt.contains(text2, '}', false)) {
                    this.target.invoke(text2);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // true clears the format, and false selects "nounit", which formatBinding formats
                // without a unit.
                String format = ((Boolean) obj).booleanValue() ? "" : "nounit";
                this.target.invoke(format);
                return kotlin.Unit.INSTANCE;
            default:
                g0.k idSet = (g0.k) obj;
                int id;
                // The shared counter is read and incremented under the lock, so concurrent callers
                // never get the same id.
                synchronized (g0.m_2.b) {
                    id = g0.m_2.d;
                    g0.m_2.d = id + 1;
                }
                return new g0.f_2(id, idSet, this.target);
        }
    }
}
