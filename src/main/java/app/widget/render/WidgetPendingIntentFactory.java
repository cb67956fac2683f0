/*
 * Supplies shared two-argument functions that turn a Context and an integer id into a widget tap
 * action, chosen by the index each instance holds. Most indexes forward to
 * TileIntents.getTilePendingIntent with a tile type. A few build PendingIntents here: one for the
 * to-do editor activity, and broadcasts to the Pomodoro and habit tracker widgets. One index
 * delegates to WidgetUpdater.createPhotoSlotIntent, and the rest return LabelFormatter.scaleFor's
 * result. The two broadcast cases put the id into a data URI, so intents for different widgets
 * stay distinct even when their request codes coincide.
 */
package app.widget.render;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dispatch.LabelFormatter;
import app.widget3.TileIntents;
import app.widget3.TileType;

import com.cyvinix.one4widgets.TodoEditorActivity;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.PomodoroWidget;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.MathUtils;

/**
 * Kotlin Lambda of arity 2: callers invoke it with (Context, Number) and receive the selected
 * intent or value as an Object.
 */
public final class WidgetPendingIntentFactory extends Lambda implements Function2 {

    /**
     * Names only label the index passed in; the switch case for that index decides the output.
     * Clock tile: indexes 0, 5, 10, 11 and 20. Weather: 1, 7, 14, 15, 19 and 21. Date: 2, 8, 12,
     * 13 and 22. Health: 3 and 18. Battery: 4, 9, 16 and 23. Storage: 25.
     */
    public static final WidgetPendingIntentFactory CLOCK_PRIMARY = new WidgetPendingIntentFactory(2, 0);
    public static final WidgetPendingIntentFactory WEATHER_PRIMARY = new WidgetPendingIntentFactory(2, 1);
    public static final WidgetPendingIntentFactory DATE_PRIMARY = new WidgetPendingIntentFactory(2, 2);
    public static final WidgetPendingIntentFactory HEALTH_PRIMARY = new WidgetPendingIntentFactory(2, 3);
    public static final WidgetPendingIntentFactory BATTERY_PRIMARY = new WidgetPendingIntentFactory(2, 4);
    public static final WidgetPendingIntentFactory CLOCK_SECONDARY = new WidgetPendingIntentFactory(2, 5);
    public static final WidgetPendingIntentFactory TODO_EDITOR = new WidgetPendingIntentFactory(2, 6);
    public static final WidgetPendingIntentFactory WEATHER_SECONDARY = new WidgetPendingIntentFactory(2, 7);
    public static final WidgetPendingIntentFactory DATE_SECONDARY = new WidgetPendingIntentFactory(2, 8);
    public static final WidgetPendingIntentFactory BATTERY_SECONDARY = new WidgetPendingIntentFactory(2, 9);
    public static final WidgetPendingIntentFactory CLOCK_TERTIARY = new WidgetPendingIntentFactory(2, 10);
    public static final WidgetPendingIntentFactory CLOCK_QUATERNARY = new WidgetPendingIntentFactory(2, 11);
    public static final WidgetPendingIntentFactory DATE_TERTIARY = new WidgetPendingIntentFactory(2, 12);
    public static final WidgetPendingIntentFactory DATE_QUATERNARY = new WidgetPendingIntentFactory(2, 13);
    public static final WidgetPendingIntentFactory WEATHER_TERTIARY = new WidgetPendingIntentFactory(2, 14);
    public static final WidgetPendingIntentFactory WEATHER_QUATERNARY = new WidgetPendingIntentFactory(2, 15);
    public static final WidgetPendingIntentFactory BATTERY_TERTIARY = new WidgetPendingIntentFactory(2, 16);
    public static final WidgetPendingIntentFactory POMODORO_TOGGLE = new WidgetPendingIntentFactory(2, 17);
    public static final WidgetPendingIntentFactory HEALTH_SECONDARY = new WidgetPendingIntentFactory(2, 18);
    public static final WidgetPendingIntentFactory WEATHER_QUINARY = new WidgetPendingIntentFactory(2, 19);
    public static final WidgetPendingIntentFactory CLOCK_QUINARY = new WidgetPendingIntentFactory(2, 20);
    public static final WidgetPendingIntentFactory WEATHER_SENARY = new WidgetPendingIntentFactory(2, 21);
    public static final WidgetPendingIntentFactory DATE_QUINARY = new WidgetPendingIntentFactory(2, 22);
    public static final WidgetPendingIntentFactory BATTERY_QUATERNARY = new WidgetPendingIntentFactory(2, 23);
    public static final WidgetPendingIntentFactory HABIT_ACTIVITY_RING = new WidgetPendingIntentFactory(2, 24);
    public static final WidgetPendingIntentFactory STORAGE_PRIMARY = new WidgetPendingIntentFactory(2, 25);
    public static final WidgetPendingIntentFactory DEFAULT_CONTENT = new WidgetPendingIntentFactory(2, 26);
    public static final WidgetPendingIntentFactory DEFAULT_CONTENT_ALT = new WidgetPendingIntentFactory(2, 27);
    public static final WidgetPendingIntentFactory HABIT_CHECK = new WidgetPendingIntentFactory(2, 28);
    /**
     * Index 29 has no case and is handled by the default branch, which returns
     * LabelFormatter.scaleFor like indexes 26 and 27.
     */
    public static final WidgetPendingIntentFactory DEFAULT_FALLBACK = new WidgetPendingIntentFactory(2, 29);

