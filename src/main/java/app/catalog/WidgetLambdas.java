package app.catalog;


import app.widget.ui.WidgetInfo;

/**
 * Single-argument functions whose behaviour is decided by the kind number alone, not by the
 * constant's name.
 */
public final class WidgetLambdas extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The constants take kinds 0 to 10 in declaration order, all with arity 1.
     */
    public static final WidgetLambdas HEIGHT_SELECTOR = new WidgetLambdas(1, 6);
    public static final WidgetLambdas AREA_SELECTOR = new WidgetLambdas(1, 7);
    public static final WidgetLambdas ASPECT_SELECTOR = new WidgetLambdas(1, 8);
    public static final WidgetLambdas SIZE_PARSER = new WidgetLambdas(1, 9);
    public static final WidgetLambdas SIZE_KEY_PARSER = new WidgetLambdas(1, 10);
    public final int kind;

    public WidgetLambdas(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 6 returns the product of both parsed parts; for example, parts 4 and 2 give 8.
            case 6: {
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "it");
                kotlin.Pair size = WidgetBrowserComponents.parseSize(widgetInfo.size);
                return Integer.valueOf(((Number) size.getSecond()).intValue() * ((Number) size.getFirst()).intValue());
            }
            // Kinds 7 and 8 return the m and n parts on their own, without multiplying.
            case 7: {
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "it");
                kotlin.Pair size = WidgetBrowserComponents.parseSize(widgetInfo.size);
                return (Comparable) size.getFirst();
            }
            case 8: {
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "it");
                kotlin.Pair size = WidgetBrowserComponents.parseSize(widgetInfo.size);
                return (Comparable) size.getSecond();
            }
            case 9: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "missingDelimiterValue");
                // Only the text before the first "x" is kept, so "4x2" gives "4". Text without an
                // "x" is used whole.
                int delimiterIndex = kotlin.text.StringsKt.indexOf(text, "x", 0, false);
                if (delimiterIndex != -1) {
                    text = text.substring(0, delimiterIndex);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                }
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(text);
                // A null conversion result becomes 0, so this never returns null.
                return Integer.valueOf(parsed != null ? parsed.intValue() : 0);
            }
            default: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                // The same rule applies here: a null result from converting U0's output becomes 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(text, "x", text));
                return Integer.valueOf(parsed != null ? parsed.intValue() : 0);
            }
        }
    }
}
