/*
 * Registers the parts of each widget instance that can be restyled, loads and saves per-instance
 * style overrides, and applies them to inflated views, RemoteViews actions and Paints.
 * updateWidget first installs tile tap intents. When a saved key starts with view:, it inflates
 * the RemoteViews, walks the tree with applyViewStyles, and then sends the update. Styles live in
 * SharedPreferences as JSON per widget id and are cached in stylesCache. Every element met while
 * styling or painting is recorded in stylesByWidget. The static context must be set before any
 * load, save or font lookup.
 */
package app.widget3;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.widget.render.TileConfig;
import app.widget.render.WidgetCatalog2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class WidgetElements {
    /**
     * Loading, saving and font resolution throw an uninitialized-property exception while this is
     * null.
     */
    public static Context context;
    /**
     * Widget id to an insertion-ordered map from element key to the most recent ElementInfo;
     * addElementStyle locks this map while touching the inner LinkedHashMap.
     */
    public static final ConcurrentHashMap stylesByWidget = new ConcurrentHashMap<>();
    /**
     * Widget id to parsed style map. getStyles fills it lazily from preferences and saveStyles
     * replaces entries, so reads see a save without reparsing.
     */
    public static final ConcurrentHashMap stylesCache = new ConcurrentHashMap<>();


    /**
     * Depth-first walk over a view tree. Each view with a resource id registers its styleable
     * parts under keys like view:name or view:name:part. When a saved Style exists for a key, the
     * colour or size is set on the live view and, when remoteViews is non-null, also queued as a
     * RemoteViews action. Children are always visited, even when the parent was skipped.
     */
    public static final void applyViewStyles(int i, final Context context, final RemoteViews remoteViews, View view) {
        // Views without an id have no resource name to key on, so only their children are
        // processed.
        if (view.getId() != -1) {
            String str;
            // getResourceEntryName throws for ids that are not resources; such a view gets a null
            // key and is not styled itself.
            try {
                int id = view.getId();
                Intrinsics.checkNotNullParameter(context, "context");
                str = "view:" + context.getResources().getResourceEntryName(id);
            } catch (Throwable th) {
                str = null;
            }
            // Tint setters on RemoteViews need API 31 (S). Each ProgressBar offers two keys, e.g.
            // view:battery_bar:progress and view:battery_bar:track.
            if (str != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (view instanceof ProgressBar)) {
                for (String str2 : CollectionsKt.listOf("progress", "track")) {
                    String str3 = str + ':' + str2;
                    final ColorStateList tintList = Intrinsics.areEqual(str2, "progress") ? ((ProgressBar) view).getProgressTintList() : ((ProgressBar) view).getProgressBackgroundTintList();
                    // The label drops the view: prefix and turns underscores into spaces, so
                    // view:battery_bar becomes "battery bar · progress"; the colour recorded is
                    // the tint's default, or 0 with no tint set.
                    addElementStyle(i, new ElementInfo(tintList != null ? tintList.getDefaultColor() : 0, 112, str3, StringsKt.replace(StringsKt.substringAfter(str, ':', str), '_', ' ', false) + " \u00b7 " + str2, false));
                    Style styleGetStyle = getStyle(str3, i);
                    Number number = styleGetStyle != null ? styleGetStyle.color : null;
                    if (number != null) {
                        ColorStateList colorStateListValueOf = ColorStateList.valueOf(number.intValue());
                        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
                        if (Intrinsics.areEqual(str2, "progress")) {
                            ((ProgressBar) view).setProgressTintList(colorStateListValueOf);
                        } else {
                            ((ProgressBar) view).setProgressBackgroundTintList(colorStateListValueOf);
                        }
                        // With a null remoteViews only the in-memory view is changed and no action
                        // is queued.
                        if (remoteViews != null) {
                            remoteViews.setColorStateList(((ProgressBar) view).getId(), Intrinsics.areEqual(str2, "progress") ? "setProgressTintList" : "setProgressBackgroundTintList", colorStateListValueOf);
                        }
                    }
                }
            }
            // Any view with a background offers a :background key, except a key ending in
            // :widget_root; the saved colour is applied as a background tint list.
            if (str != null && view.getBackground() != null && !StringsKt.endsWith(str, ":widget_root", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final String backgroundKey = str.concat(":background");
                addElementStyle(i, new ElementInfo(0, 112, backgroundKey, StringsKt.replace(StringsKt.substringAfter(str, ':', str), '_', ' ', false).concat(" \u00b7 background"), false));
                Style styleGetStyle2 = getStyle(backgroundKey, i);
                Number number2 = styleGetStyle2 != null ? styleGetStyle2.color : null;
                if (number2 != null) {
                    ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(number2.intValue());
                    Intrinsics.checkNotNullExpressionValue(colorStateListValueOf2, "valueOf(...)");
                    view.setBackgroundTintList(colorStateListValueOf2);
                    if (remoteViews != null) {
                        remoteViews.setColorStateList(view.getId(), "setBackgroundTintList", colorStateListValueOf2);
                    }
                }
            }
            if (str != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (view instanceof AnalogClock)) {
                for (final String str5 : CollectionsKt.listOf("Dial", "HourHand", "MinuteHand", "SecondHand")) {
                    final String str6 = str + ':' + str5;
                    // Labels come from replacing Hand with " hand": HourHand becomes "Hour hand",
                    // and Dial stays "Dial".
                    addElementStyle(i, new ElementInfo(0, 112, str6, StringsKt.replace(str5, "Hand", " hand", false), false));
                    Style styleGetStyle3 = getStyle(str6, i);
                    Number number3 = styleGetStyle3 != null ? styleGetStyle3.color : null;
                    if (number3 != null) {
                        ColorStateList colorStateListValueOf3 = ColorStateList.valueOf(number3.intValue());
                        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf3, "valueOf(...)");
                        switch (str5) {
                            case "Dial":
                                ((AnalogClock) view).setDialTintList(colorStateListValueOf3);
                                break;
                            case "HourHand":
                                ((AnalogClock) view).setHourHandTintList(colorStateListValueOf3);
                                break;
                            case "MinuteHand":
                                ((AnalogClock) view).setMinuteHandTintList(colorStateListValueOf3);
                                break;
                            case "SecondHand":
                                ((AnalogClock) view).setSecondHandTintList(colorStateListValueOf3);
                                break;
                        }
                        if (remoteViews != null) {
                            // The RemoteViews method name is built from the part, e.g. HourHand
                            // gives setHourHandTintList, matching the setter used on the live
                            // clock above.
                            remoteViews.setColorStateList(((AnalogClock) view).getId(), "set" + str5 + "TintList", colorStateListValueOf3);
                        }
                    }
                }
            }
            if (str != null && ((view instanceof TextView) || (view instanceof ImageView))) {
                String label = StringsKt.replace(StringsKt.substringAfter(str, ':', str), '_', ' ', false);
                // Canvas images and hidden or empty image views are not offered for styling
                if (!(view instanceof ImageView) || (!Intrinsics.areEqual(label, "canvas image") && !StringsKt.endsWith(label, " img", false) && ((ImageView) view).getDrawable() != null && view.getVisibility() == 0)) {
                    // A text view's own non-blank text replaces the resource-derived label, so the
                    // element is listed by what it shows; null or blank text keeps the name.
                    if (view instanceof TextView) {
                        CharSequence text = ((TextView) view).getText();
                        String textValue = text != null ? text.toString() : null;
                        if (textValue != null && StringsKt.isBlank(textValue)) {
                            textValue = null;
                        }
                        if (textValue != null) {
                            label = textValue;
                        }
                    }
                    // Labels are cut to 48 characters. The flag passed is true for text views and
                    // false for image views, and only text views report a current colour.
                    final String shortLabel = StringsKt.take(label, 48);
                    final boolean z = !(view instanceof ImageView);
                    addElementStyle(i, new ElementInfo(str, shortLabel, z, view instanceof TextView ? ((TextView) view).getCurrentTextColor() : 0, null, 0, 0));
                    Style style = getStyle(str, i);
                    if (style != null) {
                        // Views whose text is managed for these RemoteViews keep their own styling
                        boolean managed = false;
                        if (remoteViews != null) {
                            int viewId = view.getId();
                            Map managedText = TextLayoutScanner.managedTextViews;
                            Intrinsics.checkNotNullExpressionValue(managedText, "managedText");
                            // The shared map is keyed by RemoteViews instance and read under its
                            // own lock; a view id found in its set skips both colour and size
                            // changes.
                            synchronized (managedText) {
                                Set ids = (Set) managedText.get(remoteViews);
                                managed = ids != null && ids.contains(viewId);
                            }
                        }
                        if (!managed) {
                            if (view instanceof TextView) {
                                Number color = style.color;
                                if (color != null) {
                                    int colorValue = color.intValue();
                                    ((TextView) view).setTextColor(colorValue);
                                    if (remoteViews != null) {
                                        remoteViews.setTextColor(((TextView) view).getId(), colorValue);
                                    }
                                }
                                // Scale is a percent that parseStyles keeps within 80..125, so
                                // 20px at scale 110 becomes 22px; it is applied even when no
                                // colour is saved, and scale 100 leaves size unchanged.
                                final float textSize = (((TextView) view).getTextSize() * style.scale) / 100.0f;
                                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                                if (remoteViews != null) {
                                    remoteViews.setTextViewTextSize(((TextView) view).getId(), TypedValue.COMPLEX_UNIT_PX, textSize);
                                }
                            } else if (view instanceof ImageView) {
                                Number number4 = style.color;
                                if (number4 != null) {
                                    int iIntValue = number4.intValue();
                                    ((ImageView) view).setColorFilter(iIntValue);
                                    if (remoteViews != null) {
                                        remoteViews.setInt(((ImageView) view).getId(), "setColorFilter", iIntValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Recursion passes the same widget id and remoteViews down, so nested views queue actions
        // on the one RemoteViews.
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = ((ViewGroup) view).getChildAt(i3);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                applyViewStyles(i, context, remoteViews, childAt);
            }
        }
    }

    /**
     * Parses a JSON object of key to {color, font, scale} into Style values, kept in key order.
     */
    public static final Map parseStyles(String str) {
        Map result;
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> itKeys = jSONObject.keys();
            Intrinsics.checkNotNullExpressionValue(itKeys, "keys(...)");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            while (itKeys.hasNext()) {
                String strNext = itKeys.next();
                JSONObject jSONObject2 = jSONObject.getJSONObject(strNext);
                // Colour is set only when present. Font defaults to -1 and is clamped to -1..6,
                // and scale defaults to 100 and is clamped to 80..125, so {"scale":200} becomes
                // 125.
                linkedHashMap.put(strNext, new Style(jSONObject2.has("color") ? Integer.valueOf(jSONObject2.getInt("color")) : null, RangesKt.coerceIn(jSONObject2.optInt("font", -1), -1, 6), RangesKt.coerceIn(jSONObject2.optInt("scale", 100), 80, 125)));
            }
            result = linkedHashMap;
        } catch (Throwable th) {
            // Any failure, including one bad entry, discards all entries parsed so far and returns
            // an empty map.
            result = MapsKt.emptyMap();
        }
        return result;
    }

    /**
     * Reverse of parseStyles: colour is written only when set, while font and scale are always
     * written.
     */
    public static final String serializeStyles(Map map) {
        try {
            Intrinsics.checkNotNullParameter(map, "styles");
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                Style style = (Style) entry.getValue();
                JSONObject jSONObject2 = new JSONObject();
                Number number = style.color;
                if (number != null) {
                    jSONObject2.put("color", number.intValue());
                }
                jSONObject2.put("font", style.font);
                jSONObject2.put("scale", style.scale);
                jSONObject.put(str, jSONObject2);
            }
            String string = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException; rethrow throws it unchanged
            // without wrapping.
            throw rethrow(th);
        }
    }

    /**
     * Returns the cached map for the widget id, or loads the instance_<id> preference from
     * widget_elements, where a missing key reads as "{}" and yields an empty map.
     */
    public static final Map getStyles(int i) {
        ConcurrentHashMap concurrentHashMap = stylesCache;
        Integer key = Integer.valueOf(i);
        Object cached = concurrentHashMap.get(key);
        if (cached == null) {
            Context context = WidgetElements.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String prefString = context.getSharedPreferences("widget_elements", Context.MODE_PRIVATE).getString("instance_" + i, "{}");
            if (prefString == null) {
                prefString = "";
            }
            Object parsed = parseStyles(prefString);
            // If two threads load at once, putIfAbsent keeps the first stored map and both callers
            // return that same instance.
            Object previous = concurrentHashMap.putIfAbsent(key, parsed);
            cached = previous == null ? parsed : previous;
        }
        return (Map) cached;
    }

    /**
     * Falls back to 2147483640 when WidgetTheme reports a negative id; applyTapsAndStyles skips
     * tap setup for that value.
     */
    public static final int currentWidgetId() {
        int widgetId = WidgetTheme.getWidgetId();
        Integer numValueOf = Integer.valueOf(widgetId);
        if (widgetId < 0) {
            numValueOf = null;
        }
        if (numValueOf != null) {
            return numValueOf.intValue();
        }
        return 2147483640;
    }

    /**
     * Registers the element under the current widget id, then returns a Paint for drawing it. That
     * is the source itself when no font or style changes apply, and a copy otherwise, so the
     * caller's paint is never modified.
     */
    public static final Paint createStyledPaint(String str, String str2, Paint paint, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(paint, "source");
        int widgetId = currentWidgetId();
        addElementStyle(widgetId, new ElementInfo(str, str2, z, paint.getColor(), null, 0, 0));
        Typeface autoTypeface = null;
        // Only text paints get the automatic widget font, starting from the paint's typeface or
        // DEFAULT; a copy is made only when the resolved typeface differs.
        if (z) {
            Context context = WidgetElements.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Typeface typeface = paint.getTypeface();
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            Intrinsics.checkNotNull(typeface);
            autoTypeface = WidgetFontResolver.applyWidgetFontAuto(context, typeface);
        }
        Paint basePaint = paint;
        if (autoTypeface != null && autoTypeface != paint.getTypeface()) {
            basePaint = new Paint(paint);
            basePaint.setTypeface(autoTypeface);
        }
        Style styleGetStyle = getStyle(str, widgetId);
        if (styleGetStyle == null) {
            return basePaint;
        }
        Paint paint2 = new Paint(basePaint);
        Number number = styleGetStyle.color;
        if (number != null) {
            paint2.setColor(number.intValue());
            // The shader is cleared because a gradient or bitmap shader would otherwise paint over
            // the chosen colour.
            paint2.setShader(null);
        }
        // Non-text paints take only the colour; scale and font apply to text alone.
        if (!z) {
            return paint2;
        }
        // Scale is a percent: a 30px size at scale 80 becomes 24px.
        paint2.setTextSize((styleGetStyle.scale / 100.0f) * paint2.getTextSize());
        int i = styleGetStyle.font;
        // Font -1, the parseStyles default, means no per-element font.
        if (i < 0) {
            return paint2;
        }
        Context context2 = WidgetElements.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // When loadWidgetFont returns a font, the per-element font index is ignored and the
        // typeface chosen earlier stays.
        if (WidgetFontResolver.loadWidgetFont(context2) != null) {
            return paint2;
        }
        // Boldness is read from the original paint, either fake bold or a bold typeface, and
        // selects the font resource variant.
        boolean z2 = paint.isFakeBoldText() || (paint.getTypeface() != null && paint.getTypeface().isBold());
        Integer fontResId = WidgetHelper.getFontResId(i, z2);
        if (fontResId != null) {
            int iIntValue = fontResId.intValue();
            Context context3 = WidgetElements.context;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Typeface typefaceLoadFont = androidx.core.content.res.ResourcesCompat.getFont(context3, iIntValue);
            if (typefaceLoadFont != null) {
                paint2.setTypeface(typefaceLoadFont);
                return paint2;
            }
        }
        // Reached when no resource id exists or the font cannot be loaded; the plain default keeps
        // the weight that was detected.
        paint2.setTypeface(z2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint2;
    }

    /**
     * Installs click intents for the widget's tiles, then applies saved view styles to the
     * RemoteViews. Tap setup runs only for a positive id other than the 2147483640 fallback whose
     * provider's simple class name is listed in WidgetCatalog2.compactWidgetsByName.
     */
    public static final void applyTapsAndStyles(final Context context, AppWidgetManager appWidgetManager, final int i, final RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        if (i > 0 && i != 2147483640) {
            String str = null;
            try {
                AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(i);
                ComponentName componentName;
                String className;
                // The simple name is the text after the last dot of the provider class; any
                // exception while reading it skips taps but not styling.
                if (appWidgetInfo != null && (componentName = appWidgetInfo.provider) != null && (className = componentName.getClassName()) != null) {
                    str = StringsKt.substringAfterLast(className, '.', className);
                }
            } catch (Exception e) {
                str = null;
            }
            if (str != null) {
                List tiles = (List) WidgetCatalog2.compactWidgetsByName.get(str);
                if (tiles != null) {
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
                        String tapKey = "individual_taps_" + i;
                        Boolean instanceTaps = sharedPreferences.contains(tapKey) ? Boolean.valueOf(sharedPreferences.getBoolean(tapKey, true)) : null;
                        Boolean globalTaps = sharedPreferences.contains("individual_taps_global") ? Boolean.valueOf(sharedPreferences.getBoolean("individual_taps_global", true)) : null;
                        // The widget's own setting wins over the global one; with neither, taps stay per element
                        if (instanceTaps != null ? !instanceTaps.booleanValue() : globalTaps != null ? !globalTaps.booleanValue() : false) {
                            // Every id of every tile gets this one activity intent. The widget id
                            // is the request code so each widget keeps its own PendingIntent, and
                            // FLAG_UPDATE_CURRENT refreshes its extras.
                            PendingIntent activity = PendingIntent.getActivity(context, i, WidgetIntents.resolveTapIntent(context, i), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            Iterator it = tiles.iterator();
                            while (it.hasNext()) {
                                for (int i2 : ((TileConfig) it.next()).ids) {
                                    remoteViews.setOnClickPendingIntent(i2, activity);
                                }
                            }
                        } else {
                            // Each tile gets its own intents via TileIntents, passed a copy of its
                            // id array.
                            for (final TileConfig tileConfig : (List<TileConfig>) tiles) {
                                List list = TileIntents.weatherPackages;
                                TileIntents.setClickIntents(remoteViews, context, i, tileConfig.tile, Arrays.copyOf(tileConfig.ids, tileConfig.ids.length));
                            }
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException leaves taps partly set and is only logged, so styling
                        // below still runs.
                        Log.w("IndividualTaps", "Element taps skipped for " + str + ": " + e.getMessage());
                    }
                }
            }
        }
        // The views are inflated only when a saved key starts with view:, and the loop returns
        // after the first match so the tree is styled once.
        Iterable<String> iterableKeySet = getStyles(i).keySet();
        if (!(iterableKeySet instanceof Collection) || !((Collection) iterableKeySet).isEmpty()) {
            Iterator<String> it2 = iterableKeySet.iterator();
            while (it2.hasNext()) {
                if (StringsKt.startsWith(it2.next(), "view:", false)) {
                    // The inflated tree sits in a throwaway FrameLayout and is discarded, so only
                    // the actions applyViewStyles queues on remoteViews reach the widget.
                    View view = remoteViews.apply(context, new FrameLayout(context));
                    Intrinsics.checkNotNull(view);
                    applyViewStyles(i, context, remoteViews, view);
                    return;
                }
            }
        }
    }

    /**
     * Taps and styles must be queued before the update is sent, or this update would go out
     * without them.
     */
    public static final void updateWidget(Context context, AppWidgetManager appWidgetManager, int i, RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        applyTapsAndStyles(context, appWidgetManager, i, remoteViews);
        safeUpdateAppWidget(appWidgetManager, i, remoteViews);
    }

    /**
     * A later registration with the same key replaces the ElementInfo but keeps its original
     * position in the LinkedHashMap.
     */
    public static final void addElementStyle(int i, final ElementInfo elementInfo) {
        ConcurrentHashMap concurrentHashMap = stylesByWidget;
        synchronized (concurrentHashMap) {
            Integer key = Integer.valueOf(i);
            Object elements = concurrentHashMap.get(key);
            if (elements == null) {
                elements = new LinkedHashMap();
                Object previous = concurrentHashMap.putIfAbsent(key, elements);
                if (previous != null) {
                    elements = previous;
                }
            }
            ((Map) elements).put(elementInfo.key, elementInfo);
        }
    }

    public static final void safeUpdateAppWidget(AppWidgetManager appWidgetManager, int i, RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(appWidgetManager, "manager");
        try {
            appWidgetManager.updateAppWidget(i, remoteViews);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            // Only IllegalArgumentException whose message mentions bitmap memory is logged and
            // swallowed; any other, or one with no message, is rethrown.
            if (message == null || !StringsKt.contains(message, "bitmap memory", false)) {
                throw e;
            }
            Log.w("WidgetElements", "Update for " + i + " skipped: " + e.getMessage());
        }
    }

    /**
     * The cache is updated first with a read-only copy, so getStyles sees the change before the
     * asynchronous apply() writes it.
     */
    public static final void saveStyles(int i, Map map) {
        Intrinsics.checkNotNullParameter(map, "styles");
        stylesCache.put(Integer.valueOf(i), MapsKt.toMap(map));
        Context context = WidgetElements.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences.Editor editorEdit = context.getSharedPreferences("widget_elements", Context.MODE_PRIVATE).edit();
        // An empty map removes the preference, after which getStyles falls back to "{}".
        if (map.isEmpty()) {
            editorEdit.remove("instance_" + i);
        } else {
            editorEdit.putString("instance_" + i, serializeStyles(map));
        }
        editorEdit.apply();
    }

    /**
     * Returns null when the widget has no override for this key.
     */
    public static final Style getStyle(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "key");
        return (Style) getStyles(i).get(str);
    }

    /**
     * The generic cast is erased at runtime, so any Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
