package com.cyvinix.one4widgets.studio;

/**
 * These three are created once at class load and shared by every caller; header and body both use
 * StudioContentLambda6 and differ by its constant.
 */
public abstract class StudioComposables {
    public static final e0.a_2 headerLambda;
    public static final e0.a_2 bodyLambda;
    public static final e0.a_2 footerLambda;

    static {
        StudioContentLambda6 studioContentLambda6 = StudioContentLambda6.CONTENT_HEADER;
        headerLambda = new e0.a_2(studioContentLambda6, false, 1793664676);
        StudioContentLambda6 studioContentLambda62 = StudioContentLambda6.CONTENT_BODY;
        bodyLambda = new e0.a_2(studioContentLambda62, false, 470485730);
        StudioContentLambda7 studioContentLambda7 = StudioContentLambda7.SAVE_PRESET_BUTTON;
        footerLambda = new e0.a_2(studioContentLambda7, false, 17230077);
    }
}
