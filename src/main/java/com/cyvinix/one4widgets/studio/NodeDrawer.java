/*
 * Draws one studio node onto a canvas in the node's local space, from (0,0) to the node's bounds
 * width and height. The constructor captures everything the drawing needs: the node, a data
 * snapshot, a context, the resolved layer state, the viewport sizes, an optional font scale, the
 * image map, the document, the animation frame and the current transform. invoke receives the
 * canvas and clips it to the node's mask. It then builds one base paint from the style and
 * branches on the node kind to draw text, images, icons, shapes, lines, arcs, bars, paths, analog
 * clocks, repeated cards or data nodes. drawGlass is shared by the shape and path branches, and
 * the layer opacity is multiplied into paint alphas throughout.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * A one-argument function object whose single argument is the canvas to draw on. All inputs are
 * fixed at construction, so one instance always draws the same node with the same data.
 */
public final class NodeDrawer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StudioNode node;
    public final DataSnapshot data;
    public final Context context;
    /**
     * Only its opacity is read here, as a 0 to 1 factor that scales paint alphas.
     */
    public final ResolvedNode layerState;
    /**
     * Supplies width and height for the glass surface and scale for font sizing.
     */
    public final StudioViewport sizes;
    /**
     * Nullable. It is used only when a text style's font size mode is FIXED, and it is also passed
     * on to text layout and font range resolution.
     */
    public final Float fontScale;
    public final Map images;
    public final WidgetDocument document;
    /**
     * Passed to the surface renderer only when the document surface is animated. Otherwise frame 0
     * is used.
     */
    public final int frame;
    /**
     * Inverted in drawGlass so the viewport-space surface bitmap lines up under the node's local
     * coordinates.
     */
    public final Matrix transform;


    public NodeDrawer(StudioNode node, DataSnapshot data, Context context, ResolvedNode layerState, StudioViewport studioViewport, Float fontScale, Map images, WidgetDocument document, int i, Matrix matrix) {
        // Arity 1 matches Function1, since the canvas is the only argument.
        super(1);
        this.node = node;
        this.data = data;
        this.context = context;
        this.layerState = layerState;
        this.sizes = studioViewport;
        this.fontScale = fontScale;
        this.images = images;
        this.document = document;
        this.frame = i;
        this.transform = matrix;
    }


    /**
     * Does nothing unless the style's artwork has glass enabled. It draws inside an offscreen
     * layer: first the blurred document surface through the glass path, then a tint coat through
     * the same path, and then it composites the layer. When it does run, it leaves the paint with
     * the style color and alpha 0, so a following fill with that paint is invisible unless the
     * caller sets a new alpha, as the stroke branches do.
     */
    public static final void drawGlass(final StudioStyle style, final Canvas canvas, final RectF rectF, final WidgetDocument document, final Map map, final int frame, final StudioViewport sizes, final Paint paint, final ResolvedNode layerState, final Matrix transform, final Path glass) {
        if (style.getArtwork().getGlass()) {
            // The layer alpha is glassOpacity scaled to 0 to 255, so 0.5 gives 127 and the whole
            // glass result is faded by that amount when the layer is restored.
            final int saveLayerAlpha = canvas.saveLayerAlpha(rectF, (int) (255 * style.getArtwork().getGlassOpacity()));
            // The surface is rendered at viewport size with glassBlur applied. A non-animated
            // surface always uses frame 0, so its glass does not change from frame to frame.
            final Bitmap renderSurface = SurfaceRenderer.renderSurface(document.getCanvas(), map, document.getCanvas().getSurface().getAnimated() ? frame : 0, style.getArtwork().getGlassBlur(), sizes.width, sizes.height);
            Matrix shaderMatrix = new Matrix();
            // The shader matrix maps bitmap pixels to viewport space (the scale below) and then
            // back into node space (the inverse transform). preScale applies the scale before the
            // inverse, which is the order this mapping needs.
            transform.invert(shaderMatrix);
            shaderMatrix.preScale(sizes.width / renderSurface.getWidth(), sizes.height / renderSurface.getHeight());
            // A transparent surface has nothing to show through, so no shader is made and the path
            // is filled with the glass tint instead.
            BitmapShader bitmapShader = document.getCanvas().getSurface().getKind() == SurfaceKind.TRANSPARENT ? null : new BitmapShader(renderSurface, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (bitmapShader != null) {
                bitmapShader.setLocalMatrix(shaderMatrix);
            }
            paint.setShader(bitmapShader);
            if (document.getCanvas().getSurface().getKind() == SurfaceKind.TRANSPARENT) {
                paint.setColor((int) style.getArtwork().getGlassTint());
            }
            // Alpha is set after the color, so on the first pass the layer opacity replaces the
            // tint's own alpha, and with a shader it fades the surface image.
            paint.setAlpha((int) (255 * layerState.opacity));
            canvas.drawPath(glass, paint);
            paint.setShader(null);
            // This is the second pass, a flat tint coat over the surface. Its alpha is tint alpha
            // × glassCoat × opacity, so tint alpha 200, coat 0.5 and opacity 1 give 100.
            paint.setColor((int) style.getArtwork().getGlassTint());
            paint.setAlpha((int) (Color.alpha(paint.getColor()) * style.getArtwork().getGlassCoat() * layerState.opacity));
            canvas.drawPath(glass, paint);
            // Restoring to the saved count composites the offscreen layer with the glassOpacity
            // alpha chosen above.
            canvas.restoreToCount(saveLayerAlpha);
            // These lines reset the paint for the caller. Because the alpha is 0, a later fill in
            // the same paint adds nothing over the glass.
            paint.setColor((int) style.getColor());
            paint.setAlpha(0);
        }
    }


    @Override
    public final Object invoke(Object obj) {
        Canvas canvas = (Canvas) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        WidgetRenderer renderer = WidgetRenderer.INSTANCE;
        StudioNode node = this.node;
        // The mask clip is not wrapped in save and restore, so it stays in force for everything
        // drawn during the rest of this call.
        Path maskPath = WidgetRenderer.createMaskPath(node);
        if (maskPath != null) {
            canvas.clipPath(maskPath);
        }
        float width = this.node.getBounds().getWidth();
        float height = this.node.getBounds().getHeight();
        // Local node bounds, reused by the image, icon, shape and glass branches.
        RectF rectF2 = new RectF(0.0f, 0.0f, width, height);
        StudioStyle style = this.node.getStyle();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) style.getColor());
        // Opacity multiplies the color's own alpha, so color alpha 128 and opacity 0.5 give 64.
        paint.setAlpha((int) (this.layerState.opacity * Color.alpha(paint.getColor())));
        // The paint stroke is never thinner than 1. Shape branches still test the raw style width
        // to decide whether to stroke at all.
        paint.setStrokeWidth(style.getStrokeWidth() < 1.0f ? 1.0f : style.getStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        StudioArtwork artwork = style.getArtwork();
        // A shadow layer is attached only when blur is positive. Non-curved text clears it from
        // its copy and draws its own shadow further down.
        if (artwork.getShadowBlur() > 0.0f) {
            paint.setShadowLayer(artwork.getShadowBlur(), artwork.getShadowX(), artwork.getShadowY(), (int) artwork.getShadowColor());
        }
        if (artwork.getGradient() != GradientKind.NONE) {
            paint.setShader(WidgetRenderer.createFillShader(style, width, height));
        }
        // With a gradient the shader supplies the color, so the style color's alpha is dropped and
        // only the layer opacity fades the fill.
        if (artwork.getGradient() != GradientKind.NONE) {
            paint.setAlpha((int) (this.layerState.opacity * 255));
        }
        // Dispatch by kind ordinal. Ordinals 9 and 11, and any above 14, reach the default and
        // draw nothing.
        switch (this.node.getKind().ordinal()) {
            case 0:
                StudioStyle textStyle = this.node.getStyle();
                Object textStylingRef2 = TextStyling.INSTANCE;
                // The resolved content is cut to at most 2000 characters before the text case is
                // applied with the data's locale.
                final String applyTextCase = TextStyling.applyTextCase(kotlin.text.StringsKt.take(this.node.getContent().resolve(this.data), 2000), textStyle.getTextCase(), this.data.locale);
                final Typeface loadTypeface = TextStyling.loadTypeface(this.context, textStyle);
                final float scale = this.sizes.scale;
                Float fontScale = this.fontScale;
                // In FIXED mode with a font scale, the size is fontScale × fontSize ÷ viewport
                // scale, and the scale is floored at 0.0001 so the division cannot blow up. For
                // example, fontSize 12, fontScale 2 and scale 0.5 give 48. Otherwise the style
                // size is used unchanged.
                float scale2 = textStyle.getFontSizeMode() == FontSizeMode.FIXED && fontScale != null ? (fontScale * textStyle.getFontSize()) / (scale < 0.0001f ? 0.0001f : scale) : textStyle.getFontSize();
                // Auto-fit applies only in SCALE mode, and only the LEGACY overflow loop reads
                // this flag.
                final boolean z = textStyle.getAutoFit() && textStyle.getFontSizeMode() == FontSizeMode.SCALE;
                TextPaint textPaint = new TextPaint(paint);
                textPaint.setSubpixelText(true);
                textPaint.setTextSize(scale2);
                textPaint.setLetterSpacing(textStyle.getLetterSpacing());
                // The OpenType 'tnum' feature selects tabular, equal-width digits. null clears any
                // feature setting.
                textPaint.setFontFeatureSettings(textStyle.getTabularDigits() ? "'tnum'" : null);
                textPaint.setTypeface(loadTypeface);
                TextStyling.applyTextStyle(textPaint, textStyle);
                if (textStyle.getArtwork().getCurvedText()) {
                    float textArc = textStyle.getArtwork().getTextArc();
                    // The arc is inset by the smaller of half the font size and a quarter of
                    // either side. For example, size 20 in a 200×100 box gives min(10, 50, 25) =
                    // 10.
                    float min = Math.min(scale2 / 2, Math.min(width / 4, height / 4));
                    Path path = new Path();
                    // The arc is centered on the top, at -90 degrees. A textArc of 120 starts at
                    // -150 and sweeps to -30.
                    path.addArc(new RectF(min, min, width - min, height - min), (-90.0f) - (textArc / 2), textArc);
                    // The arc length is the space the text has to fit into and to be aligned
                    // along.
                    float length = new PathMeasure(path, false).getLength();
                    if (textStyle.getOverflow() == TextOverflowPolicy.FIT) {
                        // FIT picks the size with FontFitter.searchBoundary over the range from
                        // resolveFontSizeRange, testing the text against the arc length.
                        textPaint.setTextSize(FontFitter.searchBoundary(FontFitter.resolveFontSizeRange(textStyle, scale, fontScale), new I.ArcTextFit(textPaint, applyTextCase, length, 4)));
                    } else if (textStyle.getOverflow() == TextOverflowPolicy.LEGACY) {
                        // LEGACY shrinks the size by 8% per step while the text is wider than the
                        // arc, stopping at 6 or below. For example, 12 becomes 11.04 and then
                        // 10.16. Nothing shrinks unless the auto-fit flag is set.
                        while (z && textPaint.measureText(applyTextCase) > length && textPaint.getTextSize() > 6.0f) {
                            textPaint.setTextSize(textPaint.getTextSize() * 0.92f);
                        }
                    }
                    float min2;
                    // This sets the start offset along the arc: 0 for the first alignment, half
                    // the leftover length for the second, and all of it for the third. An arc of
                    // 300 with text 200 centers at 50. Text longer than the arc gives a negative
                    // offset, which is clamped to 0 when drawn.
                    switch (textStyle.getAlignment().ordinal()) {
                        case 0:
                            min2 = 0.0f;
                            break;
                        case 1:
                            min2 = (length - textPaint.measureText(applyTextCase)) / 2;
                            break;
                        case 2:
                            min2 = length - textPaint.measureText(applyTextCase);
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The outline is drawn first with a copied paint, so the normal fill lands on
                    // top of it and the fill paint is left untouched.
                    if (textStyle.getArtwork().getTextOutlineWidth() > 0.0f) {
                        TextPaint textPaint2 = new TextPaint(textPaint);
                        WidgetRenderer renderer2 = WidgetRenderer.INSTANCE;
                        WidgetRenderer.applyTextOutline(textPaint2, textStyle.getArtwork(), width, height, this.layerState.opacity);
                        // drawTextOnPath lays out a single run, so line breaks are turned into
                        // spaces.
                        canvas.drawTextOnPath(kotlin.text.StringsKt.replace(applyTextCase, '\n', ' ', false), path, min2 < 0.0f ? 0.0f : min2, 0.0f, textPaint2);
                    }
                    canvas.drawTextOnPath(kotlin.text.StringsKt.replace(applyTextCase, '\n', ' ', false), path, min2 < 0.0f ? 0.0f : min2, 0.0f, textPaint);
                    break;
                } else {
                    // The layout paint copy drops the shadow layer, because this branch renders
                    // its shadow separately from an offscreen mask.
                    Paint layoutPaint = new Paint(paint);
                    layoutPaint.clearShadowLayer();
                    // layoutText returns the layout and a vertical offset. The offset is used as
                    // the y translation for every draw of this layout and to convert between node
                    // and layout coordinates.
                    kotlin.Pair pairLayoutText = WidgetRenderer.layoutText(this.node, this.data, layoutPaint, this.sizes.scale, this.fontScale, this.context);
                    StaticLayout staticLayout = (StaticLayout) pairLayoutText.getFirst();
                    float fFloatValue = ((Number) pairLayoutText.getSecond()).floatValue();
                    float width2;
                    // A horizontal offset is computed only under CLIP; every other policy draws at
                    // x 0. With box 200 and layout 150, CENTER gives 25 and END gives 50.
                    if (textStyle.getOverflow() == TextOverflowPolicy.CLIP) {
                        switch (textStyle.getAlignment()) {
                            case START:
                                width2 = 0.0f;
                                break;
                            case CENTER:
                                width2 = (width - staticLayout.getWidth()) / 2;
                                break;
                            case END:
                                width2 = width - staticLayout.getWidth();
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        width2 = 0.0f;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(staticLayout, "layout");
                    String string = staticLayout.getText().toString();
                    Rect rect = new Rect();
                    int lineCount = staticLayout.getLineCount();
                    RectF rectF3 = null;
                    // This collects the ink bounds of the text in layout coordinates by joining
                    // each line's glyph bounds, shifted by the line's left edge and baseline.
                    // Lines with no visible characters, or with empty bounds, are skipped, so
                    // rectF3 stays null when nothing is inked.
                    for (int i = 0; i < lineCount; i++) {
                        int lineStart = staticLayout.getLineStart(i);
                        int lineVisibleEnd = staticLayout.getLineVisibleEnd(i);
                        if (lineVisibleEnd > lineStart) {
                            staticLayout.getPaint().getTextBounds(string, lineStart, lineVisibleEnd, rect);
                            if (!rect.isEmpty()) {
                                float lineLeft = staticLayout.getLineLeft(i);
                                float lineBaseline = staticLayout.getLineBaseline(i);
                                RectF rectF4 = new RectF(lineLeft + rect.left, lineBaseline + rect.top, lineLeft + rect.right, lineBaseline + rect.bottom);
                                if (rectF3 != null) {
                                    rectF3.union(rectF4);
                                } else {
                                    rectF3 = rectF4;
                                }
                            }
                        }
                    }
                    RectF rectF;
                    if (rectF3 != null) {
                        rectF = new RectF(rectF3);
                        // The node box expressed in layout coordinates is (0,0,width,height)
                        // shifted by (-width2, -fFloatValue). Only the ink inside that box counts,
                        // and no overlap leaves an empty rect.
                        if (!rectF.intersect(-width2, -fFloatValue, width - width2, height - fFloatValue)) {
                            rectF.setEmpty();
                        }
                        // Ink smaller than 1 in either direction, or a NaN size, is treated as
                        // having no ink, so later steps fall back to the full box.
                        if (!(rectF.width() >= 1.0f) || !(rectF.height() >= 1.0f)) {
                            rectF = null;
                        }
                    } else {
                        rectF = null;
                    }
                    // The gradient is sized to the visible ink, so it spans the glyphs rather than
                    // the whole box. Its local matrix moves it to the ink's corner, or to the box
                    // origin in layout coordinates when there is no ink.
                    if (textStyle.getArtwork().getGradient() != GradientKind.NONE) {
                        Paint paint2 = staticLayout.getPaint();
                        Shader shaderCreateFillShader = WidgetRenderer.createFillShader(textStyle, rectF != null ? rectF.width() : width, rectF != null ? rectF.height() : height);
                        if (shaderCreateFillShader != null) {
                            Matrix matrix = new Matrix();
                            if (rectF != null) {
                                matrix.setTranslate(rectF.left, rectF.top);
                            } else {
                                matrix.setTranslate(-width2, -fFloatValue);
                            }
                            shaderCreateFillShader.setLocalMatrix(matrix);
                        }
                        // The shader goes on the layout's own paint, so the shadow mask, the
                        // outline and the final fill all draw with it.
                        paint2.setShader(shaderCreateFillShader);
                    }
                    TextStyling textStylingRef3 = TextStyling.INSTANCE;
                    int highlightColor = (int) textStyle.getHighlightColor();
                    // A highlight is drawn only when the style asks for one and the layout has at
                    // least one non-blank line.
                    if (TextStyling.hasHighlight(textStyle) && staticLayout.getLineCount() != 0) {
                        CharSequence text = staticLayout.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        if (!kotlin.text.StringsKt.isBlank(text)) {
                            int lineCount2 = staticLayout.getLineCount();
                            // Despite their names, highlightColor2 collects the smallest line left
                            // and highlightRadius the largest line right across all lines.
                            float highlightRadius = -3.4028235E38f;
                            float highlightColor2 = Float.MAX_VALUE;
                            for (int i2 = 0; i2 < lineCount2; i2++) {
                                highlightColor2 = Math.min(highlightColor2, staticLayout.getLineLeft(i2));
                                highlightRadius = Math.max(highlightRadius, staticLayout.getLineRight(i2));
                            }
                            float highlightPadding = textStyle.getHighlightPadding();
                            // The highlight rect is in node coordinates, shifted by the same
                            // offsets as the text. The padding is applied in full horizontally and
                            // at half vertically, so padding 8 adds 8 to each side and 4 above and
                            // below.
                            RectF rectF5 = new RectF((highlightColor2 + width2) - highlightPadding, (staticLayout.getLineTop(0) + fFloatValue) - (0.5f * highlightPadding), (highlightRadius + width2) + highlightPadding, (staticLayout.getLineBottom(staticLayout.getLineCount() - 1) + fFloatValue) + (highlightPadding * 0.5f));
                            Paint highlightRect = B.OutlinedHelpers.f(1, highlightColor);
                            // The highlight alpha is the highlight color's alpha scaled by opacity
                            // and clamped to 0 to 255.
                            highlightRect.setAlpha(kotlin.ranges.RangesKt.coerceIn((int) (Color.alpha(highlightColor) * this.layerState.opacity), 0, 255));
                            canvas.drawRoundRect(rectF5, textStyle.getHighlightRadius(), textStyle.getHighlightRadius(), highlightRect);
                        }
                    }
                    StudioArtwork artwork2 = textStyle.getArtwork();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artwork2, "artwork");
                    // This shadow path runs only when the blur is positive and the shadow color is
                    // not fully transparent.
                    if (!(artwork2.getShadowBlur() <= 0.0f) && Color.alpha((int) artwork2.getShadowColor()) != 0) {
                        // Render the text offscreen and draw its blurred alpha mask as the shadow.
                        float[] fArr = new float[9];
                        // Entries 0 and 3 are the transformed x axis and entries 1 and 4 the y
                        // axis. The larger of the two lengths is the device scale, floored at
                        // 0.0001.
                        canvas.getMatrix().getValues(fArr);
                        float fMax = Math.max((float) Math.hypot(fArr[0], fArr[3]), (float) Math.hypot(fArr[1], fArr[4]));
                        float f2 = fMax < 0.0001f ? 0.0001f : fMax;
                        // Four times the blur, plus twice the larger absolute offset, gives the
                        // margin that the pixel cap reserves around the box.
                        float shadowBlur = artwork2.getShadowBlur() * 4.0f;
                        float fMax2 = Math.max(Math.abs(artwork2.getShadowX()), Math.abs(artwork2.getShadowY())) * 2.0f + shadowBlur;
                        // The offscreen scale is the device scale, capped so that the box plus
                        // margin never exceeds 768 pixels on either side. For a 200×100 box with
                        // blur 5 and offsets 3 and 4, the margin is 28 and the cap is 768/228 ≈
                        // 3.37, so a device scale of 3 is kept.
                        float fMin = Math.min(f2, Math.min(768.0f / (width + fMax2), 768.0f / (height + fMax2)));
                        // Each bitmap side is rounded up and forced to at least 1, because
                        // createBitmap rejects zero sizes.
                        int iCeil = (int) ((float) Math.ceil(width * fMin));
                        if (iCeil < 1) {
                            iCeil = 1;
                        }
                        int iCeil2 = (int) ((float) Math.ceil(height * fMin));
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iCeil, iCeil2 >= 1 ? iCeil2 : 1, Bitmap.Config.ARGB_8888);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                        try {
                            Canvas canvas2 = new Canvas(bitmapCreateBitmap);
                            // The text is drawn exactly as the final fill will draw it, with the
                            // same clip and offsets, only scaled by fMin.
                            canvas2.scale(fMin, fMin);
                            canvas2.save();
                            canvas2.clipRect(0.0f, 0.0f, width, height);
                            canvas2.translate(width2, fFloatValue);
                            staticLayout.draw(canvas2);
                            canvas2.restore();
                            int[] iArr = new int[2];
                            Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
                            // The blur radius is converted into bitmap pixels by multiplying by
                            // fMin.
                            paint3.setMaskFilter(new BlurMaskFilter(artwork2.getShadowBlur() * fMin, BlurMaskFilter.Blur.NORMAL));
                            // extractAlpha with a blur paint returns an alpha-only bitmap grown by
                            // the blur. iArr receives its offset relative to the source bitmap.
                            Bitmap bitmapExtractAlpha = bitmapCreateBitmap.extractAlpha(paint3, iArr);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapExtractAlpha, "extractAlpha(...)");
                            try {
                                // The bitmap offset is converted back to node units by dividing by
                                // fMin, then shifted by the shadow offset. Dividing the bitmap
                                // size by fMin gives the destination rect.
                                float fI = (iArr[0] / fMin) + artwork2.getShadowX();
                                float fI2 = (iArr[1] / fMin) + artwork2.getShadowY();
                                RectF rectF6 = new RectF(fI, fI2, (bitmapExtractAlpha.getWidth() / fMin) + fI, (bitmapExtractAlpha.getHeight() / fMin) + fI2);
                                Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                paint4.setColor((int) artwork2.getShadowColor());
                                // Drawing an alpha-only bitmap fills it with the paint color, so
                                // the mask appears in the shadow color.
                                canvas.drawBitmap(bitmapExtractAlpha, (Rect) null, rectF6, paint4);
                            } finally {
                                // Both bitmaps are recycled in finally blocks, so their pixel
                                // memory is released even if drawing throws.
                                bitmapExtractAlpha.recycle();
                            }
                        } finally {
                            bitmapCreateBitmap.recycle();
                        }
                    }
                    if (textStyle.getArtwork().getTextOutlineWidth() > 0.0f) {
                        // A snapshot of the layout paint is taken before applyTextOutline modifies
                        // that paint in place. It is copied back afterwards so the outline
                        // settings do not reach the final fill.
                        TextPaint textPaint3 = new TextPaint(staticLayout.getPaint());
                        TextPaint paint5 = staticLayout.getPaint();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(paint5, "getPaint(...)");
                        WidgetRenderer.applyTextOutline(paint5, textStyle.getArtwork(), rectF != null ? rectF.width() : width, rectF != null ? rectF.height() : height, this.layerState.opacity);
                        // If a shader is present after the outline is applied, it gets the same
                        // ink-based local matrix as the gradient, so outline and fill stay
                        // aligned.
                        Shader shader = staticLayout.getPaint().getShader();
                        if (shader != null) {
                            Matrix matrix2 = new Matrix();
                            if (rectF != null) {
                                matrix2.setTranslate(rectF.left, rectF.top);
                            } else {
                                matrix2.setTranslate(-width2, -fFloatValue);
                            }
                            shader.setLocalMatrix(matrix2);
                        }
                        canvas.save();
                        float textOutlineWidth = textStyle.getArtwork().getTextOutlineWidth();
                        // The clip is widened by the outline width on every side, so strokes
                        // reaching past the box edge are not cut off.
                        canvas.clipRect(-textOutlineWidth, -textOutlineWidth, width + textOutlineWidth, height + textOutlineWidth);
                        canvas.translate(width2, fFloatValue);
                        staticLayout.draw(canvas);
                        canvas.restore();
                        staticLayout.getPaint().set(textPaint3);
                    }
                    // This is the final fill, clipped to the node box and offset like every other
                    // pass of this layout.
                    canvas.save();
                    canvas.clipRect(0.0f, 0.0f, width, height);
                    canvas.translate(width2, fFloatValue);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    break;
                }
            case 1:
                Path path2 = new Path();
                // The rounded clip is not restored, so it also covers the fallback drawings below
                // for the rest of this call.
                path2.addRoundRect(rectF2, style.getRadius(), style.getRadius(), Path.Direction.CW);
                canvas.clipPath(path2);
                // For a music artwork binding, the "@music.art" image is tried first. The node's
                // asset key is the fallback for any node.
                boolean zAreEqual = kotlin.jvm.internal.Intrinsics.areEqual(this.node.getContent().getBinding(), "music.art");
                Bitmap bitmap = zAreEqual ? (Bitmap) this.images.get("@music.art") : null;
                if (bitmap == null) {
                    bitmap = (Bitmap) this.images.get(this.node.getAsset());
                }
                if (bitmap != null) {
                    // imageFill selects cover (the larger ratio) instead of contain (the smaller).
                    // A 200×100 bitmap in a 100×100 box is drawn at 200×100 under cover, with the
                    // overflow clipped, and at 100×50 under contain, centered either way.
                    float fWidth = this.node.getStyle().getImageFill() ? Math.max(width / bitmap.getWidth(), height / bitmap.getHeight()) : Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
                    float width3 = bitmap.getWidth() * fWidth;
                    float height2 = bitmap.getHeight() * fWidth;
                    paint.setFilterBitmap(true);
                    StudioArtwork artwork3 = this.node.getStyle().getArtwork();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(artwork3.getSaturation());
                    float contrast = artwork3.getContrast();
                    // The offset is brightness × 255 plus (1 − contrast) × 128, which keeps
                    // mid-gray at 128 when only the contrast changes. For example, contrast 1.5
                    // and brightness 0 give offset -64, and 128 × 1.5 − 64 = 128.
                    float brightness = (artwork3.getBrightness() * 255.0f) + ((1.0f - contrast) * 128.0f);
                    // Saturation is applied first, then contrast and brightness on the RGB
                    // channels. Alpha passes through unchanged.
                    colorMatrix.postConcat(new ColorMatrix(new float[]{contrast, 0.0f, 0.0f, 0.0f, brightness, 0.0f, contrast, 0.0f, 0.0f, brightness, 0.0f, 0.0f, contrast, 0.0f, brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                    // Any color source other than INHERIT tints the image by scaling each RGB
                    // channel by the style color's channel.
                    if (this.node.getStyle().getColorSource() != StudioColorSource.INHERIT) {
                        int color = (int) this.node.getStyle().getColor();
                        ColorMatrix colorMatrix2 = new ColorMatrix();
                        colorMatrix2.setScale(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1.0f);
                        colorMatrix.postConcat(colorMatrix2);
                    }
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    // The gradient shader is cleared so it does not replace the bitmap's own
                    // pixels.
                    paint.setShader(null);
                    canvas.drawBitmap(bitmap, (Rect) null, new RectF((width - width3) / 2.0f, (height - height2) / 2.0f, (width + width3) / 2.0f, (height + height2) / 2.0f), paint);
                } else if (zAreEqual) {
                    paint.setShader(null);
                    canvas.drawRoundRect(rectF2, this.node.getStyle().getRadius(), this.node.getStyle().getRadius(), paint);
                    paint.setColor(-3349878);
                    paint.setAlpha((int) (255 * this.layerState.opacity));
                    float fMin3 = Math.min(width, height) * 0.5f;
                    canvas.save();
                    canvas.translate((width - fMin3) / 2.0f, (height - fMin3) / 2.0f);
                    float f3 = fMin3 / 24.0f;
                    canvas.scale(f3, f3);
                    WidgetRenderer.drawIcon(canvas, "music", paint);
                    canvas.restore();
                } else {
                    // Placeholder artwork when no image is available.
                    paint.setShader(new LinearGradient(0.0f, 0.0f, width, height, new int[]{-13550794, -7694975, -2239820}, (float[]) null, Shader.TileMode.CLAMP));
                    canvas.drawRect(rectF2, paint);
                    paint.setShader(null);
                    // Fixed translucent overlay color. Its alpha is set to 85 times opacity for
                    // the sun circle and the hill shape.
                    paint.setColor(1442840575);
                    paint.setAlpha((int) (85 * this.layerState.opacity));
                    canvas.drawCircle(0.74f * width, 0.28f * height, Math.min(width, height) * 0.13f, paint);
                    Path path3 = new Path();
                    path3.moveTo(0.0f, height);
                    path3.lineTo(0.0f, height * 0.75f);
                    path3.quadTo(0.32f * width, height * 0.18f, width, height * 0.9f);
                    path3.lineTo(width, height);
                    path3.close();
                    canvas.drawPath(path3, paint);
                }
                break;
            case 2:
                canvas.save();
                // Icons are drawn on a 24-unit grid, scaled separately on each axis to fill the
                // node box.
                canvas.scale(width / 24.0f, height / 24.0f);
                WidgetRenderer.drawIcon(canvas, this.node.getIcon(), paint);
                canvas.restore();
                break;
            case 3:
            case 4:
                // Kinds 3 and 4 share this branch and are told apart by ELLIPSE. Glass uses the
                // same outline as the shape, oval or rounded rect.
                if (style.getArtwork().getGlass()) {
                    Path path4 = new Path();
                    if (this.node.getKind() == NodeKind.ELLIPSE) {
                        path4.addOval(rectF2, Path.Direction.CW);
                    } else {
                        path4.addRoundRect(rectF2, style.getRadius(), style.getRadius(), Path.Direction.CW);
                    }
                    drawGlass(style, canvas, rectF2, this.document, this.images, this.frame, this.sizes, paint, this.layerState, this.transform, path4);
                }
                // A positive stroke width switches the paint to outline only. Without a gradient
                // it uses the stroke color and that color's alpha times opacity, and a gradient
                // stroke is given a fresh shader. With no stroke, the shape is filled with the
                // base paint.
                if (style.getStrokeWidth() > 0.0f) {
                    paint.setStyle(Paint.Style.STROKE);
                    if (style.getArtwork().getGradient() == GradientKind.NONE) {
                        paint.setShader(null);
                        paint.setColor((int) style.getStrokeColor());
                        paint.setAlpha((int) (Color.alpha(paint.getColor()) * this.layerState.opacity));
                    } else {
                        paint.setShader(WidgetRenderer.createFillShader(style, width, height));
                        paint.setAlpha((int) (255 * this.layerState.opacity));
                    }
                }
                // The shape is inset by half the stroke so the stroke stays inside the bounds. A
                // width of 4 insets it by 2.
                float strokeWidth = style.getStrokeWidth() > 0.0f ? style.getStrokeWidth() / 2 : 0.0f;
                RectF rectF7 = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
                if (this.node.getKind() == NodeKind.ELLIPSE) {
                    canvas.drawOval(rectF7, paint);
                } else {
                    canvas.drawRoundRect(rectF7, style.getRadius(), style.getRadius(), paint);
                }
                break;
            case 5:
                float strokeWidth2 = paint.getStrokeWidth();
                if (strokeWidth2 < 1.0f) {
                    strokeWidth2 = 1.0f;
                }
                // This draws a horizontal line unless the node is taller than it is wide. Its ends
                // are inset by half the stroke (minimum 1) for the round caps, capped at half the
                // longer side. Width 100, height 10 and stroke 6 give a line from (3,5) to (97,5).
                float fMin2 = Math.min(strokeWidth2 / 2.0f, (height > width ? height : width) / 2.0f);
                float[] fArr2 = height > width ? new float[]{width / 2.0f, fMin2, width / 2.0f, height - fMin2} : new float[]{fMin2, height / 2.0f, width - fMin2, height / 2.0f};
                canvas.drawLine(fArr2[0], fArr2[1], fArr2[2], fArr2[3], paint);
                break;
            case 6:
            case 8:
                paint.setStyle(Paint.Style.STROKE);
                float strokeWidth3 = paint.getStrokeWidth() / 2;
                // Only RING scales the sweep by the progress fraction; the other kind here always
                // draws the full sweep. A 270-degree sweep at fraction 0.4 draws 108. The bounds
                // are inset by half the stroke.
                canvas.drawArc(new RectF(strokeWidth3, strokeWidth3, width - strokeWidth3, height - strokeWidth3), style.getStartAngle(), (style.getSweepAngle() * (this.node.getKind() == NodeKind.RING ? WidgetRenderer.progressFraction(style, this.data) : 1.0f)), false, paint);
                break;
            case 7:
                float fProgressFraction = WidgetRenderer.progressFraction(style, this.data);
                // The bar is filled from the left edge to fraction × width, so 0.25 of 200 gives
                // 50.
                canvas.drawRoundRect(new RectF(0.0f, 0.0f, fProgressFraction * width, height), style.getRadius(), style.getRadius(), paint);
                break;
            case 10:
                // The path is scaled from its own pathWidth and pathHeight to the node box. A null
                // result draws nothing.
                Path pathParseScaledPath = WidgetRenderer.parseScaledPath(this.node.getPath(), width, height, this.node.getPathWidth(), this.node.getPathHeight());
                if (pathParseScaledPath != null) {
                    // drawGlass returns at once unless glass is enabled, so this call is harmless
                    // for plain paths.
                    drawGlass(style, canvas, rectF2, this.document, this.images, this.frame, this.sizes, paint, this.layerState, this.transform, pathParseScaledPath);
                    if (style.getStrokeWidth() > 0.0f) {
                        paint.setStyle(Paint.Style.STROKE);
                        if (style.getArtwork().getGradient() == GradientKind.NONE) {
                            paint.setColor((int) style.getStrokeColor());
                            paint.setAlpha((int) (Color.alpha(paint.getColor()) * this.layerState.opacity));
                        }
                    }
                    // A gradient stroke gets a newly created shader with opacity-only alpha.
                    // Without a stroke, the path is filled with the base paint.
                    if (style.getStrokeWidth() > 0.0f && style.getArtwork().getGradient() != GradientKind.NONE) {
                        paint.setShader(WidgetRenderer.createFillShader(style, width, height));
                        paint.setAlpha((int) (255 * this.layerState.opacity));
                    }
                    canvas.drawPath(pathParseScaledPath, paint);
                    break;
                }
                break;
            case 12:
                Typeface typeface2 = WidgetRenderer.getTypeface(this.context, this.node.getStyle().getFont(), this.node.getStyle().getBold());
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.data, "data");
                StudioClock clock = this.node.getClock();
                // The clock radius is half the smaller side, and the canvas origin is moved to the
                // center for every dial, number and hand below.
                float fMin4 = Math.min(width, height) / 2.0f;
                Paint paint6 = new Paint(paint);
                paint6.setSubpixelText(true);
                canvas.save();
                canvas.translate(width / 2.0f, height / 2.0f);
                if (clock.getDial() != ClockDial.NONE) {
                    StudioPainter.setPaintColor(paint6, this.layerState.opacity, clock.getDialColor());
                    paint6.setStrokeWidth(clock.getDialWidth() * fMin4);
                    // The HOURS dial draws 12 marks, 30 degrees apart. Any other dial draws 60
                    // marks, 6 degrees apart, with every fifth mark major.
                    int hours = clock.getDial() == ClockDial.HOURS ? 12 : 60;
                    int i3 = 0;
                    while (i3 < hours) {
                        boolean zIsMajor = clock.getDial() == ClockDial.HOURS || i3 % 5 == 0;
                        float f4 = clock.getDial() == ClockDial.HOURS ? i3 * 30.0f : i3 * 6.0f;
                        canvas.save();
                        canvas.rotate(f4);
                        if (clock.getDial() == ClockDial.DOTS) {
                            // The DOTS dial draws circles at 0.92 of the radius. Major dots are
                            // 1.3 and minor dots 0.65 times dialWidth × radius.
                            canvas.drawCircle(0.0f, (-fMin4) * 0.92f, clock.getDialWidth() * fMin4 * (zIsMajor ? 1.3f : 0.65f), paint6);
                        } else {
                            // Each tick runs inward from 0.94 of the radius by the hour or minute
                            // tick length, given as a fraction of the radius.
                            canvas.drawLine(0.0f, (-fMin4) * 0.94f, 0.0f, (-fMin4) * (0.94f - (zIsMajor ? clock.getHourTick() : clock.getMinuteTick())), paint6);
                        }
                        canvas.restore();
                        i3++;
                    }
                }
                if (clock.getNumbers() != ClockNumbers.NONE) {
                    StudioPainter.setPaintColor(paint6, this.layerState.opacity, clock.getNumberColor());
                    paint6.setTypeface(typeface2);
                    paint6.setTextSize(clock.getNumberSize() * fMin4);
                    paint6.setTextAlign(Paint.Align.CENTER);
                    List listAsList = kotlin.collections.CollectionsKt.listOf(new String[]{"XII", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI"});
                    for (int i4 = 0; i4 < 12; i4++) {
                        // QUARTERS draws only positions 0, 3, 6 and 9. Every other numbers mode
                        // draws all 12.
                        if (clock.getNumbers() != ClockNumbers.QUARTERS || i4 % 3 == 0) {
                            // Subtracting 90 puts position 0 at the top, because canvas y grows
                            // downward. Position 3 gives 0 radians, which is the right side.
                            double radians = Math.toRadians((i4 * 30) - 90);
                            float numberInset = (1 - clock.getNumberInset()) * fMin4;
                            // ROMAN takes the label from the list. Other modes use digits, with 12
                            // in place of 0.
                            String strValueOf = clock.getNumbers() == ClockNumbers.ROMAN ? (String) listAsList.get(i4) : i4 == 0 ? "12" : String.valueOf(i4);
                            // Subtracting half of descent plus ascent centers each label
                            // vertically on its point.
                            canvas.drawText(strValueOf, ((float) Math.cos(radians)) * numberInset, (((float) Math.sin(radians)) * numberInset) - ((paint6.descent() + paint6.ascent()) / 2.0f), paint6);
                        }
                    }
                }
                String zone = clock.getZone();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zone, "zone");
                // A blank zone falls back to the device's default time zone.
                Calendar calendar = Calendar.getInstance(kotlin.text.StringsKt.isBlank(zone) ? TimeZone.getDefault() : TimeZone.getTimeZone(zone));
                calendar.setTimeInMillis(this.data.timestamp);
                float f5 = calendar.get(Calendar.MINUTE);
                // HOUR is the 0-11 hour. The hour hand includes the minute fraction, so 3:30 gives
                // (3 + 0.5) * 30 = 105 degrees and the minute hand 180. Seconds are ignored.
                float f6 = (calendar.get(Calendar.HOUR) + (f5 / 60.0f)) * 30.0f;
                // The hour hand uses the style color, while the minute hand and the hub use the
                // stroke color.
                StudioPainter.drawClockHand(canvas, fMin4, clock, paint6, this.layerState.opacity, clock.getHourStyle(), f6, clock.getHourLength(), clock.getHourWidth(), this.node.getStyle().getColor());
                StudioPainter.drawClockHand(canvas, fMin4, clock, paint6, this.layerState.opacity, clock.getMinuteStyle(), f5 * 6.0f, clock.getMinuteLength(), clock.getMinuteWidth(), this.node.getStyle().getStrokeColor());
                StudioPainter.setPaintColor(paint6, this.layerState.opacity, this.node.getStyle().getStrokeColor());
                canvas.drawCircle(0.0f, 0.0f, clock.getHub() * fMin4, paint6);
                // This matches the save at the start of the clock and removes the centering
                // translation.
                canvas.restore();
                break;
            case 13:
                Typeface typeface3 = WidgetRenderer.getTypeface(this.context, this.node.getStyle().getFont(), this.node.getStyle().getBold());
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.data, "data");
                int alpha = (int) (this.layerState.opacity * 255);
                StudioRepeat repeat = this.node.getRepeat();
                final List listResolveRepeatItems = StudioPainter.resolveRepeatItems(this.node, this.data);
                // In horizontal mode the width minus all gaps is split evenly across count cards.
                // Width 300, gap 10 and count 3 give 93.33 each. In vertical mode every card is
                // full width.
                float cardWidth = repeat.getDirection() == StackMode.HORIZONTAL ? (width - (repeat.getGap() * (repeat.getCount() - 1))) / repeat.getCount() : width;
                float padding = repeat.getPadding();
                // Padding is capped at a third of the card width, so at least a third remains for
                // text.
                if (padding > cardWidth / 3) {
                    padding = cardWidth / 3;
                }
                canvas.save();
                canvas.clipRect(0.0f, 0.0f, width, height);
                float f7 = 0.0f;
                for (Iterator it = listResolveRepeatItems.iterator(); it.hasNext(); ) {
                    final StudioListItem studioListItem = (StudioListItem) it.next();
                    float textWidth = cardWidth - (2 * padding);
                    final Layout staticLayoutO1 = StudioPainter.buildTextLayout(studioListItem.title, textWidth, this.node.getStyle().getFontSize(), this.node.getStyle().getColor(), typeface3, alpha);
                    final Layout staticLayoutO12 = (repeat.getShowDetail() && !kotlin.text.StringsKt.isBlank(studioListItem.detail)) ? StudioPainter.buildTextLayout(studioListItem.detail, textWidth, this.node.getStyle().getFontSize() * 0.78f, repeat.getSecondaryColor(), typeface3, alpha) : null;
                    // Horizontal cards fill the node height. A vertical card is as tall as its
                    // title, plus the optional detail and a 0.22 × font size gap, plus padding
                    // above and below.
                    float fB0 = repeat.getDirection() == StackMode.HORIZONTAL ? height : staticLayoutO1.getHeight() + (staticLayoutO12 != null ? staticLayoutO12.getHeight() : 0) + (padding * 2) + (staticLayoutO12 != null ? this.node.getStyle().getFontSize() * 0.22f : 0.0f);
                    canvas.save();
                    if (repeat.getDirection() == StackMode.HORIZONTAL) {
                        canvas.translate(f7, 0.0f);
                    } else {
                        canvas.translate(0.0f, f7);
                    }
                    Paint clip = new Paint(paint);
                    clip.setShader(null);
                    clip.setColor((int) repeat.getCardColor());
                    // The card alpha is the card color's alpha scaled by layer alpha in integer
                    // steps, so 200 and 128 give 100.
                    clip.setAlpha((Color.alpha(clip.getColor()) * alpha) / 255);
                    canvas.drawRoundRect(new RectF(0.0f, 0.0f, cardWidth, fB0), this.node.getStyle().getRadius(), this.node.getStyle().getRadius(), clip);
                    canvas.translate(padding, padding);
                    staticLayoutO1.draw(canvas);
                    if (staticLayoutO12 != null) {
                        canvas.translate(0.0f, staticLayoutO1.getHeight() + (this.node.getStyle().getFontSize() * 0.22f));
                        staticLayoutO12.draw(canvas);
                    }
                    canvas.restore();
                    // f7 advances past the card just drawn plus the gap, along the stacking
                    // direction.
                    f7 += (repeat.getDirection() == StackMode.HORIZONTAL ? cardWidth : fB0) + repeat.getGap();
                }
                // With no items, the literal is drawn in the secondary color, or the fallback if
                // the literal is blank, inset by the padding.
                if (listResolveRepeatItems.isEmpty()) {
                    final StudioValue content = this.node.getContent();
                    String literal = content.getLiteral();
                    canvas.translate(padding, padding);
                    StudioPainter.buildTextLayout(kotlin.text.StringsKt.isBlank(literal) ? content.getFallback() : literal, width - (2 * padding), this.node.getStyle().getFontSize(), repeat.getSecondaryColor(), typeface3, alpha).draw(canvas);
                }
                // This undoes the box clip and, in the empty case, the padding translation.
                canvas.restore();
                break;
            case 14:
                Typeface typeface = WidgetRenderer.getTypeface(this.context, this.node.getStyle().getFont(), this.node.getStyle().getBold());
                // Data nodes are drawn entirely by StudioPainter.drawDataNode with the base paint
                // and the style's typeface.
                StudioPainter.drawDataNode(canvas, this.node, this.data, paint, width, height, typeface);
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
