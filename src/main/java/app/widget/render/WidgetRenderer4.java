package app.widget.render;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RemoteViews;

/**
 * Widget view and device-reading helpers of the drawn and launcher widgets.
 */
public final class WidgetRenderer4 {

    /** True while faces draw sample data (catalog previews) in place of the user's. */
    public static boolean sampleMode;

    private WidgetRenderer4() {
    }

    public static RemoteViews createViews(Context context, int layoutId) {
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    // Battery level in percent from the sticky battery broadcast; 0 when it reports none.
    public static int batteryPercent(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery != null ? battery.getIntExtra("level", -1) : -1;
        int scale = battery != null ? battery.getIntExtra("scale", 100) : 100;
        return level >= 0 && scale > 0 ? level * 100 / scale : 0;
    }

    // Memory in use, in percent of the total; 0 when the total is not reported.
    public static int ramPercent(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        if (manager != null) {
            manager.getMemoryInfo(mem);
        }
        return mem.totalMem > 0 ? (int) ((mem.totalMem - mem.availMem) * 100 / mem.totalMem) : 0;
    }

    // Internal storage in use, in percent of its size; 0 when the size cannot be read.
    public static int storagePercent(Context context) {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long total = stat.getTotalBytes();
            return total > 0 ? (int) ((total - stat.getAvailableBytes()) * 100 / total) : 0;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** Colours viewId and sets its text size: sizeSp, times scale percent when given. */
    public static void setTextColorAndSize(RemoteViews views, int viewId, float sizeSp, int color, Integer scale) {
        views.setTextColor(viewId, color);
        views.setTextViewTextSize(viewId, android.util.TypedValue.COMPLEX_UNIT_SP, scale == null ? sizeSp : sizeSp * scale / 100.0f);
    }
}
