package N0;

/**
 * The semantics of StudioControls' fields (kinds 10 to 12), StudioSections' selectable rows (kind 27),
 * the inline editor's template field (kind 28, InlineEditorKt) and the motion clip sheet's sliders
 * (22, 23): the field is described by its label.
 * Kind 26 counts a collection's projects (label is the collection's id). Kinds 13 and 14 are the
 * design filters' size chips (DesignPanelLambda kind 2): 13 tells the selected size (label; null is
 * every size), 14 names a chip (null, every size, shows label, "All").
 */
public final class LabelCallbacks extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String label;
    public final int kind;

    public LabelCallbacks(String label, int kind) {
        super(1);
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        if (this.kind == 13) {
            return kotlin.jvm.internal.Intrinsics.areEqual(receiver, this.label);
        }
        if (this.kind == 14) {
            return receiver == null ? this.label : receiver;
        }
        if (this.kind == 26) {
            // StudioCollectionCountCoroutine's count: the projects filed in the collection whose id
            // is held in label, read on the cache's database.
            return android.database.DatabaseUtils.queryNumEntries((android.database.sqlite.SQLiteDatabase) receiver, "projects", "collection_id=?", new String[]{this.label});
        }
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription((androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver, this.label);
        return kotlin.Unit.INSTANCE;
    }
}
