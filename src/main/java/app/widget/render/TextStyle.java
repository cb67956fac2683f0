/*
 * Carries widget text styling in one of two modes, chosen by the constructor. The Context
 * constructor serves widget faces: its fields hold colours, a scale factor and lazily loaded bold
 * and regular typefaces. createPaint combines these with per-widget preferences into a TextPaint.
 * The CharSequence constructor instead describes a text layout, which buildLayout turns into a
 * StaticLayout. Several methods cast fields to one mode's types: createPaint needs a Context in
 * source, and buildLayout needs a CharSequence.
 */
package app.widget.render;

import app.widget.ui.Util;
import app.widget3.WidgetFontResolver;
import app.widget3.WidgetHelper;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.Serializable;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class TextStyle {

    /**
     * Face mode: the Integer passed to the constructor; text mode: the TextPaint used to measure
     * and draw.
     */
    public final Object paint;

    /**
     * A Context in face mode and the text in text mode; buildLayout turns null into an empty
     * string.
     */
    public Object source;

    public boolean rtl;

    /**
     * Face mode: scale factor multiplied with display density for every dp size; text mode: line
     * spacing multiplier, where 1 applies none.
     */
    public float lineSpacing;

    /**
     * Face mode: accent colour; text mode: hyphenation frequency, applied only to multi-line
     * layouts.
     */
    public int hyphenation;

    /**
     * Face mode: dim colour; text mode: line limit, where 1 also turns on ellipsizing before
     * layout.
     */
    public int maxLines;

    public boolean includePad;

    /**
     * Face mode: Lazy regular typeface; text mode: TruncateAt, or null for no ellipsis.
     */
    public Serializable ellipsize;

    /**
     * Face mode: Lazy bold typeface; text mode: Layout.Alignment.
     */
    public Serializable alignment;

    /**
     * Face mode: bright colour; text mode: end index of the text to lay out, lowered by
     * buildLayout to the text length.
     */
    public int limit;

    /**
     * The widget id in face mode; the layout width in pixels in text mode.
     */
    public final int widgetId;

    public TextStyle(Context context, int i, int i2, int i3, int i4, boolean z, Integer num, boolean z2, float f) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.source = context;
        this.widgetId = i;
        this.limit = i2;
        this.maxLines = i3;
        this.hyphenation = i4;
        this.includePad = z;
        this.paint = num;
        this.rtl = z2;
        this.lineSpacing = f;
        // Typefaces load on first use through TypefaceLoader: kind 0 is bold, kind 1 is regular.
        this.alignment = (Serializable) LazyKt.lazy(new TypefaceLoader(this, 0));
        this.ellipsize = (Serializable) LazyKt.lazy(new TypefaceLoader(this, 1));
    }

    public TextStyle(CharSequence charSequence, TextPaint textPaint, int i) {
        this.source = charSequence;
        this.paint = textPaint;
        this.widgetId = i;
        // Defaults: the whole text, normal alignment, no line limit, no extra spacing, hyphenation
        // frequency 1 and font padding on; ellipsize stays null and rtl false.
        this.limit = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacing = 1.0f;
        this.hyphenation = 1;
        this.includePad = true;
    }

    public static TextPaint makePaint(TextStyle textStyle, Typeface typeface, float textSize, int color, float letterSpacing, int mask) {
        // Bit 8 of the mask forces letter spacing to 0 and bit 0x10 enables shrinkToFit; other
        // bits are ignored.
        return textStyle.createPaint(typeface, textSize, color, (mask & 8) != 0 ? 0.0f : letterSpacing, (mask & 0x10) != 0);
    }

    /** makePaint with the defaults of createPaint (mask 0x18): no letter spacing, shrinkToFit on. */
    public static TextPaint makePaint(TextStyle textStyle, Typeface typeface, float textSize, int color) {
        return makePaint(textStyle, typeface, textSize, color, 0.0f, 0x18);
    }

    /** makePaint with letter spacing and the default shrinkToFit (mask 0x10). */
    public static TextPaint makePaint(TextStyle textStyle, Typeface typeface, float textSize, int color, float letterSpacing) {
        return makePaint(textStyle, typeface, textSize, color, letterSpacing, 0x10);
    }

    public final Typeface getBoldTypeface() {
        return (Typeface) ((Lazy) this.alignment).getValue();
    }

    public final Typeface getRegularTypeface() {
        return (Typeface) ((Lazy) this.ellipsize).getValue();
    }

    public final StaticLayout buildLayout() {
        if (this.source == null) {
            this.source = "";
        }
        // A negative width is clamped to 0.
        int width = Math.max(0, this.widgetId);
        CharSequence charSequence = (CharSequence) this.source;
        if (this.maxLines == 1) {
            TextPaint textPaint = (TextPaint) this.paint;
            Serializable serializable = this.ellipsize;
            // Single-line text is first shortened to the width, using the stored TruncateAt.
            charSequence = TextUtils.ellipsize(charSequence, textPaint, width, (TextUtils.TruncateAt) serializable);
        }
        int end = Math.min(charSequence.length(), this.limit);
        // Stored back, so later calls keep the shorter end; the layout covers characters 0 to end.
        this.limit = end;
        if (this.rtl && this.maxLines == 1) {
            // Right-to-left single lines align to the opposite edge, which also overwrites the
            // stored alignment.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, end, (TextPaint) this.paint, width).setAlignment((Layout.Alignment) this.alignment);
        StaticLayout.Builder padded = builder.setIncludePad(this.includePad);
        StaticLayout.Builder directed = padded.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = (TextUtils.TruncateAt) this.ellipsize;
        if (truncateAt != null) {
            directed.setEllipsize(truncateAt);
        }
        directed.setMaxLines(this.maxLines);
        float f = this.lineSpacing;
        // Only a multiplier other than 1 changes spacing; the added extra stays 0.
        if (f != 1.0f) {
            directed.setLineSpacing(0.0f, f);
        }
        if (this.maxLines > 1) {
            directed.setHyphenationFrequency(this.hyphenation);
        }
        return directed.build();
    }

    public final Typeface loadTypeface(Integer num, boolean z) {
        Typeface typeface;
        if (num != null) {
            int resId = num.intValue();
            try {
                // Any failure to load the font resource counts as missing and falls through to a
                // system face.
                typeface = ResourcesCompat.getFont((Context) this.source, resId);
            } catch (Exception ignored) {
                typeface = null;
            }
            if (typeface != null) {
                return typeface;
            }
        }
        Typeface defaultTypeface = Typeface.DEFAULT;
        // System bold for bold requests, otherwise the default face; a null resource id also ends
        // here.
        if (z) {
            defaultTypeface = Typeface.DEFAULT_BOLD;
        }
        Intrinsics.checkNotNull(defaultTypeface);
        return defaultTypeface;
    }

    public final TextPaint createPaint(Typeface typeface, float textSize, int color, float letterSpacing, boolean shrinkToFit) {
        Typeface typeface2 = typeface;
        Intrinsics.checkNotNullParameter(typeface2, "typeface");
        int i = this.widgetId;
        Context context = (Context) this.source;
        // f is pixels per dp at this style's scale; f2 is the requested size in those units.
        float f = context.getResources().getDisplayMetrics().density * lineSpacing;
        float f2 = textSize / f;
        // Small text in the regular face, or in the label colour, is styled as a label.
        boolean z = f2 <= 20.0f && (typeface2 == getRegularTypeface() || (color == this.maxLines && this.maxLines != this.limit));
        // Per-widget font choice: only indexes 0 to 6 replace the typeface, loaded bold for values
        // and regular for labels, with a system face as fallback.
        int prefInt = z ? Util.getPrefInt("label_font_", i, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1) : Util.getPrefInt("value_font_", i, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
        if (prefInt >= 0 && prefInt < 7) {
            boolean z2 = !z;
            typeface2 = loadTypeface(WidgetHelper.getFontResId(prefInt, z2), z2);
        }
        // Size scale comes from a percentage preference, default 100, clamped to 80–120 for labels
        // and 80–125 for values.
        float f3 = (z ? MathUtils.clamp(Util.getPrefInt("label_scale_", i, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 120) : MathUtils.clamp(Util.getPrefInt("value_scale_", i, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 125)) / 100.0f;
        // Size limits in scaled dp: labels run from 10 to 20, values from 12 to 72.
        float f6 = (z ? 20.0f : 72.0f) * f;
        float f4 = (z ? 10.0f : 12.0f) * f;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        ThreadLocal fontCache = WidgetFontResolver.threadFontState;
        // The chosen face passes through WidgetFontResolver before it is set on the paint.
        textPaint.setTypeface(WidgetFontResolver.applyWidgetFontAuto(context, typeface2));
        // Example with density 2 and scale 1: a 16 px regular-face size is 8 dp, so it is a label.
        // shrinkToFit lifts it to the 20 px minimum, a 110% preference makes 22 px, and that is
        // under the 40 px cap. Without shrinkToFit only the percentage applies, giving 17.6 px.
        float size = (shrinkToFit && textSize < f4 ? f4 : textSize) * f3;
        if (shrinkToFit) {
            textPaint.setTextSize(size > f6 ? f6 : size);
        } else {
            textPaint.setTextSize(size);
        }
        textPaint.setColor(color);
        textPaint.setLetterSpacing(letterSpacing);
        return textPaint;
    }

    public final int getDividerColor(int color) {
        Context context = (Context) this.source;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        int i = this.widgetId;
        // A stored 0 counts as unset, which falls back to the bright colour.
        Integer stored = Integer.valueOf(sharedPreferences.getInt("divider_" + i, 0));
        if (stored.intValue() == 0) {
            stored = null;
        }
        int rgb = (stored != null ? stored.intValue() : this.limit) & 16777215;
        // Keeps the RGB of that colour and puts the clamped alpha on top: alpha 64 on white gives
        // 0x40FFFFFF, and 300 becomes 255.
        return (MathUtils.clamp(color, 0, 255) << 24) | rgb;
    }

    public final float getEdgePadding() {
        ThreadLocal wallpaperInfoCallback = WidgetTheme.currentWidgetId;
        Context context = (Context) this.source;
        // The theme's corner radius in dp, converted to pixels at the style's scale.
        return WidgetTheme.getCornerRadius(context) * context.getResources().getDisplayMetrics().density * this.lineSpacing;
    }

    public final float getTileHeight() {
        // Example: density 2.5 and scale 1 give 110 px here, and 345 px for the width below.
        return 44 * ((Context) this.source).getResources().getDisplayMetrics().density * this.lineSpacing;
    }

    public final float getTileWidth() {
        return 138 * ((Context) this.source).getResources().getDisplayMetrics().density * this.lineSpacing;
    }

    // Names the Kotlin faces use for the face-mode fields (Context constructor).

    /** The Context the face draws for. */
    public final Context getAppContext() {
        return (Context) this.source;
    }

    /** Primary text colour. */
    public final int getBright() {
        return this.limit;
    }

    /** Secondary (label) text colour. */
    public final int getDim() {
        return this.maxLines;
    }

    /** Accent colour. */
    public final int getAction() {
        return this.hyphenation;
    }

    public final Typeface getBold() {
        return getBoldTypeface();
    }

    public final Typeface getRegular() {
        return getRegularTypeface();
    }

    /** getDividerColor under the faces' name: the divider colour at alpha (0..255). */
    public final int dividerColor(int alpha) {
        return getDividerColor(alpha);
    }

    /** The widget's corner radius in px (getEdgePadding, called as a function). */
    public final float edgePadding() {
        return getEdgePadding();
    }

    /** Whether the widget's background is dark (the theme's background is not a light one). */
    public final boolean isDarkTheme() {
        return !WidgetTheme.isLightBackground((Context) this.source);
    }

    /**
     * Width kept free beside a face's content for the side tile column (getTileWidth, 138 dp at
     * the style's scale).
     */
    public final float sideInset() {
        return getTileWidth();
    }
}
