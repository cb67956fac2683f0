/*
 * Robolectric tests that open MainActivity, switch it to the settings tab, and click the tab's
 * rows as a user would. They then check what each row leaves behind: started intents, dialogs,
 * toasts and shared preferences. setUp builds a fresh activity for each test and clears the
 * intents it started, so that tap returns only intents that come from a row. pick answers a
 * document picker with a file, and label reads the widget mode row's summary. After each test, an
 * empty task is run on the refresh executor so that redraw work queued by a choice ends inside
 * that test.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings tab's rows, each tapped as a user taps it, through to what its job leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    /**
     * The app's Application from startApp; its preferences are the ones the rows write.
     */
    private Application context;
    private MainActivity main;
    /**
     * Root view of the settings tab fragment; every helper finds its rows here, so it stays valid
     * only while main is alive.
     */
    private View tab;

    @Before
    public void setUp() {
        context = JobTests.startApp();
        JobTests.unregisterProviders(context);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTests.settle();
        // Index 3 selects the settings tab; settle lets the fragment transaction finish before its
        // view is requested.
        main.A(3);
        JobTests.settle();
        tab = main.activeFragment.requireView();
        // Starting MainActivity can itself start activities, for example the permission setup on a
        // first start; clearing them keeps those out of the first tap's result.
        shadowOf(main).clearNextStartedActivities();
    }

    /** As the purchase test does: test code alone marks the user pro, to reach the pro rows. */
    private void pro() {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
    }

    @After
    public void finishRefreshSweep() throws Exception {
        // get waits at most 30 seconds and throws TimeoutException past that, failing the test. If
        // the executor runs tasks in submission order, the empty task's completion means every
        // earlier queued sweep has finished.
        app.widget3.WidgetRefresher2.executor.submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Each call takes one intent off the started-activity queue and returns null if the row
     * started nothing. If a row starts two, the second is left for the next call.
     */
    private Intent tap(int row) {
        tab.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the row, answers the document picker it opens with the file, and returns the toast. */
    private String pick(int row, String action, File file) {
        tab.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is started for a result, so it is read from the for-result queue; its action
        // must match the one given.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(action, picker.getAction());
        // receiveResult matches the picker intent to deliver RESULT_OK with the file's Uri back to
        // the activity that requested it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
        // Returns the most recent toast, so a job that shows none yields an earlier toast or null.
        return ShadowToast.getTextOfLatestToast();
    }

    private String label() {
        return ((TextView) tab.findViewById(R.id.settings_widget_mode_summary)).getText().toString();
    }

    /** Export writes the settings to the picked document; import reads them back; a file that is no backup changes nothing. */
    @Test
    public void backupExportAndImport() throws Exception {
        // Backup rows are among the pro rows, so the pro flag is set first.
        pro();
        SharedPreferences theme = context.getSharedPreferences("theme_prefs", 0);
        SharedPreferences mode = context.getSharedPreferences("widget_mode_prefs", 0);
        // Colours are stored and compared as ARGB ints, which are negative in Java.
        theme.edit().putInt("custom_accent", 0xFF2196F3).commit();
        mode.edit().putString("default_mode", "fixed").commit();
        File backup = File.createTempFile("backup", ".json");
        assertEquals(context.getString(R.string.backup_saved), pick(R.id.settings_export_backup, Intent.ACTION_CREATE_DOCUMENT, backup));
        assertTrue(Files.readString(backup.toPath()).contains("default_mode"));

        // Both values are changed after the export, so the assertions below pass only if the
        // import writes the exported values back.
        theme.edit().putInt("custom_accent", 0xFFE91E63).commit();
        mode.edit().putString("default_mode", "responsive").commit();
        assertEquals(context.getString(R.string.restore_done), pick(R.id.settings_import_backup, Intent.ACTION_OPEN_DOCUMENT, backup));
        assertEquals(0xFF2196F3, theme.getInt("custom_accent", 0));
        assertEquals("fixed", mode.getString("default_mode", null));
        // The import also refreshes the mode row's summary, not just the stored preference.
        assertEquals(context.getString(R.string.settings_mode_fixed), label());

        File notes = File.createTempFile("notes", ".txt");
        // A JSON object whose app field and empty files map do not form a backup; the import must
        // refuse it and leave the restored mode as it is.
        Files.writeString(notes.toPath(), "{\"app\":\"notes\",\"files\":{}}");
        assertEquals(context.getString(R.string.restore_failed), pick(R.id.settings_import_backup, Intent.ACTION_OPEN_DOCUMENT, notes));
        assertEquals("fixed", mode.getString("default_mode", null));
    }

    /** Share theme sends the theme as a code; import theme takes the code from the clipboard and stores its colours. */
    @Test
    public void themeSharedAndImported() throws Exception {
        pro();
        SharedPreferences theme = context.getSharedPreferences("theme_prefs", 0);
        theme.edit().putInt("custom_accent", 0xFF4CAF50).putInt("glass_level", 5).commit();
        Intent chooser = tap(R.id.settings_share_theme);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row starts a chooser; the send intent sits in EXTRA_INTENT and the theme code
        // is its text.
        String code = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The code is a five-character prefix followed by NO_WRAP Base64 of a UTF-8 JSON object;
        // its "a" field carries the accent.
        JSONObject sent = new JSONObject(new String(Base64.decode(code.substring(5), Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals(0xFF4CAF50, sent.getInt("a"));

        // The theme is cleared so the checks after the import see only what the import wrote.
        theme.edit().clear().commit();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("theme", code));
        // The row opens a confirmation dialog; the positive button triggers the read from the
        // clipboard.
        tap(R.id.settings_import_theme);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobTests.settle();
        assertEquals(context.getString(R.string.theme_code_applied), ShadowToast.getTextOfLatestToast());
        assertEquals(0xFF4CAF50, theme.getInt("custom_accent", 0));
        assertEquals(5, theme.getInt("glass_level", 0));
    }

    /** The default mode sheet stores the choice where the placing code reads it, and the row shows it. */
    @Test
    public void defaultWidgetModeStoredAndShown() {
        tap(R.id.settings_widget_mode);
        // The sheet is the latest dialog; clicking the responsive choice stores it and updates the
        // row.
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_responsive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("responsive", context.getSharedPreferences("widget_mode_prefs", 0).getString("default_mode", null));
        assertEquals(context.getString(R.string.settings_mode_responsive), label());
    }

    /** The location sheet's search asks the weather API (here on this machine) and stores the picked place; the phone's location first asks for the permission. */
    @Test
    public void weatherLocationSearchedAndPicked() throws Exception {
        // One search result in JSON; the picked place's name is what the location summary shows
        // afterwards.
        String body = "[{\"name\":\"Bergen\",\"region\":\"Vestland\",\"country\":\"Norway\",\"lat\":60.39,\"lon\":5.32}]";
        // The server is closed when the try block ends; it records request paths in requests, and
        // the first is checked below.
        try (LocalServer server = new LocalServer(200, body)) {
            // System properties point the weather search at the local server and supply the key
            // "k" that shows up in the request path. They stay set in this JVM after the test.
            System.setProperty("one4widgets.weatherapi.url", server.url());
            System.setProperty("one4widgets.weatherapi.key", "k");
            tap(R.id.settings_location);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) sheet.findViewById(R.id.loc_query)).setText("Bergen");
            sheet.findViewById(R.id.loc_search).performClick();
            android.widget.LinearLayout results = sheet.findViewById(R.id.loc_results);
            // Polls for up to 200 × 50 ms = 10 s while the main looper runs, so the search can
            // finish and its rows can be added. If no row appears, getChildAt(0) returns null and
            // the click fails the test.
            for (int i = 0; i < 200 && results.getChildCount() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            results.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            // The query string carries the key first, then the search text.
            assertEquals("/search.json?key=k&q=Bergen", server.requests.get(0));
        }
        assertEquals("Bergen", app.widget3.WeatherUtils.locationName(context));
        assertEquals("Bergen", ((TextView) tab.findViewById(R.id.settings_location_summary)).getText().toString());

        tap(R.id.settings_location);
        ShadowDialog.getLatestDialog().findViewById(R.id.loc_use_phone).performClick();
        // Choosing the phone's location requests fine location from the main activity before
        // anything is stored.
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The phone's calendars (another app on a device) stand here as a provider: Calendars rows by column name. */
    public static final class Calendars extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so any projection order works; names missing
            // from the row map yield null cells.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("_id", 3L);
            row.put("calendar_displayName", "Work");
            row.put("account_name", "me@mailbox.example");
            row.put("visible", 1);
            // Builds the one row by looking up each requested column, in projection order.
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The calendar sources sheet lists the phone's calendars; the saved choice goes under the keys the agendas read. */
    @Test
    public void calendarSourcesChosenAndStored() throws Exception {
        // Registered under the calendar provider's public authority, so the app's calendar queries
        // reach this class.
        Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        shadowOf(context).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // The current dialog is kept so the loop can tell when the sources sheet has appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(R.id.settings_calendar_sources);
        // Polls up to 10 s, since the sheet does not appear during the click itself.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first child of the list is the check box for the provider's only row; its text
        // starts with the calendar's display name.
        android.widget.CheckBox work = (android.widget.CheckBox) ((android.widget.LinearLayout) sheet.findViewById(R.id.calendar_sources_list)).getChildAt(0);
        assertTrue(work.getText().toString().startsWith("Work"));
        sheet.findViewById(R.id.calendar_sources_clear_all).performClick();
        assertEquals(context.getString(R.string.calendar_sources_none_selected),
                ((TextView) sheet.findViewById(R.id.calendar_sources_summary)).getText().toString());
        // Saving after "clear all" stores an explicit empty choice: custom_selection true with an
        // empty selected_ids set.
        sheet.findViewById(R.id.calendar_sources_save).performClick();
        SharedPreferences sources = context.getSharedPreferences("calendar_sources", 0);
        assertTrue(sources.getBoolean("custom_selection", false));
        assertTrue(sources.getStringSet("selected_ids", null).isEmpty());
    }

    /** Rows that open a page, a link, a mail or a sheet: each opens what the code names. */
    @Test
    public void rowsOpenWhatTheyName() {
        // Each tap takes the next started intent, so every row's intent is read straight after its
        // own tap.
        assertEquals(Uri.parse("https://studio.example/widgets/privacy"), tap(R.id.settings_privacy).getData());
        assertEquals("market", tap(R.id.settings_rate).getData().getScheme());
        // The contact row starts a chooser; the mail intent is wrapped in EXTRA_INTENT.
        Intent mail = tap(R.id.settings_contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:support@studio.example"), mail.getData());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", tap(R.id.settings_music_access).getAction());
        assertEquals(HealthPermissionActivity.class.getName(), tap(R.id.settings_health).getComponent().getClassName());
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", tap(R.id.settings_alarms).getAction());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", tap(R.id.settings_autostart).getAction());
        Intent report = tap(R.id.settings_report_bug).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(report.getData().toString().startsWith("mailto:help@mailbox.example?subject="));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", tap(R.id.settings_notifications).getAction());

        // Sheets are checked by identity against the previous latest dialog, which shows that each
        // row opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(R.id.settings_battery);
        Dialog battery = ShadowDialog.getLatestDialog();
        assertTrue(battery != before && battery.isShowing());
        tap(R.id.settings_whats_new);
        Dialog news = ShadowDialog.getLatestDialog();
        assertTrue(news != battery && news.findViewById(R.id.whats_new_ok) != null);
        tap(R.id.settings_tiles);
        assertTrue(((android.widget.LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.tile_rows)).getChildCount() > 0);

        // In tests no consent form is available, so the row only shows a toast.
        tap(R.id.settings_consent);
        assertEquals(context.getString(R.string.privacy_choices_unavailable), ShadowToast.getTextOfLatestToast());
        // The main action row flips the activity's loading state instead of starting anything.
        tap(R.id.settings_main_action);
        assertEquals(true, main.isLoading.getValue());
        tap(R.id.settings_activity);
        // The activity row asks for activity recognition permission from the main activity.
        assertEquals("android.permission.ACTIVITY_RECOGNITION", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
