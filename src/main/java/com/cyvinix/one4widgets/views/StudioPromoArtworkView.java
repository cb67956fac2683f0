/*
 * Custom view that paints one of four small promotional illustrations straight onto the canvas,
 * picked by style: a weekly planner card, a moon over a row of bars, a storage-savings card, and a
 * grid of icons. setStyle stores the choice and invalidates, and onDraw branches on it; any style
 * other than 1 to 4, including the default 0, draws nothing. Every drawing step goes through the
 * one shared Paint, so each sets the typeface, size, color, alignment or stroke it needs first.
 * The icon drawables are built lazily, and only style 4 reads them.
 */
package com.cyvinix.one4widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import U6.LazyValueFactory;

import numeric.MathUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class StudioPromoArtworkView extends View {
   /**
    * Selects the illustration in onDraw; change it through setStyle so the view redraws.
    */
   public int style;
   /**
    * Shared by every drawing step, so settings left by one step carry into the next unless
    * overwritten.
    */
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   /**
    * Both typefaces are built once here and reused on every draw.
    */
   public final Typeface boldTypeface;
   public final Typeface normalTypeface;
   /**
    * Holds the List of Drawables, first computed when style 4 is drawn.
    */
   public final Lazy iconPackDrawables;

   public StudioPromoArtworkView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Typeface defaultTypeface = Typeface.DEFAULT;
      this.boldTypeface = Typeface.create(defaultTypeface, Typeface.BOLD);
      this.normalTypeface = Typeface.create(defaultTypeface, Typeface.NORMAL);
      this.iconPackDrawables = LazyKt.lazy(new LazyValueFactory(context, 18));
   }

   private final List<Drawable> getIconPackDrawables() {
      return (List)this.iconPackDrawables.getValue();
   }

   /**
    * Sets all four text properties on the shared paint; with LEFT alignment, x is the text's left
    * edge and y its baseline.
    */
   public final void drawText(Canvas canvas, String text, float x, float y, float textSize, int color, boolean bold) {
      Paint paint = this.paint;
      paint.setTypeface(bold ? this.boldTypeface : this.normalTypeface);
      paint.setTextSize(textSize);
      paint.setColor(color);
      paint.setTextAlign(Paint.Align.LEFT);
      canvas.drawText(text, x, y, paint);
   }

   public final int getStyle() {
      return this.style;
   }

   public final void setStyle(int style) {
      this.style = style;
      // Requests a redraw so the new style shows.
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int style = this.style;
      Paint paint = this.paint;
      switch (style) {
         case 1: {
            float width = (float)this.getWidth();
            float height = (float)this.getHeight();
            paint.setColor(Color.argb(52, 0, 0, 0));
            // Translucent dark card inset 2px at the sides and 10px top and bottom, with corners
            // 14% of the height.
            RectF background = new RectF(2.0F, 10.0F, width - 2.0F, height - 10.0F);
            float corner = height * 0.14F;
            canvas.drawRoundRect(background, corner, corner, paint);
            this.drawText(canvas, "THIS WEEK", width * 0.1F, height * 0.25F, height * 0.072F, Color.argb(150, 255, 255, 255), true);
            float gap = width * 0.045F;
            float margin = width * 0.08F;
            float top = height * 0.34F;
            // Three equal cells separated by gap and inset by margin on both sides; cell i starts
            // at margin + i × (cellWidth + gap).
            float cellWidth = MathUtils.differenceOver(gap, 2, width - margin * 2.0F, 3.0F);
            Iterable days = (Iterable)CollectionsKt.listOf(new String[]{"MON", "TUE", "WED"});
            int index = 0;

            for(Iterator iterator = days.iterator(); iterator.hasNext(); ++index) {
               Object item = iterator.next();
               // Only fires if the index counter wraps past Integer.MAX_VALUE, which three items
               // cannot reach.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               String day = (String)item;
               // The middle cell (TUE) is tinted green; the other two are faint white.
               paint.setColor(index == 1 ? Color.argb(82, 155, 226, 103) : Color.argb(24, 255, 255, 255));
               float left = (cellWidth + gap) * index + margin;
               RectF cell = new RectF(left, top, left + cellWidth, top + height * 0.22F);
               float cellCorner = height * 0.065F;
               canvas.drawRoundRect(cell, cellCorner, cellCorner, paint);
               paint.setTypeface(this.boldTypeface);
               paint.setTextSize(height * 0.067F);
               paint.setColor(-1);
               paint.setTextAlign(Paint.Align.CENTER);
               // The label baseline sits 0.14 of the height below the cell top, inside the
               // 0.22-tall cell; for height 200 the cell spans 68 to 112 and the text sits on 96.
               canvas.drawText(day, left + cellWidth / 2.0F, top + corner, paint);
            }

            // The green dot, caption and check mark all line up around the baseline at 78% of the
            // height.
            paint.setColor(Color.rgb(184, 255, 144));
            canvas.drawCircle(width * 0.16F, height * 0.75F, height * 0.065F, paint);
            float baseline = height * 0.78F;
            this.drawText(canvas, "Dinner planned", width * 0.25F, baseline, height * 0.075F, Color.argb(230, 255, 255, 255), false);
            int checkColor = Color.rgb(184, 255, 144);
            paint.setTypeface(this.boldTypeface);
            paint.setTextSize(height * 0.12F);
            paint.setColor(checkColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("✓", width * 0.88F, baseline, paint);
            break;
         }
         case 2: {
            float width = (float)this.getWidth();
            float height = (float)this.getHeight();
            // The backdrop disc spans 88% of the shorter side, so it fits whatever the aspect
            // ratio.
            float diameter = Math.min(width, height) * 0.88F;
            float centerX = width / 2.0F;
            float centerY = height / 2.0F;
            paint.setColor(Color.argb(184, 18, 15, 30));
            canvas.drawCircle(centerX, centerY, diameter / 2.0F, paint);
            paint.setColor(Color.argb(36, 255, 164, 83));
            float glowRadius = diameter * 0.35F;
            canvas.drawCircle(centerX, centerY - height * 0.03F, glowRadius, paint);
            paint.setColor(Color.rgb(255, 181, 107));
            float moonRadius = diameter * 0.2F;
            canvas.drawCircle(centerX - diameter * 0.055F, centerY - diameter * 0.08F, moonRadius, paint);
            // A second disc of the moon's radius, shifted right and up, covers part of the lit
            // disc and leaves a crescent.
            paint.setColor(Color.argb(255, 42, 33, 57));
            canvas.drawCircle(centerX + diameter * 0.035F, centerY - diameter * 0.13F, moonRadius, paint);
            // Bar heights are fractions of the view height, tallest in the middle and symmetric.
            float[] barHeights = new float[]{0.04F, 0.08F, 0.13F, 0.08F, 0.04F};
            paint.setColor(Color.argb(180, 255, 255, 255));
            // Stroke width is 1.8% of the width but never under 2px.
            paint.setStrokeWidth(Math.max(2.0F, width * 0.018F));
            paint.setStrokeCap(Paint.Cap.ROUND);

            for(int i = 0; i < 5; ++i) {
               float barHeight = barHeights[i];
               // i - 2 runs from -2 to 2, passed with centerX as the offset, so the bar slots are
               // signed around the centre.
               float x = MathUtils.scaleAndOffset(i - 2, width, 0.055F, centerX);
               // Every bar rises from the bottom edge of the glow circle.
               float bottom = centerY + glowRadius;
               canvas.drawLine(x, bottom - barHeight * height, x, bottom, paint);
            }

            // Restores the default cap so the shared paint does not keep round caps for later
            // draws.
            paint.setStrokeCap(Paint.Cap.BUTT);
            break;
         }
         case 3: {
            float width = (float)this.getWidth();
            float height = (float)this.getHeight();
            paint.setColor(Color.argb(26, 255, 255, 255));
            RectF background = new RectF(2.0F, 6.0F, width - 2.0F, height - 6.0F);
            float corner = height * 0.18F;
            canvas.drawRoundRect(background, corner, corner, paint);
            this.drawText(canvas, "▣", width * 0.67F, height * 0.31F, height * 0.22F, Color.argb(100, 142, 234, 255), true);
            float left = width * 0.12F;
            // The size text, label and bar all start at 12% of the width.
            this.drawText(canvas, "4.8 GB", left, height * 0.53F, height * 0.17F, -1, true);
            this.drawText(canvas, "READY TO SAVE", left, height * 0.65F, height * 0.055F, Color.rgb(142, 234, 255), true);
            paint.setColor(Color.rgb(142, 234, 255));
            // Progress bar ending at 72% of the width, 4% of the height tall.
            RectF bar = new RectF(left, height * 0.78F, width * 0.72F, height * 0.82F);
            float barCorner = height * 0.025F;
            canvas.drawRoundRect(bar, barCorner, barCorner, paint);
            break;
         }
         case 4: {
            float width = (float)this.getWidth();
            float height = (float)this.getHeight();
            // Icon side is chosen so three columns fit across and two rows fit down; width 350 and
            // height 270 both give 100.
            float iconSize = Math.min(width / 3.5F, height / 2.7F);
            // The space left after the icons becomes the gaps: counts 3 and 4 across, 2 and 3
            // down, with one gap before each icon.
            float horizontalGap = MathUtils.differenceOver(iconSize, 3, width, 4.0F);
            float verticalGap = MathUtils.differenceOver(iconSize, 2, height, 3.0F);
            int index = 0;

            // Lays the icons out in a grid of three columns.
            for(Iterator<Drawable> iterator = this.getIconPackDrawables().iterator(); iterator.hasNext(); ++index) {
               Object item = iterator.next();
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               Drawable drawable = (Drawable)item;
               // Index 4, for example, lands in row 1, column 1, so left = (iconSize +
               // horizontalGap) × 1 + horizontalGap.
               int row = index / 3;
               float left = (iconSize + horizontalGap) * (index % 3) + horizontalGap;
               float top = (iconSize + verticalGap) * row + verticalGap;
               // Each icon is shrunk by 2.5% of its size on every side; the bounds are truncated
               // to whole pixels.
               float inset = 0.025F * iconSize;
               drawable.setBounds((int)(left + inset), (int)(top + inset), (int)(left + iconSize - inset), (int)(top + iconSize - inset));
               drawable.draw(canvas);
            }
            break;
         }
      }

   }
}
