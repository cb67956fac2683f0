/*
 * Works out how the app's home-screen widgets look: which background drawable, tint, text and
 * accent colours, corner radius and glass strength each widget gets, and how its text sizes,
 * paddings and root size scale. Almost every lookup reads a per-widget value from the
 * "widget_config" preferences first, then falls back to the global value in "theme_prefs", then to
 * a built-in default. The per-widget lookups read the id held in the thread-local currentWidgetId.
 * Call setCurrentWidget before building a widget's RemoteViews, and clearThreadState afterwards;
 * while no id is set, getWidgetId returns -1 and only global settings apply. The apply* methods
 * bring these pieces together and write the chosen drawable, tint and sizes into a RemoteViews.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.TypedValue;
import android.widget.RemoteViews;

import app.widget.ui.Util;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WidgetTheme {
    /**
     * Holds the Integer id of the widget being built on this thread. Because it is a ThreadLocal,
     * two threads updating different widgets at the same time each read their own id.
     */
    public static final ThreadLocal currentWidgetId = new ThreadLocal<>();
    /**
     * These eight gradient drawables share their index with gradientColors, primaryColors,
     * tertiaryColors, secondaryColors and gradientNames, which all have eight entries, so one
     * gradient index selects from all six arrays.
     */
    public static final int[] gradientBackgrounds = {R.drawable.widget_bg_grad_ares_dark, R.drawable.widget_bg_grad_ares_black,
            R.drawable.widget_bg_grad_ares_light, R.drawable.widget_bg_grad_ares, R.drawable.widget_bg_grad_aurora,
            R.drawable.widget_bg_grad_ocean, R.drawable.widget_bg_grad_sunset, R.drawable.widget_bg_grad_mint};
    /**
     * Gives the flat colour of each gradient. getDefaultBackgroundColor returns it when no custom
     * background colour is set.
     */
    public static final int[] gradientColors = {-13947324, -16777216, -2036481, -12477441, -2658953, -14960416, -1009639, -13045891};
    public static final int[] primaryColors = {-13355696, -16777216, -1049857, -11220481, -12968847, -13749870, -44753, -15623794};
    /**
     * A zero here means the gradient has no middle stop. Only index 4 is non-zero, so
     * getPresetColors returns three stops for index 4 and two stops for every other index.
     */
    public static final int[] tertiaryColors = {0, 0, 0, 0, -2658953, 0, 0, 0};
    public static final int[] secondaryColors = {-14473415, -16777216, -2957313, -13734145, -20613, -14960416, -1009639, -13045891};
    /**
     * Maps a stored global "gradient_preset" value from 0 to 14 to a gradient index from 0 to 7.
     * getGradientIndex applies it once, for example turning stored 9 into 4 and stored 6 into 3.
     */
    public static final int[] presetGradientIndex = {0, 1, 2, 2, 3, 0, 3, 3, 2, 4, 5, 6, 4, 7, 6};
    public static final String[] gradientNames = {"Ares Dark", "Ares Black", "Ares Light", "Ares", "Aurora", "Ocean", "Sunset",
            "Mint"};
    /**
     * Both maps are built from WidgetCatalog on the first getValue call. backgroundResourceMap
     * goes from a base drawable id to its corner variants (read in resolveCornerBackground), and
     * widgetSizeMap goes from a provider's simple class name to a width/height Pair (read in
     * applyWidgetScale).
     */
    public static final Lazy backgroundResourceMap = LazyKt.lazy(WidgetCatalog.KIND_BACKGROUND_DRAWABLES);
    public static final Lazy widgetSizeMap = LazyKt.lazy(WidgetCatalog.KIND_WIDGET_SIZES);
    /**
     * The built-in accent choices. getVisibleDefaultAccents filters out the ones listed in
     * "hidden_accents".
     */
    public static final int[] defaultAccentColors = {-2082498, -16745729, -4236558, -13577896, -24822, -51361, -10169601, -10742};
    public static final int lightBackground;
    public static final int darkBackground;

    static {
        lightBackground = R.drawable.widget_background_light;
        darkBackground = R.drawable.widget_background_dark;
    }

    /**
     * Picks the drawable from the background style. Style 4 takes the gradient drawable and style
     * 3 the glass drawable for the current level. Otherwise the choice depends on whether a
     * background colour exists. Without one, themed light, dark or outline drawables are used.
     * With one, tintable drawables are used, which applyBackground then tints.
     */
    public static int resolveBackground(Context context) {
        int bgRes;
        if (isGradientStyle(context)) {
            bgRes = getGradientDrawable(context);
        } else if (isGlassStyle(context)) {
            bgRes = getGlassDrawable(getGlassLevel(context));
        } else if (getBackgroundColor(context) == null) {
            int style = getWidgetBackgroundStyle(context);
            // In this branch style 1 is the outline look, and its light or dark variant follows
            // isDarkTheme.
            if (style == 1) {
                bgRes = isDarkTheme(context) ? R.drawable.widget_background_outline_dark : R.drawable.widget_background_outline_light;
            } else if (style != 2) {
                // Style 0, and any unknown style, falls to the plain drawable: darkBackground in a
                // dark theme and lightBackground otherwise.
                bgRes = style != 3 ? style != 4 ? isDarkTheme(context) ? darkBackground : lightBackground
                        : getGradientDrawable(context) : getGlassDrawable(getGlassLevel(context));
            } else {
                bgRes = R.drawable.widget_background_clear;
            }
        } else {
            // A background colour exists here, so only tintable or clear drawables are chosen; a
            // themed light or dark drawable would hide the tint.
            int style = getWidgetBackgroundStyle(context);
            if (style == 1) {
                bgRes = R.drawable.widget_background_outline_tintable;
            } else if (style != 2) {
                bgRes = R.drawable.widget_background_tintable;
            } else {
                bgRes = R.drawable.widget_background_clear;
            }
        }
        // Every branch goes through resolveCornerBackground, so the chosen drawable is swapped for
        // its square or round variant when the corner style asks for one.
        return resolveCornerBackground(context, bgRes);
    }

    /**
     * A per-widget "glass_" value from 1 to 5 wins. Anything else falls through to the global
     * "glass_level", which defaults to 3 and is clamped to 1..5. For example, a per-widget 7 is
     * ignored, and a global 9 then becomes 5.
     */
    public static int getGlassLevel(Context context) {
        int widgetId = getWidgetId();
        if (widgetId >= 0) {
            int glassPref = Util.getPrefInt("glass_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
            Number glass = glassPref;
            if (1 > glassPref || glassPref >= 6) {
                glass = null;
            }
            if (glass != null) {
                return glass.intValue();
            }
        }
        return RangesKt.coerceIn(context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("glass_level", 3), 1, 5);
    }

    /**
     * A per-widget "gradient_" value from 0 to 7 wins. Otherwise the global "gradient_preset" is
     * used; on the first call it is translated through presetGradientIndex, and on later calls it
     * is only clamped to 0..7.
     */
    public static int getGradientIndex(Context context) {
        int widgetId = getWidgetId();
        int[] backgrounds = gradientBackgrounds;
        int i = 0;
        if (widgetId >= 0) {
            int gradPref = Util.getPrefInt("gradient_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
            Number gradient = gradPref;
            if (gradPref < 0 || gradPref >= backgrounds.length) {
                gradient = null;
            }
            if (gradient != null) {
                return gradient.intValue();
            }
        }
        SharedPreferences prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("gradient_preset_curated", false)) {
            // Remap the stored preset index once and remember that it was remapped
            int stored = prefs.getInt("gradient_preset", 0);
            // A stored value outside 0..14, such as -3 or 20, keeps i at 0, so the first gradient
            // is saved and returned.
            if (stored >= 0) {
                int[] mapping = presetGradientIndex;
                if (stored < mapping.length) {
                    i = mapping[stored];
                }
            }
            // Saving the translated index together with the flag stops a second translation.
            // Without the flag, stored 9 would become 4 on one call and 3 on the next.
            prefs.edit().putInt("gradient_preset", i).putBoolean("gradient_preset_curated", true).apply();
            return i;
        }
        // The global value is not range-checked when it is written, so it is clamped here; a
        // stored 12 reads as 7.
        return RangesKt.coerceIn(prefs.getInt("gradient_preset", 0), 0, backgrounds.length - 1);
    }

    /**
     * Parses the comma-separated "hidden_accents" string into a set of Integers. Pieces that are
     * not integers are dropped, so an empty string, which splits into one empty piece, gives an
     * empty set.
     */
    public static Set getHiddenAccents(Context context) {
        String obj = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getString("hidden_accents", "");
        Iterable iterable = StringsKt.split(obj != null ? obj : "", new String[]{","}, false, 0);
        ArrayList destination = new ArrayList<>();
        for (String item : (Iterable<String>) iterable) {
            Integer intOrNull = StringsKt.toIntOrNull(item);
            if (intOrNull != null) {
                destination.add(intOrNull);
            }
        }
        return CollectionsKt.toSet(destination);
    }

    /**
     * Resolves the main text colour in this order: a non-zero per-widget "pri_" colour; then, for
     * gradient style, a contrast against the gradient; then, for other styles, a contrast against
     * the background colour. Only style 0 consults the background colour. With no colour, it uses
     * the Material You neutral colour if that is on, else a choice between the two constants based
     * on the theme. Because zero counts as unset, a fully transparent black cannot be stored as a
     * per-widget colour.
     */
    public static int getPrimaryTextColor(Context context) {
        int widgetId = getWidgetId();
        Number bgColor = null;
        if (widgetId >= 0) {
            int priPref = Util.getPrefInt("pri_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
            Number primary = priPref;
            if (priPref == 0) {
                primary = null;
            }
            if (primary != null) {
                return primary.intValue();
            }
        }
        // For a gradient, only a light average returns the dark constant. A dark gradient falls
        // through to -1 at the end.
        if (isGradientStyle(context)) {
            if (isLightBackground(context)) {
                return -15066578;
            }
        } else {
            if (getWidgetBackgroundStyle(context) == 0) {
                bgColor = getBackgroundColor(context);
            }
            if (bgColor != null) {
                if (isLightColor(bgColor.intValue())) {
                    return -15066578;
                }
            } else {
                // getDynamicColor returns its second argument in a dark theme and its third in a
                // light one. Here that gives neutral1_50 on dark backgrounds and neutral1_900 on
                // light ones.
                Integer dynamic = getDynamicColor(context, android.R.color.system_neutral1_50, android.R.color.system_neutral1_900);
                if (dynamic != null) {
                    return dynamic;
                }
                if (!isDarkTheme(context)) {
                    return -15066578;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the stored "saved_accents" list in stored order, duplicates included. A blank string
     * gives an empty list, and pieces that are not integers are skipped.
     */
    public static List getSavedAccents(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
        String obj = "";
        String stored = prefs.getString("saved_accents", "");
        if (stored != null) {
            obj = stored;
        }
        if (StringsKt.isBlank(obj)) {
            return CollectionsKt.emptyList();
        }
        Iterable iterable = StringsKt.split(obj, new String[]{","}, false, 0);
        ArrayList destination = new ArrayList<>();
        for (String item : (Iterable<String>) iterable) {
            Integer intOrNull = StringsKt.toIntOrNull(item);
            if (intOrNull != null) {
                destination.add(intOrNull);
            }
        }
        return destination;
    }

    /**
     * Follows the same order as getPrimaryTextColor, but reads the per-widget "sec_" key and the
     * neutral2 palette, and returns a different pair of constants.
     */
    public static int getSecondaryTextColor(Context context) {
        int widgetId = getWidgetId();
        Number bgColor = null;
        if (widgetId >= 0) {
            int secPref = Util.getPrefInt("sec_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
            Number secondary = secPref;
            if (secPref == 0) {
                secondary = null;
            }
            if (secondary != null) {
                return secondary.intValue();
            }
        }
        // Unlike the primary colour, the gradient case returns here for both light and dark
        // gradients.
        if (isGradientStyle(context)) {
            if (isLightBackground(context)) {
                return -1288490189;
            }
            return -1275068417;
        }
        if (getWidgetBackgroundStyle(context) == 0) {
            bgColor = getBackgroundColor(context);
        }
        if (bgColor != null) {
            if (isLightColor(bgColor.intValue())) {
                return -1288490189;
            }
        } else {
            Integer dynamic = getDynamicColor(context, android.R.color.system_neutral2_200, android.R.color.system_neutral2_700);
            if (dynamic != null) {
                return dynamic;
            }
            if (!isDarkTheme(context)) {
                return -1288490189;
            }
        }
        return -1275068417;
    }

    /**
     * findAccentColor returns null when there is no per-widget, Material You or custom accent. In
     * that case the app's accent_red colour resource is used.
     */
    public static int getAccentColor(Context context) {
        Integer value = findAccentColor(context);
        if (value != null) {
            return value;
        }
        return context.getColor(R.color.accent_red);
    }

    public static int getThemeMode(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("widget_theme_mode", 0);
    }

    public static int getBackgroundStyle(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("widget_bg_style", 0);
    }

    /**
     * Maps the glass level to a strength factor: 1 gives 0.45, 2 gives 0.72, 3 gives 1.0, 4 gives
     * 1.35 and 5 gives 1.75. getGlassLevel only returns 1..5, so the 1.0 case in practice means
     * level 3.
     */
    public static float getGlassScale(Context context) {
        int level = getGlassLevel(context);
        if (level != 1) {
            if (level != 2) {
                if (level != 4) {
                    return level != 5 ? 1.0f : 1.75f;
                }
                return 1.35f;
            }
            return 0.72f;
        }
        return 0.45f;
    }

    /**
     * The level is clamped first, so 0 gives the level-1 drawable and 9 gives the level-5
     * drawable.
     */
    public static int getGlassDrawable(int level) {
        switch (RangesKt.coerceIn(level, 1, 5)) {
            case 1:
                return R.drawable.widget_background_glass_1;
            case 2:
                return R.drawable.widget_background_glass_2;
            case 3:
            default:
                return R.drawable.widget_background_glass;
            case 4:
                return R.drawable.widget_background_glass_4;
            case 5:
                return R.drawable.widget_background_glass_5;
        }
    }

    /**
     * Gives the single colour behind a gradient widget: the custom background colour if one
     * applies, otherwise the flat colour of the selected gradient.
     */
    public static int getDefaultBackgroundColor(Context context) {
        Integer customColor = getCustomBackgroundColor(context);
        if (customColor != null) {
            return customColor;
        }
        return gradientColors[getGradientIndex(context)];
    }

    /**
     * When a custom colour applies, the card drawable is returned in place of a preset gradient;
     * applyBackground tints it with that same custom colour.
     */
    public static int getGradientDrawable(Context context) {
        if (getCustomBackgroundColor(context) != null) {
            return R.drawable.widget_bg_grad_card;
        }
        int index = getGradientIndex(context);
        int[] iArr = gradientBackgrounds;
        return iArr[RangesKt.coerceIn(index, 0, iArr.length - 1)];
    }

    /**
     * Averages the brightness of every gradient stop, weighting red, green and blue by 0.299,
     * 0.587 and 0.114 over 255, and calls the background light above 0.6. For example, a custom
     * white gives stops of 1.0 and about 0.549 (the second stop is darkened by getGradientPair),
     * an average of about 0.775, so it counts as light.
     */
    public static boolean isLightBackground(Context context) {
        int[] colors = getBackgroundColors(context);
        double totalLuminance = 0.0;
        for (int color : colors) {
            totalLuminance += ((color & 0xff) * 0.114 + ((color >> 8 & 0xff) * 0.587 + (color >> 16 & 0xff) * 0.299)) / 255.0;
        }
        return totalLuminance / colors.length > 0.6;
    }

    public static String getGradientName(int index) {
        String[] names = gradientNames;
        return names[RangesKt.coerceIn(index, 0, names.length - 1)];
    }

    /**
     * The index is clamped to 0..7, so 10 reads as Mint. The result holds two stops, or three when
     * tertiaryColors has an entry, as for index 4: primary, tertiary, secondary.
     */
    public static int[] getPresetColors(int index) {
        int[] iArr = primaryColors;
        int safeIndex = RangesKt.coerceIn(index, 0, iArr.length - 1);
        int tertiary = tertiaryColors[safeIndex];
        int[] iArr2 = secondaryColors;
        if (tertiary != 0) {
            return new int[]{iArr[safeIndex], tertiary, iArr2[safeIndex]};
        }
        return new int[]{iArr[safeIndex], iArr2[safeIndex]};
    }

    /**
     * A custom colour becomes a two-stop gradient from that colour to a darker version of it.
     * Otherwise the stops of the selected preset are used.
     */
    public static int[] getBackgroundColors(Context context) {
        Number customColor = getCustomBackgroundColor(context);
        if (customColor != null) {
            return getGradientPair(customColor.intValue());
        }
        return getPresetColors(getGradientIndex(context));
    }

    /**
     * Gives the inset, in pixels, that keeps content of corner radius innerDp inside the widget's
     * corner radius. It is floored at 0. For example, radius 24 minus inner 8 is 16dp, which at
     * density 2.75 is 44 pixels.
     */
    public static float getCornerPadding(Context context, int innerDp) {
        int inset = getCornerRadius(context) - innerDp;
        return (inset < 0 ? 0 : inset) * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A per-widget "theme_" value from 0 to 2 wins; otherwise the global "widget_theme_mode" is
     * used, and it is not range-checked. 1 forces light, 2 forces dark, and any other value
     * follows the system night mode.
     */
    public static boolean isDarkTheme(Context context) {
        int widgetId = getWidgetId();
        int theme = -1;
        if (widgetId >= 0) {
            theme = Util.getPrefInt("theme_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
        }
        if (theme < 0 || theme >= 3) {
            theme = getThemeMode(context);
        }
        // The system case reads the night-mode bits of the system Resources configuration, not of
        // the passed context, so a context with an overridden configuration does not change the
        // result.
        return theme != 1 && (theme == 2 || (Resources.getSystem().getConfiguration().uiMode & 0x30) == 32);
    }

    public static boolean isGlassStyle(Context context) {
        return getWidgetBackgroundStyle(context) == 3;
    }

    public static boolean isGradientStyle(Context context) {
        return getWidgetBackgroundStyle(context) == 4;
    }

    /**
     * Material You is only possible on Android 12 (API 31) and above. A per-widget "material_<id>"
     * set to true turns it on, but a per-widget false cannot turn off a global "material_you" set
     * to true.
     */
    public static boolean isMaterialYouEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int widgetId = getWidgetId();
            Number id = widgetId;
            if (widgetId < 0) {
                id = null;
            }
            if (id != null) {
                int value = id.intValue();
                if (context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getBoolean("material_" + value, false)) {
                    return true;
                }
            }
            return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getBoolean("material_you", false);
        }
        return false;
    }

    /**
     * The shade argument is the colour for a dark theme and i the colour for a light theme. The
     * result is null when Material You is off, or when getColor throws, for example for a colour
     * resource the device lacks.
     */
    public static Integer getDynamicColor(Context context, int shade, int i) {
        if (isMaterialYouEnabled(context)) {
            try {
                return context.getColor(!isDarkTheme(context) ? i : shade);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Lightens or darkens the Material You accent (accent1_100 in a light theme, accent1_700 in a
     * dark one) by a 0..100 darkness value; 50 leaves it unchanged. For example, 80 blends
     * (30/50)*0.75 = 0.45 of the way to black, and 0 blends 0.5 of the way to white. Values above
     * about 117 reach a ratio over 1, which blendColors clamps.
     */
    public static Integer getDarkenedAccent(Context context, int percent) {
        Integer dynamic = getDynamicColor(context, android.R.color.system_accent1_700, android.R.color.system_accent1_100);
        if (dynamic != null) {
            int color = dynamic;
            if (percent == 50) {
                return dynamic;
            }
            if (percent > 50) {
                return blendColors(color, (percent - 50) / 50.0F * 0.75F, -16777216);
            }
            return blendColors(color, (50 - percent) / 50.0F * 0.5F, -1);
        }
        return null;
    }

    /**
     * Follows the same steps as getPrimaryTextColor, but takes the style as an argument and does
     * not read the per-widget "pri_" override, so it suits callers that preview a style other than
     * the saved one.
     */
    public static int getPrimaryTextColorFor(Context context, int style) {
        if (style == 4) {
            if (isLightBackground(context)) {
                return -15066578;
            }
        } else {
            Number bgColor;
            if (style != 0) {
                bgColor = null;
            } else {
                bgColor = getBackgroundColor(context);
            }
            if (bgColor != null) {
                if (isLightColor(bgColor.intValue())) {
                    return -15066578;
                }
            } else {
                Integer dynamic = getDynamicColor(context, android.R.color.system_neutral1_50, android.R.color.system_neutral1_900);
                if (dynamic != null) {
                    return dynamic;
                }
                if (!isDarkTheme(context)) {
                    return -15066578;
                }
            }
        }
        return -1;
    }

    /**
     * Resolves the accent in this order: a non-zero per-widget "acc_"; then the Material You
     * accent1 colour (600 in a light theme, 200 in a dark one); then a non-zero global
     * "custom_accent". With Material You on, the custom accent is never reached.
     */
    public static Integer findAccentColor(Context context) {
        Integer value = (Integer) currentWidgetId.get();
        int widgetId;
        if (value == null) {
            widgetId = -1;
        } else {
            widgetId = value;
        }
        if (widgetId >= 0) {
            int accent = Util.getPrefInt("acc_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
            if (accent != 0) {
                return accent;
            }
        }
        Integer dynamic = getDynamicColor(context, android.R.color.system_accent1_200, android.R.color.system_accent1_600);
        if (dynamic == null) {
            int custom = getCustomAccent(context);
            if (custom != 0) {
                return custom;
            }
            return null;
        }
        return dynamic;
    }

    /**
     * Removes every occurrence of the colour and writes the rest back as a comma-joined string. A
     * limit of -1 means nothing is cut off. An emptied list is stored as "", which getSavedAccents
     * reads back as empty.
     */
    public static void removeSavedAccent(Context context, int color) {
        Iterable saved = getSavedAccents(context);
        ArrayList updated = new ArrayList<>();
        for (Object element : saved) {
            if (((Number) element).intValue() != color) {
                updated.add(element);
            }
        }
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                .putString("saved_accents", CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null)).apply();
    }

    /**
     * A per-widget "bg_" value from 0 to 4 wins; otherwise the global "widget_bg_style" is used
     * unchecked. Across this class, 1 selects outline drawables, 2 clear, 3 glass and 4 gradient,
     * and 0 or any other value gives the plain background.
     */
    public static int getWidgetBackgroundStyle(Context context) {
        Integer value = (Integer) currentWidgetId.get();
        int widgetId;
        if (value == null) {
            widgetId = -1;
        } else {
            widgetId = value;
        }
        int style;
        if (widgetId >= 0) {
            style = Util.getPrefInt("bg_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
            if (style < 0 || style >= 5) {
                style = getBackgroundStyle(context);
            }
        } else {
            style = getBackgroundStyle(context);
        }
        if (style != 0 && style != 1) {
            // The pro flag is read but never restricts the style
            context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
            if (1 == 0) {
                return 0;
            }
        }
        return style;
    }

    /**
     * The secondary counterpart of getPrimaryTextColorFor: the style comes from the caller, and
     * the per-widget "sec_" key is not read.
     */
    public static int getSecondaryTextColorFor(Context context, int style) {
        if (style == 4) {
            if (isLightBackground(context)) {
                return -1288490189;
            }
            return -1275068417;
        }
        Number bgColor;
        if (style != 0) {
            bgColor = null;
        } else {
            bgColor = getBackgroundColor(context);
        }
        if (bgColor != null) {
            if (isLightColor(bgColor.intValue())) {
                return -1288490189;
            }
        } else {
            Integer dynamic = getDynamicColor(context, android.R.color.system_neutral2_200, android.R.color.system_neutral2_700);
            if (dynamic != null) {
                return dynamic;
            }
            if (!isDarkTheme(context)) {
                return -1288490189;
            }
        }
        return -1275068417;
    }

    /**
     * A per-widget "corner_" value from 0 to 2 wins; otherwise the global "corner_style" is
     * returned unchecked. Style 0 keeps the base drawables and the system radius, while 1 and 2
     * select corner variants and fixed radii of 8dp and 44dp.
     */
    public static int getCornerStyle(Context context) {
        int widgetId = getWidgetId();
        int prefIdx = -1;
        if (widgetId >= 0) {
            prefIdx = Util.getPrefInt("corner_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
        }
        if (prefIdx >= 0 && prefIdx < 3) {
            return prefIdx;
        }
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("corner_style", 0);
    }

    public static void setCustomBackgroundColor(Context context, int color) {
        // Zero is the value getCustomBackgroundPref's callers treat as no custom colour, so
        // storing 0 turns the global custom background off.
        Util.editPrefs(0, context, "context", "theme_prefs").putInt("custom_bg_color", color).apply();
    }

    /**
     * Colour 0 is ignored because it reads as unset everywhere in this class. Otherwise the colour
     * moves to the front, any older copy is dropped and the list is capped at 10. For example,
     * adding B to [A, B, C] gives [B, A, C], and an 11th distinct colour pushes out the last one.
     */
    public static void addSavedAccent(Context context, int color) {
        if (color == 0) {
            return;
        }
        List added = CollectionsKt.listOf(color);
        Iterable saved = getSavedAccents(context);
        ArrayList others = new ArrayList<>();
        for (Object element : saved) {
            if (((Number) element).intValue() != color) {
                others.add(element);
            }
        }
        List updated = CollectionsKt.take(CollectionsKt.plus(added, others), 10);
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                .putString("saved_accents", CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null)).apply();
    }

    /**
     * Sets the id that every per-widget lookup on this thread reads, and clears
     * WidgetFontResolver's thread state so font data from earlier work on this thread is not
     * reused.
     */
    public static void setCurrentWidget(int widgetId) {
        currentWidgetId.set(widgetId);
        ThreadLocal fontState = WidgetFontResolver.threadFontState;
        WidgetFontResolver.threadFontState.remove();
    }

    /**
     * Scales the layout first, then fills the circle_bg image. For gradient style it draws a
     * gradient circle; for all other styles CircleBitmaps.render draws it from the style, fill
     * colours and glass strength.
     */
    public static void applyCircleBackground(Context context, RemoteViews views) {
        applyWidgetScale(context, views);
        Bitmap bitmap;
        if (isGradientStyle(context)) {
            int[] colors = getBackgroundColors(context);
            int size = DimensionUtils.scaledSize(0.3F, 512, context);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = Xp.l(bitmap, "createBitmap(...)", bitmap);
            // Draw in a 512x512 coordinate space scaled to the bitmap size
            float factor = size / 512.0F;
            canvas.scale(factor, factor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The gradient runs diagonally from the top-left corner to the bottom-right. Null
            // positions spread the two or three stops evenly, and CLAMP holds the end colours
            // beyond the line.
            paint.setShader(new LinearGradient(0.0F, 0.0F, 512.0F, 512.0F, colors, null, Shader.TileMode.CLAMP));
            // A circle of radius 256 at (256, 256) exactly fills the 512-unit square, so the
            // corners of the bitmap stay transparent.
            canvas.drawCircle(256.0F, 256.0F, 256.0F, paint);
        } else {
            bitmap = CircleBitmaps.render(getWidgetBackgroundStyle(context), getTextPrimaryColor(context),
                    getTextSecondaryColor(context), getGlassScale(context), DimensionUtils.scaledSize(0.3F, 512, context));
        }
        views.setImageViewBitmap(R.id.circle_bg, bitmap);
    }

    public static int getContrastTextColor(int color) {
        if (isLightColor(color)) {
            return -15066578;
        }
        return -1;
    }

    /**
     * Corner style 1 picks variants[0] and style 2 picks variants[1] from the map entry for bgRes.
     * Style 0, a drawable with no entry, or an index past the array, such as an unchecked global
     * corner style of 5, keeps the base drawable.
     */
    public static int resolveCornerBackground(Context context, int bgRes) {
        int corner = getCornerStyle(context);
        if (corner != 0) {
            int[] variants = (int[]) ((Map) backgroundResourceMap.getValue()).get(bgRes);
            if (variants != null) {
                Integer variant;
                int index = corner - 1;
                if (index >= 0 && index < variants.length) {
                    variant = variants[index];
                } else {
                    variant = null;
                }
                if (variant != null) {
                    return variant;
                }
            }
        }
        return bgRes;
    }

    /**
     * Keeps defaultAccentColors in order, skipping any colour listed in "hidden_accents"; with
     * nothing hidden all eight are returned.
     */
    public static ArrayList getVisibleDefaultAccents(Context context) {
        Set hidden = getHiddenAccents(context);
        ArrayList result = new ArrayList<>();
        for (int col : defaultAccentColors) {
            if (!hidden.contains(col)) {
                result.add(Integer.valueOf(col));
            }
        }
        return result;
    }

    public static void applyRootPillBackground(Context context, RemoteViews views) {
        applyPillBackground(views, context, R.id.widget_root);
    }

    /**
     * The pill form of applyBackground, where getPillBackground picks the drawable. Tints are only
     * set on Android 12 and above. Glass gets a null tint, which clears any earlier tint. Gradient
     * style tints pill_tintable with the flat gradient or custom colour, since a pill has no
     * gradient drawable of its own. Other styles use the background colour, or null.
     */
    public static void applyPillBackground(RemoteViews views, Context context, int viewId) {
        applyWidgetScale(context, views);
        views.setInt(viewId, "setBackgroundResource", getPillBackground(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Integer tint;
            if (isGlassStyle(context)) {
                tint = null;
            } else if (isGradientStyle(context)) {
                tint = getDefaultBackgroundColor(context);
            } else {
                tint = getBackgroundColor(context);
            }
            views.setColorStateList(viewId, "setBackgroundTintList", tint != null ? ColorStateList.valueOf(tint.intValue()) : null);
        }
    }

    public static void applyRootBackground(Context context, RemoteViews views) {
        applyBackground(views, context, R.id.widget_root);
    }

    /**
     * The widget root's background, the form the Java providers call (applyRootBackground).
     */
    public static void applyBackground(Context context, RemoteViews views) {
        applyRootBackground(context, views);
    }

    /**
     * Unlike the pill form, gradient style is tinted only by a custom colour. A preset gradient
     * drawable gets a null tint, so its own colours show.
     */
    public static void applyBackground(RemoteViews views, Context context, int viewId) {
        applyWidgetScale(context, views);
        views.setInt(viewId, "setBackgroundResource", resolveBackground(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Integer tint;
            if (isGlassStyle(context)) {
                tint = null;
            } else if (isGradientStyle(context)) {
                tint = getCustomBackgroundColor(context);
            } else {
                tint = getBackgroundColor(context);
            }
            views.setColorStateList(viewId, "setBackgroundTintList", tint != null ? ColorStateList.valueOf(tint.intValue()) : null);
        }
    }

    /**
     * Takes the style from the caller and does not look it up. It maps styles to drawables the
     * same way resolveBackground and applyBackground do, then applies the corner variant and the
     * tint to widget_root.
     */
    public static void applyOutlineBackground(RemoteViews views, Context context, int style) {
        applyWidgetScale(context, views);
        int bgResult;
        if (style == 4) {
            bgResult = getGradientDrawable(context);
        } else if (style == 3) {
            bgResult = getGlassDrawable(getGlassLevel(context));
        } else {
            boolean hasCustom = getBackgroundColor(context) != null;
            bgResult = style != 1
                    ? style != 2
                    ? hasCustom ? R.drawable.widget_background_tintable
                    : isDarkTheme(context) ? R.drawable.widget_background_dark : R.drawable.widget_background_light
                    : R.drawable.widget_background_clear
                    : hasCustom ? R.drawable.widget_background_outline_tintable
                    : isDarkTheme(context) ? R.drawable.widget_background_outline_dark
                    : R.drawable.widget_background_outline_light;
        }
        views.setInt(R.id.widget_root, "setBackgroundResource", resolveCornerBackground(context, bgResult));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Integer tint;
            if (style != 3) {
                if (style != 4) {
                    tint = getBackgroundColor(context);
                } else {
                    tint = getCustomBackgroundColor(context);
                }
            } else {
                tint = null;
            }
            views.setColorStateList(R.id.widget_root, "setBackgroundTintList", tint != null ? ColorStateList.valueOf(tint.intValue()) : null);
        }
    }

    /**
     * Does nothing unless the thread's widget id is above 0; an id of 0 is skipped here, although
     * other lookups accept it. The first part rescales the text sizes and paddings found in the
     * provider's initial layout. The second part, on Android 12 and above, pins or frees the root
     * size according to the widget's display mode. The id 2147483640 is excluded from both parts.
     */
    public static void applyWidgetScale(Context context, RemoteViews views) {
        Integer value = (Integer) currentWidgetId.get();
        int widgetId = value == null ? -1 : value.intValue();
        if (widgetId > 0) {
            ConcurrentHashMap layouts = TextLayoutScanner.cache;
            AppWidgetProviderInfo info = null;
            if (widgetId > 0 && widgetId != 2147483640) {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                Integer layoutRes;
                try {
                    // getAppWidgetInfo can fail or return null for an id with no bound provider;
                    // both cases leave layoutRes null and skip the rescaling.
                    AppWidgetProviderInfo appWidgetInfo = manager.getAppWidgetInfo(widgetId);
                    if (appWidgetInfo != null) {
                        layoutRes = appWidgetInfo.initialLayout;
                    } else {
                        layoutRes = null;
                    }
                } catch (Exception e) {
                    layoutRes = null;
                }
                if (layoutRes != null) {
                    int layoutId = layoutRes;
                    ConcurrentHashMap layoutCache = TextLayoutScanner.cache;
                    Object entry = layoutCache.get(layoutRes);
                    if (entry == null) {
                        // On a cache miss the layout is scanned. putIfAbsent makes threads that
                        // race on the same layout all keep the first stored result, and a later
                        // scan is discarded.
                        CachedLayout loaded = TextLayoutScanner.scanLayout(context, layoutId, new LinkedHashSet<>());
                        entry = layoutCache.putIfAbsent(layoutRes, loaded);
                        if (entry == null) {
                            entry = loaded;
                        }
                    }
                    CachedLayout cached = (CachedLayout) entry;
                    Map managedText = TextLayoutScanner.managedTextViews;
                    Set managed;
                    // The set of ids whose text size is handled elsewhere is copied while the
                    // shared map is locked, so the loop below iterates a snapshot that other
                    // threads cannot change.
                    synchronized (managedText) {
                        Set managedIds = (Set) managedText.get(views);
                        if (managedIds != null) {
                            managed = CollectionsKt.toSet((Iterable) managedIds);
                        } else {
                            managed = null;
                        }
                        if (managed == null) {
                            managed = SetsKt.emptySet();
                        }
                    }
                    for (Iterator iterator = ((Iterable) cached.textSpecs).iterator(); iterator.hasNext();) {
                        TextSpec spec = (TextSpec) iterator.next();
                        // Text sizes managed elsewhere are left untouched
                        if (!managed.contains(spec.id)) {
                            Set options = WidgetSizeSpec.WIDGET_NAMES;
                            float widgetScale = WidgetPrefs.getAdjustedScale(context, widgetId, spec.valueRole);
                            // The user's size preference is a percentage clamped to 80..125 for
                            // value texts and 80..120 for labels, then divided by 100.
                            float userScale = (spec.valueRole
                                    ? RangesKt.coerceIn(Util.getPrefInt("value_scale_", widgetId,
                                    context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 125)
                                    : RangesKt.coerceIn(Util.getPrefInt("label_scale_", widgetId,
                                    context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 120)) / 100.0F;
                            boolean isValue = spec.valueRole;
                            float maxSize = isValue ? 84.0F : 20.0F;
                            float minSize = isValue ? 12.0F : 10.0F;
                            // The minimum applies only before scaling and the maximum only after
                            // it. For example, a 14dp label at widget scale 1.2 and 110% gives
                            // 18.48dp, under the 20dp cap, while a 60dp value at 1.3 and 125%
                            // gives 97.5dp, capped to 84dp.
                            float baseSize = spec.sizeDp < minSize ? minSize : spec.sizeDp;
                            float computed = baseSize * widgetScale * userScale;
                            float clamped = computed > maxSize ? maxSize : computed;
                            views.setTextViewTextSize(spec.id, TypedValue.COMPLEX_UNIT_DIP, clamped);
                        }
                    }
                    Set options = WidgetSizeSpec.WIDGET_NAMES;
                    float spaceScale = WidgetPrefs.getWidgetScale(context, widgetId);
                    float density = context.getResources().getDisplayMetrics().density;
                    for (Iterator iterator = ((Iterable) cached.paddingSpecs).iterator(); iterator.hasNext();) {
                        PaddingSpec padding = (PaddingSpec) iterator.next();
                        // Each padding is in dp, multiplied by the widget's spacing scale and the
                        // display density, then truncated to whole pixels. For example, 8dp at
                        // scale 1.25 and density 2.0 becomes 20 pixels.
                        views.setViewPadding(padding.id, (int) (padding.leftDp * spaceScale * density),
                                (int) (padding.topDp * spaceScale * density), (int) (padding.rightDp * spaceScale * density),
                                (int) (padding.bottomDp * spaceScale * density));
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && widgetId != 2147483640) {
                try {
                    info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
                } catch (Exception e) {
                    // Without provider info the root size stays unchanged
                }
                if (info != null) {
                    String className = info.provider.getClassName();
                    // Keys widgetSizeMap by the class name after its last dot, or by the whole
                    // name if there is no dot.
                    String simpleName = StringsKt.substringAfterLast(className, '.', className);
                    Pair targetSize = (Pair) ((Map) widgetSizeMap.getValue()).get(simpleName);
                    if (targetSize != null) {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        Set sizeCache = WidgetModeKt.aspectLockedWidgets;
                        Pair resolved = WidgetModeKt.computeWidgetSize(context, manager, widgetId, simpleName,
                                ((Number) targetSize.getFirst()).floatValue(), ((Number) targetSize.getSecond()).floatValue());
                        // The computed size is preferred; when computeWidgetSize returns null, the
                        // catalog's width and height are used as they are.
                        float width = ((Number) (resolved != null ? resolved.getFirst() : targetSize.getFirst())).floatValue();
                        float height = ((Number) (resolved != null ? resolved.getSecond() : targetSize.getSecond())).floatValue();
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= Build.VERSION_CODES.S) {
                            boolean isFixed = WidgetModeKt.getDisplayMode(context, manager, widgetId, simpleName).equals("fixed");
                            if (sdk >= Build.VERSION_CODES.S) {
                                // Only the "fixed" display mode with valid sizes pins the root.
                                // Every other case resets both dimensions, so a size pinned on an
                                // earlier update does not stay after the mode changes.
                                if (isFixed && WidgetModeKt.isValidSize(width) && WidgetModeKt.isValidSize(height)) {
                                    RemoteViewsLayouts.setWidgetRootWidth(views, width);
                                    RemoteViewsLayouts.setWidgetRootHeight(views, height);
                                } else {
                                    RemoteViewsLayouts.resetWidgetRootWidth(views);
                                    RemoteViewsLayouts.resetWidgetRootHeight(views);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the background colour in this order: a non-zero per-widget "bgc_"; then the
     * Material You accent adjusted by the global "my_darkness" (default 50); then, on Android 12
     * and above, a non-zero global "custom_bg_color". Null means the themed, untinted drawables
     * are used.
     */
    public static Integer getBackgroundColor(Context context) {
        int widgetId = getWidgetId();
        if (widgetId >= 0) {
            int bgcPref = Util.getPrefInt("bgc_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
            Number color = bgcPref;
            if (bgcPref == 0) {
                color = null;
            }
            if (color != null) {
                return color.intValue();
            }
        }
        Number darkened = getDarkenedAccent(context, context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("my_darkness", 50));
        if (darkened != null) {
            return darkened.intValue();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int customBg = getCustomBackgroundPref(context);
            if (customBg != 0) {
                return customBg;
            }
        }
        return null;
    }

    /**
     * Moves each RGB channel of color1 toward color3 by the clamped ratio and keeps color1's
     * alpha. Each channel is truncated to an int. For example, grey 128 blended halfway toward
     * black becomes 64 in each channel.
     */
    public static int blendColors(int color1, float ratio, int color3) {
        float amount = RangesKt.coerceIn(ratio, 0.0F, 1.0F);
        int r1 = color1 >> 16 & 0xff;
        int g1 = color1 >> 8 & 0xff;
        int b1 = color1 & 0xff;
        return color1 & ~0xffffff | (int) (((color3 >> 16 & 0xff) - r1) * amount + r1) << 16
                | (int) (((color3 >> 8 & 0xff) - g1) * amount + g1) << 8 | (int) (((color3 & 0xff) - b1) * amount + b1);
    }

    /**
     * Gives the corner radius in dp. Corner style 1 gives 8 and style 2 gives 44. Any other style
     * uses the system widget radius on Android 12 and above, converted from pixels to dp and
     * clamped to 8..44, for example 28dp. Before Android 12, or when the lookup throws, it uses
     * 24.
     */
    public static int getCornerRadius(Context context) {
        int corner = getCornerStyle(context);
        if (corner != 1) {
            if (corner != 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        return RangesKt.coerceIn((int) (context.getResources()
                                .getDimension(android.R.dimen.system_app_widget_background_radius)
                                / context.getResources().getDisplayMetrics().density), 8, 44);
                    } catch (Exception e) {
                        return 24;
                    }
                }
                return 24;
            }
            return 44;
        }
        return 8;
    }

    /**
     * Like getBackgroundColor, but it skips the Material You accent step and returns null below
     * Android 12. A per-widget "bgc_" wins, then the global "custom_bg_color".
     */
    public static Integer getCustomBackgroundColor(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int widgetId = getWidgetId();
            if (widgetId >= 0) {
                int bgcPref = Util.getPrefInt("bgc_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
                Number color = bgcPref;
                if (bgcPref == 0) {
                    color = null;
                }
                if (color != null) {
                    return color.intValue();
                }
                int count = gradientBackgrounds.length;
                int gradPref = Util.getPrefInt("gradient_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
                // A widget-specific gradient takes precedence over the global custom color
                if (gradPref >= 0 && gradPref < count) {
                    return null;
                }
            }
            int customBg = getCustomBackgroundPref(context);
            Integer custom = customBg;
            if (customBg != 0) {
                return custom;
            }
        }
        return null;
    }

    /**
     * Builds a two-stop gradient from one colour. The second stop scales each channel by 140/255
     * and keeps the alpha. For example, channels of 200 become 200*140/255 = 109 (0x6D).
     */
    public static int[] getGradientPair(int color) {
        int[] pair = new int[2];
        int r = (color >> 16 & 0xff) * 140 / 255;
        int g = (color >> 8 & 0xff) * 140 / 255;
        int b = (color & 0xff) * 140 / 255;
        pair[0] = color;
        pair[1] = r << 16 | ~0xffffff & color | g << 8 | b;
        return pair;
    }

    /**
     * Gives the fill colour passed to CircleBitmaps.render. Gradient style gets the flat gradient
     * or custom colour, other styles the background colour. Without a background colour, one of
     * two constants is chosen by isDarkTheme.
     */
    public static int getTextPrimaryColor(Context context) {
        if (isGradientStyle(context)) {
            return getDefaultBackgroundColor(context);
        }
        Number bgColor = getBackgroundColor(context);
        if (bgColor != null) {
            return bgColor.intValue();
        }
        if (isDarkTheme(context)) {
            return -15395560;
        }
        return -1;
    }

    /**
     * The second colour for CircleBitmaps.render. It does not check for gradient style, so the
     * background colour is used whenever one exists, and the constants carry their own alpha.
     */
    public static int getTextSecondaryColor(Context context) {
        Number bgColor = getBackgroundColor(context);
        if (bgColor != null) {
            return bgColor.intValue();
        }
        if (isDarkTheme(context)) {
            return -2130706433;
        }
        return 1712657688;
    }

    /**
     * Removes the widget id and the font state from this thread. Without this, later work on the
     * same thread would still read this widget's settings, because getWidgetId would keep
     * returning its id.
     */
    public static void clearThreadState() {
        currentWidgetId.remove();
        ThreadLocal fontState = WidgetFontResolver.threadFontState;
        WidgetFontResolver.threadFontState.remove();
    }

    /**
     * Uses the same weighted brightness as isLightBackground, ignoring alpha. For example, grey
     * 128 gives about 0.502, which is not light.
     */
    public static boolean isLightColor(int color) {
        return ((color & 0xff) * 0.114 + ((color >> 8 & 0xff) * 0.587 + (color >> 16 & 0xff) * 0.299)) / 255.0 > 0.6;
    }

    public static int getWidgetId() {
        Integer value = (Integer) currentWidgetId.get();
        if (value == null) {
            return -1;
        }
        return value;
    }

    /**
     * Repeats getPrimaryTextColor step by step, but returns -13421773 wherever that method returns
     * -15066578.
     */
    public static int getPrimaryTextColorFallback(Context context) {
        int widgetId = getWidgetId();
        Number bgColor = null;
        if (widgetId >= 0) {
            int priPref = Util.getPrefInt("pri_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
            Number primary = priPref;
            if (priPref == 0) {
                primary = null;
            }
            if (primary != null) {
                return primary.intValue();
            }
        }
        if (isGradientStyle(context)) {
            if (isLightBackground(context)) {
                return -13421773;
            }
        } else {
            if (getWidgetBackgroundStyle(context) == 0) {
                bgColor = getBackgroundColor(context);
            }
            if (bgColor != null) {
                if (isLightColor(bgColor.intValue())) {
                    return -13421773;
                }
            } else {
                Integer dynamic = getDynamicColor(context, android.R.color.system_neutral1_50, android.R.color.system_neutral1_900);
                if (dynamic != null) {
                    return dynamic;
                }
                if (!isDarkTheme(context)) {
                    return -13421773;
                }
            }
        }
        return -1;
    }

    /**
     * Zero means no custom accent; findAccentColor skips it.
     */
    public static int getCustomAccent(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("custom_accent", 0);
    }

    /**
     * Zero means no custom background; getBackgroundColor and getCustomBackgroundColor skip it.
     */
    public static int getCustomBackgroundPref(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("custom_bg_color", 0);
    }

    public static int getPillBackground(Context context) {
        if (isGlassStyle(context)) {
            // getGlassLevel only returns 1..5, so the default case is reached only with level 3.
            switch (getGlassLevel(context)) {
                case 1:
                    return R.drawable.widget_background_pill_glass_1;
                case 2:
                    return R.drawable.widget_background_pill_glass_2;
                case 3:
                default:
                    return R.drawable.widget_background_pill_glass;
                case 4:
                    return R.drawable.widget_background_pill_glass_4;
                case 5:
                    return R.drawable.widget_background_pill_glass_5;
            }
        } else if (isGradientStyle(context)) {
            // Gradient pills use the tintable drawable, and applyPillBackground colours it with
            // the flat gradient or custom colour.
            return R.drawable.widget_background_pill_tintable;
        } else {
            boolean hasCustom = getBackgroundColor(context) != null;
            // Style 1 gives the outline pill and style 2 the clear pill; every other style gives
            // the filled pill. When a background colour exists, the outline and filled pills use
            // their tintable forms.
            switch (getWidgetBackgroundStyle(context)) {
                case 1:
                    return hasCustom ? R.drawable.widget_background_pill_outline_tintable : isDarkTheme(context) ? R.drawable.widget_background_pill_outline_dark : R.drawable.widget_background_pill_outline_light;
                case 2:
                    return R.drawable.widget_background_pill_clear;
                default:
                    return hasCustom ? R.drawable.widget_background_pill_tintable : isDarkTheme(context) ? R.drawable.widget_background_pill_dark : R.drawable.widget_background_pill_light;
            }
        }
    }

    /** Black or white, whichever reads on color: black once its luminance passes 0.42. */
    public static int contrastColor(int color) {
        // Unlike isLightColor's weighted average, ColorUtils.calculateLuminance measures relative
        // luminance on linearised channels, so its 0.42 threshold cannot be compared with the 0.6
        // used there.
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.42 ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
    }

    /**
     * The track of the drawn progress bars (WidgetUpdater3's music and battery bars): the divider
     * colour the drawn faces use for theirs (TextStyle.getDividerColor(50)), that is the per-widget
     * "divider_" colour or else the primary text colour, at alpha 50 of 255.
     */
    public static int trackColor(Context context) {
        int widgetId = getWidgetId();
        int stored = widgetId >= 0 ? context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getInt("divider_" + widgetId, 0) : 0;
        // Masking to the low 24 bits drops any alpha in the stored or primary colour, so only
        // alpha 50 applies. For example, 0xFFFFFF becomes 0x32FFFFFF.
        int rgb = (stored != 0 ? stored : getPrimaryTextColor(context)) & 0xFFFFFF;
        return (50 << 24) | rgb;
    }
}
