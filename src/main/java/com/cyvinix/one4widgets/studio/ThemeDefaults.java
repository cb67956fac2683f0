package com.cyvinix.one4widgets.studio;

public abstract class ThemeDefaults {

    public static final e0.a_2 content;

    static {
        // Built once at class load and shared by every use.
        StudioContentLambda7 studioContentLambda7 = StudioContentLambda7.INSTANCE;
        content = new e0.a_2(studioContentLambda7, false, 1618165262);
    }
}
