package com.cyvinix.one4widgets.studio;

/**
 * These three are created once at class load and shared by every caller; header and body both use
 * ForecastSource (its two OK labels) and differ by its constant.
 */
public abstract class StudioComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda;

    static {
        ForecastSource studioContentLambda6 = ForecastSource.INSTANCE_21;
        headerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1793664676, false, studioContentLambda6);
        ForecastSource studioContentLambda62 = ForecastSource.INSTANCE_25;
        bodyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(470485730, false, studioContentLambda62);
        StudioContentLambda7 studioContentLambda7 = StudioContentLambda7.SAVE_PRESET_BUTTON;
        footerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(17230077, false, studioContentLambda7);
    }
}
