package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.cyvinix.one4widgets.CategoryActivity;
import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.ProLinkActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.TorchActionActivity;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import com.cyvinix.one4widgets.YourWidgetsActivity;
import com.cyvinix.one4widgets.widgets.CountdownWidget;
import com.cyvinix.one4widgets.widgets.TodoWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfoRegistry;
import app.widget3.WidgetHelper;

/**
 * The app's other screens, each opened with the intent the app builds for it (or, where nothing in
 * the app builds one, the extras the screen reads), with the app's own Application.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenJobsTest {
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        // Robolectric hands an explicit broadcast to every registered receiver whose filter has its
        // action, so a bound widget's update would reach all ~450 manifest providers (and those
        // without a face throw on the providers' shared receiver thread); on a device it reaches only
        // its own provider. No test here needs a provider's broadcasts.
        JobTests.unregisterProviders(context);
    }

    /**
     * A settings choice queues a redraw sweep on the app's refresh thread, which outlives the test:
     * it ends here, not in a later test whose placed widget it would then redraw (through Robolectric's
     * broadcast to every provider of the manifest).
     */
    @After
    public void finishRefreshSweep() throws Exception {
        app.widget3.WidgetRefresher2.executor.submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Runs the main looper until check holds, letting work on the IO dispatcher's threads finish. */
    private static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 600 && !check.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(check.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        JobTests.settle();
        return activity;
    }

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a Compose screen shows (its semantics tree). */
    private static List<String> composeTexts(View view, List<String> out) {
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * The settings tab's three rows open their pages; the music page's playing-only choice is stored
     * where the page (and the music service) read it back.
     */
    @Test
    public void settingsTabOpensEachPageAndAChoiceIsReadBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.A(3);
        ShadowLooper.idleMainLooper();
        View tab = main.activeFragment.requireView();
        int[] rows = {R.id.settings_regional, R.id.settings_music, R.id.settings_refresh};
        int[] titles = {R.string.regional_settings_title, R.string.music_source_title, R.string.refresh_settings_title};
        SettingsPageActivity[] pages = new SettingsPageActivity[rows.length];
        for (int i = 0; i < rows.length; i++) {
            lastStarted(main);
            tab.findViewById(rows[i]).performClick();
            SettingsPageActivity page = pages[i] = open(SettingsPageActivity.class, lastStarted(main));
            assertFalse(page.isFinishing());
            assertEquals(context.getString(titles[i]),
                    ((TextView) page.findViewById(R.id.settings_page_title)).getText().toString());
            assertTrue(page.rows.getChildCount() > 1);
        }
        SettingsPageActivity music = pages[1];
        String paused = context.getString(R.string.music_source_show_paused);
        music.rows.getChildAt(1).findViewById(R.id.refresh_row_click).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(context.getSharedPreferences("music_source", 0).getBoolean("playing_only", false));
        assertNull(findText(music.rows, paused));
    }

    /**
     * The regional page's units, time format, date format and week start choices are stored under
     * the keys the page's labels and the widgets read.
     */
    @Test
    public void regionalChoicesAreReadBack() {
        SettingsPageActivity page = open(SettingsPageActivity.class, app.shared.SetBuilder.settingsPageIntent(context, "regional"));
        page.rows.getChildAt(1).findViewById(R.id.refresh_row_click).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.units_imperial)).performClick();
        page.rows.getChildAt(2).findViewById(R.id.refresh_row_click).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.time_format_24)).performClick();
        page.rows.getChildAt(3).findViewById(R.id.refresh_row_click).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 6, 6);
        page.rows.getChildAt(4).findViewById(R.id.refresh_row_click).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        assertTrue(app.widget3.TempUnits.usesFahrenheit(context));
        assertTrue(app.widget3.WidgetUtils.is24HourFormat(context));
        assertEquals(6, context.getSharedPreferences("theme_prefs", 0).getInt("date_format", 0));
        assertEquals(java.util.Calendar.MONDAY, context.getSharedPreferences("theme_prefs", 0).getInt("week_start", 0));
        for (int label : new int[]{R.string.units_imperial, R.string.time_format_24, R.string.date_format_iso, R.string.week_start_monday}) {
            assertNotNull(findText(page.rows, context.getString(label)));
        }
    }

    /** A category's screen lists that category's widgets; an unknown category closes it. */
    @Test
    public void categoryScreenShowsItsWidgets() {
        SelectionEvent category = (SelectionEvent) WidgetInfoRegistry.getProviderList().iterator().next();
        CategoryActivity activity = open(CategoryActivity.class,
                new Intent(context, CategoryActivity.class).putExtra("extra_category_name", category.key));
        assertFalse(activity.isFinishing());
        List<String> texts = composeTexts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains(((app.widget.ui.WidgetInfo) category.widgets.get(0)).resolveName(context)));

        assertTrue(open(CategoryActivity.class,
                new Intent(context, CategoryActivity.class).putExtra("extra_category_name", "no-such")).isFinishing());
    }

    /** The placed widget (of the configurable kinds the screen lists) comes first, the kinds not placed after it. */
    @Test
    public void yourWidgetsListsAPlacedWidget() throws InterruptedException {
        // Bound without the placing broadcasts, which Robolectric hands to every provider of the manifest.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        manager.bindAppWidgetIdIfAllowed(41, new ComponentName(context, CountdownWidget.class));
        YourWidgetsActivity activity = open(YourWidgetsActivity.class, new Intent(context, YourWidgetsActivity.class));
        LinearLayout rows = activity.findViewById(R.id.your_widgets_rows);
        await(() -> rows.getChildCount() > 1);
        String notAdded = context.getString(R.string.your_widgets_not_added);
        TextView first = rows.getChildAt(0).findViewById(R.id.text_subtitle);
        assertFalse(notAdded.equals(first.getText().toString()));
        assertEquals(notAdded, ((TextView) rows.getChildAt(1).findViewById(R.id.text_subtitle)).getText().toString());
    }

    /** Unpaid: the paywall shows the offer; no store answers, so buying or restoring grants nothing. */
    @Test
    public void paywallShowsTheOfferAndGrantsNothingUnpaid() {
        PaywallActivity activity = open(PaywallActivity.class, new Intent(context, PaywallActivity.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paywall_buy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.paywall_reason).getVisibility());
        activity.findViewById(R.id.paywall_buy).performClick();
        activity.findViewById(R.id.paywall_restore).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(WidgetHelper.isProUser(context));
        assertFalse(activity.isFinishing());
    }

    /** A locked widget's tap opens the unlock screen, which shows the unlock sheet for that widget. */
    @Test
    public void lockedWidgetTapOpensTheUnlockSheet() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        manager.bindAppWidgetIdIfAllowed(42, new ComponentName(context, TodoWidget.class));
        new TodoWidget().onUpdate(context, manager, new int[]{42});
        shadowOf(manager).getViewFor(42).findViewById(R.id.widget_root).performClick();
        Intent tap = shadowOf(context).getNextStartedActivity();
        assertEquals(WidgetUnlockActivity.class.getName(), tap.getComponent().getClassName());
        WidgetUnlockActivity activity = open(WidgetUnlockActivity.class, tap);
        assertFalse(activity.isFinishing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                context.getString(R.string.widget_unlock_title, "").trim()));
    }

    /** The deep link brings the app forward and leaves nothing behind. */
    @Test
    public void proLinkBringsTheAppForward() {
        ProLinkActivity activity = open(ProLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("one4widgets://pro?offer=o4h50")));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The first start opens the permission setup, which marks the flow done and lists what is pending. */
    @Test
    public void firstStartOpensPermissionSetup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTests.settle();
        Intent setup = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (PermissionSetupActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                setup = next;
            }
        }
        assertNotNull(setup);
        PermissionSetupActivity activity = open(PermissionSetupActivity.class, setup);
        assertTrue(context.getSharedPreferences("one4widgets_prefs", 0).getBoolean("perm_flow_done", false));
        assertTrue(((LinearLayout) activity.findViewById(R.id.perm_rows)).getChildCount() > 0);
    }

    /**
     * Health permission: without Health Connect it sends the user to the store; the rationale and
     * the manifest's permission-usage entry open the privacy page. Each closes itself.
     */
    @Test
    public void healthPermissionScreens() {
        HealthPermissionActivity request = open(HealthPermissionActivity.class, new Intent(context, HealthPermissionActivity.class));
        assertTrue(request.isFinishing());
        assertEquals("market://details?id=com.google.android.apps.healthdata",
                shadowOf(request).getNextStartedActivity().getDataString());

        Intent usage = new Intent("android.intent.action.VIEW_PERMISSION_USAGE")
                .addCategory("android.intent.category.HEALTH_PERMISSIONS").setPackage(context.getPackageName());
        android.content.pm.ActivityInfo alias = context.getPackageManager().queryIntentActivities(usage, 0).get(0).activityInfo;
        assertEquals(HealthPermissionActivity.class.getName(), alias.targetActivity);
        HealthPermissionActivity privacy = open(HealthPermissionActivity.class, usage);
        assertTrue(privacy.isFinishing());
        assertEquals("https://vendor.example/app/privacy", shadowOf(privacy).getNextStartedActivity().getDataString());
    }

    /**
     * The torch action asks for the camera first (a refusal just closes it); with the permission it
     * toggles the flash camera's torch and closes.
     */
    @Test
    public void torchActionTurnsTheTorchOn() throws Exception {
        Intent torch = new Intent(context, TorchActionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TorchActionActivity asked = open(TorchActionActivity.class, torch);
        assertEquals(Manifest.permission.CAMERA, shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        asked.onRequestPermissionsResult(shadowOf(asked).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(asked.isFinishing());

        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", flash);
        TorchActionActivity activity = open(TorchActionActivity.class, torch);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(context.getSharedPreferences("flashlight_data", 0).getBoolean("is_on", false));
        assertTrue(activity.isFinishing());
    }

    /** Offline, the wallpapers tab stops loading and says there are none. */
    @Test
    public void wallpapersTabOfflineSaysNone() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.A(2);
        View tab = main.activeFragment.requireView();
        TextView error = tab.findViewById(R.id.text_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.walls_none), error.getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.progress_bar).getVisibility());
    }
}
