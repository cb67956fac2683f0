/*
 * Static helpers for app widgets: they read per-feature settings from SharedPreferences, build
 * launch Intents and PendingIntents, draw small bitmaps (stock chart, LCD clock, moon, sun arc,
 * music progress), compute sun and moon positions, and assemble size-responsive RemoteViews.
 * is24HourFormat and isLeadingZeroDisabled decide how formatTimePattern,
 * formatTimePatternFromPrefs and getNextAlarmInfo reshape time patterns through
 * removeHourPrefixes, and buildDatePattern backs formatDate. getMusicPosition extrapolates stored
 * playback state into a position, which getMusicProgress turns into a 0..1 fraction for the
 * progress drawers. isNotificationListenerEnabled gates the music text and tap helpers and caches
 * its parsed listener set under a lock.
 */
package app.widget3;

import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.SizeF;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.Xp;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetUnlockActivity;
import com.cyvinix.one4widgets.data.StockQuote;
import com.cyvinix.one4widgets.services.MusicListenerService;

import app.widget.render.WidgetRenderer5;
import app.widget.ui.ActionClickListener;
import app.widget.ui.ClickDispatcher;
import app.widget.ui.MainActivityProvider;
import app.widget.ui.Util;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated directly.
 */
public abstract class WidgetUtils {

    public static final int[] REMINDER_DAYS = new int[]{1, 3, 7, 14};
    // Height factors of the extra stacked layout sizes
    public static final float[] STACK_HEIGHT_FACTORS = {0.88F, 0.76F};
    public static final int[] DAY_INDICES = {0, 1, 2, 3, 4, 5, 6};
    /**
     * Marked volatile so a value written on one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile boolean initialized;

    /**
     * Maps a cycle fraction (as produced by getMoonAge) to a phase name; new moon wraps around
     * both ends, and the quarter and full bands are only 0.06 wide. For example 0.5 falls in
     * 0.47..0.53 and gives the full-moon string, 0.26 gives first quarter, 0.98 gives new moon.
     */
    public static String getMoonPhaseName(Context context, double phase) {
        String string2 = context.getString(phase < 0.03d || phase > 0.97d ? R.string.rt_moon_new :
                phase < 0.22d ? R.string.rt_moon_waxing_crescent :
                        phase < 0.28d ? R.string.rt_moon_first_quarter :
                                phase < 0.47d ? R.string.rt_moon_waxing_gibbous :
                                        phase < 0.53d ? R.string.rt_moon_full :
                                                phase < 0.72d ? R.string.rt_moon_waning_gibbous :
                                                        phase < 0.78d ? R.string.rt_moon_last_quarter : R.string.rt_moon_waning_crescent);
        return string2;
    }

    public static boolean isLeadingZeroDisabled(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getBoolean("time_no_leading_zero", false);
    }

