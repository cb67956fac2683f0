/*
 * Handles the document picker result for settings backup and restore: kind 0 writes the exported
 * preferences to the chosen Uri, and any other kind reads a backup from it and applies it. A null
 * Uri ends the callback without any message. Export writes PrefsBackup.exportBackup as UTF-8 bytes
 * and reports backup_saved or backup_failed. Import reads the whole stream as UTF-8 text and
 * passes it to PrefsBackup.importBackup; on success it refreshes the widgets and the mode label
 * before showing restore_done.
 */
package app.widget;

import app.widget3.PrefsBackup;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetScheduler;

import androidx.activity.result.ActivityResultCallback;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import android.net.Uri;
import android.view.View;

import com.cyvinix.one4widgets.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class BackupRestoreCallback implements ActivityResultCallback {

    /**
     * Selects the branch in onActivityResult: 0 for export, any other value for import.
     */
    public final int kind;

    public final SettingsFragment owner;


    public BackupRestoreCallback(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.owner = settingsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        SettingsFragment settingsFragment = this.owner;
        Uri uri = (Uri) obj;
        switch (kind) {
            case 0:
                if (uri != null) {
                    try {
                        // If the resolver returns a null stream, nothing is written but the
                        // backup_saved toast still follows.
                        OutputStream openOutputStream = settingsFragment.requireContext().getContentResolver().openOutputStream(uri);
                        if (openOutputStream != null) {
                            try {
                                List<String> list = PrefsBackup.prefFileNames;
                                String exportBackup = PrefsBackup.exportBackup(settingsFragment.requireContext());
                                Charset charset = Charsets.UTF_8;
                                byte[] bytes = exportBackup.getBytes(charset);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                openOutputStream.write(bytes);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(openOutputStream, th);
                                    throw th2;
                                }
                            }
                            // On the normal path the stream is closed only after the write; an
                            // exception from close also ends in backup_failed.
                            openOutputStream.close();
                        }
                        settingsFragment.showToast(R.string.backup_saved);
                        return;
                    } catch (Exception e) {
                        settingsFragment.showToast(R.string.backup_failed);
                        return;
                    }
                }
                return;
            default:
                if (uri != null) {
                    try {
                        InputStream openInputStream = settingsFragment.requireContext().getContentResolver().openInputStream(uri);
                        // With no stream, the callback returns without any toast.
                        if (openInputStream == null) {
                            return;
                        }
                        Charset charset2 = Charsets.UTF_8;
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream, charset2), 8192);
                        String stringWriter2;
                        try {
                            StringWriter stringWriter = new StringWriter();
                            char[] cArr = new char[8192];
                            int read = bufferedReader.read(cArr);
                            // read returns -1 at the end of the stream; e.g. a 20000-char file
                            // takes reads of 8192, 8192 and 3616 chars before the -1.
                            while (read >= 0) {
                                stringWriter.write(cArr, 0, read);
                                read = bufferedReader.read(cArr);
                            }
                            stringWriter2 = stringWriter.toString();
                            Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(bufferedReader, th3);
                                throw th4;
                            }
                        }
                        try {
                            // Closing the BufferedReader also closes the wrapped input stream, so
                            // the file is released before the preferences change.
                            bufferedReader.close();
                            List<String> list2 = PrefsBackup.prefFileNames;
                            // On a false result the restore is reported as failed, and no widget
                            // refresh runs.
                            if (!PrefsBackup.importBackup(settingsFragment.requireContext(), stringWriter2)) {
                                settingsFragment.showToast(R.string.restore_failed);
                                return;
                            }
                            ConcurrentHashMap.KeySetView families = WidgetScheduler.ensuredFamilies;
                            // After a successful import, widgets are refreshed through
                            // WidgetScheduler, and a one-time refresh is queued with
                            // WidgetRefresher2.
                            WidgetScheduler.refreshAll(settingsFragment.requireContext());
                            ExecutorService executor = WidgetRefresher2.executor;
                            WidgetRefresher2.scheduleRefreshOnce(settingsFragment.requireContext());
                            View view = settingsFragment.fragmentView;
                            // fragmentView can be null when the fragment has no view; in that case
                            // the label update is skipped, but the success toast still shows.
                            if (view != null) {
                                settingsFragment.updateWidgetModeLabel(view);
                            }
                            settingsFragment.showToast(R.string.restore_done);
                            return;
                        } catch (Exception e2) {
                            settingsFragment.showToast(R.string.restore_failed);
                            return;
                        }
                    } catch (Exception e3) {
                        settingsFragment.showToast(R.string.restore_failed);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
