/*
 * Four composable lambdas built once when the class loads, so callers share the same instances
 * instead of creating new ones on each composition. Each wraps a content object from
 * ForecastSource or StudioContentLambda7 under its own fixed integer key, and ContentLambda passes
 * primaryLambda as the content of its cancel text button.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Закешированные composable-лямбды Studio.
 */
public abstract class ComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-635813492, false, ForecastSource.INSTANCE_1);

    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1664239205, false, StudioContentLambda7.MOTION_IMPORTING_INDICATOR);

    public static final androidx.compose.runtime.internal.ComposableLambda tertiaryLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1580858876, false, StudioContentLambda7.PROGRESS_INDICATOR);

    public static final androidx.compose.runtime.internal.ComposableLambda quaternaryLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1524564679, false, StudioContentLambda7.CANCEL_BUTTON);

}
