package com.cyvinix.one4widgets.studio;

/**
 * Three shared styles, built once when the class loads, so every use gets the same instances.
 */
public abstract class StudioStyles2 {
    public static final androidx.compose.runtime.internal.ComposableLambda titleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda captionStyle;

    static {
        BaseWidgetProvider baseWidgetProvider = BaseWidgetProvider.TITLE;
        titleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1396143568, false, baseWidgetProvider);
        BaseWidgetProvider baseWidgetProvider2 = BaseWidgetProvider.BODY;
        bodyStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1404142542, false, baseWidgetProvider2);
        StudioCaptionContent captionContent = StudioCaptionContent.CAPTION;
        captionStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1711454793, false, captionContent);
    }
}
