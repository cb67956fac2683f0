package com.cyvinix.one4widgets.studio;

/**
 * These are built once in the static initializer and shared. Each wraps a content lambda with its
 * own int key, and the seven keys are all different.
 */
public abstract class StudioComposables2 {
    public static final e0.a_2 studioPanelContent;
    public static final e0.a_2 studioHeaderContent;
    public static final e0.a_2 studioFooterContent;
    public static final e0.a_2 studioBodyContent;
    public static final e0.a_2 studioToolbarContent;
    public static final e0.a_2 studioSheetContent;
    public static final e0.a_2 studioDialogContent;

    static {
        studioPanelContent = new e0.a_2(ForecastSource.panelContent, false, 1119496757);
        studioHeaderContent = new e0.a_2(StudioContentLambda7.headerContent, false, -32625028);
        studioFooterContent = new e0.a_2(ForecastSource.footerContent, false, 2035174852);
        studioBodyContent = new e0.a_2(ForecastSource.bodyContent, false, 2073390378);
        studioToolbarContent = new e0.a_2(ForecastSource.toolbarContent, false, -2044374893);
        studioSheetContent = new e0.a_2(ForecastSource.sheetContent, false, 532527930);
        studioDialogContent = new e0.a_2(ForecastSource.dialogContent, false, -872663748);
    }
}
