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
        // format string.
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
                // The other kinds (Compose's snapshot code, which no file constructs) are in
                // TextCallbackLambdaUncalled.
                return kotlin.Unit.INSTANCE;
        }
    }
}
