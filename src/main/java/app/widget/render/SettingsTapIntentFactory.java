/*
 * Turns a Context and an integer id into a widget tap action, choosing the behaviour by the index
 * that each shared instance holds. Callers pick one of the static instances and call invoke. The
 * switch on index then returns one of three things: the result of LabelFormatter.scaleFor, a tile
 * PendingIntent from TileIntents.getTilePendingIntent, or a PendingIntent built here. The intents
 * built here open a system settings screen, falling back to the general settings screen when the
 * specific one cannot be resolved. Others open the torch or quote activity, or send a broadcast to
 * the DND tile widget. An instance holds only its final index, so one instance can serve every
 * call.
 */
package app.widget.render;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.dispatch.LabelFormatter;
import app.widget.action.PaintFactory;
import app.widget3.WidgetIntents;
import app.widget3.TileIntents;
import app.widget3.TileType;

import com.cyvinix.one4widgets.QuoteActivity;
import com.cyvinix.one4widgets.TorchActionActivity;
import com.cyvinix.one4widgets.widgets.DndTileWidget;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Lambda of arity 2, so callers treat each instance as a function of (Context, Number) that
 * returns the chosen intent or value as an Object.
 */
public final class SettingsTapIntentFactory extends Lambda implements Function2 {

    /**
     * Each constant differs only in the index it passes to the constructor. Behaviour comes solely
     * from the switch case for that index, not from the constant's name, and several constants
     * behave identically; for example, indexes 0 to 6 and 20 all call LabelFormatter.scaleFor.
     */
    public static final SettingsTapIntentFactory DEFAULT_TAP = new SettingsTapIntentFactory(2, 0);
    public static final SettingsTapIntentFactory DEFAULT_TAP_ALT = new SettingsTapIntentFactory(2, 1);
    public static final SettingsTapIntentFactory DEFAULT_TAP_SECONDARY = new SettingsTapIntentFactory(2, 2);
    public static final SettingsTapIntentFactory DEFAULT_TAP_TERTIARY = new SettingsTapIntentFactory(2, 3);
    public static final SettingsTapIntentFactory DEFAULT_TAP_QUATERNARY = new SettingsTapIntentFactory(2, 4);
    public static final SettingsTapIntentFactory DEFAULT_TAP_QUINARY = new SettingsTapIntentFactory(2, 5);
    public static final SettingsTapIntentFactory DEFAULT_TAP_SENARY = new SettingsTapIntentFactory(2, 6);
    public static final SettingsTapIntentFactory TORCH_ACTION = new SettingsTapIntentFactory(2, 7);
    public static final SettingsTapIntentFactory SOUND_SETTINGS = new SettingsTapIntentFactory(2, 8);
    public static final SettingsTapIntentFactory QUOTE_TAP = new SettingsTapIntentFactory(2, 9);
    public static final SettingsTapIntentFactory DND_TILE = new SettingsTapIntentFactory(2, 10);
    public static final SettingsTapIntentFactory PRIVACY_SETTINGS = new SettingsTapIntentFactory(2, 11);
    public static final SettingsTapIntentFactory WIFI_SETTINGS = new SettingsTapIntentFactory(2, 12);
    public static final SettingsTapIntentFactory DATA_USAGE_SETTINGS = new SettingsTapIntentFactory(2, 13);
    public static final SettingsTapIntentFactory BATTERY_SETTINGS = new SettingsTapIntentFactory(2, 14);
    public static final SettingsTapIntentFactory USAGE_ACCESS_SETTINGS = new SettingsTapIntentFactory(2, 15);
    public static final SettingsTapIntentFactory STORAGE_SETTINGS = new SettingsTapIntentFactory(2, 16);
    public static final SettingsTapIntentFactory DEVICE_INFO_SETTINGS = new SettingsTapIntentFactory(2, 17);
    /**
     * CLOCK_TAP, CLOCK_TAP_ALT and CLOCK_TAP_SECONDARY (indexes 18, 19 and 27) all produce the
     * same clock tile intent.
     */
    public static final SettingsTapIntentFactory CLOCK_TAP = new SettingsTapIntentFactory(2, 18);
    public static final SettingsTapIntentFactory CLOCK_TAP_ALT = new SettingsTapIntentFactory(2, 19);
    public static final SettingsTapIntentFactory DEFAULT_TAP_OCTONARY = new SettingsTapIntentFactory(2, 20);
    public static final SettingsTapIntentFactory WEATHER_TAP = new SettingsTapIntentFactory(2, 21);
    public static final SettingsTapIntentFactory WEATHER_TAP_ALT = new SettingsTapIntentFactory(2, 22);
    public static final SettingsTapIntentFactory WEATHER_TAP_SECONDARY = new SettingsTapIntentFactory(2, 23);
    public static final SettingsTapIntentFactory DATE_TAP = new SettingsTapIntentFactory(2, 24);
    public static final SettingsTapIntentFactory DATE_TAP_ALT = new SettingsTapIntentFactory(2, 25);
    public static final SettingsTapIntentFactory DATE_TAP_SECONDARY = new SettingsTapIntentFactory(2, 26);
    public static final SettingsTapIntentFactory CLOCK_TAP_SECONDARY = new SettingsTapIntentFactory(2, 27);
    public static final SettingsTapIntentFactory WEATHER_TAP_TERTIARY = new SettingsTapIntentFactory(2, 28);
    /**
     * Index 29 has no case of its own and is served by the default branch, which requests the
     * weather tile.
     */
    public static final SettingsTapIntentFactory WEATHER_TAP_QUATERNARY = new SettingsTapIntentFactory(2, 29);

