package com.cyvinix.one4widgets.studio;

public abstract class StudioIcons {
    public static final androidx.compose.runtime.internal.ComposableLambda close;
    public static final androidx.compose.runtime.internal.ComposableLambda confirm;
    public static final androidx.compose.runtime.internal.ComposableLambda styleSaveDialog;
    public static final androidx.compose.runtime.internal.ComposableLambda add;
    public static final androidx.compose.runtime.internal.ComposableLambda remove;
    public static final androidx.compose.runtime.internal.ComposableLambda styleDeleteDialog;
    public static final androidx.compose.runtime.internal.ComposableLambda styleDeleteHint;

    // The style save and style delete dialogs' singletons. Inferred, not proven: the four button labels
    // are ForecastSource's TextButton contents picked by use (the save dialog's confirm and its cancel,
    // which app.jobs.StudioLambda 17 remembers with a close; the delete dialog's delete and cancel, in
    // the caption style of their titles StudioContentLambda7 13 to 15).
    static {
        ForecastSource closeContent = ForecastSource.INSTANCE_0;
        // Keep each integer unchanged and distinct from the others when adding or editing entries.
        close = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(769707642, false, closeContent);
        ForecastSource confirmContent = ForecastSource.INSTANCE_1;
        confirm = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(789248764, false, confirmContent);
        StudioContentLambda7 saveDialogContent = StudioContentLambda7.STYLE_SAVE_DIALOG;
        styleSaveDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-554043711, false, saveDialogContent);
        ForecastSource addContent = ForecastSource.INSTANCE_19;
        add = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1218251102, false, addContent);
        ForecastSource removeContent = ForecastSource.INSTANCE_20;
        remove = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-934265564, false, removeContent);
        StudioContentLambda7 deleteDialogContent = StudioContentLambda7.STYLE_DELETE_DIALOG;
        styleDeleteDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(585726441, false, deleteDialogContent);
        StudioContentLambda7 deleteHintContent = StudioContentLambda7.STYLE_DELETE_HINT;
        styleDeleteHint = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1419764438, false, deleteHintContent);
    }
    /**
     * Draws icon, framed by a thin rounded border while showBorder holds. Written from its one
     * caller, its restart scope StudioContentLambda4 (no file held it).
     */
    public static void BorderedIcon(androidx.compose.ui.graphics.vector.ImageVector icon, boolean showBorder, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(-1785470937);
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        if (showBorder) {
            modifier = app.navigation.ThemeValues.padding(app.navigation.ThemeValues.border(modifier, 1, androidx.compose.ui.graphics.ColorKt.Color(0xFF8A8A8AL), StudioUiGlue.rounded(6)), 4);
        }
        StudioUiGlue.icon(icon, null, app.navigation.ThemeValues.size(modifier, 20), 0L, 8, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StudioContentLambda4(icon, showBorder, 0));
        }
    }
}
