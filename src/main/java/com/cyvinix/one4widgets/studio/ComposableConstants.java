package com.cyvinix.one4widgets.studio;

/**
 * Single composable slot wrapping ForecastSource's close label (inferred: PreviewSlot's second
 * button), created once when the class loads.
 */
public abstract class ComposableConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl alternateContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1573403272, false, ForecastSource.INSTANCE_7);
}
