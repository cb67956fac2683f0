/*
 * Keeps per-slot tile colors for widget providers and shows the color picker used to choose them.
 * getSlotsFor finds a provider's slots in providerSlots by simple class name, and only on API 31
 * and later. The pending-color methods loop over those slots, so below API 31 they read and write
 * nothing. Colors picked before a widget ID exists are staged under provider-wide pending keys in
 * the widget_config preferences. restoreSlotColors copies them to per-widget keys and
 * clearPendingSlots removes them. showColorPicker builds a swatch grid, a hex field and HSV
 * sliders around shared mutable refs, and updatePickerViews keeps those views in step with the
 * selected color.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.widget.ui.DialogClickHandler;
import app.widget.ui.DialogClickListener;
import app.widget.ui.Util;

import com.cyvinix.one4widgets.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

// Per-slot tile colors: slot definitions, color storage and the HSV color picker dialog
public abstract class TileConfig {

    // Maps provider class simple name to its list of color-configurable slots
    public static final Object providerSlots = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("BentoBoardWidget",  kotlin.collections.CollectionsKt.listOf(new WidgetSlot[]{
                new WidgetSlot("weather", R.string.tile_slot_weather, R.id.bb_tile_weather, -11029506, R.drawable.bento_cell_tintable_26, 32),
                new WidgetSlot("day",     R.string.tile_slot_day,     R.id.bb_tile_day,     -24822, R.drawable.bento_cell_tintable_20, 32),
                new WidgetSlot("time",   R.string.tile_slot_time,   R.id.bb_tile_time,    -15329770, R.drawable.bento_cell_tintable_20, 32),
                new WidgetSlot("city",    R.string.tile_slot_city,    R.id.bb_tile_date,    -50384, R.drawable.bento_cell_tintable_26, 32)
            })),
            new Pair("BentoClockWidget", kotlin.collections.CollectionsKt.listOf(new WidgetSlot[]{
                new WidgetSlot("time",   R.string.tile_slot_time,   R.id.bc_tile_time,    -50384, R.drawable.bento_cell_tintable_26, 32),
                new WidgetSlot("day",     R.string.tile_slot_day,     R.id.bc_tile_date,    -15461356, R.drawable.bento_cell_tintable_22, 32),
                new WidgetSlot("weather", R.string.tile_slot_weather, R.id.bc_tile_weather, -10742, 0, 16)
            }))
    });

    // True on Android 12 (API 31) and later, where per-slot colors are offered
    public static final boolean isAndroid12Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    // Opens the HSV color picker dialog for a specific configurable widget slot
    public static void showSlotColorPicker(Context ctx, WidgetSlot s, int currentColor, final kotlin.jvm.functions.Function1 onPicked) {
        // The slot's label becomes the dialog title and showAlpha is false, so the opacity row
        // stays out of the layout and the hex field accepts at most 7 characters (#RRGGBB).
        showColorPicker(ctx, ctx.getString(s.labelRes), s.defaultColor, currentColor, false, onPicked);
    }

    // Returns the configurable slots for a provider class name, matched by its simple name;
    // returns an empty list below API 31 or for providers without slots
    public static List<WidgetSlot> getSlotsFor(String providerClassName) {
        // Created first so the API check and a missing map entry both return the same empty list.
        List empty = kotlin.collections.CollectionsKt.emptyList();
        if (!isAndroid12Plus) return empty;
        // substringAfterLast with the whole name as fallback means both "a.b.BentoBoardWidget" and
        // a bare "BentoBoardWidget" look up the four BentoBoardWidget slots.
        List r = (List) ((Map) providerSlots).get(kotlin.text.StringsKt.substringAfterLast(providerClassName, '.', providerClassName));
        return r != null ? r : empty;
    }

    // Reads the color saved under "tilec_{key}_{widgetId}"
    public static int getSlotColor(int widgetId, Context context, String providerClassName) {
        // The string goes where saveSlotColor puts the slot key, so a value saved for slot "time"
        // and ID 7 is read back from "tilec_time_7" only when "time" is passed here; 0 is returned
        // when nothing is stored.
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getInt("tilec_" + providerClassName + "_" + widgetId, 0);
    }

    // Pending key: "pendtc_{provider simple name}_{slot key}"
    public static String pendingKey(String providerClassName, String sk) {
        // The key holds no widget ID, so one provider has a single staged set at a time; for
        // example "a.b.BentoClockWidget" and "time" give "pendtc_BentoClockWidget_time".
        return Util.concatFour("pendtc_", kotlin.text.StringsKt.substringAfterLast(providerClassName, '.', providerClassName), "_", sk);
    }

    // Saves a color under the per-widget key of a slot (not the pending key)
    public static void saveSlotColor(Context context, int widgetId, String slotKey, int color) {
        // The key is built from the slot key and widget ID only; the provider name is not part of
        // it.
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putInt("tilec_" + slotKey + "_" + widgetId, color).apply();
    }

    // Stages picked colors under the pending keys of the provider's slots
    public static void savePendingColors(Context context, String providerClassName, Map<String, Integer> colors) {
        // One editor and one apply for the whole loop, so all slots of the provider are written
        // together.
        SharedPreferences.Editor edit = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit();
        for (WidgetSlot s : getSlotsFor(providerClassName)) {
            String pendingKey = pendingKey(providerClassName, s.key);
            // A slot with no entry in colors is stored as 0, which the picker treats as "use the
            // slot's default color".
            Integer color = colors.get(s.key);
            edit.putInt(pendingKey, color != null ? color : 0);
        }
        edit.apply();
    }

    // Clears the staged pending colors of a provider
    public static void clearPendingSlots(Context context, String providerClassName) {
        SharedPreferences.Editor editPrefs = Util.editPrefs(0, context, "context", "widget_config");
        // Only keys of slots returned by getSlotsFor are removed, so nothing is removed below API
        // 31.
        for (WidgetSlot s : getSlotsFor(providerClassName)) editPrefs.remove(pendingKey(providerClassName, s.key));
        editPrefs.apply();
    }

    // Copies the staged pending colors to the per-widget keys of a widget ID
    public static void restoreSlotColors(int widgetId, Context context, String providerClassName) {
        // Only finds colors that savePendingColors staged earlier under the same provider name;
        // the pending keys stay in place after the copy until clearPendingSlots runs.
        SharedPreferences prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        for (WidgetSlot s : getSlotsFor(providerClassName)) {
            // A slot with no staged value is saved as 0, and each saveSlotColor call applies its
            // own edit.
            saveSlotColor(context, widgetId, s.key, prefs.getInt(pendingKey(providerClassName, s.key), 0));
        }
    }

    // HSV slider color picker dialog — the user picks a swatch or sets a color by hex input and sliders
    public static void showColorPicker(
            Context ctx,
            String title,
            int defaultColor,
            int currentColor,
            boolean showAlpha,
            final kotlin.jvm.functions.Function1 onPicked) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float scale = dm.density;
        int pad = (int) (16 * scale);

        int screenPx = dm.widthPixels;
        // Each swatch takes 62dp (48dp dot plus 7dp margin on each side), and 72dp is taken off
        // the width first; a 411dp-wide screen gives (411-72)/62 = 5, and a 360dp screen gives 4,
        // clamped to 2..5.
        int colorColumns = kotlin.ranges.RangesKt.coerceIn((int) ((screenPx / scale - 72) / 62), 2, 5);

        // Swatch grid: the default entry followed by the theme's colors, without duplicates
        List<Integer> base = kotlin.collections.CollectionsKt.listOf(0);                      // 0 stands for the default color
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        List<Integer> userColors = kotlin.collections.CollectionsKt.plus(base, (List<Integer>) WidgetTheme.getSavedAccents(ctx));
        // Order is default entry, saved accents, then visible default accents.
        List<Integer> candidates = kotlin.collections.CollectionsKt.plus(userColors, (List<Integer>) WidgetTheme.getVisibleDefaultAccents(ctx));

        // distinct keeps the first occurrence, so the 0 default entry stays first even if a saved
        // accent repeats another.
        List<Integer> colors = kotlin.collections.CollectionsKt.distinct(candidates);

        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);

        GridLayout grid = new GridLayout(ctx);
        grid.setColumnCount(colorColumns);
        grid.setPadding(pad, pad, pad, (int) (8 * scale));
        // Filled only at the end with the shown dialog; each swatch listener gets the ref because
        // the dialog does not exist yet while the grid is built.
        kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();

        for (Integer num : colors) {
            final int col = num.intValue();
            ImageView dot = new ImageView(ctx);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            int sz = (int) (48 * scale);
            params.height = params.width = sz;
            int m = (int) (7 * scale);
            params.setMargins(m, m, m, m);
            dot.setLayoutParams(params);

            GradientDrawable bg = new GradientDrawable();
            bg.setShape(1);                               // OVAL
            bg.setColor(col == 0 ? defaultColor : col);   // 0 sentinel shows default color
            // Compared against the raw currentColor, so when currentColor is 0 the default entry
            // gets the thick white ring.
            if (col == currentColor) bg.setStroke((int) (3 * scale), 0xFFFFFFFF);
            else bg.setStroke((int) (1 * scale), 0x33888888);
            dot.setImageDrawable(bg);
            // The listener gets the raw swatch value, so the default entry carries 0 and not
            // defaultColor.
            dot.setOnClickListener(new DialogClickListener(onPicked, col, dialogRef));
            grid.addView(dot);
        }
        layout.addView(grid);

        final kotlin.jvm.internal.Ref.IntRef selColor = new kotlin.jvm.internal.Ref.IntRef();
        // A current color of 0 means "default", so the hex field and sliders start from the slot's
        // real default color instead of transparent black.
        selColor.element = currentColor != 0 ? currentColor : defaultColor;

        float[] hsv = new float[3];
        // hsv is shared with both listeners and updatePickerViews, which refill it from the
        // selected color.
        Color.colorToHSV(selColor.element, hsv);

        // updatePickerViews holds this true while it sets text and progress; both listeners get
        // the same ref.
        final kotlin.jvm.internal.Ref.BooleanRef updating = new kotlin.jvm.internal.Ref.BooleanRef();

        // Hex input row with a preview swatch
        LinearLayout hexRow = new LinearLayout(ctx);
        hexRow.setOrientation(LinearLayout.HORIZONTAL);
        hexRow.setGravity(Gravity.CENTER_VERTICAL);
        hexRow.setPadding(pad, 0, pad, (int) (4 * scale));

        ImageView preview = new ImageView(ctx);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams((int) (32 * scale), (int) (32 * scale));
        previewParams.setMarginEnd((int) (10 * scale));
        preview.setLayoutParams(previewParams);

        EditText et = new EditText(ctx);
        et.setHint(ctx.getString(showAlpha ? R.string.color_hex_argb_hint : R.string.tile_color_hex_hint));
        et.setSingleLine();
        // 9 characters fit "#AARRGGBB" and 7 fit "#RRGGBB", matching the formats written by
        // updatePickerViews.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(showAlpha ? 9 : 7)});
        // Width 0 with weight 1 lets the field take the row space left after the 32dp preview.
        et.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));

        // Hue runs 0..360 degrees; saturation, value and opacity run 0..100 percent and are scaled
        // to 0..1 or 0..255 when read back.
        SeekBar hueBar = new SeekBar(ctx); hueBar.setMax(360);
        SeekBar satBar = new SeekBar(ctx); satBar.setMax(100);
        SeekBar valBar = new SeekBar(ctx); valBar.setMax(100);
        SeekBar alphaBar = new SeekBar(ctx); alphaBar.setMax(100);
        TextView alphaLabel = new TextView(ctx);
        alphaLabel.setTextSize(12.0f);
        alphaLabel.setTextColor(ctx.getColor(R.color.text_secondary));

        // One listener instance serves every bar and shares all state refs with the text watcher,
        // so a change from either side updates the same selColor and hsv.
        SliderColorListener listener = new SliderColorListener(
                scale, ctx, et, preview, hueBar, satBar, valBar, alphaBar, alphaLabel, updating, selColor, showAlpha, hsv);
        hueBar.setOnSeekBarChangeListener(listener);
        satBar.setOnSeekBarChangeListener(listener);
        valBar.setOnSeekBarChangeListener(listener);
        et.addTextChangedListener(new HexColorTextWatcher(
                scale, ctx, et, preview, hueBar, satBar, valBar, alphaBar, alphaLabel, updating, selColor, showAlpha, hsv));

        hexRow.addView(preview);
        hexRow.addView(et);
        layout.addView(hexRow);

        for (SeekBar bar : kotlin.collections.CollectionsKt.listOf(new SeekBar[]{hueBar, satBar, valBar})) {
            bar.setPadding(pad, 0, pad, 0);
            layout.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        }

        // The opacity bar and label are always created and updated, but they are added to the
        // layout and given the listener only in alpha mode.
        if (showAlpha) {
            LinearLayout alphaRow = new LinearLayout(ctx);
            alphaRow.setOrientation(LinearLayout.HORIZONTAL);
            alphaRow.setGravity(Gravity.CENTER_VERTICAL);
            alphaRow.setPadding(pad, (int) (6 * scale), pad, 0);
            TextView alphaTitle = new TextView(ctx);
            alphaTitle.setText(ctx.getString(R.string.cfg_opacity));
            alphaTitle.setTextSize(13.0f);
            alphaTitle.setTextColor(ctx.getColor(R.color.text_primary));
            alphaRow.addView(alphaTitle, new LinearLayout.LayoutParams(0, -2, 1.0f));
            alphaRow.addView(alphaLabel);
            layout.addView(alphaRow);
            alphaBar.setPadding(pad, 0, pad, 0);
            alphaBar.setOnSeekBarChangeListener(listener);
            layout.addView(alphaBar, new LinearLayout.LayoutParams(-1, -2));
        }

        // "init" matches neither "hex" nor "slider", so the hex text and every slider are filled
        // from the starting color.
        updatePickerViews(updating, selColor, et, showAlpha, hsv, hueBar, satBar, valBar, alphaBar, alphaLabel, ctx, preview, scale, "init");

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
        androidx.appcompat.app.AlertDialog.Builder alertParams = builder;
        alertParams.setTitle(title);
        // The content is wrapped in a ScrollView so the grid and sliders can scroll when the
        // dialog is taller than the screen.
        ScrollView sv = new ScrollView(ctx);
        sv.addView(layout);
        alertParams.setView(sv);
        // The handler gets the IntRef itself, not a copied int, so it sees the color as it stands
        // when the button is pressed.
        builder.setPositiveButton(R.string.tile_color_use, new DialogClickHandler(onPicked, selColor));
        builder.setNegativeButton(android.R.string.cancel, null);
        // The ref is set here because show() returns the dialog that swatch clicks need to reach.
        dialogRef.element = builder.show();
    }

    // Refreshes the preview, hex text, sliders and opacity label from the current color;
    // the hex text or the sliders are left as they are when the trigger names them
    public static final void updatePickerViews(final kotlin.jvm.internal.Ref.BooleanRef updating, kotlin.jvm.internal.Ref.IntRef selColor, EditText hexEt, boolean showAlpha, float[] hsv, SeekBar hueBar, SeekBar satBar, SeekBar valBar, SeekBar alphaBar, TextView alphaTV, Context ctx, ImageView preview, float scale, String trigger) {
        // Set before any setText or setProgress call and cleared only at the end, so listener
        // callbacks fired by these calls see it as true.
        updating.element = true;
        int c = selColor.element;
        GradientDrawable gdp = new GradientDrawable();
        gdp.setShape(1);
        gdp.setColor(c);
        gdp.setStroke((int)(1*scale), 0x33888888);
        preview.setImageDrawable(gdp);
        // After a hex edit the field is left untouched so the text being typed is not replaced.
        if (!trigger.equals("hex")) {
            // For 0xFF3366CC this writes "#FF3366CC" in alpha mode and "#3366CC" otherwise, since
            // the mask drops the alpha byte.
            hexEt.setText(showAlpha ? String.format("#%08X", selColor.element) : String.format("#%06X", selColor.element & 0xFFFFFF));
        }
        // After a slider move the bars and hsv keep their values, so rounding in the color
        // conversion cannot move the bar being dragged.
        if (!trigger.equals("slider")) {
            Color.colorToHSV(selColor.element, hsv);
            hueBar.setProgress((int)hsv[0]);
            satBar.setProgress((int)(hsv[1]*100));
            valBar.setProgress((int)(hsv[2]*100));
            // Alpha is scaled by integer division: 255 gives 100 and 128 gives 12800/255 = 50.
            alphaBar.setProgress((Color.alpha(selColor.element)*100)/255);
        }
        // Reads the bar's progress, so on a slider trigger the label shows the dragged opacity
        // without recomputing it from the color.
        alphaTV.setText(ctx.getString(R.string.cfg_opacity_value, alphaBar.getProgress()));
        updating.element = false;
    }
}
