package com.cyvinix.one4widgets.studio;

public abstract class StudioSingletons {
    /**
     * Built once when the class initialises, so every caller shares the same three instances.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda disabledStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda selectedStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda toggleStyle;

    // The text style save dialog's singletons. Inferred, not proven: its confirm (StudioNodeComposable's
    // save as text style) and cancel labels from ForecastSource, its title StudioActionLambda3's
    // text style save caption.
    static {
        ForecastSource toggleLambda = ForecastSource.INSTANCE_0;
        toggleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1274116663, false, toggleLambda);
        ForecastSource selectedLambda = ForecastSource.INSTANCE_1;
        selectedStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1801510713, false, selectedLambda);
        StudioActionLambda3 disabledLambda = StudioActionLambda3.textStyleSave;
        disabledStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-336197570, false, disabledLambda);
    }
}
