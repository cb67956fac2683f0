/*
 * Builds a customization screen for widget appearance. After the layout is inflated, row clicks
 * open sheets through SheetClickListener, and refreshRows fills each row's label, the accent dot,
 * the dynamic-color switch and a widget preview from WidgetTheme and WidgetHelper. Static helpers
 * serve the sheets and slider listeners. Each save helper writes one integer to the theme_prefs
 * preferences, schedules a widget refresh, redraws the rows and dismisses the sheet, in that
 * order. Other helpers convert between an ARGB int, hue/saturation/value/alpha bars and hex text,
 * and build round swatches for accent grids, raising a shared boolean flag while they rewrite
 * text.
 */
package app.widget;

import app.widget.ui.ClickDispatcher;
import app.widget.ui.SelectionEvent;
import app.widget.ui.ViewActionListener;
import app.widget.ui.SwitchToggleListener;
import app.widget.ui.CheckedChangeListener;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import app.studio.compose.StudioActionLambda;

import app.widget3.WidgetHelper;
import app.widget3.WidgetRefresher2;
import app.widget.render.WidgetRenderer;
import app.widget3.WidgetTheme;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import actions.SwatchClickListener;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CustomizeFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // the container only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_customize, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are reread on every resume. The view is null when no view exists, and then nothing is
        // refreshed.
        View view = getView();
        if (view != null) {
            refreshRows(view);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The back button is optional and is wired only if found. The four rows below are used
        // without a null check, so the layout must contain them.
        View findViewById = view.findViewById(R.id.cz_back);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickDispatcher(9, this));
        }
        // The last argument selects which sheet SheetClickListener handles: 1 to 4 for these rows,
        // 0 for the shade row wired in refreshRows.
        view.findViewById(R.id.row_cz_theme).setOnClickListener(new SheetClickListener(this, view, 1));
        view.findViewById(R.id.row_cz_card).setOnClickListener(new SheetClickListener(this, view, 2));
        view.findViewById(R.id.row_cz_accent).setOnClickListener(new SheetClickListener(this, view, 3));
        view.findViewById(R.id.row_cz_font).setOnClickListener(new SheetClickListener(this, view, 4));
        refreshRows(view);
    }

    public final void openPaywall() {
        startActivity(new Intent(requireContext(), PaywallActivity.class));
    }

    public final void refreshRows(View view) {
        Object lastItemOrNull;
        String string;
        TextView textView = (TextView) view.findViewById(R.id.text_widget_theme_value);
        if (textView != null) {
            ThreadLocal threadLocal2 = WidgetTheme.currentWidgetId;
            int themeMode = WidgetTheme.getThemeMode(requireContext());
            // Mode 1 shows the light label and 2 the dark one; any other value, including unknown
            // ones, shows the system label.
            if (themeMode != 1) {
                string = themeMode != 2 ? getString(R.string.widget_theme_system) : getString(R.string.widget_theme_dark);
            } else {
                string = getString(R.string.widget_theme_light);
            }
            textView.setText(string);
        }
        TextView textView2 = (TextView) view.findViewById(R.id.text_widget_bg_value);
        if (textView2 != null) {
            ThreadLocal threadLocal3 = WidgetTheme.currentWidgetId;
            int backgroundStyle = WidgetTheme.getBackgroundStyle(requireContext());
            // Style 1 maps to outline, 2 to transparent, 3 to glass and 4 to gradient; every other
            // value falls back to filled.
            textView2.setText(backgroundStyle != 1 ? backgroundStyle != 2 ? backgroundStyle != 3 ? backgroundStyle != 4 ? getString(R.string.widget_bg_filled) : getString(R.string.widget_bg_gradient) : getString(R.string.widget_bg_glass) : getString(R.string.widget_bg_transparent) : getString(R.string.widget_bg_outline));
        }
        TextView textView3 = (TextView) view.findViewById(R.id.text_widget_font_value);
        if (textView3 != null) {
            String fontLabel;
            // Indices 1 to 6 pick a named font label; any other index, such as 0, shows the system
            // font label.
            switch (WidgetHelper.getWidgetFontIndex(requireContext())) {
                case 1:
                    fontLabel = getString(R.string.widget_font_gilroy);
                    break;
                case 2:
                    fontLabel = getString(R.string.widget_font_montserrat);
                    break;
                case 3:
                    fontLabel = getString(R.string.widget_font_inter);
                    break;
                case 4:
                    fontLabel = getString(R.string.widget_font_manrope);
                    break;
                case 5:
                    fontLabel = getString(R.string.widget_font_sora);
                    break;
                case 6:
                    fontLabel = getString(R.string.widget_font_bricolage);
                    break;
                default:
                    fontLabel = getString(R.string.widget_font_system);
                    break;
            }
            textView3.setText(fontLabel);
        }
        ThreadLocal threadLocal4 = WidgetTheme.currentWidgetId;
        Context context = requireContext();
        ImageView imageView = (ImageView) view.findViewById(R.id.accent_color_dot);
        // The whole accent block, including enabling or dimming the accent row, is skipped when
        // the dot view is missing.
        if (imageView != null) {
            // A non-null result means a dynamic system accent is available, and it takes priority
            // over any saved accent.
            Integer argbDynamic = WidgetTheme.getDynamicColor(context, android.R.color.system_accent1_200, android.R.color.system_accent1_600);
            int intValue;
            if (argbDynamic != null) {
                intValue = argbDynamic.intValue();
            } else {
                int customAccent = WidgetTheme.getCustomAccent(context);
                Integer valueOf = customAccent;
                // A stored custom accent of 0 counts as unset, so the dot falls back to the
                // default accent color.
                if (customAccent == 0) {
                    valueOf = null;
                }
                intValue = valueOf != null ? valueOf.intValue() : WidgetTheme.getAccentColor(context);
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so the dot is a filled circle.
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(intValue);
            imageView.setImageDrawable(gradientDrawable);
            TextView textView4 = (TextView) view.findViewById(R.id.text_widget_accent_value);
            if (textView4 != null) {
                // The label follows the same priority as the dot: dynamic color first, then a
                // non-zero custom accent, then the default.
                textView4.setText(argbDynamic != null ? getString(R.string.material_you_title) : WidgetTheme.getCustomAccent(context) != 0 ? getString(R.string.accent_custom_label) : getString(R.string.accent_default));
            }
            View view4 = view.findViewById(R.id.row_cz_accent);
            if (view4 != null) {
                // While a dynamic accent is active, the manual accent row is disabled and drawn at
                // 40% opacity, because the dot shows the dynamic color instead.
                view4.setEnabled(argbDynamic == null);
            }
            if (view4 != null) {
                view4.setAlpha(argbDynamic == null ? 1.0f : 0.4f);
            }
        }
        View findViewById = view.findViewById(R.id.row_material_you);
        if (findViewById != null) {
            View findViewById2 = view.findViewById(R.id.divider_material_you);
            SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switch_material_you);
            // The dynamic-color row and its divider appear only on API level 31 (VERSION_CODES.S)
            // and higher; on older levels both are hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                findViewById.setVisibility(View.VISIBLE);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(View.VISIBLE);
                }
                if (switchCompat != null) {
                    // The listener is detached before setChecked and attached again afterwards, so
                    // syncing the switch to the stored value does not reach CheckedChangeListener
                    // as a user toggle.
                    switchCompat.setOnCheckedChangeListener(null);
                }
                if (switchCompat != null) {
                    switchCompat.setChecked(WidgetTheme.isMaterialYouEnabled(requireContext()));
                }
                View view5 = view.findViewById(R.id.row_my_shade);
                View view6 = view.findViewById(R.id.divider_my_shade);
                if (switchCompat != null) {
                    switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(this, view));
                }
                findViewById.setOnClickListener(new SwitchToggleListener(switchCompat, 2));
                if (view5 != null) {
                    view5.setOnClickListener(new SheetClickListener(this, view, 0));
                }
                // The shade row and its divider follow the stored setting, not the switch view,
                // and are shown only while it is enabled.
                boolean isMaterialYouEnabled = WidgetTheme.isMaterialYouEnabled(requireContext());
                if (view5 != null) {
                    view5.setVisibility(isMaterialYouEnabled ? View.VISIBLE : View.GONE);
                }
                if (view6 != null) {
                    view6.setVisibility(isMaterialYouEnabled ? View.VISIBLE : View.GONE);
                }
            } else {
                findViewById.setVisibility(View.GONE);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(View.GONE);
                }
            }
        }
        TextView textView5 = (TextView) view.findViewById(R.id.cz_theme_note);
        if (textView5 != null) {
            // The theme note is visible only when WidgetTheme reports a gradient style.
            textView5.setVisibility(WidgetTheme.isGradientStyle(requireContext()) ? View.VISIBLE : View.GONE);
        }
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.cz_preview);
        if (frameLayout != null) {
            // Widgets from every provider are flattened into one list, in provider order.
            Iterable providerList = WidgetInfoRegistry.getProviderList();
            ArrayList arrayList = new ArrayList();
            Iterator it = providerList.iterator();
            while (it.hasNext()) {
                CollectionsKt.addAll(arrayList, (Iterable) ((SelectionEvent) it.next()).widgets);
            }
            Iterator it2 = arrayList.iterator();
            // The loop keeps the first widget named "Clock + Date" and stops at that match.
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (Intrinsics.areEqual(((WidgetInfo) next).name, "Clock + Date")) {
                        lastItemOrNull = next;
                        break;
                    }
                } else {
                    lastItemOrNull = null;
                    break;
                }
            }
            WidgetInfo widgetInfo = (WidgetInfo) lastItemOrNull;
            // Without a match, the last widget in the list is used. With no widgets at all,
            // refreshRows returns here and the preview is left as it was, so code added after this
            // block would be skipped in that case.
            if (widgetInfo == null) {
                widgetInfo = (WidgetInfo) CollectionsKt.lastOrNull(arrayList);
            }
            if (widgetInfo == null) {
                return;
            }
            WidgetRenderer.renderWidgetDefaults(frameLayout, widgetInfo, 88.0f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, 0, 0, 0, false, 2097144);
        }
    }

    /**
     * Builds one round swatch for a GridLayout. i is both width and height in pixels, i2 is the
     * margin on every side, f is the density that scales the ring, i3 is the fill color and z
     * marks it as selected. The first callback runs on tap; the second, when non-null, runs on
     * long press.
     */
    public static final ImageView createSwatchView(Context context, int i, int i2, float f, int i3, boolean z, Function0 callback, Function0 callback2) {
        ImageView imageView = new ImageView(context);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = i;
        layoutParams.height = i;
        layoutParams.setMargins(i2, i2, i2, i2);
        imageView.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        // A color of 0 is treated as no color and replaced with this fixed fill, so the first
        // accent swatch, which passes 0, is still drawn.
        int i4 = -12303275;
        if (i3 != 0) {
            i4 = i3;
        }
        gradientDrawable.setColor(i4);
        if (z) {
            // Selected swatches get an opaque white ring (-1 is 0xFFFFFFFF) three density units
            // wide, truncated to pixels; at density 2.0 that is 6 pixels.
            gradientDrawable.setStroke((int) (3 * f), -1);
        }
        imageView.setImageDrawable(gradientDrawable);
        imageView.setOnClickListener(new ViewActionListener(callback, 3));
        if (callback2 != null) {
            imageView.setOnLongClickListener(new LongPressAction(callback2));
        }
        return imageView;
    }

    /**
     * Rebuilds the saved-colors grid from scratch on each call, so repeated calls never stack
     * swatches. The header view and the grid are hidden together when nothing is saved.
     */
    public static final void populateSavedColors(Context context, GridLayout gridLayout, View view, CustomizeFragment customizeFragment, View view2, BottomSheetDialog bottomSheet, Ref.ObjectRef objectRef, int i, int i2, float f) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        List savedAccents = WidgetTheme.getSavedAccents(context);
        gridLayout.removeAllViews();
        view.setVisibility(savedAccents.isEmpty() ? View.GONE : View.VISIBLE);
        gridLayout.setVisibility(savedAccents.isEmpty() ? View.GONE : View.VISIBLE);
        Iterator it = savedAccents.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // Tap runs ApplyThemeAction in variant 1 with this color; long press passes the color
            // and the shared object reference to SwatchClickListener.
            ApplyThemeAction applyThemeAction = new ApplyThemeAction(intValue, context, customizeFragment, view2, bottomSheet, 1);
            SwatchClickListener swatchClickListener = new SwatchClickListener(objectRef, intValue, 1);
            // A swatch is ringed when it equals the current custom accent, so every equal entry in
            // the saved list is ringed.
            gridLayout.addView(createSwatchView(context, i, i2, f, intValue, intValue == WidgetTheme.getCustomAccent(context), applyThemeAction, swatchClickListener));
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background; the
     * refresh, row redraw and sheet dismissal follow.
     */
    public static final void saveCustomAccent(Context context, CustomizeFragment customizeFragment, View view, BottomSheetDialog bottomSheet, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("custom_accent", i).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        customizeFragment.refreshRows(view);
        bottomSheet.dismiss();
    }

    /**
     * Converts the color to HSV and sets hue in whole degrees, and saturation and value as
     * truncated percentages; the alpha bar is untouched. Example: opaque red gives 0, 100 and 100.
     */
    public static final void setSlidersFromColor(Ref.BooleanRef guard, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        // The flag reads true only during these three updates and is lowered right after.
        guard.element = true;
        seekBar.setProgress((int) fArr[0]);
        seekBar2.setProgress((int) (fArr[1] * 100));
        seekBar3.setProgress((int) (fArr[2] * 100));
        guard.element = false;
    }

    /**
     * Rebuilds the accent grid. i is the current accent, i2 the swatch size, i3 the margin and f
     * the density. The first swatch has color 0, so it shows the fallback fill and is ringed only
     * when the current accent is 0.
     */
    public static final void populateAccentGrid(float f, int i, int i2, int i3, CustomizeFragment customizeFragment, Context context, View view, GridLayout gridLayout, BottomSheetDialog bottomSheet) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        gridLayout.removeAllViews();
        // True when fewer default accents are visible than defaultAccentColors holds; only then
        // does the first swatch get a long-press RestoreAccentAction.
        boolean z = WidgetTheme.getVisibleDefaultAccents(context).size() < WidgetTheme.defaultAccentColors.length;
        StudioActionLambda studioActionLambda = new StudioActionLambda(context, customizeFragment, view, bottomSheet);
        gridLayout.addView(createSwatchView(context, i2, i3, f, 0, i == 0, studioActionLambda, !z ? null : new RestoreAccentAction(f, i, i2, i3, customizeFragment, context, view, gridLayout, bottomSheet)));
        Iterator it = WidgetTheme.getVisibleDefaultAccents(context).iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            boolean z2 = intValue == i;
            // Tap runs ApplyThemeAction in variant 0; long press runs DeleteAccentAction, which
            // receives every grid argument together with the color.
            ApplyThemeAction applyThemeAction2 = new ApplyThemeAction(intValue, context, customizeFragment, view, bottomSheet, 0);
            DeleteAccentAction deleteAccentAction = new DeleteAccentAction(f, intValue, i, i2, i3, customizeFragment, context, view, gridLayout, bottomSheet);
            gridLayout.addView(createSwatchView(context, i2, i3, f, intValue, z2, applyThemeAction2, deleteAccentAction));
        }
    }

    public static final void applyStoredTint(int i, Context context, View view) {
        Integer darkenedAccent = WidgetTheme.getDarkenedAccent(context, i);
        // When no darkened accent is returned, the view is tinted with the fixed fallback color.
        view.setBackgroundTintList(ColorStateList.valueOf(darkenedAccent != null ? darkenedAccent.intValue() : -12303275));
    }

    /**
     * Same sequence as saveCustomAccent, stored under widget_bg_style; refreshRows shows any value
     * outside 1 to 4 as filled.
     */
    public static final void saveBgStyle(Context context, CustomizeFragment customizeFragment, View view, BottomSheetDialog bottomSheet, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_bg_style", i).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        customizeFragment.refreshRows(view);
        bottomSheet.dismiss();
    }

    /**
     * Same sequence, stored under widget_theme_mode; refreshRows shows values other than 1 and 2
     * as system.
     */
    public static final void saveThemeMode(Context context, CustomizeFragment customizeFragment, View view, BottomSheetDialog bottomSheet, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("widget_theme_mode", i).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        customizeFragment.refreshRows(view);
        bottomSheet.dismiss();
    }

    public static final void tintCircle(ImageView imageView, float f, int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(i);
        // The ring is 1.5 density units wide, truncated to whole pixels: density 2.625 gives
        // 3.9375, so 3 pixels.
        gradientDrawable.setStroke((int) (1.5f * f), 872415231);
        imageView.setImageDrawable(gradientDrawable);
    }

    public static final int pickColor(SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4) {
        // The alpha percent becomes a byte by progress*255/100 with integer division, clamped to
        // 0..255, so 50 gives 127 and 100 gives 255. The hue bar is used as degrees directly, and
        // saturation and value are divided by 100. For example, hue 120, saturation 100 and value
        // 50 give a half-bright green.
        return Color.HSVToColor(RangesKt.coerceIn(seekBar4.getProgress() * 255 / 100, 0, 255), new float[]{seekBar.getProgress(), seekBar2.getProgress() / 100.0f, seekBar3.getProgress() / 100.0f});
    }

    public static final void setHexTextOrDefault(Ref.BooleanRef guard, EditText editText, CustomizeFragment customizeFragment, int i, boolean z) {
        guard.element = true;
        // When z is true, the default label is shown; otherwise the color is written as eight
        // uppercase hex digits. %X prints a negative int as its unsigned bits, so 0x80FF0000
        // appears as #80FF0000.
        editText.setText(z ? customizeFragment.getString(R.string.widget_bg_color_default) : String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
        guard.element = false;
    }

    public static final void setHexText(Ref.BooleanRef guard, EditText editText, int i) {
        guard.element = true;
        // Masking with 16777215 keeps the low 24 bits and drops alpha, so the field shows #RRGGBB;
        // the cursor is then moved to the end.
        editText.setText(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 16777215)}, 1)));
        editText.setSelection(editText.getText().length());
        guard.element = false;
    }

    public static final void applyBgPreview(ImageView imageView, CustomizeFragment customizeFragment, int i, boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        if (z) {
            // When z is true, the given color is ignored and the fixed fallback fill is shown.
            i = -12303275;
        }
        gradientDrawable.setColor(i);
        gradientDrawable.setStroke((int) (1.5f * customizeFragment.getResources().getDisplayMetrics().density), 872415231);
        imageView.setImageDrawable(gradientDrawable);
    }

    public static final void syncSlidersToColor(SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, TextView textView, CustomizeFragment customizeFragment, int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        seekBar.setProgress((int) fArr[0]);
        seekBar2.setProgress((int) (fArr[1] * 100));
        seekBar3.setProgress((int) (fArr[2] * 100));
        // Converts the alpha byte to a percent with integer division: 128 gives 50 and 255 gives
        // 100. Unlike setSlidersFromColor, this also sets the alpha bar and label, and it leaves
        // the guard flag alone.
        seekBar4.setProgress((Color.alpha(i) * 100) / 255);
        textView.setText(customizeFragment.getString(R.string.cfg_opacity_value, Integer.valueOf(seekBar4.getProgress())));
    }
}
