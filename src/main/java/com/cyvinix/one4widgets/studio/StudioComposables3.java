package com.cyvinix.one4widgets.studio;

/**
 * Fixed composable slots for the theme, icon and cover contents of BaseWidgetProvider.
 */
public abstract class StudioComposables3 {

    public static final androidx.compose.runtime.internal.ComposableLambda themeContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1714181240, false, BaseWidgetProvider.theme);

    public static final androidx.compose.runtime.internal.ComposableLambda iconContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1844045818, false, BaseWidgetProvider.icon);

    public static final androidx.compose.runtime.internal.ComposableLambda coverContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1018911714, false, BaseWidgetProvider.cover);
}
