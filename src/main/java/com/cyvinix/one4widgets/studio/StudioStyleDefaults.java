package com.cyvinix.one4widgets.studio;

public abstract class StudioStyleDefaults {

    /**
     * Built once at class load, each with a fixed key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda startLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda endLambda;

    static {
        BaseWidgetProvider icon = BaseWidgetProvider.START;
        startLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1450985758, false, icon);
        Placement icon2 = Placement.END;
        endLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1586884219, false, icon2);
    }
}
