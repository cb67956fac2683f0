package com.cyvinix.one4widgets.studio;

/**
 * Закешированные composable-лямбды Studio.
 */
public abstract class ComposableSingletons {

    /**
     * Each holder is built once, when the class loads, and shared by all callers; each pairs its
     * lambda with its own fixed integer.
     */
    public static final e0.a_2 primaryLambda =
        new e0.a_2(
            StudioContentLambda6.INSTANCE,
            false,
            -635813492
        );

    public static final e0.a_2 secondaryLambda =
        new e0.a_2(
            StudioContentLambda7.MOTION_IMPORTING_INDICATOR,
            false,
            1664239205
        );

    public static final e0.a_2 tertiaryLambda =
        new e0.a_2(
            StudioContentLambda7.PROGRESS_INDICATOR,
            false,
            -1580858876
        );

    public static final e0.a_2 quaternaryLambda =
        new e0.a_2(
            StudioContentLambda7.CANCEL_BUTTON,
            false,
            1524564679
        );

}
