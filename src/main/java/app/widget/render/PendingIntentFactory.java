/*
 * Produces the PendingIntent behind each tappable widget element, with behaviour chosen by the
 * kind each shared constant was built with. Every constant is a two-argument function taking a
 * Context and a Number widget id; invoke switches on kind and either delegates to TileIntents,
 * WidgetUpdater or LabelFormatter, or builds an activity or broadcast PendingIntent itself. The
 * widget id is the request code for every PendingIntent created here, and each one uses
 * FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE. Several kinds share identical branches, so distinct
 * constants can return equal results.
 */
package app.widget.render;

import app.dispatch.LabelFormatter;
import app.util.MathUtils;
import app.widget3.WidgetDefaults;
import app.widget3.TileType;
import app.widget3.VolumeUtils;
import app.widget3.TileIntents;
import app.widget3.WidgetIntents;
import app.widget.action.PaintFactory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyvinix.one4widgets.TorchActionActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.widgets.BtPermissionActivity;
import com.cyvinix.one4widgets.widgets.DndTileWidget;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;

import java.util.List;

/**
 * Callers use an instance through Function2.invoke; the Lambda base only records the arity, so an
 * instance holds no state beyond kind and one constant can serve every widget.
 */
public final class PendingIntentFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * The constants are the only instances built here; their names are labels only, because kind
     * alone decides which branch invoke takes.
     */
    public static final PendingIntentFactory OPEN_DATE_0;
    public static final PendingIntentFactory OPEN_DATE_1;
    public static final PendingIntentFactory OPEN_DATE_2;
    public static final PendingIntentFactory OPEN_WEATHER_0;
    public static final PendingIntentFactory OPEN_WEATHER_1;
    public static final PendingIntentFactory OPEN_WEATHER_2;
    public static final PendingIntentFactory OPEN_HEALTH;
    public static final PendingIntentFactory TAP_ACTION;
    public static final PendingIntentFactory TORCH;
    public static final PendingIntentFactory CAMERA;
    public static final PendingIntentFactory PHOTO_SLOT_2;
    public static final PendingIntentFactory WIFI;
    public static final PendingIntentFactory BLUETOOTH_SETTINGS;
    public static final PendingIntentFactory DND_TOGGLE;
    public static final PendingIntentFactory RECONFIGURE_0;
    public static final PendingIntentFactory RECONFIGURE_1;
    public static final PendingIntentFactory RECONFIGURE_2;
    public static final PendingIntentFactory RECONFIGURE_3;
    public static final PendingIntentFactory RECONFIGURE_4;
    public static final PendingIntentFactory OPEN_STORAGE;
    public static final PendingIntentFactory VOLUME;
    public static final PendingIntentFactory PHOTO_SLOT_4;
    public static final PendingIntentFactory LAUNCH_0;
    public static final PendingIntentFactory LAUNCH_1;
    public static final PendingIntentFactory LAUNCH_2;
    public static final PendingIntentFactory LAUNCH_3;
    public static final PendingIntentFactory LAUNCH_4;
    public static final PendingIntentFactory LAUNCH_5;
    public static final PendingIntentFactory LAUNCH_6;
    public static final PendingIntentFactory BLUETOOTH_DEVICES;
    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and any other value,
     * including the 29 given to BLUETOOTH_DEVICES, takes the default branch.
     */
    public final int kind;

    static {
        // Kinds run 0 to 29 in declaration order, each used once; giving a constant another kind
        // changes its behaviour with no other sign, since nothing else ties a name to a branch.
        OPEN_DATE_0 = new PendingIntentFactory(2, 0);
        OPEN_DATE_1 = new PendingIntentFactory(2, 1);
        OPEN_DATE_2 = new PendingIntentFactory(2, 2);
        OPEN_WEATHER_0 = new PendingIntentFactory(2, 3);
        OPEN_WEATHER_1 = new PendingIntentFactory(2, 4);
        OPEN_WEATHER_2 = new PendingIntentFactory(2, 5);
        OPEN_HEALTH = new PendingIntentFactory(2, 6);
        TAP_ACTION = new PendingIntentFactory(2, 7);
        TORCH = new PendingIntentFactory(2, 8);
        CAMERA = new PendingIntentFactory(2, 9);
        PHOTO_SLOT_2 = new PendingIntentFactory(2, 10);
        WIFI = new PendingIntentFactory(2, 11);
        BLUETOOTH_SETTINGS = new PendingIntentFactory(2, 12);
        DND_TOGGLE = new PendingIntentFactory(2, 13);
        RECONFIGURE_0 = new PendingIntentFactory(2, 14);
        RECONFIGURE_1 = new PendingIntentFactory(2, 15);
        RECONFIGURE_2 = new PendingIntentFactory(2, 16);
        RECONFIGURE_3 = new PendingIntentFactory(2, 17);
        RECONFIGURE_4 = new PendingIntentFactory(2, 18);
        OPEN_STORAGE = new PendingIntentFactory(2, 19);
        VOLUME = new PendingIntentFactory(2, 20);
        PHOTO_SLOT_4 = new PendingIntentFactory(2, 21);
        LAUNCH_0 = new PendingIntentFactory(2, 22);
        LAUNCH_1 = new PendingIntentFactory(2, 23);
        LAUNCH_2 = new PendingIntentFactory(2, 24);
        LAUNCH_3 = new PendingIntentFactory(2, 25);
        LAUNCH_4 = new PendingIntentFactory(2, 26);
        LAUNCH_5 = new PendingIntentFactory(2, 27);
        LAUNCH_6 = new PendingIntentFactory(2, 28);
        BLUETOOTH_DEVICES = new PendingIntentFactory(2, 29);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as plain Objects: obj must be a Context and obj2 a Number, or the casts
        // throw ClassCastException. In most branches the Number is unboxed before the context null
        // check, so a null id fails first with NullPointerException.
        switch (this.kind) {
            // Kinds 0, 1 and 2 behave identically, each returning TileIntents' DATE tile
            // PendingIntent for this widget id.
            case 0: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.DATE);
            }
            case 1: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.DATE);
            }
            case 2: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.DATE);
            }
            // Kinds 3 to 5 are likewise identical and return the WEATHER tile PendingIntent.
            case 3: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.WEATHER);
            }
            case 4: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.WEATHER);
            }
            case 5: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.WEATHER);
            }
            // Kind 6 asks TileIntents for the HEALTH tile; the tile branches return whatever that
            // call yields without wrapping or checking it.
            case 6: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.HEALTH);
            }
            case 7: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // The saved tap action is read from the private widget_config preferences, keyed
                // by the tap_ prefix and this widget id, with an empty string as default.
                String tapAction = PaintFactory.getKeyedString("tap_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
                // Null and empty both count as unconfigured, so a widget without a saved action
                // opens configuration instead of resolving a launch target.
                if ((tapAction != null ? tapAction : "").length() == 0) {
                    // no tap action configured yet: open the configuration screen
                    Intent configIntent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                    // These are the same two extras kinds 14 to 18 add, so an unconfigured tap and
                    // a reconfigure tap open the configuration screen the same way.
                    configIntent.putExtra("appWidgetId", widgetId);
                    configIntent.putExtra("reconfigure", true);
                    // A new task is required because the launch does not come from an activity.
                    configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The widget id is the request code because Android treats intents differing
                    // only in extras as one PendingIntent, so otherwise one widget would overwrite
                    // another's "appWidgetId".
                    PendingIntent activity = PendingIntent.getActivity(context, widgetId, configIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // Without FLAG_NO_CREATE, getActivity creates or reuses a PendingIntent rather
                    // than returning null, so this check is not expected to fire.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                    return activity;
                }
                // With an action saved, WidgetIntents.resolveTapIntent builds the Intent to
                // launch, and it is wrapped with the same request code and flags as the
                // configuration path.
                Intent tapIntent = WidgetIntents.resolveTapIntent(context, widgetId);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 8: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Launches TorchActionActivity directly by class; no extras are added, so that
                // activity receives no widget id.
                Intent intent = new Intent(context, (Class<?>) TorchActionActivity.class);
                // A new task is needed to start an activity from outside one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Newer platform levels reject a PendingIntent that declares neither
                // FLAG_IMMUTABLE nor FLAG_MUTABLE; FLAG_UPDATE_CURRENT makes a repeat call with an
                // equal Intent refresh the existing PendingIntent's extras instead of keeping the
                // old ones.
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 9: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Tries the still-image camera action first and keeps NEW_TASK on whichever intent
                // is finally wrapped.
                Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when no installed activity handles the action; in
                // that case the tap opens the system settings screen instead.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 10: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Photo slot 2 is built entirely by WidgetUpdater; kind 21 does the same for slot
                // 4.
                return WidgetUpdater.createPhotoSlotIntent(context, widgetId, 2);
            }
            case 11: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // From Android Q the Wi-Fi settings panel action is used; on older releases the
                // full Wi-Fi settings screen opens instead. No resolve check is made on either.
                Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.settings.panel.action.WIFI" : "android.settings.WIFI_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 12: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Unlike the default branch, no Bluetooth permission check is made before opening
                // the Bluetooth settings screen.
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 13: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // An explicit component plus a custom action: the intent is delivered only to
                // DndTileWidget, which can tell the toggle apart from other broadcasts by its
                // action.
                Intent intent = new Intent(context, (Class<?>) DndTileWidget.class);
                intent.setAction("com.cyvinix.one4widgets.DND_TILE_TOGGLE");
                // getBroadcast rather than getActivity, so a tap reaches the receiver directly
                // without the PendingIntent itself opening any screen.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                return broadcast;
            }
            // Kinds 14 to 18 build identical configuration intents for the given widget id.
            case 14: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("reconfigure", true);
                // CLEAR_TOP brings an instance of the configuration activity already in the task
                // to the front, removing activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 15: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("reconfigure", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 16: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("reconfigure", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 17: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("reconfigure", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 18: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent = new Intent(context, (Class<?>) WidgetConfigActivity.class);
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("reconfigure", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
            case 19: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                List packages = TileIntents.weatherPackages;
                // Kind 19 returns the STORAGE tile PendingIntent from TileIntents.
                return TileIntents.getTilePendingIntent(context, widgetId, TileType.STORAGE);
            }
            case 20: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // From Android Q the volume panel is tried first; on older releases, or when
                // nothing resolves the panel action, control falls through to the broadcast below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent("android.settings.panel.action.VOLUME").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(panelIntent, "addFlags(...)");
                    // addFlags returns the same Intent, and the panel is only wrapped when some
                    // activity resolves it.
                    if (panelIntent.resolveActivity(context.getPackageManager()) != null) {
                        PendingIntent activity = PendingIntent.getActivity(context, widgetId, panelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                        return activity;
                    }
                }
                // no volume panel available: ask the volume widget to show its own controls
                PendingIntent broadcast = PendingIntent.getBroadcast(context, widgetId, MathUtils.explicitIntent(context, VolumeKeysWidget.class, "com.cyvinix.one4widgets.VOLUME_SHOW"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
                return broadcast;
            }
            case 21: {
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                // Same as kind 10 but for photo slot 4.
                return WidgetUpdater.createPhotoSlotIntent(context, widgetId, 4);
            }
            case 22: {
                // Unlike the other branches, no intValue or null check is done here; the Number,
                // the context, the string c and the context again go straight to
                // LabelFormatter.scaleFor.
                Context context = (Context) obj;
                // Kinds 22 to 28 all delegate to LabelFormatter.scaleFor with the same arguments.
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 23: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 24: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 25: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 26: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 27: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            case 28: {
                Context context = (Context) obj;
                return LabelFormatter.scaleFor((Number) obj2, context, "c", context);
            }
            default: {
                // Reached by BLUETOOTH_DEVICES and by any kind not matched above, negative values
                // included.
                Context context = (Context) obj;
                int widgetId = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                Intent intent;
                // With Bluetooth permission the tap opens Bluetooth settings; without it,
                // BtPermissionActivity opens instead.
                if (WidgetDefaults.hasBluetoothPermission(context)) {
                    intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                } else {
                    intent = new Intent(context, (Class<?>) BtPermissionActivity.class);
                }
                // The widget id extra is added whichever target was chosen, before the shared
                // flags and wrapping.
                intent.putExtra("appWidgetId", widgetId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                return activity;
            }
        }
    }

    /**
     * arity goes to the Lambda base, which reports it as the function's parameter count; kind is
     * fixed for the instance's lifetime.
     */
    public PendingIntentFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
