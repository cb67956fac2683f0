package com.cyvinix.one4widgets.studio;

/**
 * Both styles are built once, during class initialization, from content held on
 * ForecastSource (inferred from use: normalStyle is the colour dialog's OK, enabled once the hex
 * parses; emphasisStyle a cancel).
 */
public abstract class StudioStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda emphasisStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda normalStyle;

    static {
        ForecastSource property1;
        ForecastSource property12;
        property1 = ForecastSource.INSTANCE_21;
        normalStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(735136529, false, property1);
        property12 = ForecastSource.INSTANCE_16;
        emphasisStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(579155987, false, property12);
    }
}
