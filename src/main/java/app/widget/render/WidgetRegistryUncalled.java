package app.widget.render;

// Kinds/members of WidgetRegistry that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program calls only WidgetRegistry.needsLocation; the shared
// FaceRenderer3/PrefsProvider/GaugeDrawable instances, their getters, the hourly-forecast loader, the
// charging check, interpolate and the progress bar have no caller (WidgetUpdater3 has its own loader).

import app.widget3.CanvasDrawer;
import app.widget3.LocationHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import com.google.android.gms.internal.ads.Xp;
import com.google.gson.reflect.TypeToken;
import com.cyvinix.one4widgets.data.HourForecast;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared renderer and prefs instances, each created once when the class loads and handed
 * out by the getters below.
 */
public final class WidgetRegistryUncalled {
    public static final FaceRenderer3 FACE_17 = new FaceRenderer3(17);
    public static final GaugeDrawable GAUGE_6;
    public static final FaceRenderer3 FACE_18;
    public static final FaceRenderer3 FACE_19;
    public static final FaceRenderer3 FACE_20;
    public static final GaugeDrawable GAUGE_1;
    public static final GaugeDrawable GAUGE_5;
    public static final GaugeDrawable GAUGE_0;
    public static final GaugeDrawable GAUGE_3;
    public static final FaceRenderer3 FACE_21;
    public static final FaceRenderer3 FACE_22;
    public static final GaugeDrawable GAUGE_2;
    public static final FaceRenderer3 FACE_23;
    public static final GaugeDrawable GAUGE_4;
    public static final FaceRenderer3 FACE_24;
    public static final FaceRenderer3 FACE_25;
    public static final FaceRenderer3 FACE_26;
    public static final FaceRenderer3 FACE_27;
    public static final FaceRenderer3 FACE_28;
    public static final FaceRenderer3 FACE_29;
    public static final PrefsProvider PREFS_0;
    public static final PrefsProvider PREFS_1;
    public static final PrefsProvider PREFS_2;
    public static final PrefsProvider PREFS_3;
    public static final PrefsProvider PREFS_4;
    public static final PrefsProvider PREFS_5;

    static {
        RingDataMapper ringDataMapper = RingDataMapper.RING_6;
        GAUGE_6 = new GaugeDrawable(ringDataMapper);
        FACE_18 = new FaceRenderer3(18);
        FACE_19 = new FaceRenderer3(19);
        FACE_20 = new FaceRenderer3(20);
        RingDataMapper ringDataMapper2 = RingDataMapper.RING_1;
        GAUGE_1 = new GaugeDrawable(ringDataMapper2);
        RingDataMapper ringDataMapper3 = RingDataMapper.RING_5;
        GAUGE_5 = new GaugeDrawable(ringDataMapper3);
        RingDataMapper ringDataMapper4 = RingDataMapper.RING_0;
        GAUGE_0 = new GaugeDrawable(ringDataMapper4);
        RingDataMapper ringDataMapper5 = RingDataMapper.RING_3;
        GAUGE_3 = new GaugeDrawable(ringDataMapper5);
        FACE_21 = new FaceRenderer3(21);
        FACE_22 = new FaceRenderer3(22);
        RingDataMapper ringDataMapper6 = RingDataMapper.RING_2;
        GAUGE_2 = new GaugeDrawable(ringDataMapper6);
        FACE_23 = new FaceRenderer3(23);
        RingDataMapper ringDataMapper7 = RingDataMapper.RING_4;
        GAUGE_4 = new GaugeDrawable(ringDataMapper7);
        FACE_24 = new FaceRenderer3(24);
        FACE_25 = new FaceRenderer3(25);
        FACE_26 = new FaceRenderer3(26);
        FACE_27 = new FaceRenderer3(27);
        FACE_28 = new FaceRenderer3(28);
        FACE_29 = new FaceRenderer3(29);
        PREFS_0 = new PrefsProvider(0);
        PREFS_1 = new PrefsProvider(1);
        PREFS_2 = new PrefsProvider(2);
        PREFS_3 = new PrefsProvider(3);
        PREFS_4 = new PrefsProvider(4);
        PREFS_5 = new PrefsProvider(5);
    }

    public static PrefsProvider getPrefs3() {
        return PREFS_3;
    }

    /**
     * Returns the hourly list stored as JSON under "hourly_json"; a missing or empty value, a null
     * parse result or any exception yields i8.u_2.m instead.
     */
    public static List loadHourlyForecast(Context context) {
        i8.u_2 empty = i8.u_2.m;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("one4widgets_prefs", 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            String json = "";
            String string = sharedPreferences.getString("hourly_json", "");
            if (string != null) {
                json = string;
            }
            if (json.length() != 0) {
                List list = (List) new K6.d_2()
                        .f(json, TypeToken.getParameterized(List.class, HourForecast.class).getType());
                if (list != null) {
                    return list;
                }
            }
        } catch (Exception e) {
            // unreadable or missing data falls back to an empty list
        }
        return empty;
    }

    public static boolean isCharging(Context context) {
        Intent intent = null;
        try {
            // With a null receiver this only returns the last sticky battery broadcast and
            // registers nothing, so nothing needs unregistering; the result may be null.
            intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            // treated as unknown status
        }
        int status = -1;
        if (intent != null) {
            status = intent.getIntExtra("status", -1);
        }
        // 2 = charging, 5 = full
        return status == 2 || status == 5;
    }


