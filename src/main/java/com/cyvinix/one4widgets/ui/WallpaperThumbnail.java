/*
 * Image view whose height is derived from its width after the normal image measurement, giving a
 * tall two-to-one thumbnail when the parent allows it.
 */
package com.cyvinix.one4widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class WallpaperThumbnail extends AppCompatImageView {
   public WallpaperThumbnail(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   // The height follows twice the measured width, within the height spec.
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Example: width 300 asks for 600; AT_MOST 500 gives 500, EXACTLY 400 gives 400, UNSPECIFIED
      // keeps 600.
      int height = View.resolveSize(this.getMeasuredWidth() * 2, heightMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredWidth(), height);
   }
}
