/*
 * Limits how wide a LinearLayout measures itself by rewriting only the width spec before the
 * normal LinearLayout measuring runs.
 */
package com.cyvinix.one4widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class ReadableColumn extends LinearLayout {
   public ReadableColumn(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Caps the measured width at 640dp so the content stays readable on wide screens.
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int maxWidth = (int)(640.0F * this.getResources().getDisplayMetrics().density);
      int mode = MeasureSpec.getMode(widthMeasureSpec);
      int size = MeasureSpec.getSize(widthMeasureSpec);
      // Example at density 2 (cap 1280px): EXACTLY 1500 becomes EXACTLY 1280, AT_MOST 1500 or
      // UNSPECIFIED becomes AT_MOST 1280, and AT_MOST 1000 is left alone.
      if (mode == MeasureSpec.UNSPECIFIED || size > maxWidth) {
         if (mode != MeasureSpec.EXACTLY) {
            // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so the cap becomes an
            // upper bound rather than a fixed width.
            mode = Integer.MIN_VALUE;
         }

         widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