    /**
     * Moves from f toward f1 by the fraction (list[i] - d) / d1, e.g. f = 100, f1 = 20, list[i] =
     * 15, d = 10, d1 = 20 gives 100 - 80 * 0.25 = 80. A d1 of zero gives an infinite or NaN
     * result.
     */
    public static final float interpolate(float f, ArrayList list, double d, double d1, float f1, int i) {
        return f - (f - f1) * (float) ((((Number) list.get(i)).doubleValue() - d) / d1);
    }

    /**
     * Draws a bar of width f and height f2: the upper-case label on the left and the value
     * right-aligned on one baseline at 0.3 f2, then a rounded track with fill f3 and an optional
     * marker at f4.
     */
    public static void drawProgressBar(final Canvas canvas, final float f, final float f2, final TextStyle textStyle, final String label, final String value, final float f3, final Float f4) {
        CanvasDrawer canvasDrawer = CanvasDrawer.INSTANCE;
        String upperCase = Xp.p("getDefault(...)", label, "toUpperCase(...)");
        float textY = f2 * 0.3f;
        CanvasDrawer.drawText(canvas, "DrawnFacesData_3", upperCase, 0.0f, textY, TextStyle.makePaint(textStyle, textStyle.getRegularTypeface(), f2 * 0.26f, textStyle.secondaryColor, 0.14f, 16));
        TextPaint valuePaint = TextStyle.makePaint(textStyle, textStyle.getBoldTypeface(), f2 * 0.32f, textStyle.accentColor, 0.0f, 24);
        // Right-aligns the value by starting it one measured width before the right edge.
        CanvasDrawer.drawText(canvas, "DrawnFacesData_4", value, f - valuePaint.measureText(value), textY, valuePaint);
        float f5 = 0.62f * f2;
        float f6 = 0.92f * f2;
        // The corner radius is half the track height so the ends are round; f2 = 100 gives a track
        // from 62 to 92 with radius 15.
        float f7 = (f6 - f5) / 2.0f;
        Paint paint = new Paint(1);
        paint.setColor(textStyle.getDividerColor(31));
        canvasDrawer.drawRoundRect(canvas, "DrawnFacesData_5", new RectF(0.0f, f5, f, f6), f7, f7, paint);
        if (f3 > 0.0f) {
            paint.setColor(textStyle.accentColor);
            float f8 = L3.S_2.j(f3, 0.0f, 1.0f) * f;
            // A small nonzero fill is widened to one track height so both rounded ends still fit,
            // e.g. 30 when f2 = 100.
            float f9 = 2 * f7;
            if (f8 < f9) {
                f8 = f9;
            }
            canvasDrawer.drawRoundRect(canvas, "DrawnFacesData_6", new RectF(0.0f, f5, f8, f6), f7, f7, paint);
        }
        if (f4 != null) {
            float marker = f4.floatValue();
            paint.setColor(textStyle.primaryColor);
            // The marker centre stays at least f7 from either edge, inside the rounded ends; its
            // radius is 62% of the track half-height.
            canvasDrawer.drawCircle(canvas, "DrawnFacesData_7", L3.S_2.j(L3.S_2.j(marker, 0.0f, 1.0f) * f, f7, f - f7), (f5 + f6) / 2.0f, f7 * 0.62f, paint);
        }
    }

    public static GaugeDrawable getGauge0() {
        return GAUGE_0;
    }

    public static FaceRenderer3 getFace18() {
        return FACE_18;
    }

    public static PrefsProvider getPrefs5() {
        return PREFS_5;
    }

    public static GaugeDrawable getGauge1() {
        return GAUGE_1;
    }

    public static FaceRenderer3 getFace26() {
        return FACE_26;
    }

    public static PrefsProvider getPrefs1() {
        return PREFS_1;
    }

    public static FaceRenderer3 getFace20() {
        return FACE_20;
    }

    public static FaceRenderer3 getFace27() {
        return FACE_27;
    }

    public static FaceRenderer3 getFace19() {
        return FACE_19;
    }

    public static GaugeDrawable getGauge2() {
        return GAUGE_2;
    }

    public static PrefsProvider getPrefs0() {
        return PREFS_0;
    }

    public static PrefsProvider getPrefs4() {
        return PREFS_4;
    }

    public static GaugeDrawable getGauge3() {
        return GAUGE_3;
    }

    public static FaceRenderer3 getFace21() {
        return FACE_21;
    }

    public static FaceRenderer3 getFace28() {
        return FACE_28;
    }

    public static FaceRenderer3 getFace24() {
        return FACE_24;
    }

    public static FaceRenderer3 getFace25() {
        return FACE_25;
    }

    public static FaceRenderer3 getFace22() {
        return FACE_22;
    }

    public static FaceRenderer3 getFace29() {
        return FACE_29;
    }

    public static PrefsProvider getPrefs2() {
        return PREFS_2;
    }

    public static GaugeDrawable getGauge4() {
        return GAUGE_4;
    }

    public static GaugeDrawable getGauge5() {
        return GAUGE_5;
    }

    public static FaceRenderer3 getFace23() {
        return FACE_23;
    }

    public static GaugeDrawable getGauge6() {
        return GAUGE_6;
    }
}
