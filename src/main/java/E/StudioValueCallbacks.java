package E;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A lambda group of one-argument callbacks told apart by kind. Kind 10 is the studio database
 * edit StudioWidgetProvider.onRestored runs in a transaction when the launcher restores studio
 * widgets under new ids (captures: the old ids, the new ids, the provider class name, the cache):
 * each old id's binding moves to the new id at the same position. A widget still bound in
 * "instances" is renumbered; one that came back from a backup (its binding kept in
 * "restored_instances" under the old id) is bound again from there, with this provider, and its
 * restored row is dropped. Ids without a binding are left alone.
 * Kind 6 is StudioControls.sliderField's change (captures: the input range, the slider's range,
 * onValueChange, the slider's value state). Kind 7 is StudioCreationDialogContent's block grid over
 * StudioDialogUi.blockTypes, one SettingRowContent card each.
 */
public final class StudioValueCallbacks extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public StudioValueCallbacks(Object first, Object second, Object third, Object fourth, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 6) {
            // StudioControls.sliderField's change: the slider shows the new value, and onValueChange
            // (when given) previews it.
            ((androidx.compose.runtime.MutableState) fourth).setValue(arg);
            if (third != null) {
                ((kotlin.jvm.functions.Function1) third).invoke(arg);
            }
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 7) {
            // StudioCreationDialogContent's block grid: one card a block type (captures: the
            // no-events text the previews show, the palette, the chosen block's state, the dialog's step).
            java.util.List blocks = com.cyvinix.one4widgets.studio.StudioDialogUi.blockTypes;
            ((androidx.compose.foundation.lazy.grid.LazyGridScope) arg).items(blocks.size(), null, null, index -> null,
                    (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1103455716, true,
                            new com.cyvinix.one4widgets.studio.SettingRowContent(blocks, (String) first,
                                    (app.navigation.AppPalette) second, (androidx.compose.runtime.MutableState) third,
                                    (androidx.compose.runtime.MutableState) fourth)));
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 10) {
            restoreInstances((SQLiteDatabase) arg, (int[]) first, (int[]) second, (String) third);
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("E.StudioValueCallbacks kind " + kind + " is not part of the built program");
    }

    private static void restoreInstances(SQLiteDatabase db, int[] oldIds, int[] newIds, String provider) {
        int count = Math.min(oldIds.length, newIds.length);
        for (int i = 0; i < count; i++) {
            String oldId = String.valueOf(oldIds[i]);
            String newId = String.valueOf(newIds[i]);
            ContentValues moved = new ContentValues();
            moved.put("widget_id", newIds[i]);
            if (db.update("instances", moved, "widget_id=?", new String[]{oldId}) > 0) {
                continue;
            }
            try (Cursor cursor = db.rawQuery(
                    "SELECT project_id,created FROM restored_instances WHERE old_id=?", new String[]{oldId})) {
                if (!cursor.moveToFirst()) {
                    continue;
                }
                ContentValues bound = new ContentValues();
                bound.put("widget_id", newIds[i]);
                bound.put("project_id", cursor.getString(0));
                bound.put("provider", provider);
                bound.put("created", cursor.getLong(1));
                // A project is bound to one widget at most, so an older binding of it goes first.
                db.delete("instances", "project_id=? AND widget_id<>?", new String[]{cursor.getString(0), newId});
                db.insertWithOnConflict("instances", null, bound, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.delete("restored_instances", "old_id=?", new String[]{oldId});
        }
    }
}
