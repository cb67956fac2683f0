package com.cyvinix.one4widgets.studio;

public abstract class StudioDefaults3 {

    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        // Built once at class load and shared by every use. Nothing reads it; its INSTANCE is inferred to be
        // StudioActionLambda3's last (default-branch) instance, as ThemeDefaults' is StudioContentLambda7's.
        StudioActionLambda3 lambda = StudioActionLambda3.projectMove;
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-976833169, false, lambda);
    }
}
