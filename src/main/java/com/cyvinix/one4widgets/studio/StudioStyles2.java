package com.cyvinix.one4widgets.studio;

/**
 * Three shared styles, built once when the class loads, so every use gets the same instances.
 * Inferred from StudioActionsContent: the component update prompt's continue (applies the pending
 * document) and cancel (ComponentInspectorDismiss) labels, and its title.
 */
public abstract class StudioStyles2 {
    public static final androidx.compose.runtime.internal.ComposableLambda titleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda captionStyle;

    static {
        ForecastSource baseWidgetProvider = ForecastSource.INSTANCE_2;
        titleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1396143568, false, baseWidgetProvider);
        ForecastSource baseWidgetProvider2 = ForecastSource.INSTANCE_15;
        bodyStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1404142542, false, baseWidgetProvider2);
        StudioActionLambda3 captionContent = StudioActionLambda3.componentUpdate;
        captionStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1711454793, false, captionContent);
    }
}
