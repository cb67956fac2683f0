/*
 * Robolectric tests that bind widget providers to the shadow widget host, run their onUpdate, then
 * click views in the host's copy of the widget and check the result. The habit test clicks the
 * ring's root view and keeps only the HABIT_CHECK broadcasts sent after the click. It delivers
 * that broadcast to HabitTrackerWidget by hand and reads the stored last-done date and streak. The
 * element-tap test asks regionTitles, for each face, for the content descriptions of the visible
 * clock tap regions, in the order of the tap id table. Both tests first mark the user pro and
 * unregister the manifest providers.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.HabitRingWidget;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.MemorySplitWidget;
import com.cyvinix.one4widgets.widgets.MeridianPanelWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.widget.render.CanvasWidgets;
import app.widget.render.WidgetRenderer;
import app.widget3.TileType;

/** Taps on drawn widgets: whole-widget taps from WidgetPendingIntentFactory, and element taps (DrawnSpecsRegistry). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderJobsTest {

    /** The habit ring's tap (HABIT_CHECK) goes to HabitTrackerWidget, which checks habit 1 off for today. */
    @Test
    public void habitRingTapChecksOffTheFirstHabit() {
        JobTests.startApp();
        Context context = RuntimeEnvironment.getApplication();
        // Providers are unregistered, so no broadcast reaches a receiver on its own; the check
        // broadcast is delivered below by calling onReceive directly.
        JobTests.unregisterProviders(context);
        // The pro flag is committed before onUpdate so the ring is drawn for a pro user.
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        SharedPreferences habits = context.getSharedPreferences("habits", 0);
        // Only habit 1 is named; the last-done and streak keys read at the end share its habit_1_
        // prefix.
        habits.edit().putString("habit_1_name", "Read").commit();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        // Without this, bindAppWidgetIdIfAllowed returns false and getViewFor has no view to
        // click.
        host.setAllowedToBindAppWidgets(true);
        int id = 41;
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, new ComponentName(context, HabitRingWidget.class));
        new HabitRingWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        // Lets the render queued by onUpdate finish before the host's view is read.
        JobTests.settle();

        // Broadcasts already recorded are counted so that only the ones sent after the click are
        // searched; if 3 were already there, subList(3, size) holds only the tap's.
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        host.getViewFor(id).findViewById(R.id.widget_root).performClick();
        // The click fires the widget's pending intent; idling the main looper lets the resulting
        // broadcast be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = null;
        // Copied into a new list so subList is taken over a fixed list rather than the shadow's
        // own.
        List<Intent> broadcasts = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        for (Intent broadcast : broadcasts.subList(sent, broadcasts.size())) {
            // If the tap sent several check broadcasts, the last one wins.
            if ("com.cyvinix.one4widgets.HABIT_CHECK".equals(broadcast.getAction())) {
                check = broadcast;
            }
        }
        assertNotNull("the tap sent the habit check", check);
        // The broadcast is explicit, aimed at the tracker provider rather than the ring.
        assertEquals(HabitTrackerWidget.class.getName(), check.getComponent().getClassName());
        new HabitTrackerWidget().onReceive(context, check);
        JobTests.settle();

        // formatDateOffset(0) gives today's date in the renderer's format, which the check stores
        // as habit 1's last-done day; from a streak default of 0 the first check gives 1.
        assertEquals(WidgetRenderer.INSTANCE.formatDateOffset(0), habits.getString("habit_1_last_done", ""));
        assertEquals(1, habits.getInt("habit_1_streak", 0));
    }

    /**
     * Drawn faces' element taps (WidgetCatalog2.widgetsByName): the meridian panel's weekday, time, date and hour grid
     * (a "_*" key: every hour cell), the memory split's two bars by their draws ("#0" RAM, "#1" storage).
     */
    @Test
    public void drawnFacesTakeTheirElementTaps() throws Exception {
        JobTests.startApp();
        Context context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        shadowOf(AppWidgetManager.getInstance(context)).setAllowedToBindAppWidgets(true);
        // Expected titles come from the tile types' string resources, so the comparison holds in
        // any locale.
        String date = context.getString(TileType.DATE.titleRes);
        String clock = context.getString(TileType.CLOCK.titleRes);
        String system = context.getString(TileType.SYSTEM.titleRes);
        String storage = context.getString(TileType.STORAGE.titleRes);
        // Titles come back in tap id table order, one per visible region, so a list with repeated
        // titles still checks both count and order.
        assertEquals(List.of(date, clock, date, clock), regionTitles(context, MeridianPanelWidget.class, 42));
        assertEquals(List.of(system, storage, system, storage, system, storage), regionTitles(context, MemorySplitWidget.class, 43));
    }

    /** Places and updates the provider; the titles of the tap regions its picture shows, in order. */
    private static List<String> regionTitles(Context context, Class<? extends AppWidgetProvider> type, int id) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, type));
        // Reflection needs a public no-argument constructor on each provider class.
        type.getDeclaredConstructor().newInstance().onUpdate(context, manager, new int[]{id});
        JobTests.settle();
        View view = shadowOf(manager).getViewFor(id);
        List<String> titles = new ArrayList<>();
        // The loop runs only while the clock detail tap layer is visible; a hidden layer gives an
        // empty list. clockTapIds and clockTapRegionIds are read at the same index, so the region
        // table must be at least as long as the id table.
        for (int i = 0; i < CanvasWidgets.clockTapIds.length && view.findViewById(R.id.canvas_taps_clock_detail).getVisibility() == View.VISIBLE; i++) {
            if (view.findViewById(CanvasWidgets.clockTapRegionIds[i]).getVisibility() == View.VISIBLE) {
                // String.valueOf turns a missing description into "null" instead of throwing.
                titles.add(String.valueOf(view.findViewById(CanvasWidgets.clockTapIds[i]).getContentDescription()));
            }
        }
        return titles;
    }
}
