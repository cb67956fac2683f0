package app.widget.render;

import app.widget3.TileType;
import app.widget3.TileIntents;
import app.util.MathUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cyvinix.one4widgets.HabitEditorActivity;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.StockConfigActivity;
import com.cyvinix.one4widgets.TodoEditorActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.PomodoroWidget;
import com.cyvinix.one4widgets.widgets.TodoWidget;

import java.util.ArrayList;
import java.util.List;

/** Builds the click PendingIntents of a widget, chosen by kind. */
public final class WidgetIntentFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * All instances are built in the static initializer with arity 2, and their kinds run from 0
     * to 29 in declaration order. Several kinds share an identical branch: 5 and 6, 7 to 9, 2 and
     * 13, 3 and 25, and 19 and 20.
     */
    public static final WidgetIntentFactory pomodoroToggle;
    public static final WidgetIntentFactory habitBoard;
    public static final WidgetIntentFactory stockConfig;
    public static final WidgetIntentFactory noteEditor;
    public static final WidgetIntentFactory todoBoard;
    public static final WidgetIntentFactory sizeOneA;
    public static final WidgetIntentFactory sizeOneB;
    public static final WidgetIntentFactory sizeThreeA;
    public static final WidgetIntentFactory sizeThreeB;
    public static final WidgetIntentFactory sizeThreeC;
    public static final WidgetIntentFactory systemData;
    public static final WidgetIntentFactory healthData;
    public static final WidgetIntentFactory weatherData;
    public static final WidgetIntentFactory stockConfigB;
    public static final WidgetIntentFactory weatherDataB;
    public static final WidgetIntentFactory weatherDataC;
    public static final WidgetIntentFactory clockData;
    public static final WidgetIntentFactory dateData;
    public static final WidgetIntentFactory dateDataB;
    public static final WidgetIntentFactory widgetConfig;
    public static final WidgetIntentFactory widgetConfigB;
    public static final WidgetIntentFactory dateDataC;
    public static final WidgetIntentFactory dateDataD;
    public static final WidgetIntentFactory batteryData;
    public static final WidgetIntentFactory clockDataB;
    public static final WidgetIntentFactory noteEditorB;
    public static final WidgetIntentFactory dateDataE;
    public static final WidgetIntentFactory weatherDataD;
    public static final WidgetIntentFactory batteryDataB;
    public static final WidgetIntentFactory dateDataF;
    /**
     * Chooses the branch of invoke; any value outside 0 to 28 falls to the default branch.
     */
    public final int kind;
    static {
        pomodoroToggle = new WidgetIntentFactory(2, 0);
        habitBoard = new WidgetIntentFactory(2, 1);
        stockConfig = new WidgetIntentFactory(2, 2);
        noteEditor = new WidgetIntentFactory(2, 3);
        todoBoard = new WidgetIntentFactory(2, 4);
        sizeOneA = new WidgetIntentFactory(2, 5);
        sizeOneB = new WidgetIntentFactory(2, 6);
        sizeThreeA = new WidgetIntentFactory(2, 7);
        sizeThreeB = new WidgetIntentFactory(2, 8);
        sizeThreeC = new WidgetIntentFactory(2, 9);
        systemData = new WidgetIntentFactory(2, 10);
        healthData = new WidgetIntentFactory(2, 11);
        weatherData = new WidgetIntentFactory(2, 12);
        stockConfigB = new WidgetIntentFactory(2, 13);
        weatherDataB = new WidgetIntentFactory(2, 14);
        weatherDataC = new WidgetIntentFactory(2, 15);
        clockData = new WidgetIntentFactory(2, 16);
        dateData = new WidgetIntentFactory(2, 17);
        dateDataB = new WidgetIntentFactory(2, 18);
        widgetConfig = new WidgetIntentFactory(2, 19);
        widgetConfigB = new WidgetIntentFactory(2, 20);
        dateDataC = new WidgetIntentFactory(2, 21);
        dateDataD = new WidgetIntentFactory(2, 22);
        batteryData = new WidgetIntentFactory(2, 23);
        clockDataB = new WidgetIntentFactory(2, 24);
        noteEditorB = new WidgetIntentFactory(2, 25);
        dateDataE = new WidgetIntentFactory(2, 26);
        weatherDataD = new WidgetIntentFactory(2, 27);
        batteryDataB = new WidgetIntentFactory(2, 28);
        // Kind 29 has no case of its own, so dateDataF is served by the default branch and yields
        // a DATE tile intent.
        dateDataF = new WidgetIntentFactory(2, 29);
    }
    /**
     * The arity is handed to the Kotlin Lambda base class; every instance here passes 2, matching
     * the two parameters of Function2.invoke.
     */
    public WidgetIntentFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
    /**
     * Returns Object because the result is either a PendingIntent or, for kinds 1 and 4, a List of
     * PendingIntent; callers must cast according to the kind they invoked. contextArg must be a
     * Context and idArg any Number, or the casts throw ClassCastException. A null idArg fails on
     * intValue before the context null check is reached.
     */
    @Override public final Object invoke(Object contextArg, Object idArg) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = MathUtils.explicitIntent(context, (Class<?>) PomodoroWidget.class, "com.cyvinix.one4widgets.POMODORO_TOGGLE");
                // Putting the id in the data URI keeps each widget's broadcast intent distinct
                // under Intent.filterEquals, which ignores extras but compares data.
                intent.setData(Uri.parse("one4widgets://focus-ring/" + id));
                // The request code is the low byte of the id plus 8620, giving 8620 to 8875; for
                // id 300, 300 & 0xff is 44, so the code is 8664. Two ids that differ by a multiple
                // of 256 share a code, but the data URI still keeps their intents apart.
                PendingIntent pi = PendingIntent.getBroadcast(
                    context, (id & 0xff) + 8620, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getBroadcast(...)");
                return pi;
            }
            case 1: {
                final Context context = (Context) contextArg;
                final int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Names are read from three fixed keys that do not include the widget id, so every
                // habit board sees the same three habits.
                SharedPreferences prefs = context.getSharedPreferences("habits", Context.MODE_PRIVATE);
                // slot keeps only the low 8 bits of the id, 0 to 255, so the request codes below
                // stay in a bounded range.
                int slot = id & 0xff;
                Intent editIntent = new Intent(context, HabitEditorActivity.class);
                editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); // NEW_TASK | CLEAR_TOP
                editIntent.setData(Uri.parse("one4widgets://habit-board/" + id + "/edit"));
                // The title target opens the habit editor with request code slot + 9800; for id 7
                // that is 9807. FLAG_IMMUTABLE is set because recent Android versions require
                // every PendingIntent to declare its mutability, and FLAG_UPDATE_CURRENT swaps in
                // the new extras if a matching one already exists.
                PendingIntent titleIntent = PendingIntent.getActivity(context, slot + 9800, editIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Index 0 of the returned list is always this title target.
                List<PendingIntent> intents = kotlin.collections.CollectionsKt.listOf(titleIntent);
                // One tap target per row; empty rows open the editor instead.
                ArrayList<PendingIntent> rowIntents = new ArrayList<>();
                // Rows are numbered 1 to 3, and this number is used both in the preference key and
                // as the habit_index extra.
                for (int i = 1; i <= 3; i++) {
                    String name = prefs.getString("habit_" + i + "_name", "");
                    // Guards against a null string so that isBlank is never handed null.
                    if (name == null) {
                        name = "";
                    }
                    PendingIntent rowIntent;
                    // A blank or missing name reuses the title PendingIntent, so tapping an empty
                    // row opens the editor instead of sending a check broadcast.
                    if (kotlin.text.StringsKt.isBlank(name)) {
                        rowIntent = titleIntent;
                    } else {
                        Intent checkIntent = new Intent(context, HabitTrackerWidget.class);
                        checkIntent.setAction("com.cyvinix.one4widgets.HABIT_CHECK");
                        checkIntent.putExtra("habit_index", i);
                        // The data URI holds both the full id and the row, so each row of each
                        // widget is a separate intent even when two ids share a slot.
                        checkIntent.setData(Uri.parse("one4widgets://habit-board/" + id + "/" + i));
                        // Each slot gets a block of four codes starting at 9900 + slot*4, of which
                        // only +1 to +3 are used, so adjacent slots never collide; slot 2 gets
                        // 9909 to 9911 and slot 3 gets 9913 to 9915.
                        rowIntent = PendingIntent.getBroadcast(context, slot * 4 + 9900 + i, checkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    rowIntents.add(rowIntent);
                }
                // The result always has four entries: the title target followed by rows 1, 2 and
                // 3, where blank rows repeat the title target.
                return kotlin.collections.CollectionsKt.plus(intents, rowIntents);
            }
            case 2: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) StockConfigActivity.class);
                // The widget id travels as the appWidgetId extra so the activity knows which
                // widget to configure; extras do not count toward PendingIntent identity.
                intent.putExtra("appWidgetId", id);
                // A new task is needed because the launch comes from outside an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Because extras are ignored when PendingIntents are matched, the request code is
                // the id itself, which keeps one PendingIntent per widget for this activity.
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 3: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) NoteEditorActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 4: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                SharedPreferences prefs = context.getSharedPreferences("todo_data", Context.MODE_PRIVATE);
                Intent titleIntent = new Intent(context, (Class<?>) TodoEditorActivity.class);
                titleIntent.putExtra("appWidgetId", id);
                titleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent titleActivity = PendingIntent.getActivity(
                    context, id, titleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleActivity, "getActivity(...)");
                List<PendingIntent> intents = kotlin.collections.CollectionsKt.listOf(titleActivity);
                ArrayList<PendingIntent> rowIntents = new ArrayList<>();
                // Same low-byte slot as in the habit branch, here feeding the 8700 block of row
                // request codes.
                int slot = id & 255;
                // One tap target per row; empty rows open the editor instead.
                for (int i = 1; i <= 3; i++) {
                    // A missing key gives the empty default, which counts as blank below.
                    String text = prefs.getString("todo_" + i + "_text", "");
                    if (text == null) text = "";
                    PendingIntent rowIntent;
                    // Blank rows fall back to the title activity, so the list always holds exactly
                    // four entries.
                    if (kotlin.text.StringsKt.isBlank(text)) {
                        rowIntent = titleActivity;
                    } else {
                        Intent toggleIntent = new Intent(context, TodoWidget.class);
                        toggleIntent.setAction("com.cyvinix.one4widgets.TODO_TOGGLE");
                        toggleIntent.putExtra("todo_index", i);
                        // The data URI carries the id and row number, making each row's toggle
                        // intent unique under filterEquals.
                        toggleIntent.setData(Uri.parse("one4widgets://todo-card/" + id + "/" + i));
                        // Four codes per slot starting at 8700; for id 5 the rows use 8721, 8722
                        // and 8723, and the +0 code of each block is left unused.
                        rowIntent = PendingIntent.getBroadcast(context, slot * 4 + 8700 + i, toggleIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    rowIntents.add(rowIntent);
                }
                // Same list layout as the habit branch: the title at index 0, then rows 1 to 3.
                return kotlin.collections.CollectionsKt.plus(intents, rowIntents);
            }
            case 5: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Kinds 5 and 6 both delegate to WidgetUpdater.createPhotoSlotIntent with 1 as the
                // third argument.
                return WidgetUpdater.createPhotoSlotIntent(context, id, 1);
            }
            case 6: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                return WidgetUpdater.createPhotoSlotIntent(context, id, 1);
            }
            case 7: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Kinds 7, 8 and 9 all delegate to WidgetUpdater.createPhotoSlotIntent with 3 as
                // the third argument.
                return WidgetUpdater.createPhotoSlotIntent(context, id, 3);
            }
            case 8: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                return WidgetUpdater.createPhotoSlotIntent(context, id, 3);
            }
            case 9: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                return WidgetUpdater.createPhotoSlotIntent(context, id, 3);
            }
            case 10: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // The tile branches pass the id and a TileType to TileIntents.getTilePendingIntent
                // and return its result unchanged; only the TileType differs between them.
                return TileIntents.getTilePendingIntent(context, id, TileType.SYSTEM);
            }
            case 11: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // Kind 11 is the only kind that maps to TileType.HEALTH.
                return TileIntents.getTilePendingIntent(context, id, TileType.HEALTH);
            }
            case 12: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // Kinds 12, 14, 15 and 27 all produce a WEATHER tile intent.
                return TileIntents.getTilePendingIntent(context, id, TileType.WEATHER);
            }
            case 13: {
                Context context = (Context) contextArg;
                final int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Builds the same StockConfigActivity target as kind 2, with the id as both extra
                // and request code.
                final Intent intent = new Intent(context, (Class<?>) StockConfigActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 14: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.WEATHER);
            }
            case 15: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.WEATHER);
            }
            case 16: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // Kinds 16 and 24 both produce a CLOCK tile intent.
                return TileIntents.getTilePendingIntent(context, id, TileType.CLOCK);
            }
            case 17: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // Kinds 17, 18, 21, 22 and 26, along with the default branch, all produce a DATE
                // tile intent.
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
            case 18: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
            case 19: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Opens WidgetConfigActivity with the raw id as request code; kind 20 builds an
                // identical intent.
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 20: {
                Context context = (Context) contextArg;
                final int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                final Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 21: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
            case 22: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
            case 23: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                // Kinds 23 and 28 both produce a BATTERY tile intent.
                return TileIntents.getTilePendingIntent(context, id, TileType.BATTERY);
            }
            case 24: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.CLOCK);
            }
            case 25: {
                Context context = (Context) contextArg;
                final int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Builds the same NoteEditorActivity target as kind 3.
                final Intent intent = new Intent(context, (Class<?>) NoteEditorActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pi, "getActivity(...)");
                return pi;
            }
            case 26: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
            case 27: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.WEATHER);
            }
            case 28: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.BATTERY);
            }
            // Handles kind 29 and any other kind without its own case, returning a DATE tile
            // intent rather than throwing.
            default: {
                Context context = (Context) contextArg;
                int id = ((Number) idArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, id, TileType.DATE);
            }
        }
    }
}
