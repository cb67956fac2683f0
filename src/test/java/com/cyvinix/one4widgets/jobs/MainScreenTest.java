/*
 * Drives MainActivity under Robolectric, each test first calling JobTests.startApp, as there is no
 * setUp, and writing the preferences it needs before the activity is built. The news feed comes
 * from a LocalServer reached through the one4widgets.news.url system property, and Health Connect
 * is replaced by a proxy service that records the names of the methods called. Work that runs on
 * background threads is awaited by sleeping in real time and running JobTests.settle between
 * sleeps. returnTo leaves and re-enters the screen and waits, by watching the child jobs of the
 * activity's lifecycle scope, for the coroutines that the return launched.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.health.connect.HealthConnectManager;
import android.health.connect.aidl.IHealthConnectService;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.widget.SettingsFragment;
import app.widget.WidgetCatalogFragment;

/**
 * The main screen, with the app's own Application: it opens on the catalog tab and its tab bar switches tabs; after the
 * startup checks it shows the feed's unseen news once; on a return it asks for exact alarms when they are off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Test
    public void opensOnTheCatalogAndSwitchesToSettings() {
        // startApp resets the shared static state and initializes WorkManager, so it must come
        // before the activity is built.
        JobTests.startApp();
        // setup takes the activity through create, start and resume and makes it visible; settle
        // then runs what those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTests.settle();
        assertTrue(activity.activeFragment instanceof WidgetCatalogFragment);
        assertTrue(activity.activeFragment.isVisible());

        // The assertions below require that, after A(3), the settings fragment is the active,
        // visible one and preferencesStore is hidden.
        activity.A(3);
        assertTrue(activity.activeFragment instanceof SettingsFragment);
        assertTrue(activity.activeFragment.isVisible());
        assertTrue(activity.preferencesStore.isHidden());
    }

    @Test
    public void showsTheOldestUnseenNewsAndMarksItSeen() throws Exception {
        Application app = JobTests.startApp();
        // apply updates the in-memory values at once, so the activity built below reads them
        // though the disk write may still be pending.
        app.getSharedPreferences("one4widgets_prefs", 0).edit().putBoolean("perm_flow_done", true).apply();
        app.getSharedPreferences("whats_new_state", 0).edit().putInt("last_shown_version", 157).apply();
        // Of the feed's ids 9, 3 and 5, id 3 is marked seen; the test then expects id 5's message,
        // and afterwards the seen set {"3","5"}, so id 9 stays unseen.
        app.getSharedPreferences("news_state", 0).edit().putStringSet("seen_ids", Set.of("3")).apply();
        String feed = "[{\"id\":9,\"title\":\"Later\",\"message\":\"m\"},{\"id\":3,\"title\":\"Seen\",\"message\":\"m\"},"
                + "{\"id\":5,\"title\":\"Fresh widgets\",\"message\":\"Twelve new clocks\"}]";
        try (LocalServer server = new LocalServer(200, feed)) {
            // Set before the activity is built so its startup reads this address; cleared in
            // finally, even when the wait throws, so no later test reads the closed server's
            // address.
            System.setProperty("one4widgets.news.url", server.url() + "/news.json");
            Robolectric.buildActivity(MainActivity.class).setup();
            // Moves the main looper's clock 4 s on, running the delayed posts that fall within
            // that span.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // The feed is read on an IO thread; the dialog follows on the main thread.
            for (int wait = 0; wait < 600 && ShadowDialog.getLatestDialog() == null; wait++) {
                // Up to 600 waits of 50 ms, about 30 s of real time; each settle runs the
                // main-thread step that the IO thread posted.
                Thread.sleep(50);
                JobTests.settle();
            }
        } finally {
            System.clearProperty("one4widgets.news.url");
        }
        // With no dialog after the wait this is null and the next line throws, failing the test.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Twelve new clocks", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button's click posted to the main looper before the state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
        // Compared as a whole set, so the shown id must be added and no other.
        assertEquals(Set.of("3", "5"), app.getSharedPreferences("news_state", 0).getStringSet("seen_ids", null));
    }

    /** Without exact alarms (Android 12+), a return to the main screen explains them once in 30 days. */
    @Test
    public void returningWithoutExactAlarmsAsksForThemOnce() throws Exception {
        Application app = JobTests.startApp();
        app.getSharedPreferences("one4widgets_prefs", 0).edit().putBoolean("perm_flow_done", true).apply();
        app.getSharedPreferences("whats_new_state", 0).edit().putInt("last_shown_version", 157).apply();
        // Makes the alarm manager report exact alarms as unavailable before the activity is built.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JobTests.settle();
        returnTo(controller);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.perm_alarms_reason),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        // The stored time must be positive; the default 0 means nothing was recorded.
        assertTrue(app.getSharedPreferences("widget_reliability", 0).getLong("last_exact_alarm_dialog_v2", 0) > 0);

        returnTo(controller);
        // The same dialog object is still the latest, so the second return showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** Opening the main screen with the health permissions granted reads the day's health data (in the foreground). */
    @Test
    public void openingReadsTheHealthData() {
        Application app = JobTests.startApp();
        // Synchronized because the proxy may be called from a background thread while the test
        // thread reads the list.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        IHealthConnectService service = (IHealthConnectService) Proxy.newProxyInstance(IHealthConnectService.class.getClassLoader(),
                new Class<?>[]{IHealthConnectService.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        // Object's own methods are answered here so hashing, equality and toString
                        // neither throw nor get recorded.
                        return method.getName().equals("hashCode") ? 1 : method.getName().equals("equals") ? false : "health";
                    }
                    calls.add(method.getName());
                    // Every service call fails after being recorded; the test needs only that
                    // readRecords was attempted.
                    throw new RemoteException("no records here");
                });
        // callConstructor reaches the manager's constructor taking a Context and the service, so
        // the manager talks to the proxy.
        HealthConnectManager health = ReflectionHelpers.callConstructor(HealthConnectManager.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(IHealthConnectService.class, service));
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // A fresh array of zeros, one per requested permission, so only the permissions flagged
        // below count as granted.
        info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            String permission = info.requestedPermissions[i];
            // Only the health permissions without the background suffix are granted, leaving the
            // read in the foreground.
            if (permission.startsWith("android.permission.health.") && !permission.endsWith("IN_BACKGROUND")) {
                info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
                shadowOf(app).grantPermissions(permission);
            }
        }
        // Built but not yet set up, so the system service can be swapped on the base context
        // before onCreate runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("healthconnect", health);
        controller.setup();
        JobTests.settle();
        // The list of calls is the failure message, showing what was called instead.
        assertTrue(calls.toString(), calls.contains("readRecords"));
    }

    /** Leaves the screen and comes back to it, focused; then runs the main looper until the check this started has ended. */
    private static void returnTo(ActivityController<MainActivity> controller) throws InterruptedException {
        // The lifecycle scope's Job; coroutines launched in that scope are its children.
        Job scope = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(controller.get()).getCoroutineContext());
        // Snapshot of the children before leaving, to tell new coroutines from ones already
        // running.
        Set<Job> running = SequencesKt.toSet(scope.getChildren());
        controller.windowFocusChanged(false).pause().resume().windowFocusChanged(true);
        JobTests.settle();
        long deadline = System.currentTimeMillis() + 30_000;
        // Waits until every current child was in the snapshot, or 30 s of real time pass: e.g.
        // with {a} before and {a, b} after the return, it loops until b completes.
        while (!running.containsAll(SequencesKt.toSet(scope.getChildren())) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            JobTests.settle();
        }
    }
}
