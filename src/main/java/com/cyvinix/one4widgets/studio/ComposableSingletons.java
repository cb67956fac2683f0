package com.cyvinix.one4widgets.studio;

/**
 * Закешированные composable-лямбды Studio.
 */
public abstract class ComposableSingletons {

    /**
     * Each holder is built once, when the class loads, and shared by all callers; each pairs its
     * lambda with its own fixed integer.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda =
        new androidx.compose.runtime.internal.ComposableLambda(
            StudioContentLambda6.INSTANCE,
            false,
            -635813492
        );

    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda =
        new androidx.compose.runtime.internal.ComposableLambda(
            StudioContentLambda7.MOTION_IMPORTING_INDICATOR,
            false,
            1664239205
        );

    public static final androidx.compose.runtime.internal.ComposableLambda tertiaryLambda =
        new androidx.compose.runtime.internal.ComposableLambda(
            StudioContentLambda7.PROGRESS_INDICATOR,
            false,
            -1580858876
        );

    public static final androidx.compose.runtime.internal.ComposableLambda quaternaryLambda =
        new androidx.compose.runtime.internal.ComposableLambda(
            StudioContentLambda7.CANCEL_BUTTON,
            false,
            1524564679
        );

}
