/*
 * Shared base for canvas-drawn widget providers. Each concrete subclass is tied by its simple
 * class name to a DrawnSpecs entry in DrawnSpecsRegistry. The update, enable, disable and intent
 * callbacks read that entry to draw every widget instance, arm or cancel the minute alarm, and
 * react to date and music broadcasts. getDrawnSpecs throws when no entry exists, so a subclass
 * must be registered before onUpdate, onEnabled or onDisabled run.
 */
package app.widget.render;

import app.widget3.MinuteTicker;
import app.widget3.ScreenStateMonitor;
import app.widget3.WidgetHelper;
import app.widget3.WidgetPrefs;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class WidgetProviderBase extends BaseWidgetProvider {
    /**
     * The class's Compose stability marker ($stable, 0 = stable) that the Kotlin compiler gave it;
     * WidgetRefreshTask reads it under this name before redrawing the volume keys.
     */
    public static final int initToken = 0;

    public static final int DEFAULT_PHASE = 0;

    public WidgetProviderBase() {
    }

    @Override
    public final Handler getMainHandler() {
        return (Handler) BaseWidgetProvider.workerHandler.getValue();
    }

    @Override
    public void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class handles the intent first; the two actions below only add redraws on top
        // of that.
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DATE_CHANGED")) {
            WidgetUpdater.updateAllWidgets(context, getClass());
        }
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.MUSIC_UPDATE")) {
            DrawnSpecs widgetInfo = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(getClass().getSimpleName());
            // A class with no registry entry gives null here, and null differs from NONE, so music
            // data is still stored for it.
            if ((widgetInfo != null ? widgetInfo.musicMode : null) != StudioShapeValues.NONE) {
                String title = intent.getStringExtra("extra_title");
                String artist = intent.getStringExtra("extra_artist");
                // A missing title or artist extra is stored as an empty string and a missing
                // playing flag as false; apply() writes asynchronously rather than blocking.
                context.getSharedPreferences("music_data", Context.MODE_PRIVATE).edit()
                        .putString("title", title == null ? "" : title)
                        .putString("artist", artist == null ? "" : artist)
                        .putBoolean("is_playing", intent.getBooleanExtra("extra_is_playing", false))
                        .apply();
                ScreenStateMonitor.update(context);
                WidgetUpdater.updateAllWidgets(context, getClass());
            }
        }
    }

    public final DrawnSpecs getDrawnSpecs() {
        // Keyed by getClass(), so the lookup uses the runtime subclass name, never
        // WidgetProviderBase.
        DrawnSpecs spec = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(getClass().getSimpleName());
        if (spec == null) {
            throw new IllegalStateException((getClass().getSimpleName() + " has no DrawnSpecs entry").toString());
        }
        return spec;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        // Per-widget preferences and photos are removed only for the ids being deleted, after the
        // base class has run.
        for (int id : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, id);
            WidgetHelper.deletePhotos(context, id);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        // Only widget kinds that show seconds keep a minute alarm, so only they cancel it when the
        // last instance is removed.
        if (getDrawnSpecs().showSeconds) {
            MinuteTicker.INSTANCE.cancelMinuteAlarm(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        if (getDrawnSpecs().showSeconds) {
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mgr, "mgr");
        Intrinsics.checkNotNullParameter(ids, "ids");
        DrawnSpecs spec = getDrawnSpecs();
        for (int widgetId : ids) {
            // The click intent is built anew for each widget id and cast to PendingIntent, so the
            // registered function must return one. The tap target is resolved per widget from the
            // stored tap zones.
            CanvasWidgets.updateWidget(context, mgr, widgetId,
                    getClass(), spec.name, spec.layoutRes, spec.face,
                    spec.clickIntent != null ? (PendingIntent) spec.clickIntent.invoke(context, Integer.valueOf(widgetId)) : null,
                    spec.musicMode, spec.showDate, spec.compact,
                    WidgetHelper.resolveWidgetTapTarget(context, widgetId, getClass().getSimpleName(), spec.tapZones),
                    spec.extraInfo);
        }
        // Arming happens on every update as well as in onEnabled, so the alarm is requested again
        // after each refresh.
        if (spec.showSeconds) {
            MinuteTicker.INSTANCE.armAlarmSafely(context);
        }
    }
}
