package app.catalog;

import p0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Canvas painter chosen by kind: 0 is a 2×2 tile grid, 1 a 3×7 dot grid, 2 a pair of rings, and
 * any other kind a card shape.
 */
public final class DecorationDrawer extends Lambda implements Function1 {
    public final int kind;
    public final long primaryColor;
    public final long secondaryColor;

    public DecorationDrawer(int kind, long primaryColor, long secondaryColor) {
        super(1);
        this.kind = kind;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object target) {
        switch (kind) {
            case 0: {
                r0.d_2 drawScope = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float cell = o0.f_2.b(drawScope.c()) * 0.3f;
                float stroke = drawScope.y(6);
                // The two cells plus one stroke gap measure 2·cell + stroke; starting at centre
                // minus half of that centres the block on both axes.
                float startX = o0.f_2.d(drawScope.c()) / 2 - cell - stroke / 2;
                float startY = o0.f_2.b(drawScope.c()) / 2 - cell - stroke / 2;
                for (int row = 0; row < 2; row++) {
                    for (int col = 0; col < 2; col++) {
                        // Only the top-right tile uses primaryColor; the other three use
                        // u_2.b(0.55f, secondaryColor).
                        long color = (row == 0 && col == 1) ? primaryColor : u_2.b(0.55f, secondaryColor);
                        float x = startX + col * (cell + stroke);
                        float y = startY + row * (cell + stroke);
                        long offset = C5.b_2.b(x, y);
                        long size = P4.a_2.b(cell, cell);
                        float radius = drawScope.y(6);
                        r0.d_2.Y(drawScope, color, offset, size, x8.a_2.a(radius, radius), null, 240);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r0.d_2 drawScope2 = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float cellSize = drawScope2.y(12);
                // Seven cells wide, centred on 0.58 of the width rather than the middle; the three
                // rows are centred vertically.
                float startX2 = o0.f_2.d(drawScope2.c()) * 0.58f - 7 * cellSize / 2;
                float startY2 = o0.f_2.b(drawScope2.c()) / 2 - 3 * cellSize / 2;
                for (int row2 = 0; row2 < 3; row2++) {
                    for (int col2 = 0; col2 < 7; col2++) {
                        float x2 = startX2 + col2 * cellSize;
                        float y2 = startY2 + row2 * cellSize;
                        long center = C5.b_2.b(x2 + cellSize / 2, y2 + cellSize / 2);
                        // One cell, row 1 column 2, holds a square instead of a dot.
                        if (row2 == 1 && col2 == 2) {
                            // Filled small square
                            long offset = o0.c_2.g(center, C5.b_2.b(cellSize * 0.42f, cellSize * 0.42f));
                            long size = P4.a_2.b(cellSize * 0.84f, cellSize * 0.84f);
                            float radius = drawScope2.y(3);
                            r0.d_2.Y(drawScope2, primaryColor, offset, size, x8.a_2.a(radius, radius), null, 240);
                        } else {
                            float radius = drawScope2.y(1.6f);
                            r0.d_2.b0(drawScope2, secondaryColor, radius, center, null, 120);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                r0.d_2 drawScope3 = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                float ringSize = o0.f_2.b(drawScope3.c()) * 0.58f;
                float startX3 = o0.f_2.d(drawScope3.c()) * 0.12f;
                // Despite the name, this is the top edge of the ring box, set so the ring is
                // centred vertically.
                float centerY = o0.f_2.b(drawScope3.c()) / 2 - ringSize / 2;
                long topLeft = C5.b_2.b(startX3, centerY);
                long size = P4.a_2.b(ringSize, ringSize);
                float strokeWidth = drawScope3.y(6);
                r0.h_2 style = new r0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                drawScope3.M(primaryColor, -90.0f, 360.0f, topLeft, size, style);
                long size2 = P4.a_2.b(ringSize, ringSize);
                r0.h_2 style2 = new r0.h_2(drawScope3.y(6), 0.0f, 1, 0, 26);
                // Drawn after the full 360 ring from the same -90 start, so this 265 sweep lies on
                // top of it.
                drawScope3.M(secondaryColor, -90.0f, 265.0f, topLeft, size2, style2);
                return Unit.INSTANCE;
            }
            default: {
                r0.d_2 drawScope4 = (r0.d_2) target;
                Intrinsics.checkNotNullParameter(drawScope4, "$this$Canvas");
                float cardW = o0.f_2.d(drawScope4.c()) * 0.42f;
                float cardH = o0.f_2.b(drawScope4.c()) * 0.34f;
                float startX4 = o0.f_2.d(drawScope4.c()) * 0.12f;
                float centerY2 = o0.f_2.b(drawScope4.c()) / 2 - cardH / 2;
                
                long cardTopLeft = C5.b_2.b(startX4, centerY2);
                long cardSize = P4.a_2.b(cardW, cardH);
                float cr = drawScope4.y(6);
                r0.h_2 cardStyle = new r0.h_2(drawScope4.y(2), 0.0f, 0, 0, 30);
                r0.d_2.Y(drawScope4, primaryColor, cardTopLeft, cardSize, x8.a_2.a(cr, cr), cardStyle, 224);
                
                // The tab starts y(2) right of the card and runs from 0.3 to 0.7 of the card
                // height (0.3 + 0.4).
                long cardTopLeft2 = C5.b_2.b(o0.c_2.d(cardTopLeft) + cardW + drawScope4.y(2), o0.c_2.e(cardTopLeft) + cardH * 0.3f);
                long cardSize2 = P4.a_2.b(drawScope4.y(3), cardH * 0.4f);
                float cr2 = drawScope4.y(1.5f);
                r0.d_2.Y(drawScope4, primaryColor, cardTopLeft2, cardSize2, x8.a_2.a(cr2, cr2), null, 240);
                
                float inset = drawScope4.y(4);
                // Inner fill inset by y(4) on all sides; it takes 0.72 of the inset width.
                long cardTopLeft3 = o0.c_2.h(cardTopLeft, C5.b_2.b(inset, inset));
                long cardSize3 = P4.a_2.b((cardW - inset * 2) * 0.72f, cardH - inset * 2);
                float cr3 = drawScope4.y(3);
                r0.d_2.Y(drawScope4, secondaryColor, cardTopLeft3, cardSize3, x8.a_2.a(cr3, cr3), null, 240);
                return Unit.INSTANCE;
            }
        }
    }
}
