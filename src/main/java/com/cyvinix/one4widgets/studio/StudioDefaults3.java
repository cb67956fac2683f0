package com.cyvinix.one4widgets.studio;

public abstract class StudioDefaults3 {

    public static final e0.a_2 content;

    static {
        // Built once at class load and shared by every use.
        StudioComposableContent lambda = StudioComposableContent.INSTANCE;
        content = new e0.a_2(lambda, false, -976833169);
    }
}
