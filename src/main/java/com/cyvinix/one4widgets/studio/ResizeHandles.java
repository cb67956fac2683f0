/*
 * Holds five DragHandle references as one value, with equality, hash and text form built from all
 * five in declaration order.
 */
package com.cyvinix.one4widgets.studio;

public final class ResizeHandles {
   public final DragHandle move;
   public final DragHandle resize;
   public final DragHandle corner;
   public final DragHandle width;
   public final DragHandle height;

   public ResizeHandles(DragHandle move, DragHandle resize, DragHandle corner, DragHandle width, DragHandle height) {
      // Only corner is null-checked here. The hashCode method reads every field, so it needs all
      // five to be non-null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(corner, "corner");
      this.move = move;
      this.resize = resize;
      this.corner = corner;
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResizeHandles)) {
         return false;
      } else {
         ResizeHandles handles = (ResizeHandles) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.move, handles.move)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resize, handles.resize)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.corner, handles.corner)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.width, handles.width)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.height, handles.height);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five field hashes with multiplier 31, so swapping two handles changes the
      // result.
      return (((this.move.hashCode() * 31 + this.resize.hashCode()) * 31 + this.corner.hashCode()) * 31 + this.width.hashCode()) * 31 + this.height.hashCode();
   }

   @Override
   public final String toString() {
      DragHandle moveHandle = this.move;
      DragHandle resizeHandle = this.resize;
      DragHandle cornerHandle = this.corner;
      DragHandle widthHandle = this.width;
      // Produces text such as "Handles(move=…, resize=…, corner=…, width=…, height=…)".
      return "Handles(move=" + moveHandle + ", resize=" + resizeHandle + ", corner=" + cornerHandle + ", width=" + widthHandle + ", height=" + this.height + ")";
   }
}
