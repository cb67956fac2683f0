package com.cyvinix.one4widgets.studio;

/**
 * Both styles are built once, during class initialization, from content held on
 * BaseWidgetProvider.
 */
public abstract class StudioStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda emphasisStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda normalStyle;

    static {
        BaseWidgetProvider property1;
        BaseWidgetProvider property12;
        property1 = BaseWidgetProvider.normalStyleContent;
        normalStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(735136529, false, property1);
        property12 = BaseWidgetProvider.emphasisStyleContent;
        emphasisStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(579155987, false, property12);
    }
}