    /**
     * Selects the switch branch in invoke; it is set once in the constructor and never changes.
     */
    public final int index;

    /**
     * arity is handed to Lambda and is 2 for every constant, matching the two arguments invoke
     * reads. index is stored without a range check, so any value not listed in the switch reaches
     * the default branch.
     */
    public SettingsTapIntentFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // Indexes 0 to 6 pass the Number, the Context (twice) and the literal "c" straight to
            // LabelFormatter.scaleFor and return its result unchanged.
            case 0: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 1: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 2: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 3: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 4: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 5: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 6: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 7: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                // The id is unboxed on the line above, so a null obj2 fails there before this null
                // check on the Context runs.
                Intrinsics.checkNotNullParameter(c, "c");
                Intent flip = new Intent(c, TorchActionActivity.class);
                // NEW_TASK is required because an activity started from a PendingIntent launches
                // outside any existing activity stack.
                flip.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The request code is the bare id, so each widget id gets its own PendingIntent.
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and
                // FLAG_IMMUTABLE prevents the sender's intent from being filled in or altered when
                // it is fired.
                PendingIntent activity = PendingIntent.getActivity(c, id, flip, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 8: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent intent = new Intent("android.settings.SOUND_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed activity handles the sound
                // settings action; the general settings action then replaces it, so the tap still
                // opens a screen.
                if (intent.resolveActivity(c.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Multiplying by 31 and adding a case-specific offset keeps these request codes
                // apart from the bare-id codes used elsewhere; for id 5 the code is 155 +
                // 498933791 = 498933946. The arithmetic is int and wraps silently on overflow.
                PendingIntent activity = PendingIntent.getActivity(c, (id * 31) + 498933791, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 9: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                String prefix = "tap_";
                // Reads the per-widget tap setting from the private widget_config preferences,
                // using the "tap_" prefix with the id and an empty-string default.
                String tapSetting = PaintFactory.getPrefString(prefix, id, c.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
                // A null setting is treated like an empty one. Only a non-empty setting switches
                // to the intent resolved by WidgetIntents.resolveTapIntent.
                if ((tapSetting != null ? tapSetting : "").length() > 0) {
                    PendingIntent activity = PendingIntent.getActivity(c, id, WidgetIntents.resolveTapIntent(c, id), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                    return activity;
                }
                // With no configured tap, QuoteActivity opens with the id in the appWidgetId
                // extra. CLEAR_TOP closes any activities above an existing QuoteActivity in its
                // task. Extras do not take part in PendingIntent matching, so FLAG_UPDATE_CURRENT
                // with the same request code simply replaces the extra.
                Intent intent = new Intent(c, QuoteActivity.class);
                intent.putExtra("appWidgetId", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 10: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                // Sends a broadcast carrying the toggle action directly to the DndTileWidget
                // component instead of starting an activity; the request code is the bare id.
                Intent dd = new Intent(c, DndTileWidget.class);
                dd.setAction("com.cyvinix.one4widgets.DND_TILE_TOGGLE");
                PendingIntent broadcast = PendingIntent.getBroadcast(c, id, dd, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                return broadcast;
            }
            case 11: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent intent = new Intent("android.settings.PRIVACY_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same fallback as the sound case: an unresolvable privacy action is swapped for
                // the general settings action.
                if (intent.resolveActivity(c.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // A negative offset still yields a distinct code, and negative request codes are
                // accepted; id 2 gives 62 - 472613178 = -472613116.
                PendingIntent activity = PendingIntent.getActivity(c, (id * 31) - 472613178, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 12: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                // On Android 10 (API 29) and later the Wi-Fi settings panel action is used, and
                // earlier releases get the full Wi-Fi settings screen; the request code here is
                // the bare id.
                String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.settings.panel.action.WIFI" : "android.settings.WIFI_SETTINGS";
                Intent intent = new Intent(action);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent activity = PendingIntent.getActivity(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 13: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent intent = new Intent("android.settings.DATA_USAGE_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(c.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The data usage offset gives, for id 1, 31 + 957336362 = 957336393.
                PendingIntent activity = PendingIntent.getActivity(c, (id * 31) + 957336362, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            // Delegates to TileIntents with the battery tile type, passing the id as the view id
            // and returning whatever it builds.
            case 14: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.BATTERY);
            }
            case 15: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(c.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Usage access codes: id 3 gives 93 - 1471926860 = -1471926767.
                PendingIntent activity = PendingIntent.getActivity(c, (id * 31) - 1471926860, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 16: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.STORAGE);
            }
            case 17: {
                Context c = (Context) obj;
                int id = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                Intent intent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(c.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Device info codes: id 4 gives 124 - 39665641 = -39665517.
                PendingIntent activity = PendingIntent.getActivity(c, (id * 31) - 39665641, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            // Indexes 18, 19 and 27 request the clock tile, 24 to 26 the date tile, and 21 to 23,
            // 28 and the default the weather tile.
            case 18: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 19: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            // Index 20 behaves exactly like indexes 0 to 6.
            case 20: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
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
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 23: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            case 24: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 25: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 26: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.DATE);
            }
            case 27: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.CLOCK);
            }
            case 28: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
            // Reached by index 29 and by any other value the switch does not list, including
            // negative ones.
            default: {
                Context c = (Context) obj;
                int viewId = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                List list = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(c, viewId, TileType.WEATHER);
            }
        }
    }
}
