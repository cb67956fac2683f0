package com.cyvinix.one4widgets.studio;

public abstract class StudioDefaults2 {
    /**
     * Built once when the class loads and shared by every user. Nothing reads it; its empty content
     * is inferred to be ForecastSource's no-results item.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-205016604, false, ForecastSource.INSTANCE_13);
}
