/*
 * Size test for fitting text. Given a candidate size in pixels, it sets the shared paint to that
 * size, builds a StaticLayout through TextLayouts.buildTextLayout and reports whether the layout
 * stays within both limits.
 */
package com.cyvinix.one4widgets.studio;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Tells whether the text laid out at the given size fits the node's height and line limit.
 */
public final class TextFitLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final TextPaint paint;
   public final StudioNode node;
   public final int maxLines;
   public final StudioStyle style;
   public final String text;
   public final Layout.Alignment alignment;

   public TextFitLambda(TextPaint paint, StudioNode node, int maxLines, StudioStyle style, String text, Layout.Alignment alignment) {
      super(1);
      this.paint = paint;
      this.node = node;
      this.maxLines = maxLines;
      this.style = style;
      this.text = text;
      this.alignment = alignment;
   }

   @Override
   public final Object invoke(Object o) {
      float sizePx = ((Number) o).floatValue();
      // The captured paint is changed in place, so after a series of tests it keeps the last size
      // tried; a caller must set the chosen size again before drawing.
      this.paint.setTextSize(sizePx);
      StaticLayout layout = TextLayouts.buildTextLayout(this.style, this.node, this.paint, this.text, this.alignment, this.maxLines, false);
      boolean fits;
      // Both limits are inclusive; for example, a 40 px tall layout in a 40 px tall node with
      // maxLines lines still fits.
      if (layout.getHeight() <= this.node.getBounds().getHeight() && layout.getLineCount() <= this.maxLines) {
         fits = true;
      } else {
         fits = false;
      }

      return fits;
   }
}
