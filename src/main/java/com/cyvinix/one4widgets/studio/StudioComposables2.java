package com.cyvinix.one4widgets.studio;

/**
 * These are built once in the static initializer and shared. Each wraps a content lambda with its
 * own int key, and the seven keys are all different. The versions dialog's: inferred from its title
 * (StudioSections' dialog over the checkpoints) and ForecastSource's run of ok, version save, restore,
 * delete, ok and cancel labels, in field order.
 */
public abstract class StudioComposables2 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioPanelContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioHeaderContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioFooterContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioBodyContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioToolbarContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioSheetContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl studioDialogContent;

    static {
        studioPanelContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1119496757, false, ForecastSource.INSTANCE_21);
        studioHeaderContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-32625028, false, StudioContentLambda7.VERSIONS_LABEL);
        studioFooterContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2035174852, false, ForecastSource.INSTANCE_22);
        studioBodyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2073390378, false, ForecastSource.INSTANCE_23);
        studioToolbarContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2044374893, false, ForecastSource.INSTANCE_24);
        studioSheetContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(532527930, false, ForecastSource.INSTANCE_25);
        studioDialogContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-872663748, false, ForecastSource.INSTANCE_26);
    }
}
