/*
 * After a restore finishes, moves widget-bound data out of its live places. Matching preference
 * keys are copied into one staging prefs file and deleted from their source file. Matching photos
 * are renamed into a restore folder. All instances rows are copied into restored_instances, and
 * instances and pin_requests are emptied. The prefs and photo passes share one counter that
 * decides whether a staging timestamp is written, and every prefs edit is committed before the
 * database pass starts.
 */
package com.cyvinix.one4widgets;

import app.widget3.ColumnLookup;
import app.widget3.PrefsWriter;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.ParcelFileDescriptor;

import com.cyvinix.one4widgets.studio.StudioCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class WidgetBackupAgent extends BackupAgent {

    /**
     * Each key in this prefs file is the source prefs name, a '|' and the original key, so equal
     * keys from different files do not collide.
     */
    private static final String RESTORED_STAGE_PREFS = "widget_restore_staging";

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) {
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {
        // No-op; всё restore делаем в onRestoreFinished.
    }

    @Override
    public void onRestoreFinished() {
        super.onRestoreFinished();
        List groups = PrefsWriter.keyPatterns;
        // One staging editor serves every group; it is committed once, after both passes.
        SharedPreferences.Editor staging = getSharedPreferences(RESTORED_STAGE_PREFS, 0).edit();
        // Source editors are kept here and committed only after the staging commit at the end,
        // including editors that made no change.
        ArrayList editors = new ArrayList<>();
        // Counts staged prefs values plus moved photos.
        int staged = 0;
        // Ключи, привязанные к виджету, переносим в staging-prefs и удаляем из исходных.
        for (ColumnLookup group : (List<ColumnLookup>) PrefsWriter.keyPatterns) {
            SharedPreferences prefs = getSharedPreferences(group.name, 0);
            SharedPreferences.Editor editor = prefs.edit();
            editors.add(editor);
            Map all = prefs.getAll();
            entries:
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                Map skipped = (Map) PrefsWriter.prefixExclusions;
                String prefsName = group.name;
                // A key that starts with any pattern listed for this prefs file is dropped
                // outright and never staged. An empty pattern list matches nothing.
                if (skipped.containsKey(prefsName)) {
                    Iterable patterns = (Iterable) MapsKt.getValue(skipped, prefsName);
                    if (!(patterns instanceof Collection) || !((Collection) patterns).isEmpty()) {
                        for (String pattern : (Iterable<String>) patterns) {
                            if (StringsKt.startsWith(key, pattern, false)) {
                                editor.remove(key);
                                continue entries;
                            }
                        }
                    }
                }
                // A key counts as widget-bound only when the group's pattern yields an id other
                // than 2147483640; any other key stays in its file untouched.
                Integer widgetId = group.parseValue(key);
                if (widgetId != null && widgetId.intValue() != 2147483640) {
                    if (PrefsWriter.writeToEditor(staging, prefsName + "|" + key, value)) {
                        staged++;
                    }
                    // The key is removed from its source even when writeToEditor returns false, so
                    // that value is then kept in neither file.
                    editor.remove(key);
                }
            }
        }
        // Фото, привязанные к виджету, переносим в widget_photos_restore.
        File[] photos = new File(getFilesDir(), "widget_photos").listFiles();
        // listFiles returns null when the folder is missing or unreadable, which skips the photo
        // pass.
        if (photos != null) {
            ArrayList widgetPhotos = new ArrayList<>();
            int count = photos.length;
            for (int index = 0; index < count; index++) {
                File photo = photos[index];
                String name = photo.getName();
                Integer widgetId = PrefsWriter.fileKeyPattern.parseValue(name);
                if (widgetId != null && widgetId.intValue() != 2147483640) {
                    widgetPhotos.add(photo);
                }
            }
            // A failed rename leaves the photo in widget_photos and adds nothing to the count.
            for (File photo : (ArrayList<File>) widgetPhotos) {
                List unusedGroups = PrefsWriter.keyPatterns;
                File restoreDir = new File(getFilesDir(), "widget_photos_restore");
                restoreDir.mkdirs();
                String name = photo.getName();
                if (photo.renameTo(new File(restoreDir, name))) {
                    staged++;
                }
            }
        }
        if (staged > 0) {
            staging.putLong("__staged_at", System.currentTimeMillis());
        }
        // Staging is committed first, and commit blocks until written, so the copies are on disk
        // before the originals are deleted.
        staging.commit();
        for (SharedPreferences.Editor editor : (ArrayList<SharedPreferences.Editor>) editors) {
            editor.commit();
        }
        // Экземпляры виджетов переносим в restored_instances.
        SQLiteOpenHelper helper = StudioCache.homeWidgetStore.getCache(this);
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // With no column list, the four selected columns fill restored_instances in its
                // table column order; a row that clashes on a unique key is replaced.
                db.execSQL("INSERT OR REPLACE INTO restored_instances SELECT widget_id,project_id,provider,created FROM instances");
                db.delete("instances", null, null);
                db.delete("pin_requests", null, null);
                db.setTransactionSuccessful();
            } finally {
                // If any statement throws, ending without setTransactionSuccessful rolls back the
                // copy and both deletes, and the exception leaves onRestoreFinished.
                db.endTransaction();
            }
        }
    }

}
