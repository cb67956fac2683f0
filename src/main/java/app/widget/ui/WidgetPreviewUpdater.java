/*
 * Fills every value label and color swatch on the widget configuration screen from the current
 * fields of WidgetConfigActivity. Each Ref.ObjectRef element is read on each invoke, so the view
 * assigned at that moment is used. Most refs must hold a TextView, or invoke throws
 * UninitializedPropertyAccessException naming that ref. dividerValue, backgroundImageValue and
 * scopeValue may be null and are then skipped. Integer settings map to string resources through
 * nested conditionals, and unmatched values fall to a default label. One gradient index is
 * computed and used for both the gradient label and its swatch.
 */
package app.widget.ui;

import app.widget3.WidgetTheme;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Refreshes the value labels and color swatches of the widget configuration screen.
 */
public final class WidgetPreviewUpdater extends Lambda implements Function0 {
    /**
     * Each element is expected to be a TextView; the cast fails if it holds anything else.
     */
    public final Ref.ObjectRef presetValue;
    public final WidgetConfigActivity activity;
    public final Ref.ObjectRef bgValue;
    public final Ref.ObjectRef gradientValue;
    public final Ref.ObjectRef primaryValue;
    public final Ref.ObjectRef secondaryValue;
    public final Ref.ObjectRef accentValue;
    public final Ref.ObjectRef dividerValue;
    public final Ref.ObjectRef backgroundImageValue;
    public final Ref.ObjectRef fontValue;
    public final Ref.ObjectRef valueFontValue;
    public final Ref.ObjectRef labelFontValue;
    public final Ref.ObjectRef valueScaleValue;
    public final Ref.ObjectRef labelScaleValue;
    public final Ref.ObjectRef previewSizeValue;
    public final Ref.ObjectRef scopeValue;
    public final Ref.ObjectRef themeValue;
    public final Ref.ObjectRef cornerValue;
    /**
     * Keys "bg", "gradient", "primary", "secondary", "accent" and "divider" map to swatch
     * ImageViews. A missing key gives null; only the gradient swatch checks for null here, and the
     * others pass it on to drawSwatch.
     */
    public final LinkedHashMap imageViews;
    /**
     * Display density, passed to drawSwatch and multiplied into the gradient swatch stroke width.
     */
    public final float density;