    /**
     * Reads a JSON object stored under "table_" plus the base code and returns its entries as
     * doubles in stored order; a missing, blank or unparsable table, or any value that is not
     * numeric, yields an empty map rather than a partial one.
     */
    public static Map loadCurrencyRates(Context context, String base) {
        String string = context.getSharedPreferences("currency_data", Context.MODE_PRIVATE).getString("table_".concat(base), "");
        if (string == null) {
            string = "";
        }
        if (string.length() == 0) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        try {
            Set entrySet = com.google.gson.JsonParser.parseString(string).getAsJsonObject().entrySet();
            // Sizes the LinkedHashMap for the entry count with a floor of 16, so small tables
            // still get the default capacity.
            int size = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entrySet, 10));
            if (size < 16) {
                size = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(size);
            for (Object item : entrySet) {
                Map.Entry entry = (Map.Entry) item;
                linkedHashMap.put(entry.getKey(), ((com.google.gson.JsonElement) entry.getValue()).getAsDouble());
            }
            return linkedHashMap;
        } catch (Exception unused) {
            return kotlin.collections.MapsKt.emptyMap();
        }
    }

    /**
     * Clamps a horizontal offset so a band of width effectiveWidth slides across the range
     * start..offset. Example: start 0, offset 100, width 300 and normalizedOffset 0.5 give center
     * 50, raw 50 - 150 = -100, inside the allowed -200..0, so -100; normalizedOffset 0 gives 50,
     * clamped to 0; 1 gives -250, clamped to -200.
     */
    public static float computeSlideOffset(float start, float offset, float effectiveWidth, float normalizedOffset) {
        float orbitRange = offset - start;
        float travel = effectiveWidth - orbitRange;
        // When the band is narrower than the range, travel is 0 and the result is pinned to start.
        if (travel < 0.0f) {
            travel = 0.0f;
        }
        float orbitCenter = start + (orbitRange / 2.0f);
        float clamp;
        // A NaN or infinite offset is treated as the midpoint, because coerceIn cannot place NaN
        // into a range.
        if (Float.isInfinite(normalizedOffset) || Float.isNaN(normalizedOffset)) {
            clamp = 0.5f;
        } else {
            clamp = kotlin.ranges.RangesKt.coerceIn(normalizedOffset, 0.0f, 1.0f);
        }
        return kotlin.ranges.RangesKt.coerceIn(orbitCenter - (clamp * effectiveWidth), start - travel, start);
    }

    /**
     * Prefers the exact-alarm permission screen when some activity resolves it and otherwise opens
     * the app's details screen; if starting the chosen screen throws, it tries the details screen
     * once more and then gives up silently.
     */
    public static void openExactAlarmSettings(Context context) {
        Intent data = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(Uri.parse("package:" + context.getPackageName()));
        Intent data2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + context.getPackageName()));
        try {
            Intent intent = data2;
            if (data.resolveActivity(context.getPackageManager()) != null) {
                intent = data;
            }
            context.startActivity(intent);
        } catch (Exception unused) {
            try {
                context.startActivity(data2);
            } catch (Exception unused2) {
            }
        }
    }

    public static String buildDatePattern(int dateFormat, String originalPattern, Locale locale) {
        // Without a day-of-month letter, or when the first search finds nothing, the input pattern
        // is returned unchanged.
        boolean hasDay = kotlin.text.StringsKt.contains(originalPattern, 'd', false);
        Pattern compile = Pattern.compile("");
        Matcher matcher = compile.matcher(originalPattern);
        kotlin.text.MatchResult monthMatch = new kotlin.text.Regex(matcher.pattern()).find(originalPattern, 0);
        if (!hasDay || monthMatch == null) {
            return originalPattern;
        }
        Pattern compile2 = Pattern.compile("");
        Matcher matcher2 = compile2.matcher(originalPattern);
        kotlin.text.MatchResult weekdayMatch = new kotlin.text.Regex(matcher2.pattern()).find(originalPattern, 0);
        Pattern compile3 = Pattern.compile("");
        Matcher matcher3 = compile3.matcher(originalPattern);
        kotlin.text.MatchResult yearMatch = new kotlin.text.Regex(matcher3.pattern()).find(originalPattern, 0);
        // Format 0 keeps every found field but lets DateFormat.getBestDateTimePattern reorder them
        // for the locale; the other formats assemble a fixed layout.
        if (dateFormat == 0) {
            // Let the locale order the found fields as a skeleton
            StringBuilder builder = new StringBuilder();
            if (weekdayMatch != null) {
                builder.append(weekdayMatch.getValue());
            }
            builder.append(monthMatch.getValue());
            builder.append('d');
            if (yearMatch != null) {
                builder.append(yearMatch.getValue());
            }
            return DateFormat.getBestDateTimePattern(locale, builder.toString());
        }
        // The weekday part, when found, becomes a prefix followed by a comma and space; otherwise
        // the prefix is blank.
        String str = weekdayMatch != null ? weekdayMatch.getValue().concat(", ") : null;
        String suffix = "";
        if (str == null) {
            str = "";
        }
        // z records whether a year was found; c falls back to four-digit year text, but cases 1 to
        // 4 and 6 only use it when z is true.
        String c = yearMatch != null ? yearMatch.getValue() : "yyyy";
        boolean z = yearMatch != null;
        // Month fields of one or two letters are numeric in SimpleDateFormat, so those are
        // normalized to MM while text months of three or more letters are kept as found.
        String c2 = monthMatch.getValue().length() >= 3 ? monthMatch.getValue() : "MM";
        switch (dateFormat) {
            case 1:
                originalPattern = Xp.y(c2, "", z ? ", ".concat(c) : suffix);
                break;
            case 2:
                originalPattern = B.OutlinedHelpers.m("", c2, z ? " ".concat(c) : suffix);
                break;
            case 3:
                if (z) {
                    originalPattern = c + " " + c2 + "";
                } else {
                    originalPattern = c2.concat("");
                }
                break;
            case 4:
                if (z) {
                    suffix = "/".concat(c);
                }
                originalPattern = k1.OutlinedSnippets.concat("", suffix);
                break;
            case 5:
                if (z) {
                    suffix = "/".concat(c);
                }
                originalPattern = k1.OutlinedSnippets.concat("", suffix);
                break;
            case 6:
                if (z) {
                    originalPattern = c.concat("");
                } else {
                    originalPattern = "";
                }
                break;
            // Any unlisted format value leaves originalPattern as the input pattern.
            default:
                break;
        }
        return Xp.o(str, originalPattern);
    }

    /**
     * In 12-hour mode the 24-hour hour fields HH and kk are rewritten regardless of the
     * leading-zero setting; in 24-hour mode the pattern changes only when that setting is on.
     */
    public static String formatTimePattern(Context context, String originalPattern) {
        boolean is24HourFormat = is24HourFormat(context);
        boolean isLeadingZeroDisabled = isLeadingZeroDisabled(context);
        if (!is24HourFormat) {
            String m0 = kotlin.text.StringsKt.replace(originalPattern, "HH", "", false);
            String m02 = kotlin.text.StringsKt.replace(m0, "kk", "", false);
            return m02;
        }
        if (isLeadingZeroDisabled) {
            return removeHourPrefixes(originalPattern, true);
        }
        return originalPattern;
    }

    /**
     * On Android 14 and later the activity options carry a background-start mode (3 from API 36, 1
     * before), and the bundle is passed to getActivity; on older releases the bundle stays null.
     */
    public static PendingIntent buildLaunchPendingIntent(Context context, int appWidgetId, AiProvider destination) {
        int i = Build.VERSION.SDK_INT;
        Bundle bundle = null;
        if (i >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions makeBasic = ActivityOptions.makeBasic();
            makeBasic.setPendingIntentBackgroundActivityStartMode(i >= 36 ? 3 : 1);
            bundle = makeBasic.toBundle();
        }
        // The request code mixes widget id and destination so each pair gets its own
        // PendingIntent: widget 5 with ordinal 2 gives 5 * 37 + 2 = 187. Two pairs can only share
        // a code if an ordinal reaches 37.
        int ordinal = (appWidgetId * 37) + destination.ordinal();
        Intent launchIntentForPackage = null;
        try {
            launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(destination.packageName);
        } catch (Exception unused) {
        }
        Intent intent = launchIntentForPackage;
        // If the destination app has no launch intent, or the lookup throws, a VIEW intent on its
        // fallbackUri is used instead.
        if (launchIntentForPackage == null) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(destination.fallbackUri));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code before
        // creating this one.
        PendingIntent activity = PendingIntent.getActivity(context, ordinal, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE, bundle);
        return activity;
    }

    /**
     * Returns a selection and arguments for calendar queries: null for both when no custom
     * selection is saved, a selection that matches no rows when the saved ids contain no valid
     * number, and otherwise an IN clause with one argument per id.
     */
    public static QueryFilter getCalendarFilter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("calendar_sources", Context.MODE_PRIVATE);
        LinkedHashSet linkedHashSet;
        if (!sharedPreferences.getBoolean("custom_selection", false)) {
            linkedHashSet = null;
        } else {
            Set emptySet = kotlin.collections.SetsKt.emptySet();
            Set<String> stringSet = sharedPreferences.getStringSet("selected_ids", emptySet);
            Iterable ids = stringSet != null ? stringSet : emptySet;
            linkedHashSet = new LinkedHashSet();
            for (Object item : ids) {
                // Ids that are not valid longs are dropped, and the LinkedHashSet collapses
                // duplicates while keeping first-seen order; saved ids "3", "x", "7", "3" give 3
                // and 7.
                Long r0 = kotlin.text.StringsKt.toLongOrNull((String) item);
                if (r0 != null) {
                    linkedHashSet.add(r0);
                }
            }
        }
        if (linkedHashSet == null) {
            return new QueryFilter(null, null);
        }
        if (linkedHashSet.isEmpty()) {
            return new QueryFilter("1=0", null);
        }
        List g1 = kotlin.collections.CollectionsKt.toList(linkedHashSet);
        // Each id becomes one WidgetTypeAction.ID_PLACEHOLDER entry in the comma-joined list, and
        // the limit of -1 means no entries are cut off.
        String p = B.OutlinedHelpers.m("calendar_id IN (", kotlin.collections.CollectionsKt.joinToString(g1, ",", "", "", -1, "...", WidgetTypeAction.ID_PLACEHOLDER), ")");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(g1, 10));
        for (Object number : g1) {
            arrayList.add(String.valueOf(((Number) number).longValue()));
        }
        return new QueryFilter(p, (String[]) arrayList.toArray(new String[0]));
    }

    /**
     * Uses the application context, and for each provider class asks the manager for its widget
     * ids; a lookup that throws counts as no ids, and only providers with at least one id are
     * passed to WidgetRenderer5.requestUpdate.
     */
    public static void refreshWidgets(Context context, Class... widgetProviders) {
        Context applicationContext = context.getApplicationContext();
        AppWidgetManager instance = AppWidgetManager.getInstance(applicationContext);
        for (Class cls : widgetProviders) {
            ComponentName componentName = new ComponentName(applicationContext, (Class<?>) cls);
            Object n;
            try {
                n = instance.getAppWidgetIds(componentName);
            } catch (Throwable th) {
                n = kotlin.ResultKt.createFailure(th);
            }
            if (n instanceof kotlin.Result.Failure) {
                n = null;
            }
            int[] iArr = (int[]) n;
            if (iArr != null && iArr.length != 0) {
                WidgetRenderer5.requestUpdate(applicationContext, componentName, iArr, null);
            }
        }
    }

    public static Bitmap renderStockChart(List closes, int width, int height, boolean isDark) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With fewer than two closes there is no line to draw, and the x step below would divide
        // by zero, so a blank transparent bitmap is returned.
        if (closes.size() < 2) {
            return createBitmap;
        }
        Canvas l = new Canvas(createBitmap);
        int i = isDark ? -13577896 : -51361;
        float Z0 = kotlin.collections.CollectionsKt.minOrThrow((Iterable<Float>) closes);
        float V0 = kotlin.collections.CollectionsKt.maxOrThrow((Iterable<Float>) closes) - Z0;
        // A flat series has a range of zero, so 1 is used to keep the division finite; every point
        // then sits on the bottom edge of the plot area.
        float floatValue = V0 > 0.0f ? V0 : 1.0f;
        float f = height;
        // Stroke width is 2 px plus 3.5% of the height; the plot leaves twice that on top and one
        // stroke width at the bottom. For height 100: stroke 5.5, top 11, plot height 83.5, so the
        // lowest close lands at y 94.5 and the highest at y 11.
        float f2 = 2.0f + (0.035f * f);
        float top = 2.0f * f2;
        float f3 = f - top - f2;
        float f4 = width;
        // Points are spread evenly so the first sits at x 0 and the last at the full width.
        float size = f4 / (closes.size() - 1);
        Path path = new Path();
        int i2 = 0;
        for (Object obj : closes) {
            int i3 = i2 + 1;
            // Index overflow guard carried over from Kotlin's indexed iteration; it cannot trigger
            // for list sizes that fit in an int.
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float floatValue2 = ((Number) obj).floatValue();
            if (i2 == 0) {
                path.moveTo(0.0f, ((1.0f - ((floatValue2 - Z0) / floatValue)) * f3) + top);
            } else {
                path.lineTo(i2 * size, ((1.0f - ((floatValue2 - Z0) / floatValue)) * f3) + top);
            }
            i2 = i3;
        }
        // The fill path copies the line and closes it through the bottom corners, so the gradient
        // fills the area under the curve.
        Path path2 = new Path(path);
        path2.lineTo(f4, f);
        path2.lineTo(0.0f, f);
        path2.close();
        CanvasDrawer drawer = CanvasDrawer.INSTANCE;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Both gradient colors keep the line's RGB: the top gets a fixed partial alpha and the
        // bottom, with alpha cleared by the mask, is fully transparent.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, f, (i & 16777215) | 1711276032, i & 16777215, Shader.TileMode.CLAMP));
        drawer.drawPath(l, "StockChartRenderer_1", path2, paint);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(f2);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setColor(i);
        drawer.drawPath(l, "StockChartRenderer_2", path, paint2);
        return createBitmap;
    }

    public static Bitmap renderClockBitmap(Context context) {
        Calendar instance = Calendar.getInstance();
        int i = instance.get(Calendar.HOUR_OF_DAY);
        boolean is24HourFormat = is24HourFormat(context);
        // Normalizes the hour to 0..23, then in 12-hour mode maps it to 1..12: 0 becomes 12, 12
        // stays 12 and 13 becomes 1.
        int i2 = i % 24;
        if (i2 < 0) {
            i2 += 24;
        }
        if (!is24HourFormat) {
            i2 = ((i2 + 11) % 12) + 1;
        }
        String format = String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(instance.get(Calendar.MINUTE))}, 2));
        Typeface typeface;
        try {
            // Falls back to monospace when the font resource is missing or cannot load, before
            // applying the widget font choice.
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.dseg7);
            if (typeface == null) {
                typeface = Typeface.MONOSPACE;
            }
        } catch (Exception unused) {
            typeface = Typeface.MONOSPACE;
        }
        int r2 = WidgetTheme.getPrimaryTextColor(context);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(WidgetFontResolver.applyWidgetFontAuto(context, typeface));
        textPaint.setTextSize(200.0f);
        // The bitmap is sized for the widest digits, "88:88", at 200 px text plus 24 px padding on
        // each side, so any time fits the same box and the bitmap size does not change between
        // minutes.
        int measureText = ((int) textPaint.measureText("88:88")) + 48;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Bitmap createBitmap = Bitmap.createBitmap(measureText, ((int) (fontMetrics.bottom - fontMetrics.top)) + 48, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        float f = 24;
        // The baseline sits 24 px below the top edge plus the font's ascent above the baseline,
        // which keeps tall glyphs inside the padding.
        float f2 = f - fontMetrics.top;
        // Faint "88:88" behind the time imitates unlit LCD segments
        textPaint.setColor(r2 & 16777215 | 436207616);
        CanvasDrawer.drawFittedText(l, "LcdRenderer_1", "88:88", f, f2, textPaint, measureText - (2.0f * f));
        textPaint.setColor(r2);
        CanvasDrawer.drawFittedText(l, "LcdRenderer_2", format, f, f2, textPaint, measureText - (2.0f * f));
        return createBitmap;
    }

    public static Bitmap renderMoonPhaseIcon(double phase, int size) {
        // Sizes below 16 px are raised to 16.
        int i3 = size >= 16 ? size : 16;
        Bitmap createBitmap = Bitmap.createBitmap(i3, i3, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        float f = i3;
        float f2 = f / 2.0f;
        Paint f3 = B.OutlinedHelpers.f(1, -1447438);
        Paint f4 = B.OutlinedHelpers.f(1, -12961200);
        CanvasDrawer drawer = CanvasDrawer.INSTANCE;
        // The paint f4 first fills the whole disc.
        drawer.drawCircle(l, "AstroRenderer_1", f2, f2, f2, f4);
        boolean z = phase < 0.5d;
        Path path = new Path();
        // Before the midpoint of the cycle the half from the top clockwise to the bottom is
        // painted with f3; from the midpoint on, the opposite half is.
        if (z) {
            path.arcTo(new RectF(0.0f, 0.0f, f, f), -90.0f, 180.0f);
        } else {
            path.arcTo(new RectF(0.0f, 0.0f, f, f), 90.0f, 180.0f);
        }
        path.close();
        drawer.drawPath(l, "AstroRenderer_2", path, f3);
        // The terminator ellipse has half-width |cos(2π·phase)| times the radius. Between 0.25 and
        // 0.75 it uses f3 and widens the f3 half; otherwise it uses f4 and narrows it. At phase
        // 0.125 the half-width is about 0.71 r in f4, leaving a crescent; at 0.5 it spans the full
        // disc in f3.
        float abs = Math.abs((float) Math.cos(6.283185307179586d * phase)) * f2;
        boolean z2 = 0.25d <= phase && phase <= 0.75d;
        RectF oval = new RectF(f2 - abs, 0.0f, f2 + abs, f);
        if (!z2) {
            f3 = f4;
        }
        drawer.drawOval(l, "AstroRenderer_3", oval, f3);
        return createBitmap;
    }

    public static Bitmap renderSunArc(float progress, int glowColor, int widthPx, int heightPx) {
        Bitmap createBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas l = Xp.l(createBitmap, "createBitmap(...)", createBitmap);
        // Stroke is 6% of the height plus 2 px, and the oval is inset by 2.5 strokes so round caps
        // and the dot stay inside the bitmap. For height 100: stroke 8, inset 20.
        float f = (0.06f * heightPx) + 2.0f;
        float f2 = f * 2.5f;
        // The oval is twice the bitmap height, so only its upper half, swept from 180° through the
        // top, is visible.
        RectF rectF = new RectF(f2, f2, widthPx - f2, (heightPx * 2.0f) - f2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(864585864);
        CanvasDrawer.INSTANCE.drawArc(l, "AstroRenderer_4", rectF, 180.0f, 180.0f, false, paint);
        // Progress is clamped to 0..1; at 0 only the track is drawn.
        float j = kotlin.ranges.RangesKt.coerceIn(progress, 0.0f, 1.0f);
        if (j > 0.0f) {
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(f);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint2.setColor(glowColor);
            CanvasDrawer.INSTANCE.drawArc(l, "AstroRenderer_5", rectF, 180.0f, j * 180.0f, false, paint2);
            // The dot sits at angle 180° + 180°·progress on the oval: 0 is the left end, 0.5 the
            // top, 1 the right end.
            double radians = Math.toRadians((j * 180.0d) + 180.0d);
            float[] fArr = {rectF.centerX() + ((rectF.width() / 2.0f) * ((float) Math.cos(radians))), rectF.centerY() + ((rectF.height() / 2.0f) * ((float) Math.sin(radians)))};
            float f3 = f * 1.6f;
            CanvasDrawer.INSTANCE.drawCircle(l, "AstroRenderer_6", fArr[0], fArr[1], f3, B.OutlinedHelpers.f(1, glowColor));
        }
        return createBitmap;
    }

    /**
     * Prefers the system's next alarm clock and returns its trigger time with formatted text; when
     * there is none, it falls back to the text-only system setting, and returns null when both are
     * missing or blank. Errors from either lookup are swallowed.
     */
    public static AlarmInfo getNextAlarmInfo(Context context) {
        AlarmManager alarmManager;
        AlarmManager.AlarmClockInfo alarmClockInfo = null;
        try {
            Object systemService = context.getSystemService("alarm");
            if (systemService instanceof AlarmManager) {
                alarmManager = (AlarmManager) systemService;
            } else {
                alarmManager = null;
            }
            if (alarmManager != null) {
                alarmClockInfo = alarmManager.getNextAlarmClock();
            }
        } catch (Exception unused) {
        }
        if (alarmClockInfo != null && alarmClockInfo.getTriggerTime() > 0) {
            // The time pattern depends on the 12/24-hour choice; only the 24-hour pattern passes
            // through the leading-zero preference.
            String formatTimePatternFromPrefs = is24HourFormat(context) ? formatTimePatternFromPrefs(context, "") : "";
            Long valueOf = alarmClockInfo.getTriggerTime();
            Locale locale = Locale.getDefault();
            String format = new SimpleDateFormat(formatTimePatternFromPrefs, locale).format(new Date(alarmClockInfo.getTriggerTime()));
            return new AlarmInfo(valueOf, format);
        }
        String str = null;
        try {
            str = Settings.System.getString(context.getContentResolver(), "next_alarm_formatted");
        } catch (Exception unused2) {
        }
        String obj = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        String str2 = obj == null ? "" : obj;
        if (str2.length() <= 0) {
            str2 = null;
        }
        if (str2 != null) {
            // Only display text is known from the settings value, so the trigger time is left
            // null.
            return new AlarmInfo(null, str2);
        }
        return null;
    }

    /**
     * Both values are written in one editor and saved asynchronously with apply.
     */
    public static void saveContactInfo(Context context, int appWidgetId, int slot, String uri, String name) {
        context.getSharedPreferences("contacts_data", Context.MODE_PRIVATE).edit().putString(B.OutlinedHelpers.g(appWidgetId, slot, "uri_", "_"), uri).putString(B.OutlinedHelpers.g(appWidgetId, slot, "name_", "_"), name).apply();
    }

    public static Slot createLayoutSize(LayoutVariant viewType, int widthPx, int heightPx) {
        // Layout keys are the size less max(2 px, 8%) in width and max(2 px, 3%) in height,
        // floored at 1; 300 by 200 gives 276 by 194, and 20 wide gives 18. buildResponsiveViews
        // uses these keys, so a reported size close to the slot's own size still counts as
        // fitting.
        float max = widthPx - Math.max(2.0f, widthPx * 0.08f);
        float max2 = heightPx - Math.max(2.0f, heightPx * 0.03f);
        if (max < 1.0f) {
            max = 1.0f;
        }
        if (max2 < 1.0f) {
            max2 = 1.0f;
        }
        return new Slot(viewType, widthPx, heightPx, max, max2);
    }

    public static int computeWidgetIconSize(float designIconDp, int multiplier, Context context) {
        // Takes the square root of designIconDp times the display figure over 4 and clamps it to
        // 64..multiplier; the cast to long happens before the division. A multiplier below 64
        // makes coerceIn throw IllegalArgumentException.
        return kotlin.ranges.RangesKt.coerceIn((int) Math.sqrt((long) (designIconDp * getDisplayWidthPx(context)) / 4.0d), 64, multiplier);
    }

    // Fraction of the synodic month elapsed since a reference new moon
    public static double getMoonAge(long j) {
        // Days since the reference are reduced modulo the synodic month twice, so instants before
        // the reference also land in 0..1; an instant 14.765 days after it gives 0.5.
        return (((((j - 947182440000L) / 86400000.0d) % 29.530588853d) + 29.530588853d) % 29.530588853d) / 29.530588853d;
    }

    // Sunrise (isDawn) or sunset hour in local time, or null when the sun does not rise or set that day
    public static final Double computeSunEventHour(Calendar cal, double lon, double lat, boolean isDawn) {
        double dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        double lngHour = lon / 15.0d;
        // t is the approximate day of the event in days, starting from a 6:00 or 18:00 guess
        // shifted by the longitude in hours.
        double t = ((isDawn ? 6.0d : 18.0d) - lngHour) / 24.0d + dayOfYear;
        // Mean anomaly, then the true longitude of the sun with its equation-of-center terms, kept
        // in 0..360 degrees.
        double meanAnomaly = (0.9856d * t) - 3.289d;
        double d6 = Math.sin(Math.toRadians(meanAnomaly)) * 1.916d + meanAnomaly;
        double trueLongitude = (Math.sin(Math.toRadians(2 * meanAnomaly)) * 0.02d + d6 + 282.634d + 360.0d) % 360.0d;
        double rightAscension = (Math.toDegrees(Math.atan(Math.tan(Math.toRadians(trueLongitude)) * 0.91764d)) + 360.0d) % 360.0d;
        double raHours = (Math.floor(trueLongitude / 90.0d) * 90.0d - Math.floor(rightAscension / 90.0d) * 90.0d + rightAscension) / 15.0d;
        double sinDec = Math.sin(Math.toRadians(trueLongitude)) * 0.39782d;
        double cosDec = Math.cos(Math.asin(sinDec));
        // Cosine of the local hour angle for a 90.833° zenith; this depends on latitude and the
        // sun's declination.
        double cos = (Math.cos(Math.toRadians(90.833d)) - Math.sin(Math.toRadians(lat)) * sinDec)
                / (Math.cos(Math.toRadians(lat)) * cosDec);
        // Values outside -1..1 have no hour angle: above 1 the sun stays below the horizon all
        // day, below -1 it stays above, so null is returned.
        if (cos > 1.0d || cos < -1.0d) {
            return null;
        }
        double acos = Math.acos(cos);
        // Rising uses 360° minus the hour angle; the local mean time then has the longitude hours
        // removed to give UT, wrapped into 0..24.
        double ut = ((isDawn ? 360.0d - Math.toDegrees(acos) : Math.toDegrees(acos)) / 15.0d + raHours - t * 0.06571d - 6.622d
                - lngHour) % 24.0d;
        double utHour = ut < 0.0d ? ut + 24.0d : ut;
        // The zone offset at the calendar's instant, including daylight saving, converts UT to
        // local hours; for example UT 5.5 with a +1 h offset gives 6.5, that is 06:30.
        double offset = (cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 3600000.0d + utHour) % 24.0d;
        return Double.valueOf(offset < 0.0d ? offset + 24.0d : offset);
    }

    public static String getStockSymbol(Context context, int appWidgetId) {
        // A fixed default symbol is used when nothing is stored for this widget.
        String j = B.OutlinedHelpers.j("symbol_", appWidgetId, context.getSharedPreferences("stock_data", Context.MODE_PRIVATE), "AAPL");
        return j == null ? "AAPL" : j;
    }

    /**
     * Reads the chosen player from music_source, falls back to the last detected player package in
     * music_data, and returns null when neither is set or the package has no launch intent.
     */
    public static Intent getMusicPlayerLaunchIntent(Context context) {
        String string = context.getSharedPreferences("music_source", Context.MODE_PRIVATE).getString("player", "");
        if (string == null) {
            string = "";
        }
        if (string.length() == 0) {
            String string2 = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getString("player_pkg", null);
            string = string2 != null ? string2 : "";
        }
        if (string.length() <= 0) {
            string = null;
        }
        if (string == null) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(string);
    }

    /**
     * Tries, in order, the widget's tap action package, the tile setting, then either the
     * listener-access settings screen when access is missing or the player's launch intent, and
     * finally WidgetIntents.resolveTapIntent.
     */
    public static PendingIntent buildOpenMusicPendingIntent(Context context, int appWidgetId) {
        PackageManager packageManager = context.getPackageManager();
        String resolveTapAction = WidgetIntents.resolveTapAction(context, appWidgetId, TileType.MUSIC);
        Intent launchIntentForPackage = resolveTapAction.length() > 0 ? packageManager.getLaunchIntentForPackage(resolveTapAction) : null;
        if (launchIntentForPackage == null) {
            String tileSetting = TileIntents.getTileSetting(context, appWidgetId, TileType.MUSIC);
            launchIntentForPackage = tileSetting.length() > 0 ? packageManager.getLaunchIntentForPackage(tileSetting) : null;
        }
        if (launchIntentForPackage == null) {
            if (!isNotificationListenerEnabled(context)) {
                launchIntentForPackage = getNotificationListenerSettingsIntent(context);
            } else {
                launchIntentForPackage = getMusicPlayerLaunchIntent(context);
                if (launchIntentForPackage == null) {
                    launchIntentForPackage = WidgetIntents.resolveTapIntent(context, appWidgetId);
                }
            }
        }
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The widget id is the request code, and FLAG_UPDATE_CURRENT replaces the extras of an
        // earlier PendingIntent for the same widget.
        PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return activity;
    }

    public static void handleReferrerOffer(Context context, String referrer, MainActivityProvider provider) {
        String str = null;
        // Null, blank or over-1024-character referrers are not parsed, and str stays null.
        if (referrer != null && !kotlin.text.StringsKt.isBlank(referrer) && referrer.length() <= 1024) {
            List Q0 = kotlin.text.StringsKt.split(referrer, new char[]{}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object part : Q0) {
                List Q02 = kotlin.text.StringsKt.split((String) part, new char[]{}, false, 2);
                kotlin.Pair pair = null;
                if (Q02.size() == 2) {
                    String decode;
                    try {
                        // Values are URL-decoded as UTF-8, then trimmed and lowercased with
                        // Locale.ROOT; a pair whose value fails to decode is dropped.
                        decode = URLDecoder.decode((String) Q02.get(1), "UTF-8");
                    } catch (Exception unused) {
                        decode = null;
                    }
                    if (decode != null) {
                        Object obj2 = Q02.get(0);
                        pair = new kotlin.Pair(obj2, kotlin.text.StringsKt.trim((CharSequence) decode).toString().toLowerCase(Locale.ROOT));
                    }
                }
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            // When a key appears more than once, toMap keeps the last value.
            Map o0 = kotlin.collections.MapsKt.toMap(arrayList);
            if (kotlin.collections.CollectionsKt.contains(kotlin.collections.SetsKt.minus(RequestParser.sources, ""), o0.get("utm_source")) && Objects.equals(o0.get("utm_campaign"), "")) {
                str = "";
            }
        }
        if (str != null) {
            context.getSharedPreferences("", 0).getBoolean("", false);
            if (1 == 0) {
                if (str.equals("")) {
                    context.getSharedPreferences("pro_offer", 0).edit().putString("offer", str).apply();
                }
                context.getSharedPreferences("install_referrer", 0).edit().putBoolean("pending_paywall", true).apply();
                new Handler(Looper.getMainLooper()).post(new H0.l_2(15, provider));
            }
        }
    }

    /**
     * Returns the first argument that is neither null nor blank, trimmed, or "" when none
     * qualifies; (null, "  ", " a ") gives "a".
     */
    public static String firstNonBlank(String... values) {
        String str = null;
        for (String str2 : values) {
            if (str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
                str = str2;
                break;
            }
        }
        String obj = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
        return obj == null ? "" : obj;
    }

    public static List getCalendarList(Context context) {
        // Without READ_CALENDAR permission (a result other than PERMISSION_GRANTED, which is 0) it
        // returns an empty list instead of querying.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        try {
            ArrayList arrayList = new ArrayList();
            Cursor query = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[]{"", "calendar_displayName", "account_name", "visible"}, null, null, null);
            if (query != null) {
                try {
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        String string = query.getString(2);
                        if (string == null) {
                            string = "";
                        }
                        // The display name falls back to the account name when blank, and then to
                        // "Calendar " plus the id, so every Source has a label.
                        String string2 = query.getString(1);
                        if (string2 != null && kotlin.text.StringsKt.isBlank(string2)) {
                            string2 = null;
                        }
                        if (string2 == null) {
                            String account = kotlin.text.StringsKt.isBlank(string) ? null : string;
                            string2 = account == null ? "Calendar " + j : account;
                        }
                        arrayList.add(new Source(j, string2, string, query.getInt(3) != 0));
                    }
                } catch (Throwable th) {
                    // On an error while reading, the cursor is closed and the error rethrown into
                    // the outer catch, which returns an empty list.
                    kotlin.io.CloseableKt.closeFinally(query, th);
                    throw th;
                }
                query.close();
            }
            // Drop duplicate calendar ids, keeping the first one
            HashSet seen = new HashSet();
            ArrayList unique = new ArrayList();
            for (Object item : arrayList) {
                if (seen.add(((Source) item).id)) {
                    unique.add(item);
                }
            }
            // The unique calendars are ordered with the Sorters(1) comparator.
            Sorters selector = new Sorters(1);
            java.util.Comparator byName = selector;
            return kotlin.collections.CollectionsKt.sortedWith(unique, byName);
        } catch (Exception unused) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    /**
     * Computes a square edge inside the widget cell less padding, then passes it to
     * WidgetHelper.computeSampleSize with a budget scaled from the display figure and returns its
     * width.
     */
    public static int computeSquareIconSize(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int designIconDp, boolean isLauncher) {
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "");
        float density = context.getResources().getDisplayMetrics().density;
        List parts = kotlin.text.StringsKt.split("", new String[]{""}, false, 0);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (Object part : parts) {
            arrayList.add(Integer.valueOf(Integer.parseInt(kotlin.text.StringsKt.trim((CharSequence) (String) part).toString())));
        }
        kotlin.Pair size = sizeSpec.scaleToSize(density);
        int intValue = ((Number) size.getFirst()).intValue();
        int intValue1 = ((Number) size.getSecond()).intValue();
        // When the resolved size is not positive, cell counts from the parsed list stand in at 72
        // dp wide and 76 dp high per cell; 2 by 2 cells at density 2 give 288 by 304 px.
        int intValue2 = intValue > 0 ? intValue : kotlin.math.MathKt.roundToInt(((Number) arrayList.get(0)).intValue() * 72 * density);
        int intValue3 = intValue1 > 0 ? intValue1 : kotlin.math.MathKt.roundToInt(((Number) arrayList.get(1)).intValue() * 76 * density);
        float n0 = isLauncher ? WidgetPrefs.getWidgetScale(context, appWidgetId) : 1.0f;
        // Padding is taken from both sides; with 16 dp, scale 1 and density 2 that is 32 px each,
        // so 288 by 304 leaves 288 - 64 = 224. The result is floored at 1.
        int padding = (int) (designIconDp * n0 * density);
        int min = Math.min(intValue2, intValue3) - padding * 2;
        if (min < 1) {
            min = 1;
        }
        return WidgetHelper.computeSampleSize(min, min, WidgetHelper.scaleCacheBudget(getDisplayWidthPx(context))).width;
    }

    /**
     * On Android 12 and later, with a real widget id and a positive portrait size, it builds a
     * size-keyed RemoteViews from a portrait layout, an optional landscape one and up to two
     * shorter stacked ones. Otherwise it builds one layout, or a landscape/portrait pair. builder
     * is called through RemoteViewsSupplier for each slot.
     */
    public static RemoteViews buildResponsiveViews(Context context, AppWidgetManager manager, int appWidgetId, boolean hasLandscape, kotlin.jvm.functions.Function1 builder) {
        Bundle bundle = null;
        try {
            bundle = manager.getAppWidgetOptions(appWidgetId);
        } catch (Exception unused) {
        }
        kotlin.Pair portraitSize = WidgetPrefs.sizeFromBundle(bundle, false);
        int sdk = Build.VERSION.SDK_INT;
        Object heightValue = portraitSize.getSecond();
        Object widthValue = portraitSize.getFirst();
        // Size mapping also needs a positive id other than one reserved value and a known portrait
        // size; without these the single-layout path below is used.
        boolean useSizes = sdk >= Build.VERSION_CODES.S && appWidgetId > 0 && appWidgetId != 2147483640 && ((Number) widthValue).intValue() > 0 && ((Number) heightValue).intValue() > 0;
        if (sdk >= Build.VERSION_CODES.S && useSizes) {
            kotlin.Pair landscapeSize;
            if (hasLandscape) {
                Bundle landscapeBundle = null;
                try {
                    landscapeBundle = manager.getAppWidgetOptions(appWidgetId);
                } catch (Exception unused) {
                }
                // The landscape size comes from the same options bundle, read again and
                // interpreted with the landscape flag.
                landscapeSize = WidgetPrefs.sizeFromBundle(landscapeBundle, true);
            } else {
                landscapeSize = null;
            }
            LinkedHashMap map = new LinkedHashMap();
            int width = ((Number) widthValue).intValue();
            int height = ((Number) heightValue).intValue();
            ArrayList layouts = kotlin.collections.CollectionsKt.arrayListOf(new Slot[]{createLayoutSize(LayoutVariant.PORTRAIT, width, height)});
            if (landscapeSize != null) {
                int landscapeWidth = ((Number) landscapeSize.getFirst()).intValue();
                int landscapeHeight = ((Number) landscapeSize.getSecond()).intValue();
                layouts.add(createLayoutSize(LayoutVariant.LANDSCAPE, landscapeWidth, landscapeHeight));
            }
            float[] factors = STACK_HEIGHT_FACTORS;
            for (int k = 0; k < 2; k++) {
                // Stacked heights are 88% and 76% of the portrait height and are kept only when at
                // least 48 px; height 400 gives 352 and 304, while height 60 gives 53 and 46, so
                // only the first is added.
                int stackHeight = kotlin.math.MathKt.roundToInt(height * factors[k]);
                if (stackHeight >= 48) {
                    Slot stack = createLayoutSize(LayoutVariant.STACK, width, stackHeight);
                    // Skip stacked sizes equal to one already listed
                    boolean duplicate = false;
                    for (Object item : layouts) {
                        Slot existing = (Slot) item;
                        if (existing.keyW == stack.keyW && existing.keyH == stack.keyH) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        layouts.add(stack);
                    }
                }
            }
            RemoteViews portraitViews = null;
            for (Object item : layouts) {
                Slot layout = (Slot) item;
                int ordinal = layout.kind.ordinal();
                RemoteViews views;
                // Portrait and landscape builds run inside WidgetPrefs.runWithFlag with false and
                // true respectively, so the builder can tell the orientation apart.
                if (ordinal == 0) {
                    views = (RemoteViews) WidgetPrefs.runWithFlag(false, new RemoteViewsSupplier(builder, layout, 2));
                } else if (ordinal == 1) {
                    views = (RemoteViews) WidgetPrefs.runWithFlag(true, new RemoteViewsSupplier(builder, layout, 3));
                } else if (ordinal == 2) {
                    RemoteViewsSupplier stackBuilder = new RemoteViewsSupplier(builder, layout, 4);
                    // Stacked builds publish their dp size through a thread-local for the builder
                    // to read, and the previous value is restored afterwards, also when the
                    // builder throws, so later builds on the same thread see the earlier override.
                    ThreadLocal sizeOverride = WidgetSizeSpec.threadLocalSecond;
                    kotlin.Pair previous = (kotlin.Pair) sizeOverride.get();
                    sizeOverride.set(new kotlin.Pair(layout.widthDp, layout.heightDp));
                    Object built;
                    try {
                        built = stackBuilder.invoke();
                    } catch (Throwable th) {
                        WidgetSizeSpec.threadLocalSecond.set(previous);
                        throw th;
                    }
                    sizeOverride.set(previous);
                    views = (RemoteViews) built;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // A null result leaves that size out of the map, but the portrait result is
                // required below.
                if (views == null) {
                    continue;
                }
                WidgetElements.applyTapsAndStyles(context, manager, appWidgetId, views);
                if (layout.kind == LayoutVariant.PORTRAIT) {
                    portraitViews = views;
                }
                map.put(new SizeF(layout.keyW, layout.keyH), views);
            }
            if (portraitViews == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // With only the portrait entry there is nothing to choose between, so the plain views
            // are returned instead of a size map.
            if (map.size() == 1) {
                return portraitViews;
            }
            // A 1 by 1 entry holding a copy of the portrait views is added so the map also has an
            // entry for hosts smaller than every other key.
            map.put(new SizeF(1.0F, 1.0F), new RemoteViews(portraitViews));
            return new RemoteViews(map);
        }
        int width = ((Number) widthValue).intValue();
        int height = ((Number) heightValue).intValue();
        // Both keys are 1 because this slot is never used as a map key.
        Slot layout = new Slot(LayoutVariant.PORTRAIT, width, height, 1.0F, 1.0F);
        RemoteViews views;
        if (hasLandscape) {
            RemoteViews landscapeViews = (RemoteViews) WidgetPrefs.runWithFlag(true, new RemoteViewsSupplier(builder, layout, 0));
            RemoteViews portraitViews = (RemoteViews) WidgetPrefs.runWithFlag(false, new RemoteViewsSupplier(builder, layout, 1));
            // The two-layout constructor lets the platform pick between the landscape and portrait
            // views by orientation.
            views = new RemoteViews(landscapeViews, portraitViews);
        } else {
            Object built = builder.invoke(layout);
            if (built == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            views = (RemoteViews) built;
        }
        // Tap handlers and styles are applied once to the combined views.
        WidgetElements.applyTapsAndStyles(context, manager, appWidgetId, views);
        return views;
    }

    public static StockQuote loadStockQuote(Context context, String symbol) {
        // The stored quote is "price|change|close,close,..."; "187.5|-1.2|185,186.4,187.5" gives
        // price 187.5, change -1.2 and three closes. A missing part or any unparsable number
        // returns null for the whole quote.
        String string = context.getSharedPreferences("stock_data", Context.MODE_PRIVATE).getString("quote_".concat(symbol), null);
        if (string != null) {
            try {
                List list = kotlin.text.StringsKt.split(string, new String[]{"|"}, false, 0);
                float price = Float.parseFloat((String) list.get(0));
                float change = Float.parseFloat((String) list.get(1));
                List closeParts = kotlin.text.StringsKt.split((CharSequence) list.get(2), new String[]{","}, false, 0);
                ArrayList<Float> closes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(closeParts, 10));
                for (Object part : closeParts) {
                    closes.add(Float.valueOf(Float.parseFloat((String) part)));
                }
                return new StockQuote(symbol, price, change, closes);
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public static Calendar getFirstDayCalendar(Context context) {
        Calendar calendarInstance = Util.getCalendarInstance(context, "context", "getInstance(...)");
        // The first day of the week comes from the app setting, or from the locale when none is
        // saved.
        calendarInstance.setFirstDayOfWeek(getFirstDayOfWeekSetting(context));
        return calendarInstance;
    }

    public static int getFirstDayOfWeekSetting(Context context) {
        int i = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("", 0);
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        // Only 1 (Calendar.SUNDAY) and 2 (Calendar.MONDAY) are accepted from the setting; anything
        // else follows the locale, and any locale whose week does not start on Sunday is mapped to
        // Monday, including Saturday-start locales.
        if (i != 1 && i != 2) {
            return firstDayOfWeek == 1 ? 1 : 2;
        }
        return i;
    }

    /**
     * Unlike formatTimePattern, this applies the leading-zero preference whatever the 12/24-hour
     * choice is.
     */
    public static String formatTimePatternFromPrefs(Context context, String pattern) {
        return removeHourPrefixes(pattern, isLeadingZeroDisabled(context));
    }

    public static String removeHourPrefixes(String pattern, boolean remove) {
        // Matching is case-sensitive, so only uppercase HH and lowercase kk are rewritten; other
        // hour letters such as H or h are left alone.
        return remove ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(pattern, "HH", "", false), "kk", "", false) : pattern;
    }

    public static boolean is24HourFormat(Context context) {
        // Setting 1 forces 12-hour and 2 forces 24-hour; any other value follows the system.
        int i = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("time_format", 0);
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        try {
            return DateFormat.is24HourFormat(context);
        } catch (RuntimeException unused) {
            // If the system check throws, the raw time_12_24 setting decides, and when that is
            // absent a 24-hour 'H' in the locale's best pattern does.
            String string = Settings.System.getString(context.getContentResolver(), "time_12_24");
            if (string != null) {
                return string.equals("24");
            }
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "");
            return kotlin.text.StringsKt.contains(bestDateTimePattern, 'H', false);
        }
    }

    public static String formatDuration(long positionMs) {
        // Whole seconds are split into minutes and zero-padded seconds without an hour field:
        // 125000 ms gives "2:05", and 3725000 ms gives "62:05".
        long j = positionMs / 1000;
        long j2 = 60;
        return (j / j2) + ":" + kotlin.text.StringsKt.padStart(String.valueOf(j % j2), 2, '0');
    }

    public static List extractPaletteColors(Context context, int count) {
        Bitmap loadArt = AlbumArtCache.loadArt(context, 64);
        if (loadArt == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        try {
            // The art is scaled down to 24 by 24, so exactly 576 pixels are sampled; both bitmaps
            // are recycled once the pixels are copied.
            Bitmap createBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(loadArt, (Rect) null, new RectF(0.0f, 0.0f, 24.0f, 24.0f), new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] iArr = new int[576];
            createBitmap.getPixels(iArr, 0, 24, 0, 0, 24, 24);
            createBitmap.recycle();
            loadArt.recycle();
            // Bucket saturated, mid-brightness pixels by their top 4 bits per channel
            HashMap hashMap = new HashMap();
            float[] fArr = new float[3];
            for (int i = 0; i < 576; i++) {
                int i2 = iArr[i];
                Color.colorToHSV(i2, fArr);
                // Pixels with low saturation, or too dark or too bright, are skipped, so greys,
                // blacks and whites do not become palette colors.
                if (fArr[1] >= 0.18f && fArr[2] >= 0.12f && fArr[2] <= 0.97f) {
                    int red = Color.red(i2);
                    int green = Color.green(i2);
                    int blue = Color.blue(i2);
                    // The key keeps the top 4 bits of each channel; pixel (200, 100, 50) maps to
                    // (12 << 8) | (6 << 4) | 3 = 3171.
                    Integer key = ((red >> 4) << 8) | ((green >> 4) << 4) | (blue >> 4);
                    Object obj = hashMap.get(key);
                    if (obj == null) {
                        obj = new int[4];
                        hashMap.put(key, obj);
                    }
                    int[] iArr2 = (int[]) obj;
                    // Each bucket holds a pixel count followed by the red, green and blue sums.
                    iArr2[0] = iArr2[0] + 1;
                    iArr2[1] = iArr2[1] + red;
                    iArr2[2] = iArr2[2] + green;
                    iArr2[3] = iArr2[3] + blue;
                }
            }
            // Buckets are ordered by the Sorters(4) comparator and at most count of them are kept.
            Iterable i1 = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(hashMap.values(), new Sorters(4)), count);
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(i1, 10));
            for (Object bucket : i1) {
                int[] iArr3 = (int[]) bucket;
                // Each color is the bucket's average: count 2 with sums 400, 200, 100 gives
                // rgb(200, 100, 50).
                arrayList.add(Integer.valueOf(Color.rgb(iArr3[1] / iArr3[0], iArr3[2] / iArr3[0], iArr3[3] / iArr3[0])));
            }
            return arrayList;
        } catch (Exception unused) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    /**
     * Without listener access the access-reason text is shown in place of the artist; a blank
     * artist gives the unknown-artist string.
     */
    public static String getArtistOrFallback(Context context, String artist) {
        if (!isNotificationListenerEnabled(context)) {
            String string = context.getString(R.string.music_access_reason);
            return string;
        }
        if (kotlin.text.StringsKt.isBlank(artist)) {
            String string2 = context.getString(R.string.unknown_artist);
            return string2;
        }
        return artist;
    }

    /**
     * Without listener access the grant prompt is shown in place of the track; a blank track gives
     * the no-music string.
     */
    public static String getTrackOrFallback(Context context, String track) {
        if (!isNotificationListenerEnabled(context)) {
            String string = context.getString(R.string.grant_music_access);
            return string;
        }
        if (kotlin.text.StringsKt.isBlank(track)) {
            String string2 = context.getString(R.string.no_music);
            return string2;
        }
        return track;
    }

    /**
     * Returns the extrapolated position and the duration in ms, or null when the duration is not
     * positive, the timing is inconsistent, or the position has run past the end.
     */
    public static kotlin.Pair getMusicPosition(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        long j = sharedPreferences.getLong("", 0L);
        if (j <= 0) {
            return null;
        }
        long j2 = sharedPreferences.getLong("pos_ms", 0L);
        long j3 = sharedPreferences.getLong("pos_elapsed_at", 0L);
        long j4 = sharedPreferences.getLong("pos_at", 0L);
        float f = sharedPreferences.getFloat("pos_speed", 0.0f);
        // A monotonic elapsedRealtime stamp is preferred because wall-clock changes do not affect
        // it; otherwise the wall-clock stamp is used, and with neither the stored position is
        // taken as current.
        long elapsedRealtime = j3 > 0 ? SystemClock.elapsedRealtime() - j3 : j4 > 0 ? System.currentTimeMillis() - j4 : 0L;
        // A negative elapsed time, for example a stamp recorded before the elapsedRealtime counter
        // restarted, makes the position unusable.
        if (elapsedRealtime < 0) {
            return null;
        }
        // The position advances at the stored playback speed, and a speed of 0 keeps it still:
        // 60000 ms plus 5000 ms elapsed at speed 1 gives 65000.
        long j5 = j2 + (f > 0.0f ? (long) (((float) elapsedRealtime) * f) : 0L);
        // More than 2 s past the end means the stored state is stale; overshoot within 2 s is
        // clamped to the duration.
        if (j5 > j + 2000) {
            return null;
        }
        return new kotlin.Pair(kotlin.ranges.RangesKt.coerceIn(j5, 0L, j), Long.valueOf(j));
    }

    public static String formatDate(Context context, Date date, String originalPattern) {
        // The saved date format choice is passed to buildDatePattern, and the date is formatted
        // with the default locale.
        int i = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("date_format", 0);
        Locale locale = Locale.getDefault();
        String buildDatePattern = buildDatePattern(i, originalPattern, locale);
        Locale locale2 = Locale.getDefault();
        String format = new SimpleDateFormat(buildDatePattern, locale2).format(date);
        return format;
    }

    public static Float getMusicProgress(Context context) {
        kotlin.Pair musicPosition = getMusicPosition(context);
        if (musicPosition != null) {
            // Position over duration, clamped to 0..1; 65000 of 180000 ms gives about 0.361.
            return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(((float) ((Number) musicPosition.getFirst()).longValue()) / ((float) ((Number) musicPosition.getSecond()).longValue()), 0.0f, 1.0f));
        }
        return null;
    }

    public static int applyAlpha(int color, float alpha) {
        // An alpha of exactly 1 returns the color untouched, skipping the rounding below.
        if (alpha == 1.0f) {
            return color;
        }
        // Scales the existing alpha rather than replacing it, and the unsigned shift reads it
        // correctly from negative ints: alpha 255 at 0.5 becomes 127, and factors above 1 are
        // clamped to 255.
        return kotlin.ranges.RangesKt.coerceIn((int) (((color >>> 24) & 255) * alpha), 0, 255) << 24 | (color & 0xffffff);
    }

    // The parsed "enabled_notification_listeners" setting, cached as androidx NotificationManagerCompat caches it
    // (its getEnabledListenerPackages, inlined here): re-parsed only when the setting's text changes.
    private static final Object listenerLock = new Object();
    /**
     * The raw setting text last parsed, compared against the current text to decide whether to
     * parse again.
     */
    private static String listenerSetting;
    /**
     * Replaced as a whole after each parse and read under listenerLock; it starts empty.
     */
    private static Set listenerPackages = new HashSet();

    public static boolean isNotificationListenerEnabled(Context context) {
        // A null setting keeps the last cached set, which is empty until the first successful
        // parse.
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        Set packages;
        synchronized (listenerLock) {
            // Re-parse the listener list only when the setting changed
            if (string != null && !string.equals(listenerSetting)) {
                // Entries that ComponentName.unflattenFromString rejects, such as empty pieces,
                // are skipped, and only package names are kept, so any listener component of this
                // package counts as enabled.
                String[] components = string.split(":", -1);
                HashSet set = new HashSet(components.length);
                for (String component : components) {
                    ComponentName name = ComponentName.unflattenFromString(component);
                    if (name != null) {
                        set.add(name.getPackageName());
                    }
                }
                listenerPackages = set;
                listenerSetting = string;
            }
            packages = listenerPackages;
        }
        return packages.contains(context.getPackageName());
    }

    public static Intent getNotificationListenerSettingsIntent(Context context) {
        // On Android 11 and later it opens the detail screen for MusicListenerService when some
        // activity resolves it; otherwise it falls back to the general listener settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ComponentName name = new ComponentName(context, MusicListenerService.class);
            Intent intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                    .putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", name.flattenToString());
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return intent;
            }
        }
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    /**
     * Returns false, leaving the widget to the caller, when the provider is not in the registry or
     * is unlocked; otherwise it shows the locked layout, whose tap opens WidgetUnlockActivity with
     * the provider's class name, and returns true.
     */
    public static boolean showLockedWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Class providerClass) {
        WidgetInfo findByClassName = WidgetInfoRegistry.findByClassName(providerClass.getName());
        if (findByClassName == null || WidgetHelper.isWidgetUnlocked(context, findByClassName)) {
            return false;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_locked);
        Intent intent = new Intent(context, WidgetUnlockActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("widget_provider", providerClass.getName());
        // The widget id is the request code, so each locked widget keeps its own PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setInt(R.id.widget_root, "setBackgroundResource", WidgetTheme.resolveBackground(context));
        // The background tint is applied only on Android 12 and later; a null theme color passes a
        // null tint list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Integer backgroundColor = WidgetTheme.getBackgroundColor(context);
            remoteViews.setColorStateList(R.id.widget_root, "setBackgroundTintList", backgroundColor != null ? ColorStateList.valueOf(backgroundColor.intValue()) : null);
        }
        remoteViews.setTextColor(R.id.locked_title, WidgetTheme.getPrimaryTextColor(context));
        remoteViews.setTextColor(R.id.locked_subtitle, WidgetTheme.getSecondaryTextColor(context));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        return true;
    }

    /**
     * Returns six times the real width times the real height of the default display (id 0), not
     * the width alone; it falls back to 1080 and 2400 when the size is unavailable, giving 1080 *
     * 6 * 2400 = 15552000.
     */
    public static long getDisplayWidthPx(Context context) {
        Point point = new Point();
        try {
            DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            if (displayManager != null) {
                Display display = displayManager.getDisplay(0);
                if (display != null) {
                    display.getRealSize(point);
                }
            }
        } catch (Throwable th) {
            // The failure is wrapped and discarded, so any error just leaves the fallback size in
            // place.
            kotlin.ResultKt.createFailure(th);
        }
        int intValue = point.x > 0 ? point.x : 1080;
        int heightValue = point.y > 0 ? point.y : 2400;
        // 6L makes the product use long arithmetic from its first multiplication.
        return intValue * 6L * heightValue;
    }

    /**
     * The music wheel's progress drawn onto its disc: a ring along the disc's edge, its track in
     * primaryColor at 20% alpha and the played part (progress clamped to 0..1) in accentColor,
     * clockwise from the top. A null progress returns the disc unchanged.
     */
    public static Bitmap drawDiscProgress(Bitmap disc, int primaryColor, Float progress, int accentColor) {
        if (progress == null) {
            return disc;
        }
        // Canvas needs a mutable bitmap: a mutable disc is drawn on in place, while an immutable
        // one is copied first.
        Bitmap out = disc.isMutable() ? disc : disc.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // The ring is sized from the shorter side, so on a non-square bitmap it sits in the
        // top-left square.
        float size = Math.min(out.getWidth(), out.getHeight());
        // A 512 px disc gets an 18 px ring.
        float stroke = size * 0.035f;
        // Insetting by half the stroke keeps the whole ring inside the bitmap.
        float inset = stroke / 2.0f;
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor((primaryColor & 0xFFFFFF) | 0x33000000);
        canvas.drawOval(oval, paint);
        float fraction = Math.max(0.0f, Math.min(1.0f, progress.floatValue()));
        // Only the track is drawn at zero progress; the played arc starts at the top (-90°) and
        // sweeps clockwise, so 0.25 covers 90°.
        if (fraction > 0.0f) {
            paint.setColor(accentColor);
            canvas.drawArc(oval, -90.0f, fraction * 360.0f, false, paint);
        }
        return out;
    }

    /**
     * The iPod widget's progress bar: widthPx by heightPx with round ends, the track in color at
     * 20% alpha and the played part (progress, 0 when null) in color.
     */
    public static Bitmap createProgressBitmap(int widthPx, float heightPx, Float progress, int color) {
        // The height is rounded to whole pixels (5.5 becomes 6) before drawing.
        return app.widget.render.WidgetUpdater2.createWeekProgressBar(widthPx, Math.round(heightPx),
                progress != null ? progress.floatValue() : 0.0f, color, (color & 0xFFFFFF) | 0x33000000);
    }

    /**
     * Uses the same player lookup order as getMusicPlayerLaunchIntent and returns the app's label,
     * or null when no player is stored or the package is not installed.
     */
    public static String getMusicPlayerLabel(Context context) {
        String string = context.getSharedPreferences("music_source", Context.MODE_PRIVATE).getString("player", "");
        if (string == null) {
            string = "";
        }
        if (string.length() == 0) {
            String string2 = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getString("player_pkg", null);
            string = string2 != null ? string2 : "";
        }
        String obj = string.length() > 0 ? string : null;
        if (obj != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                return packageManager.getApplicationLabel(packageManager.getApplicationInfo(obj, 0)).toString();
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
