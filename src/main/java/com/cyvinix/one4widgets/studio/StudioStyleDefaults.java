package com.cyvinix.one4widgets.studio;

public abstract class StudioStyleDefaults {

    /**
     * Built once at class load, each with a fixed key. Nothing reads them; start and end are inferred
     * to be ForecastSource's earlier and later labels.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda startLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda endLambda;

    static {
        ForecastSource icon = ForecastSource.INSTANCE_17;
        startLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1450985758, false, icon);
        ForecastSource icon2 = ForecastSource.INSTANCE_18;
        endLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1586884219, false, icon2);
    }
}