    /**
     * Chooses the branch in invoke; it is final and set once by the constructor.
     */
    public final int index;

    public WidgetPendingIntentFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // Tile cases pass the id on as the view id and return TileIntents' result without
            // further checks.
            case 0: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 1: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 2: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 3: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.HEALTH);
            }
            case 4: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.BATTERY);
            }
            case 5: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 6: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent editorI = new Intent(c, TodoEditorActivity.class);
                editorI.putExtra("appWidgetId", id);
                // NEW_TASK is needed because the activity starts from a PendingIntent outside any
                // activity. CLEAR_TOP closes activities above an existing editor in its task.
                editorI.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(c, id, editorI, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 7: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 8: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 9: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.BATTERY);
            }
            case 10: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 11: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 12: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 13: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 14: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 15: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 16: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.BATTERY);
            }
            case 17: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                // Builds the Pomodoro toggle broadcast through MathUtils.explicitIntent, passing
                // the widget class and the toggle action.
                Intent intent = MathUtils.explicitIntent(c, PomodoroWidget.class, "com.cyvinix.one4widgets.POMODORO_TOGGLE");
                // Intent matching compares the data URI but ignores extras, so putting the id in
                // the URI keeps each widget's intent distinct.
                intent.setData(Uri.parse("one4widgets://focus-ring/" + id));
                // The request code keeps only the low 8 bits of the id, giving codes from 8620 to
                // 8875. Ids 44 and 300 both map to 8664 (300 & 255 = 44), and only the URI tells
                // them apart.
                PendingIntent broadcast = PendingIntent.getBroadcast(c, (id & 255) + 8620, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                return broadcast;
            }
            case 18: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.HEALTH);
            }
            case 19: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 20: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 21: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 22: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 23: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.BATTERY);
            }
            case 24: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                // Checks the Context, then hands the id and the constant 1 to
                // WidgetUpdater.createPhotoSlotIntent and returns its result unchanged.
                Intrinsics.checkNotNullParameter(c, "c2");
                return WidgetUpdater.createPhotoSlotIntent(c, id, 1);
            }
            case 25: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.STORAGE);
            }
            // Indexes 26 and 27 and the default forward the Number, the Context (twice) and the
            // literal "c" to LabelFormatter.scaleFor.
            case 26: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 27: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 28: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                // Broadcast aimed at HabitTrackerWidget, carrying the habit check action and
                // habit_index 1 as an extra.
                Intent habitI = new Intent(c, HabitTrackerWidget.class);
                habitI.setAction("com.cyvinix.one4widgets.HABIT_CHECK");
                habitI.putExtra("habit_index", 1);
                // The habit-ring URI carries the id. Since extras such as habit_index are ignored
                // when PendingIntents are matched, the URI is what separates one widget from
                // another.
                habitI.setData(Uri.parse("one4widgets://habit-ring/" + id));
                // Codes range from 8600 to 8855 and overlap the Pomodoro range: id 20 gives 8620
                // here, and id 0 gives 8620 there. The two intents still differ because their URI
                // hosts differ.
                PendingIntent broadcast = PendingIntent.getBroadcast(c, (255 & id) + 8600, habitI, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                return broadcast;
            }
            // Index 29 and any other index the switch does not list end up here.
            default: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
        }
    }
}
