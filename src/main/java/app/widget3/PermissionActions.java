/*
 * Packs seventeen one-argument callbacks into a single Function1 class, where each instance's
 * fixed kind picks a branch of invoke. Most kinds take a Context and do one of three things:
 * refresh a widget type, answer a yes/no permission or system-setting question as a Boolean, or
 * build an Intent for a settings screen. The Intent branches fall back to the app's settings page
 * when the preferred screen can't be resolved. The remaining kinds turn a number into a two-digit
 * hex string or a duration, or turn a SelectionEvent's widgets into a sequence. Callers cast the
 * Object result back to whatever their kind produces.
 */
package app.widget3;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.widget.render.Renderer4Faces;
import app.widget.render.TimerUtils;
import app.widget.render.WidgetUpdater;
import app.widget.ui.SelectionEvent;

import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.services.MusicListenerService;
import com.cyvinix.one4widgets.widgets.ZoneBarWidget;

import java.util.Arrays;

public final class PermissionActions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PermissionActions ZONE_BAR;
    public static final PermissionActions AM_PM_CLOCK;
    public static final PermissionActions EXACT_ALARMS_ALLOWED;
    public static final PermissionActions HEALTH_PERMISSION_INTENT;
    public static final PermissionActions ALWAYS_FALSE;
    public static final PermissionActions LOCATION_GRANTED;
    public static final PermissionActions NOTIFICATIONS_ENABLED;
    public static final PermissionActions ACTIVITY_RECOGNITION_GRANTED;
    public static final PermissionActions CALENDAR_GRANTED;
    public static final PermissionActions NOTIFICATION_LISTENER_INTENT;
    public static final PermissionActions NOTIFICATION_ACCESS;
    public static final PermissionActions BATTERY_OPTIMIZATION_INTENT;
    public static final PermissionActions IGNORING_BATTERY_OPTIMIZATIONS;
    public static final PermissionActions EXACT_ALARM_INTENT;
    public static final PermissionActions HEX_BYTE;
    public static final PermissionActions SELECTION_ITEMS;
    public static final PermissionActions FORMAT_TIME;

    /* Selects which check or action this instance performs. */
    public final int kind;

    static {
        // Each constant is created once here with arity 1 and its own kind. No constant uses kind
        // 15, so the switch has no case for it, and FORMAT_TIME (kind 17) reaches the default
        // branch.
        ZONE_BAR = new PermissionActions(1, 0);
        AM_PM_CLOCK = new PermissionActions(1, 1);
        EXACT_ALARMS_ALLOWED = new PermissionActions(1, 2);
        HEALTH_PERMISSION_INTENT = new PermissionActions(1, 3);
        ALWAYS_FALSE = new PermissionActions(1, 4);
        LOCATION_GRANTED = new PermissionActions(1, 5);
        NOTIFICATIONS_ENABLED = new PermissionActions(1, 6);
        ACTIVITY_RECOGNITION_GRANTED = new PermissionActions(1, 7);
        CALENDAR_GRANTED = new PermissionActions(1, 8);
        NOTIFICATION_LISTENER_INTENT = new PermissionActions(1, 9);
        NOTIFICATION_ACCESS = new PermissionActions(1, 10);
        BATTERY_OPTIMIZATION_INTENT = new PermissionActions(1, 11);
        IGNORING_BATTERY_OPTIMIZATIONS = new PermissionActions(1, 12);
        EXACT_ALARM_INTENT = new PermissionActions(1, 13);
        HEX_BYTE = new PermissionActions(1, 14);
        SELECTION_ITEMS = new PermissionActions(1, 16);
        FORMAT_TIME = new PermissionActions(1, 17);
    }

    /**
     * kind is not checked, so any value without a matching case in invoke is handled by the
     * default branch, duration formatting.
     */
    public PermissionActions(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                // Every Context branch rejects a null argument at once, before using it. A
                // non-Context argument fails earlier, at the cast.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, ZoneBarWidget.class);
                return kotlin.Unit.INSTANCE;
            case 1:
                Context context2 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "it");
                Renderer4Faces.updateAmPmClockWidgets(context2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Context context3 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context3, "it");
                // AlarmManager.canScheduleExactAlarms exists only from Android 12 (API 31). Below
                // that this kind always answers true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    return Boolean.TRUE;
                }
                Object systemService = context3.getSystemService("alarm");
                // When the alarm service is missing or of another type, the check reports true
                // rather than failing, so callers treat exact alarms as allowed.
                AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                return Boolean.valueOf(alarmManager != null ? alarmManager.canScheduleExactAlarms() : true);
            case 3:
                Context context4 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context4, "it");
                // Builds an explicit Intent naming HealthPermissionActivity and returns it without
                // starting it; the caller is left to launch it.
                return new Intent(context4, (Class<?>) HealthPermissionActivity.class);
            case 4:
                // The Context is still null-checked even though this kind ignores it and always
                // answers false.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) obj, "it");
                return Boolean.FALSE;
            case 5:
                Context context5 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context5, "it");
                return Boolean.valueOf(LocationHelper.INSTANCE.hasLocationPermission(context5));
            case 6:
                Context context6 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context6, "it");
                return Boolean.valueOf(androidx.core.app.NotificationManagerCompat.from(context6).areNotificationsEnabled());
            case 7:
                Context context7 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context7, "it");
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held
                // and -1 when it is denied, so only a grant yields true.
                return Boolean.valueOf(androidx.core.content.ContextCompat.checkSelfPermission(context7, "android.permission.ACTIVITY_RECOGNITION") == 0);
            case 8:
                Context context8 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context8, "it");
                return Boolean.valueOf(androidx.core.content.ContextCompat.checkSelfPermission(context8, "android.permission.READ_CALENDAR") == 0);
            case 9:
                Context context9 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context9, "it");
                // The per-listener detail screen and its component-name extra exist from Android
                // 11 (API 30). Older releases go straight to the general listener list below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ComponentName componentName = new ComponentName(context9, (Class<?>) MusicListenerService.class);
                    Intent intentPutExtra = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", componentName.flattenToString());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
                    // resolveActivity returns null when no activity on the device handles the
                    // Intent. In that case the general listener-settings Intent is returned
                    // without being checked.
                    if (intentPutExtra.resolveActivity(context9.getPackageManager()) != null) {
                        return intentPutExtra;
                    }
                }
                return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            case 10:
                Context context10 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context10, "it");
                return Boolean.valueOf(WidgetUtils.isNotificationListenerEnabled(context10));
            case 11:
                Context context11 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context11, "it");
                // Candidates are tried in order, battery-optimization list first and app settings
                // second, and the first that resolves wins. If neither resolves, a freshly built
                // app-settings Intent is returned anyway, so the result is never null.
                Intent[] intentArr = {new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), PermissionSetupUtils.buildAppSettingsIntent(context11)};
                for (int i11 = 0; i11 < 2; i11++) {
                    Intent intent = intentArr[i11];
                    if (intent.resolveActivity(context11.getPackageManager()) != null) {
                        return intent;
                    }
                }
                return PermissionSetupUtils.buildAppSettingsIntent(context11);
            case 12:
                Context context12 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context12, "it");
                Object systemService2 = context12.getSystemService("power");
                PowerManager powerManager = systemService2 instanceof PowerManager ? (PowerManager) systemService2 : null;
                // Without a PowerManager the answer is false, the opposite default to the
                // exact-alarm check in kind 2.
                return Boolean.valueOf(powerManager != null ? powerManager.isIgnoringBatteryOptimizations(context12.getPackageName()) : false);
            case 13:
                Context context13 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context13, "it");
                // The package: URI aims the exact-alarm request at this app's own entry.
                Intent intentData = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(Uri.parse("package:" + context13.getPackageName()));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentData, "setData(...)");
                // Uses the same fallback order as kind 11: the exact-alarm request first, then app
                // settings, then an unchecked app-settings Intent.
                Intent[] intentArr2 = {intentData, PermissionSetupUtils.buildAppSettingsIntent(context13)};
                for (int i12 = 0; i12 < 2; i12++) {
                    Intent intent2 = intentArr2[i12];
                    if (intent2.resolveActivity(context13.getPackageManager()) != null) {
                        return intent2;
                    }
                }
                return PermissionSetupUtils.buildAppSettingsIntent(context13);
            case 14:
                // byteValue keeps the low eight bits, and %02x prints a negative Byte as its
                // unsigned value. So 255 gives ff, 16 gives 10 and 5 gives 05. The argument is
                // cast without a null check.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
            case 16:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionEvent, "it");
                // asSequence wraps widgets lazily, so the collection is read when the sequence is
                // iterated, not at this call.
                return kotlin.collections.CollectionsKt.asSequence(selectionEvent.widgets);
            default:
                // Used by FORMAT_TIME (kind 17) and by any kind without its own case. intValue
                // truncates, so 90.9 is passed on as 90.
                return TimerUtils.formatDuration(((Number) obj).intValue());
        }
    }
}
