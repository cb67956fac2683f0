/*
 * Immutable value bundling a preview bitmap, its frame rectangle and three float measurements,
 * with equality, hashing and text formed from all five fields.
 */
package com.cyvinix.one4widgets.studio;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class StudioHomePreview {

   public final Bitmap bitmap;
   public final RectF frame;
   public final float density;
   public final float pixelScale;
   public final float corner;


   /**
    * No argument is checked, and bitmap and frame are stored as references rather than copies, so
    * later changes to the RectF show through here.
    */
   public StudioHomePreview(Bitmap bitmap, RectF frame, float density, float pixelScale, float corner) {
      super();
      this.bitmap = bitmap;
      this.frame = frame;
      this.density = density;
      this.pixelScale = pixelScale;
      this.corner = corner;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StudioHomePreview)) {
         return false;
      } else {
         StudioHomePreview preview = (StudioHomePreview) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, preview.bitmap)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.frame, preview.frame)) {
            return false;
         } else if (Float.compare(this.density, preview.density) != 0) {
            return false;
         } else if (Float.compare(this.pixelScale, preview.pixelScale) != 0) {
            return false;
         } else {
            return Float.compare(this.corner, preview.corner) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int bitmapHash = this.bitmap.hashCode();
      int frameHash = this.frame.hashCode();
      return Float.hashCode(this.corner) + k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashFloat((bitmapHash * 31 + frameHash) * 31, this.density, 31), this.pixelScale, 31);
   }

   @Override
   public final String toString() {
      return "StudioHomePreview(bitmap=" + this.bitmap + ", frame=" + this.frame + ", density=" + this.density + ", pixelScale=" + this.pixelScale + ", corner="
            + this.corner + ")";
   }
}
