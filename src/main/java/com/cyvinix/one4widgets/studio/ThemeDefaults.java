package com.cyvinix.one4widgets.studio;

public abstract class ThemeDefaults {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        // Built once at class load and shared by every use: StudioContentLambda7's index 29 (the music
        // source header), its one instance not built with an index.
        StudioContentLambda7 studioContentLambda7 = StudioContentLambda7.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(1618165262, false, studioContentLambda7);
    }
}
