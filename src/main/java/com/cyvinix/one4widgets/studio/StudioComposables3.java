package com.cyvinix.one4widgets.studio;

/**
 * Fixed composable slots for the theme, icon and cover contents: ForecastSource's apply, cancel and
 * close labels (inferred from use: the value dialog's confirm, enabled once a value is set, and two
 * buttons that close app.jobs.StudioLambda's dialogs).
 */
public abstract class StudioComposables3 {

    public static final androidx.compose.runtime.internal.ComposableLambda themeContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1714181240, false, ForecastSource.INSTANCE_0);

    public static final androidx.compose.runtime.internal.ComposableLambda iconContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1844045818, false, ForecastSource.INSTANCE_1);

    public static final androidx.compose.runtime.internal.ComposableLambda coverContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1018911714, false, ForecastSource.INSTANCE_7);
}
