package com.cyvinix.one4widgets.studio;

public abstract class StudioIcons {
    public static final androidx.compose.runtime.internal.ComposableLambda close;
    public static final androidx.compose.runtime.internal.ComposableLambda confirm;
    public static final androidx.compose.runtime.internal.ComposableLambda styleSaveDialog;
    public static final androidx.compose.runtime.internal.ComposableLambda add;
    public static final androidx.compose.runtime.internal.ComposableLambda remove;
    public static final androidx.compose.runtime.internal.ComposableLambda styleDeleteDialog;
    public static final androidx.compose.runtime.internal.ComposableLambda styleDeleteHint;

    static {
        IconId closeContent = IconId.CLOSE;
        // Keep each integer unchanged and distinct from the others when adding or editing entries.
        close = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(769707642, false, closeContent);
        IconId confirmContent = IconId.CONFIRM;
        confirm = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(789248764, false, confirmContent);
        StudioContentLambda7 saveDialogContent = StudioContentLambda7.STYLE_SAVE_DIALOG;
        styleSaveDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-554043711, false, saveDialogContent);
        IconId addContent = IconId.ADD;
        add = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1218251102, false, addContent);
        IconId removeContent = IconId.REMOVE;
        remove = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-934265564, false, removeContent);
        StudioContentLambda7 deleteDialogContent = StudioContentLambda7.STYLE_DELETE_DIALOG;
        styleDeleteDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(585726441, false, deleteDialogContent);
        StudioContentLambda7 deleteHintContent = StudioContentLambda7.STYLE_DELETE_HINT;
        styleDeleteHint = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1419764438, false, deleteHintContent);
    }
}