    public WidgetPreviewUpdater(Ref.ObjectRef presetValue, WidgetConfigActivity activity, Ref.ObjectRef bgValue, Ref.ObjectRef gradientValue, Ref.ObjectRef primaryValue, Ref.ObjectRef secondaryValue, Ref.ObjectRef accentValue, Ref.ObjectRef dividerValue, Ref.ObjectRef backgroundImageValue, Ref.ObjectRef fontValue, Ref.ObjectRef valueFontValue, Ref.ObjectRef labelFontValue, Ref.ObjectRef valueScaleValue, Ref.ObjectRef labelScaleValue, Ref.ObjectRef previewSizeValue, Ref.ObjectRef scopeValue, Ref.ObjectRef themeValue, Ref.ObjectRef cornerValue, LinkedHashMap imageViews, float density) {
        super(0);
        this.presetValue = presetValue;
        this.activity = activity;
        this.bgValue = bgValue;
        this.gradientValue = gradientValue;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.accentValue = accentValue;
        this.dividerValue = dividerValue;
        this.backgroundImageValue = backgroundImageValue;
        this.fontValue = fontValue;
        this.valueFontValue = valueFontValue;
        this.labelFontValue = labelFontValue;
        this.valueScaleValue = valueScaleValue;
        this.labelScaleValue = labelScaleValue;
        this.previewSizeValue = previewSizeValue;
        this.scopeValue = scopeValue;
        this.themeValue = themeValue;
        this.cornerValue = cornerValue;
        this.imageViews = imageViews;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        Object preset = this.presetValue.element;
        if (preset == null) {
            // The helper always throws, so throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presetValue");
            throw null;
        }
        TextView presetView = (TextView) preset;
        Object tag = presetView.getTag();
        Integer tagInteger;
        // The preset index lives in the view's tag; a missing or non-Integer tag counts as 0.
        if (tag instanceof Integer) {
            tagInteger = (Integer) tag;
        } else {
            tagInteger = null;
        }
        int visibility = 0;
        int presetIndex;
        if (tagInteger != null) {
            presetIndex = tagInteger;
        } else {
            presetIndex = 0;
        }
        WidgetConfigActivity activity = this.activity;
        // Indexes 1, 2 and 3 pick the material, monochrome and contrast labels, and every other
        // value shows original. For example, tag 5 reads as original.
        presetView.setText(presetIndex != 1 ? presetIndex != 2 ? presetIndex != 3 ? activity.getString(R.string.cfg_preset_original) : activity.getString(R.string.cfg_preset_contrast) : activity.getString(R.string.cfg_preset_monochrome) : activity.getString(R.string.cfg_preset_material));

        Object bgRaw = this.bgValue.element;
        if (bgRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgValue");
            throw null;
        }
        ((TextView) bgRaw).setText(WidgetConfigActivity.formatColor(activity, activity.backgroundColor));

        // A negative or out-of-range setting falls back to the app-wide gradient.
        int gradientSetting = activity.opacity;
        Integer gradientOverride = gradientSetting;
        // The upper bound is gradientNames.length, so with six names the settings 0 to 5 are used
        // as they are and 6 falls back.
        if (gradientSetting < 0 || gradientSetting >= WidgetTheme.gradientNames.length) {
            gradientOverride = null;
        }
        int gradientIndex;
        if (gradientOverride != null) {
            gradientIndex = gradientOverride;
        } else {
            ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
            gradientIndex = WidgetTheme.getGradientIndex(activity);
        }
        Ref.ObjectRef gradientRef = this.gradientValue;
        Object gradientRaw = gradientRef.element;
        if (gradientRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientValue");
            throw null;
        }
        TextView gradientText = (TextView) gradientRaw;
        String gradientLabel;
        // On API 31 (S) and newer, a nonzero backgroundColor takes priority and the label reads as
        // card color, whatever the gradient setting is.
        if (activity.backgroundColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            gradientLabel = activity.getString(R.string.cfg_card_color);
        } else if (activity.opacity >= 0) {
            ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
            gradientLabel = WidgetTheme.getGradientName(gradientIndex);
        } else {
            // A negative setting passes the follow-app string, a " · " separator and the app
            // gradient's name to Xp.y to form the label.
            String followLabel = activity.getString(R.string.cfg_follow_app);
            ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
            gradientLabel = Xp.y(followLabel, " · ", WidgetTheme.getGradientName(gradientIndex));
        }
        gradientText.setText(gradientLabel);

        Object gradientCheck = gradientRef.element;
        if (gradientCheck == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientValue");
            throw null;
        }
        // The gradient row is the TextView's parent. If getParent returns null or a non-View,
        // visibility is not touched.
        ViewParent parent = ((TextView) gradientCheck).getParent();
        View parentView;
        if (parent instanceof View) {
            parentView = (View) parent;
        } else {
            parentView = null;
        }
        int fallbackColor = -1;
        if (parentView != null) {
            // The gradient row is only shown for background style 4.
            int backgroundStyleValue = activity.backgroundStyle;
            // visibility starts at 0 (View.VISIBLE) and becomes 8 (GONE) unless the style is 4, or
            // the style is -1 and WidgetTheme's app-wide style is 4. For example, style -1 with
            // app style 4 keeps the row, while style 2 hides it.
            if (backgroundStyleValue != 4) {
                if (backgroundStyleValue == -1) {
                    ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
                    if (WidgetTheme.getBackgroundStyle(activity) != 4) {
                        visibility = 8;
                    }
                } else {
                    visibility = 8;
                }
            }
            parentView.setVisibility(visibility);
        }
        Object primaryRaw = primaryValue.element;
        if (primaryRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryValue");
            throw null;
        }
        ((TextView) primaryRaw).setText(WidgetConfigActivity.formatColor(activity, activity.primaryColor));
        Object secondaryRaw = secondaryValue.element;
        if (secondaryRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryValue");
            throw null;
        }
        ((TextView) secondaryRaw).setText(WidgetConfigActivity.formatColor(activity, activity.secondaryColor));
        Object accentRaw = this.accentValue.element;
        if (accentRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accentValue");
            throw null;
        }
        ((TextView) accentRaw).setText(WidgetConfigActivity.formatColor(activity, activity.accentColor));

        // These three views are optional: a null element skips its label instead of throwing.
        TextView dividerText = (TextView) this.dividerValue.element;
        if (dividerText != null) {
            dividerText.setText(WidgetConfigActivity.formatColor(activity, activity.dividerColor));
        }

        TextView backgroundImageText = (TextView) this.backgroundImageValue.element;
        if (backgroundImageText != null) {
            // A blank background image reads as none; otherwise it reads as
            // selected.
            backgroundImageText.setText(activity.getString(kotlin.text.StringsKt.isBlank(activity.backgroundImage) ? R.string.cfg_background_image_none : R.string.cfg_background_image_selected));
        }

        Object fontRaw = this.fontValue.element;
        if (fontRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontValue");
            throw null;
        }
        TextView fontText = (TextView) fontRaw;
        // textColor works as a font index here: -1 shows the follow-app label, and any other value
        // shows fontLabel's name. fontLabel is called in both cases.
        String fontName = WidgetConfigActivity.fontLabel(activity, activity.textColor);
        fontText.setText(activity.textColor == -1 ? activity.getString(R.string.cfg_follow_app) : fontName);

        Object valueFontRaw = this.valueFontValue.element;
        if (valueFontRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueFontValue");
            throw null;
        }
        ((TextView) valueFontRaw).setText(WidgetConfigActivity.fontLabel(activity, activity.valueFontIndex));
        Object labelFontRaw = this.labelFontValue.element;
        if (labelFontRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelFontValue");
            throw null;
        }
        ((TextView) labelFontRaw).setText(WidgetConfigActivity.fontLabel(activity, activity.labelFontIndex));

        Object valueScaleRaw = this.valueScaleValue.element;
        if (valueScaleRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueScaleValue");
            throw null;
        }
        ((TextView) valueScaleRaw).setText(activity.getString(R.string.cfg_size_percent, activity.valueFontSize));
        Object labelScaleRaw = this.labelScaleValue.element;
        if (labelScaleRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelScaleValue");
            throw null;
        }
        ((TextView) labelScaleRaw).setText(activity.getString(R.string.cfg_size_percent, activity.labelFontSize));

        Object previewSizeRaw = this.previewSizeValue.element;
        if (previewSizeRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewSizeValue");
            throw null;
        }
        TextView previewSizeView = (TextView) previewSizeRaw;
        // previewDp is truncated to int before matching, so 52.9 still reads as compact. 52 gives
        // compact, 78 gives expanded, and any other value gives standard.
        int previewSize = (int) activity.previewDp;
        previewSizeView.setText(previewSize != 52 ? previewSize != 78 ? activity.getString(R.string.cfg_preview_standard) : activity.getString(R.string.cfg_preview_expanded) : activity.getString(R.string.cfg_preview_compact));

        TextView scopeText = (TextView) this.scopeValue.element;
        if (scopeText != null) {
            // mode 1 gives the same-scope label, 2 gives all, and 0 or any other value gives
            // cfg_scope_this.
            int scopeIndex = activity.mode;
            scopeText.setText(scopeIndex != 1 ? scopeIndex != 2 ? activity.getString(R.string.cfg_scope_this) : activity.getString(R.string.cfg_scope_all) : activity.getString(R.string.cfg_scope_same));
        }

        Object themeRaw = this.themeValue.element;
        if (themeRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeValue");
            throw null;
        }
        TextView themeView = (TextView) themeRaw;
        // cornerStyle drives the theme label: 0 system, 1 light, 2 dark, and anything else
        // follow-app.
        int themeIndex = activity.cornerStyle;
        themeView.setText(themeIndex != 0 ? themeIndex != 1 ? themeIndex != 2 ? activity.getString(R.string.cfg_follow_app) : activity.getString(R.string.widget_theme_dark) : activity.getString(R.string.widget_theme_light) : activity.getString(R.string.widget_theme_system));

        Object cornerRaw = this.cornerValue.element;
        if (cornerRaw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cornerValue");
            throw null;
        }
        TextView cornerView = (TextView) cornerRaw;
        // dividerStyle drives the corner label: 0 system, 1 sharp, 2 round, and others follow-app.
        // WidgetOptionClickListener writes this field just before it reruns this updater.
        int cornerIndex = activity.dividerStyle;
        cornerView.setText(cornerIndex != 0 ? cornerIndex != 1 ? cornerIndex != 2 ? activity.getString(R.string.cfg_follow_app) : activity.getString(R.string.cfg_corner_round) : activity.getString(R.string.cfg_corner_sharp) : activity.getString(R.string.cfg_corner_system));

        LinkedHashMap imageViews = this.imageViews;
        ImageView bgImage = (ImageView) imageViews.get("bg");
        int bgColor = activity.backgroundColor;
        ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
        // The fallback passed to drawSwatch for the background depends on isDarkTheme. The
        // fallback and backgroundColor both go to drawSwatch.
        int bgFallback = WidgetTheme.isDarkTheme(activity) ? -15395560 : -1;
        float density = this.density;
        WidgetConfigActivity.drawSwatch(density, bgImage, bgColor, bgFallback);

        ImageView gradientImage = (ImageView) imageViews.get("gradient");
        int gradientColor = activity.backgroundColor;
        // This uses the same API-S and nonzero-color test as the label, so a card color takes its
        // pair from getGradientPair and otherwise the preset colors for gradientIndex are used.
        // This keeps the swatch matched to the label text.
        int[] gradientColors = gradientColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? WidgetTheme.getGradientPair(gradientColor) : WidgetTheme.getPresetColors(gradientIndex);
        if (gradientImage != null) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors);
            // Shape 1 is GradientDrawable.OVAL. The stroke is 1 dp cast to int, so density 2.75
            // gives 2 px and 0.75 gives 0 px.
            drawable.setShape(1);
            drawable.setStroke((int) (1 * density), 864585864);
            gradientImage.setImageDrawable(drawable);
        }

        // The primary fallback is a fixed color in light theme and fallbackColor (-1) in dark
        // theme. isDarkTheme is queried again for each swatch, not cached.
        WidgetConfigActivity.drawSwatch(density, (ImageView) imageViews.get("primary"), activity.primaryColor, !WidgetTheme.isDarkTheme(activity) ? -15066578 : fallbackColor);
        WidgetConfigActivity.drawSwatch(density, (ImageView) imageViews.get("secondary"), activity.secondaryColor, WidgetTheme.isDarkTheme(activity) ? -1275068417 : -1288490189);
        // The accent fallback comes from the accent_red color resource and does not depend on the
        // theme.
        WidgetConfigActivity.drawSwatch(density, (ImageView) imageViews.get("accent"), activity.accentColor, activity.getColor(R.color.accent_red));
        WidgetConfigActivity.drawSwatch(density, (ImageView) imageViews.get("divider"), activity.dividerColor, WidgetTheme.isDarkTheme(activity) ? 1728053247 : 1140850688);

        return Unit.INSTANCE;
    }
}
