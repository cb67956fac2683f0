/*
 * Holds two composable lambdas that are built once at class initialization and shared by all
 * users. One wraps ForecastSource.INSTANCE_15 and the other INSTANCE_16; each has its own fixed
 * key and is created with tracking turned off.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioShapeLocals {
    public static final androidx.compose.runtime.internal.ComposableLambda localCornerShape;
    public static final androidx.compose.runtime.internal.ComposableLambda localBorder;
    static {
        ForecastSource forecastSource = ForecastSource.INSTANCE_15;
        localCornerShape = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-84878903, false, forecastSource);
        ForecastSource forecastSource2 = ForecastSource.INSTANCE_16;
        localBorder = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1032930869, false, forecastSource2);
    }
}
