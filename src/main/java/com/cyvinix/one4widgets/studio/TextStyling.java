/*
 * Turns a StudioStyle into text-drawing settings: letter case, underline and strike-through,
 * justification, a highlight test and, above all, a Typeface. fontFamilies lists the weights
 * bundled for each family, and weightFor resolves the weight a style asks for. typefaceFor hands
 * plain styles to WidgetRenderer. For any other style it loads the nearest bundled weight, an
 * asset font or the system sans-serif, applies weight and italic as the API level allows, and
 * caches the result under fontKey. availableWeights builds the weight choices for a family, and
 * the last members only forward to these under other names.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.widget.callbacks.SwitchLambda;
import app.widget3.WidgetFontResolver;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextStyling {

    /** The one instance that callers load before the static helpers (the Kotlin object's INSTANCE). */
    public static final TextStyling INSTANCE = new TextStyling();

    // font family -> (weight -> bundled font resource)
    public static final Object fontFamilies = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("sora", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(300, Integer.valueOf(R.font.sora_light)), new kotlin.Pair(400, Integer.valueOf(R.font.sora_regular)), new kotlin.Pair(600, Integer.valueOf(R.font.sora_semibold)), new kotlin.Pair(700, Integer.valueOf(R.font.sora_bold))})), new kotlin.Pair("gilroy", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(300, Integer.valueOf(R.font.gilroy_light)), new kotlin.Pair(800, Integer.valueOf(R.font.gilroy_extrabold))})), new kotlin.Pair("montserrat", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(400, Integer.valueOf(R.font.montserrat_regular)), new kotlin.Pair(700, Integer.valueOf(R.font.montserrat_bold))})), new kotlin.Pair("inter", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(300, Integer.valueOf(R.font.inter_light)), new kotlin.Pair(400, Integer.valueOf(R.font.inter))})), new kotlin.Pair("manrope", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(300, Integer.valueOf(R.font.manrope_light)), new kotlin.Pair(600, Integer.valueOf(R.font.manrope_semibold))})), new kotlin.Pair("bricolage", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(300, Integer.valueOf(R.font.bricolage_light)), new kotlin.Pair(700, Integer.valueOf(R.font.bricolage_bold))}))});

    /**
     * Typefaces keyed by fontKey, stored only for styles with an explicit weight or italic;
     * because the map is concurrent, lookups and putIfAbsent from several threads need no lock.
     */
    public static final ConcurrentHashMap typefaceCache = new ConcurrentHashMap();

    /**
     * Branches on textCase's slot in the switch map: null and slot 1 return text as is, slots 2
     * and 3 upper- or lower-case it in locale, and slot 4 lowercases it, splits it into words and
     * joins them back through the SwitchLambda transform. Any other slot throws
     * NoWhenBranchMatchedException.
     */
    public static String applyTextCase(String text, TextCase textCase, Locale locale) {
        switch (textCase == null ? -1 : TextCaseSwitchMap.$SwitchMap$com$cyvinix$one4widgets$studio$TextCase[textCase.ordinal()]) {
            case -1:
            case 1:
                return text;
            case 2:
                String uppercase = text.toUpperCase(locale);
                return uppercase;
            case 3:
                String lowercase = text.toLowerCase(locale);
                return lowercase;
            case 4:
                String lowercase2 = text.toLowerCase(locale);
                Pattern compile = Pattern.compile("(?<=\\s)");
                // A limit of 0 means the split is unlimited.
                kotlin.text.StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = compile.matcher(lowercase2);
                List words;
                if (!matcher.find()) {
                    words = kotlin.collections.CollectionsKt.listOf(lowercase2.toString());
                } else {
                    // split right after each whitespace, so the whitespace stays on the preceding word
                    ArrayList parts = new ArrayList(10);
                    int start = 0;
                    do {
                        parts.add(lowercase2.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    // Example: "hello world" becomes ["hello ", "world"]; text ending in
                    // whitespace adds an empty last word, so "a " gives ["a ", ""].
                    parts.add(lowercase2.subSequence(start, lowercase2.length()).toString());
                    words = parts;
                }
                // The empty separator rebuilds the original spacing because each word already
                // carries its trailing whitespace; limit -1 means no truncation, so the "..."
                // marker is never added.
                return kotlin.collections.CollectionsKt.joinToString(words, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new SwitchLambda(26, locale));
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static void applyDecoration(TextPaint textPaint, StudioStyle studioStyle) {
        textPaint.setUnderlineText(studioStyle.getUnderline());
        textPaint.setStrikeThruText(studioStyle.getStrikethrough());
    }

    /**
     * An explicit non-zero weight wins. Otherwise each bundled family maps bold and regular to two
     * weights it ships (inter gives 400 or 300, gilroy 800 or 300), and any other font gives 700
     * or 400. A null font makes the String switch throw NullPointerException.
     */
    public static int weightFor(StudioStyle style) {
        if (style.getWeight() != 0) {
            return style.getWeight();
        }
        String font = style.getFont();
        switch (font) {
            case "sora" -> {
                return style.getBold() ? 700 : 300;
            }
            case "gilroy" -> {
                return style.getBold() ? 800 : 300;
            }
            case "montserrat" -> {
                return style.getBold() ? 700 : 400;
            }
            case "inter" -> {
                return style.getBold() ? 400 : 300;
            }
            case "manrope" -> {
                return style.getBold() ? 600 : 300;
            }
            case "bricolage" -> {
                return style.getBold() ? 700 : 300;
            }
            default -> {
                return style.getBold() ? 700 : 400;
            }
        }
    }

    public static boolean hasHighlight(StudioStyle style) {
        // Tests the top (alpha) byte of the ARGB color: 0x80FF0000 counts, 0x00FF0000 does not;
        // the unsigned shift keeps colors stored as negative ints correct.
        return (style.getHighlightColor() >>> 24) != 0;
    }

    public static void applyJustify(StaticLayout.Builder builder, StudioStyle studioStyle, boolean textNeedsManualCentering) {
        // Justification is applied only when the style asks for it, the caller is not centering
        // the text itself, and the API level is O or later, where setJustificationMode exists.
        if (!studioStyle.getJustifyText() || textNeedsManualCentering || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        builder.setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    public static String fontKey(StudioStyle style) {
        // Example: inter, bold, not italic gives "inter/400/false"; styles with the same font,
        // resolved weight and italic share one cache entry.
        return style.getFont() + "/" + weightFor(style) + "/" + style.getItalic();
    }

    public static Typeface typefaceFor(Context context, StudioStyle style) {
        // Plain styles (no explicit weight, not italic) go through WidgetRenderer and never touch
        // the cache.
        if (style.getWeight() == 0 && !style.getItalic()) {
            return WidgetRenderer.getTypeface(context, style.getFont(), style.getBold());
        }
        // This resolved weight is used both to pick the bundled file and to request the final
        // weight.
        int w = weightFor(style);
        Typeface typeface = (Typeface) typefaceCache.get(fontKey(style));
        if (typeface == null) {
            // Fonts named with a .font suffix come from StudioAssets instead of the bundled
            // families.
            if (kotlin.text.StringsKt.endsWith(style.getFont(), ".font", false)) {
                typeface = StudioAssets.loadTypeface(context, style.getFont(), false);
            } else {
                if (kotlin.jvm.internal.Intrinsics.areEqual(style.getFont(), "system")) {
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL);
                } else {
                    Map map = (Map) ((Map) fontFamilies).get(style.getFont());
                    // pick the bundled weight closest to the requested one; the first one wins a tie
                    Map.Entry nearest = null;
                    if (map != null) {
                        Iterator iterator = map.entrySet().iterator();
                        if (iterator.hasNext()) {
                            nearest = (Map.Entry) iterator.next();
                            // Example: gilroy at 400 is 100 from 300 and 400 from 800, so 300 is
                            // chosen; sora at 500 ties between 400 and 600, and 400 comes first in
                            // the map's order.
                            int nearestDistance = Math.abs(((Number) nearest.getKey()).intValue() - w);
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                int distance = Math.abs(((Number) entry.getKey()).intValue() - w);
                                if (nearestDistance > distance) {
                                    nearest = entry;
                                    nearestDistance = distance;
                                }
                            }
                        }
                    }
                    // A family missing from the map leaves nearest null and falls back to
                    // Typeface.DEFAULT.
                    Typeface loaded = nearest != null ? androidx.core.content.res.ResourcesCompat.getFont(context, ((Number) nearest.getValue()).intValue()) : null;
                    if (loaded == null) {
                        loaded = Typeface.DEFAULT;
                    }
                    typeface = loaded;
                }
            }
            // From API 28 the exact resolved weight and italic are applied to the loaded face.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = Typeface.create(typeface, w, style.getItalic());
            } else {
                // Before API 28 only the four style flags exist, so a weight of 600 or more can
                // only become BOLD.
                boolean z = w >= 600;
                if (z) {
                    // synthetic bold only when the family has no real weight of 600 or more
                    Map map2 = (Map) ((Map) fontFamilies).get(style.getFont());
                    ArrayList heavyWeights = null;
                    if (map2 != null) {
                        Set keys = map2.keySet();
                        if (keys != null) {
                            heavyWeights = new ArrayList();
                            for (Object key : keys) {
                                if (((Number) key).intValue() >= 600) {
                                    heavyWeights.add(key);
                                }
                            }
                        }
                    }
                    // Example: gilroy at 800 ships an 800 file, so no synthetic bold is added;
                    // inter at 600 ships nothing that heavy and gets BOLD, as does a family
                    // missing from the map.
                    z = heavyWeights == null || heavyWeights.isEmpty();
                }
                typeface = Typeface.create(typeface, z ? style.getItalic() ? Typeface.BOLD_ITALIC : Typeface.BOLD : style.getItalic() ? Typeface.ITALIC : Typeface.NORMAL);
            }
            // If another thread stored a face under the same key first, that stored face is
            // returned instead, so callers share one instance per key.
            Typeface typeface2 = (Typeface) typefaceCache.putIfAbsent(fontKey(style), typeface);
            if (typeface2 != null) {
                typeface = typeface2;
            }
        }
        // Cached or newly built, the face goes through WidgetFontResolver with a flag set for
        // weights of 600 or more.
        return WidgetFontResolver.applyWidgetFont(context, typeface, w >= 600);
    }

    /**
     * Lists the weights a picker can offer: the family's bundled weights in map order; otherwise
     * 300, 400, 500 and 700 for system on API 28 or later, or just 400. 700 is appended when the
     * largest of these is below 600. Example: inter gives [300, 400, 700], gilroy gives [300,
     * 800], and an unknown font gives [400, 700].
     */
    public static List availableWeights(String font) {
        Set keys;
        int i = Build.VERSION.SDK_INT;
        Map map = (Map) ((Map) fontFamilies).get(font);
        if (map == null || (keys = map.keySet()) == null) {
            keys = font.equals("system") && i >= 28 ? kotlin.collections.SetsKt.setOf(new Integer[]{300, 400, 500, 700}) : kotlin.collections.SetsKt.setOf(400);
        }
        int intValue = ((Number) kotlin.collections.CollectionsKt.maxOrThrow((Iterable<Integer>) keys)).intValue();
        return kotlin.collections.CollectionsKt.toList(kotlin.collections.SetsKt.plus(keys, (Iterable) (intValue < 600 ? kotlin.collections.SetsKt.setOf(700) : kotlin.collections.SetsKt.emptySet())));
    }

    /** The instance under the name the weight tabs use. */
    public static final TextStyling instance = INSTANCE;

    /** The typeface of a text style, under the name NodeDrawer's path text uses (see typefaceFor). */
    public static Typeface loadTypeface(Context context, StudioStyle style) {
        return typefaceFor(context, style);
    }

    /** Underline and strike-through of a style on a text paint, as NodeDrawer's path text sets them. */
    public static void applyTextStyle(TextPaint textPaint, StudioStyle style) {
        applyDecoration(textPaint, style);
    }

    /** The weights the weight tabs offer for a font (see availableWeights). */
    public static List sizesFor(String font) {
        return availableWeights(font);
    }
}
