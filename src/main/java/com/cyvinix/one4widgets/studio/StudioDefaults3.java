package com.cyvinix.one4widgets.studio;

public abstract class StudioDefaults3 {

    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        // Built once at class load and shared by every use.
        StudioComposableContent lambda = StudioComposableContent.INSTANCE;
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-976833169, false, lambda);
    }
}
