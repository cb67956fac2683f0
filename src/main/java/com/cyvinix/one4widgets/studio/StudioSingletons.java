package com.cyvinix.one4widgets.studio;

public abstract class StudioSingletons {
    /**
     * Built once when the class initialises, so every caller shares the same three instances.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda disabledStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda selectedStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda toggleStyle;

    static {
        StudioStyleLambda toggleLambda = StudioStyleLambda.TOGGLE;
        toggleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1274116663, false, toggleLambda);
        StudioStyleLambda selectedLambda = StudioStyleLambda.SELECTED;
        selectedStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1801510713, false, selectedLambda);
        StudioDisabledLambda disabledLambda = StudioDisabledLambda.INSTANCE;
        disabledStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-336197570, false, disabledLambda);
    }
}
