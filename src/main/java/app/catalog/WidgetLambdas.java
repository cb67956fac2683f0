/*
 * Holds eleven shared, stateless one-argument functions, each a constant with a fixed kind that
 * invoke dispatches on. They cover a FrameLayout factory, a pair reader, full-line span providers
 * for grid items, three selectors built on parseSize of a WidgetInfo, and two parsers that split a
 * size string at "x". What each constant does follows its kind in invoke.
 */
package app.catalog;


import android.content.Context;
import android.widget.FrameLayout;
import app.widget.ui.WidgetInfo;

public final class WidgetLambdas extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final WidgetLambdas FRAME_LAYOUT_FACTORY = new WidgetLambdas(1, 0);
    /**
     * Kind 1 returns the second element of a Pair as a String.
     */
    public static final WidgetLambdas ITEM_FACTORY = new WidgetLambdas(1, 1);
    public static final WidgetLambdas SPAN_FACTORY = new WidgetLambdas(1, 2);
    /**
     * Kind 3, like kinds 2, 4 and 5, returns a span that fills the whole grid line.
     */
    public static final WidgetLambdas NAME_SELECTOR = new WidgetLambdas(1, 3);
    public static final WidgetLambdas ID_SELECTOR = new WidgetLambdas(1, 4);
    public static final WidgetLambdas WIDTH_SELECTOR = new WidgetLambdas(1, 5);
    /**
     * Kind 6 returns the product of the two numbers from parseSize; for example, a pair of 4 and 2
     * gives 8.
     */
    public static final WidgetLambdas HEIGHT_SELECTOR = new WidgetLambdas(1, 6);
    /**
     * Kind 7 returns the first number from parseSize, and kind 8 below returns the second.
     */
    public static final WidgetLambdas AREA_SELECTOR = new WidgetLambdas(1, 7);
    public static final WidgetLambdas ASPECT_SELECTOR = new WidgetLambdas(1, 8);
    /**
     * Kind 9 parses the text before the first "x", and kind 10 parses the text after it.
     */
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
            case 0: {
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
                return new FrameLayout(context);
            }
            case 1: {
                kotlin.Pair pair = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                return (String) pair.getSecond();
            }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj, "$this$item");
                return com.cyvinix.one4widgets.studio.StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj);
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj, "$this$item");
                return com.cyvinix.one4widgets.studio.StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj);
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj, "$this$item");
                return com.cyvinix.one4widgets.studio.StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj);
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj, "$this$item");
                return com.cyvinix.one4widgets.studio.StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj);
            case 6: {
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "it");
                kotlin.Pair size = WidgetBrowserComponents.parseSize(widgetInfo.size);
                // Multiplies the second element of the pair by the first and boxes the result as
                // an Integer.
                return Integer.valueOf(((Number) size.getSecond()).intValue() * ((Number) size.getFirst()).intValue());
            }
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
                // This finds the first lowercase "x" only, since the match is case-sensitive.
                int delimiterIndex = kotlin.text.StringsKt.indexOf(text, "x", 0, false);
                if (delimiterIndex != -1) {
                    // With no "x", the whole string is parsed instead, so "3" gives 3.
                    text = text.substring(0, delimiterIndex);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
                }
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(text);
                // Text that is not an int gives 0; for example, "4x2" gives 4, while "wide" gives
                // 0.
                return Integer.valueOf(parsed != null ? parsed.intValue() : 0);
            }
            default: {
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                // substringAfter returns the whole text when there is no "x". So "4x2" gives 2 and
                // "12" gives 12, while "4x" parses the empty string and gives 0.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(text, "x", text));
                return Integer.valueOf(parsed != null ? parsed.intValue() : 0);
            }
        }
    }
}
