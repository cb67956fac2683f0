package app.catalog;

import app.widget.ui.Util;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Canvas painter chosen by kind: 0 draws two arcs and a needle, 1 draws six bars and an arrow, any
 * other kind draws a framed mountain and sun.
 */
public final class IconDrawer extends Lambda implements Function1 {
    public final int kind;
    public final long color;
    public final long highlightColor;
    public final long baseColor;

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
                r0.d_2 drawScope = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The arc box is a square; its side is 0.8 of o0.f_2.b of the canvas size.
                float size = o0.f_2.b(drawScope.c()) * 0.8f;
                float sweep = 180.0f;
                float startAngle = 180.0f;
                // x centres the square horizontally. The same 0.28 factor reappears in the needle
                // centre, so keep both in step.
                long offset = C5.b_2.b(o0.f_2.d(drawScope.c()) / 2 - size / 2, o0.f_2.b(drawScope.c()) * 0.28f);
                long size2 = P4.a_2.b(size, size);
                float strokeWidthPx = drawScope.y(7);
                r0.h_2 style = new r0.h_2(strokeWidthPx, 0.0f, 1, 0, 26);
                drawScope.M(color, startAngle, sweep, offset, size2, style);
                // Starting at 180 and sweeping 118 ends at 298, the needle angle below. Change one
                // and the needle no longer meets the end of this arc.
                float sweep2 = 118.0f;
                long offset2 = C5.b_2.b(o0.f_2.d(drawScope.c()) / 2 - size / 2, o0.f_2.b(drawScope.c()) * 0.28f);
                long size3 = P4.a_2.b(size, size);
                float strokeWidthPx2 = drawScope.y(7);
                r0.h_2 style2 = new r0.h_2(strokeWidthPx2, 0.0f, 1, 0, 26);
                drawScope.M(highlightColor, 180.0f, sweep2, offset2, size3, style2);
                // Needle
                double angleRad = Math.toRadians(298.0);
                // Centre of the arc square: its top at 0.28 plus half its side.
                long center = C5.b_2.b(o0.f_2.d(drawScope.c()) / 2, o0.f_2.b(drawScope.c()) * 0.28f + size / 2);
                // The needle is the arc radius less y(12), so its tip stays inside the stroke.
                float endX = o0.c_2.d(center) + (size / 2 - drawScope.y(12)) * (float) Math.cos(angleRad);
                float endY = o0.c_2.e(center) + (size / 2 - drawScope.y(12)) * (float) Math.sin(angleRad);
                long end = C5.b_2.b(endX, endY);
                r0.d_2.H(drawScope, baseColor, center, end, drawScope.y(2.5f), 1, 480);
                r0.d_2.b0(drawScope, baseColor, drawScope.y(3), center, null, 120);
                return Unit.INSTANCE;
            }
            case 1: {
                r0.d_2 drawScope2 = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The bar at index 2, height 1.0, is the one painted in highlightColor.
                List heights = i8.n_2.k0(new Float[]{0.35f, 0.7f, 1.0f, 0.55f, 0.8f, 0.4f});
                float barWidth = drawScope2.y(5);
                float gap = drawScope2.y(5);
                // Six bars and five gaps, both y(5), give 11 × y(5). startX centres that run, then
                // shifts it right by y(8).
                float totalBarsWidth = heights.size() * barWidth + (heights.size() - 1) * gap;
                float startX = o0.f_2.d(drawScope2.c()) * 0.5f - totalBarsWidth / 2 + drawScope2.y(8);
                int index = 0;
                Iterator iterator = heights.iterator();
                while (iterator.hasNext()) {
                    float value = ((Number) iterator.next()).floatValue();
                    int i = index + 1;
                    // index only goes negative after integer overflow, which six items never
                    // reach.
                    if (index < 0) {
                        i8.n_2.p0();
                        throw null;
                    }
                    // Bars are centred vertically; the tallest is 0.55 of o0.f_2.b.
                    float barHeight = o0.f_2.b(drawScope2.c()) * 0.55f * value;
                    long color = (index == 2) ? highlightColor : baseColor;
                    long offset = C5.b_2.b(Util.scaleAndOffset(barWidth, gap, index, startX), o0.f_2.b(drawScope2.c()) / 2 - barHeight / 2);
                    long size = P4.a_2.b(barWidth, barHeight);
                    float cornerRadius = barWidth / 2;
                    r0.d_2.Y(drawScope2, color, offset, size, x8.a_2.a(cornerRadius, cornerRadius), null, 240);
                    index = i;
                }
                // Arrow
                p0.j path = p0.L_2.h();
                float x1 = o0.f_2.d(drawScope2.c()) * 0.18f;
                float y1 = o0.f_2.b(drawScope2.c()) * 0.5f;
                float s = drawScope2.y(9);
                // Triangle with its tip at x1 + s and its back edge at x1 - 0.6s, spanning s above
                // and below y1. It is filled with the field color, not a bar color.
                path.e(x1 - s * 0.6f, y1 - s);
                path.d(x1 + s, y1);
                path.d(x1 - s * 0.6f, y1 + s);
                path.a.close();
                r0.d_2.N(drawScope2, path, color, null, 60);
                return Unit.INSTANCE;
            }
            default: {
                r0.d_2 drawScope3 = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                // The frame is inset by pad on every side, so w and h are the inner size.
                float pad = drawScope3.y(12);
                long topLeft = C5.b_2.b(pad, pad);
                float w = o0.f_2.d(drawScope3.c()) - pad * 2;
                float h = o0.f_2.b(drawScope3.c()) - pad * 2;
                long size = P4.a_2.b(w, h);
                float radius = drawScope3.y(8);
                r0.h_2 style = new r0.h_2(drawScope3.y(2), 0.0f, 0, 0, 30);
                r0.d_2.Y(drawScope3, color, topLeft, size, x8.a_2.a(radius, radius), style, 224);
                // Mountain shape
                p0.j path = p0.L_2.h();
                // The ridge runs from y(6) inside the frame on the left to y(6) inside on the
                // right; the peaks sit at 0.38, 0.55 and 0.7 of the inner width.
                float left = pad + drawScope3.y(6);
                float bottom = h + pad - drawScope3.y(6);
                path.e(left, bottom);
                path.d(w * 0.38f + pad, h * 0.35f + pad);
                path.d(w * 0.55f + pad, h * 0.62f + pad);
                path.d(w * 0.7f + pad, h * 0.45f + pad);
                path.d(w + pad - drawScope3.y(6), bottom);
                path.a.close();
                r0.d_2.N(drawScope3, path, highlightColor, null, 60);
                // Sun
                long sunCenter = C5.b_2.b(pad + w * 0.78f, pad + h * 0.3f);
                float sunRadius = drawScope3.y(5);
                r0.d_2.b0(drawScope3, baseColor, sunRadius, sunCenter, null, 120);
                return Unit.INSTANCE;
            }
        }
    }
}
