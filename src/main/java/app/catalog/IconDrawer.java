/*
 * Draws one of three small Canvas icons chosen by kind: a half-ring gauge with a needle (0), a row
 * of six bars with a triangle to their left (1), and for any other kind a framed picture with a
 * mountain and a sun. color, highlightColor and baseColor play a different role in each icon.
 */
package app.catalog;

import app.ui.DrawGlue;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.collections.CollectionsKt;

import app.widget.ui.Util;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IconDrawer extends Lambda implements Function1 {
    public final int kind;
    public final long color;
    public final long highlightColor;
    public final long baseColor;

    /**
     * kind comes last among the constructor arguments, yet it alone selects the branch in invoke.
     */
    public IconDrawer(long color, long highlightColor, long baseColor, int kind) {
        super(1);
        this.kind = kind;
        this.color = color;
        this.highlightColor = highlightColor;
        this.baseColor = baseColor;
    }

    @Override
    public final Object invoke(Object target) {
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The arc box is a square; its side is 0.8 of the canvas height.
                float size = DrawGlue.height(DrawGlue.size(drawScope)) * 0.8f;
                // Compose measures arc angles clockwise from 3 o'clock, so starting at 180° and
                // sweeping 180° traces the upper half from left to right.
                float sweep = 180.0f;
                float startAngle = 180.0f;
                long offset = OffsetKt.Offset(DrawGlue.width(DrawGlue.size(drawScope)) / 2 - size / 2, DrawGlue.height(DrawGlue.size(drawScope)) * 0.28f);
                long size2 = SizeKt.Size(size, size);
                float strokeWidthPx = DrawGlue.toPx(drawScope, 7);
                DrawStyle style = DrawGlue.stroke(strokeWidthPx, 1, 0);
                DrawGlue.drawArc(drawScope, color, startAngle, sweep, offset, size2, style);
                // The highlight covers the first 118° of that track, from the left, and is drawn
                // after it so it lies on top.
                float sweep2 = 118.0f;
                long offset2 = OffsetKt.Offset(DrawGlue.width(DrawGlue.size(drawScope)) / 2 - size / 2, DrawGlue.height(DrawGlue.size(drawScope)) * 0.28f);
                long size3 = SizeKt.Size(size, size);
                float strokeWidthPx2 = DrawGlue.toPx(drawScope, 7);
                DrawStyle style2 = DrawGlue.stroke(strokeWidthPx2, 1, 0);
                DrawGlue.drawArc(drawScope, highlightColor, 180.0f, sweep2, offset2, size3, style2);
                // Needle
                double angleRad = Math.toRadians(298.0);
                // The pivot is the centre of the arc's square box: centred across, and down by
                // 0.28 of the height plus half the box.
                long center = OffsetKt.Offset(DrawGlue.width(DrawGlue.size(drawScope)) / 2, DrawGlue.height(DrawGlue.size(drawScope)) * 0.28f + size / 2);
                // The needle is the radius minus 12 long; with height 100 the box is 80 and the
                // pivot is at y 68, and cos 298° ≈ 0.47 with sin 298° ≈ −0.88 send the tip up and
                // to the right.
                float endX = DrawGlue.x(center) + (size / 2 - DrawGlue.toPx(drawScope, 12)) * (float) Math.cos(angleRad);
                float endY = DrawGlue.y(center) + (size / 2 - DrawGlue.toPx(drawScope, 12)) * (float) Math.sin(angleRad);
                long end = OffsetKt.Offset(endX, endY);
                DrawGlue.drawLine(drawScope, baseColor, center, end, DrawGlue.toPx(drawScope, 2.5f), 1);
                DrawGlue.drawCircle(drawScope, baseColor, DrawGlue.toPx(drawScope, 3), center, null);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // Six relative bar heights; the third, 1.0, is the tallest and the only one drawn
                // in highlightColor.
                List heights = CollectionsKt.listOf(new Float[]{0.35f, 0.7f, 1.0f, 0.55f, 0.8f, 0.4f});
                float barWidth = DrawGlue.toPx(drawScope2, 5);
                float gap = DrawGlue.toPx(drawScope2, 5);
                // Bars and gaps are both toPx(5), so six bars and five gaps make the row 11 bar
                // widths wide.
                float totalBarsWidth = heights.size() * barWidth + (heights.size() - 1) * gap;
                // The row is centred on the canvas and then shifted right by 8.
                float startX = DrawGlue.width(DrawGlue.size(drawScope2)) * 0.5f - totalBarsWidth / 2 + DrawGlue.toPx(drawScope2, 8);
                int index = 0;
                Iterator iterator = heights.iterator();
                while (iterator.hasNext()) {
                    float value = ((Number) iterator.next()).floatValue();
                    int i = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Bars are centred vertically; the tallest is 0.55 of the canvas height.
                    float barHeight = DrawGlue.height(DrawGlue.size(drawScope2)) * 0.55f * value;
                    long color = (index == 2) ? highlightColor : baseColor;
                    long offset = OffsetKt.Offset(Util.scaledSum(barWidth, gap, index, startX), DrawGlue.height(DrawGlue.size(drawScope2)) / 2 - barHeight / 2);
                    long size = SizeKt.Size(barWidth, barHeight);
                    // A corner radius of half the bar width fully rounds both ends.
                    float cornerRadius = barWidth / 2;
                    DrawGlue.drawRoundRect(drawScope2, color, offset, size, CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius), null);
                    index = i;
                }
                // Arrow
                Path path = AndroidPath_androidKt.Path();
                // The triangle points right from 0.18 of the width at mid-height: its tip is s to
                // the right and its back corners 0.6 s to the left, s above and s below.
                float x1 = DrawGlue.width(DrawGlue.size(drawScope2)) * 0.18f;
                float y1 = DrawGlue.height(DrawGlue.size(drawScope2)) * 0.5f;
                float s = DrawGlue.toPx(drawScope2, 9);
                path.moveTo(x1 - s * 0.6f, y1 - s);
                path.lineTo(x1 + s, y1);
                path.lineTo(x1 - s * 0.6f, y1 + s);
                path.close();
                DrawGlue.drawPath(drawScope2, path, color, null);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope3 = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                // The frame is inset by pad on every side, so w and h are the canvas size less
                // twice pad.
                float pad = DrawGlue.toPx(drawScope3, 12);
                long topLeft = OffsetKt.Offset(pad, pad);
                float w = DrawGlue.width(DrawGlue.size(drawScope3)) - pad * 2;
                float h = DrawGlue.height(DrawGlue.size(drawScope3)) - pad * 2;
                long size = SizeKt.Size(w, h);
                float radius = DrawGlue.toPx(drawScope3, 8);
                DrawStyle style = DrawGlue.stroke(DrawGlue.toPx(drawScope3, 2), 0, 0);
                DrawGlue.drawRoundRect(drawScope3, color, topLeft, size, CornerRadiusKt.CornerRadius(radius, radius), style);
                // Mountain shape
                Path path = AndroidPath_androidKt.Path();
                float left = pad + DrawGlue.toPx(drawScope3, 6);
                // The mountain's base runs 6 above the frame's bottom edge, from 6 inside its left
                // side to 6 inside its right.
                float bottom = h + pad - DrawGlue.toPx(drawScope3, 6);
                path.moveTo(left, bottom);
                // Inner points are fractions of the frame: a peak at 0.38 across and 0.35 down, a
                // dip at 0.55 and 0.62, and a lower peak at 0.7 and 0.45.
                path.lineTo(w * 0.38f + pad, h * 0.35f + pad);
                path.lineTo(w * 0.55f + pad, h * 0.62f + pad);
                path.lineTo(w * 0.7f + pad, h * 0.45f + pad);
                path.lineTo(w + pad - DrawGlue.toPx(drawScope3, 6), bottom);
                path.close();
                DrawGlue.drawPath(drawScope3, path, highlightColor, null);
                // Sun
                long sunCenter = OffsetKt.Offset(pad + w * 0.78f, pad + h * 0.3f);
                float sunRadius = DrawGlue.toPx(drawScope3, 5);
                DrawGlue.drawCircle(drawScope3, baseColor, sunRadius, sunCenter, null);
                return Unit.INSTANCE;
            }
        }
    }
}
