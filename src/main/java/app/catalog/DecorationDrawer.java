/*
 * Draws one of four small Canvas illustrations chosen by kind, using primaryColor for the accent
 * and secondaryColor for the rest: a 2×2 tile grid (0), a 3×7 dot matrix holding one square (1), a
 * ring with a partial arc over it (2), and for any other kind an outlined card with a side tab and
 * an inner bar. Sizes mix fractions of the canvas with fixed amounts passed through DrawGlue.toPx.
 */
package app.catalog;

import app.ui.DrawGlue;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import app.navigation.ThemeValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
                DrawScope drawScope = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Tile side is 0.3 of the canvas height, and the stroke value of 6 serves only as
                // the gap between tiles.
                float cell = DrawGlue.height(DrawGlue.size(drawScope)) * 0.3f;
                float stroke = DrawGlue.toPx(drawScope, 6);
                // The 2×2 block is 2·cell + stroke wide, so starting half of that left of centre
                // centres it: height 100 gives cell 30, and with width 200 and a gap of 6, tiles
                // start at 67 and 103 and the block ends at 133.
                float startX = DrawGlue.width(DrawGlue.size(drawScope)) / 2 - cell - stroke / 2;
                float startY = DrawGlue.height(DrawGlue.size(drawScope)) / 2 - cell - stroke / 2;
                for (int row = 0; row < 2; row++) {
                    for (int col = 0; col < 2; col++) {
                        // Only the top-right tile uses primaryColor; the other three use
                        // ThemeValues.withAlpha(0.55f, secondaryColor).
                        long color = (row == 0 && col == 1) ? primaryColor : ThemeValues.withAlpha(0.55f, secondaryColor);
                        float x = startX + col * (cell + stroke);
                        float y = startY + row * (cell + stroke);
                        long offset = OffsetKt.Offset(x, y);
                        long size = SizeKt.Size(cell, cell);
                        float radius = DrawGlue.toPx(drawScope, 6);
                        DrawGlue.drawRoundRect(drawScope, color, offset, size, CornerRadiusKt.CornerRadius(radius, radius), null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope2 = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float cellSize = DrawGlue.toPx(drawScope2, 12);
                // Seven columns span 7 cells, so the grid's middle sits at 0.58 of the width,
                // right of centre; the three rows are centred vertically.
                float startX2 = DrawGlue.width(DrawGlue.size(drawScope2)) * 0.58f - 7 * cellSize / 2;
                float startY2 = DrawGlue.height(DrawGlue.size(drawScope2)) / 2 - 3 * cellSize / 2;
                for (int row2 = 0; row2 < 3; row2++) {
                    for (int col2 = 0; col2 < 7; col2++) {
                        float x2 = startX2 + col2 * cellSize;
                        float y2 = startY2 + row2 * cellSize;
                        // Drawing positions are cell centres, half a cell in from each cell's
                        // corner.
                        long center = OffsetKt.Offset(x2 + cellSize / 2, y2 + cellSize / 2);
                        // The square goes in the middle row, third column; every other cell gets a
                        // small secondaryColor dot.
                        if (row2 == 1 && col2 == 2) {
                            // Filled small square
                            long offset = DrawGlue.minus(center, OffsetKt.Offset(cellSize * 0.42f, cellSize * 0.42f));
                            // The square is 0.84 of a cell and its corner is 0.42 cell back from
                            // the centre, so it is centred in the cell.
                            long size = SizeKt.Size(cellSize * 0.84f, cellSize * 0.84f);
                            float radius = DrawGlue.toPx(drawScope2, 3);
                            DrawGlue.drawRoundRect(drawScope2, primaryColor, offset, size, CornerRadiusKt.CornerRadius(radius, radius), null);
                        } else {
                            float radius = DrawGlue.toPx(drawScope2, 1.6f);
                            DrawGlue.drawCircle(drawScope2, secondaryColor, radius, center, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope3 = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$Canvas");
                // The ring's box is a square of 0.58 of the height with its left edge at 0.12 of
                // the width; centerY is the box's top, chosen so the ring is vertically centred.
                float ringSize = DrawGlue.height(DrawGlue.size(drawScope3)) * 0.58f;
                float startX3 = DrawGlue.width(DrawGlue.size(drawScope3)) * 0.12f;
                float centerY = DrawGlue.height(DrawGlue.size(drawScope3)) / 2 - ringSize / 2;
                long topLeft = OffsetKt.Offset(startX3, centerY);
                long size = SizeKt.Size(ringSize, ringSize);
                float strokeWidth = DrawGlue.toPx(drawScope3, 6);
                DrawStyle style = DrawGlue.stroke(strokeWidth, 0, 0);
                // A full 360° ring in primaryColor, starting at −90°, the top.
                DrawGlue.drawArc(drawScope3, primaryColor, -90.0f, 360.0f, topLeft, size, style);
                long size2 = SizeKt.Size(ringSize, ringSize);
                DrawStyle style2 = DrawGlue.stroke(DrawGlue.toPx(drawScope3, 6), 1, 0);
                // The secondaryColor arc uses the same box from the top for 265° and is drawn
                // second, so it lies over the ring and leaves the last 95° in primaryColor.
                DrawGlue.drawArc(drawScope3, secondaryColor, -90.0f, 265.0f, topLeft, size2, style2);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope4 = (DrawScope) target;
                Intrinsics.checkNotNullParameter(drawScope4, "$this$Canvas");
                // The card is 0.42 × 0.34 of the canvas, left edge at 0.12 of the width,
                // vertically centred, and outlined in primaryColor with a stroke of 2.
                float cardW = DrawGlue.width(DrawGlue.size(drawScope4)) * 0.42f;
                float cardH = DrawGlue.height(DrawGlue.size(drawScope4)) * 0.34f;
                float startX4 = DrawGlue.width(DrawGlue.size(drawScope4)) * 0.12f;
                float centerY2 = DrawGlue.height(DrawGlue.size(drawScope4)) / 2 - cardH / 2;
                
                long cardTopLeft = OffsetKt.Offset(startX4, centerY2);
                long cardSize = SizeKt.Size(cardW, cardH);
                float cr = DrawGlue.toPx(drawScope4, 6);
                DrawStyle cardStyle = DrawGlue.stroke(DrawGlue.toPx(drawScope4, 2), 0, 0);
                DrawGlue.drawRoundRect(drawScope4, primaryColor, cardTopLeft, cardSize, CornerRadiusKt.CornerRadius(cr, cr), cardStyle);
                
                // The tab starts 2 past the card's right edge and 0.3 of the card height down;
                // being 0.4 of that height tall, its middle lands at 0.5, level with the card's
                // middle.
                long cardTopLeft2 = OffsetKt.Offset(DrawGlue.x(cardTopLeft) + cardW + DrawGlue.toPx(drawScope4, 2), DrawGlue.y(cardTopLeft) + cardH * 0.3f);
                long cardSize2 = SizeKt.Size(DrawGlue.toPx(drawScope4, 3), cardH * 0.4f);
                float cr2 = DrawGlue.toPx(drawScope4, 1.5f);
                DrawGlue.drawRoundRect(drawScope4, primaryColor, cardTopLeft2, cardSize2, CornerRadiusKt.CornerRadius(cr2, cr2), null);
                
                float inset = DrawGlue.toPx(drawScope4, 4);
                long cardTopLeft3 = DrawGlue.plus(cardTopLeft, OffsetKt.Offset(inset, inset));
                // The inner bar is inset 4 on the top, left and bottom, and takes 72% of the inset
                // width, leaving the card's right part empty.
                long cardSize3 = SizeKt.Size((cardW - inset * 2) * 0.72f, cardH - inset * 2);
                float cr3 = DrawGlue.toPx(drawScope4, 3);
                DrawGlue.drawRoundRect(drawScope4, secondaryColor, cardTopLeft3, cardSize3, CornerRadiusKt.CornerRadius(cr3, cr3), null);
                return Unit.INSTANCE;
            }
        }
    }
}
