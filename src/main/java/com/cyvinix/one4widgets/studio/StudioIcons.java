package com.cyvinix.one4widgets.studio;

public abstract class StudioIcons {
    public static final e0.a_2 close;
    public static final e0.a_2 confirm;
    public static final e0.a_2 styleSaveDialog;
    public static final e0.a_2 add;
    public static final e0.a_2 remove;
    public static final e0.a_2 styleDeleteDialog;
    public static final e0.a_2 styleDeleteHint;

    static {
        IconId closeContent = IconId.CLOSE;
        // Keep each integer unchanged and distinct from the others when adding or editing entries.
        close = new e0.a_2(closeContent, false, 769707642);
        IconId confirmContent = IconId.CONFIRM;
        confirm = new e0.a_2(confirmContent, false, 789248764);
        StudioContentLambda7 saveDialogContent = StudioContentLambda7.STYLE_SAVE_DIALOG;
        styleSaveDialog = new e0.a_2(saveDialogContent, false, -554043711);
        IconId addContent = IconId.ADD;
        add = new e0.a_2(addContent, false, -1218251102);
        IconId removeContent = IconId.REMOVE;
        remove = new e0.a_2(removeContent, false, -934265564);
        StudioContentLambda7 deleteDialogContent = StudioContentLambda7.STYLE_DELETE_DIALOG;
        styleDeleteDialog = new e0.a_2(deleteDialogContent, false, 585726441);
        StudioContentLambda7 deleteHintContent = StudioContentLambda7.STYLE_DELETE_HINT;
        styleDeleteHint = new e0.a_2(deleteHintContent, false, -1419764438);
    }
}
