/*
 * Holds a binding string, a format string and an IntRange, extending StudioValue2; all three are
 * checked non-null at construction and all three feed equals, hashCode and toString.
 */
package com.cyvinix.one4widgets.studio;

public final class FieldBinding extends StudioValue2 {
   public final String binding;
   public final String format;
   public final kotlin.ranges.IntRange range;

   /**
    * Takes range first although it is the last field; a null argument throws from
    * checkNotNullParameter before any field is set.
    */
   public FieldBinding(kotlin.ranges.IntRange range, String binding, String format) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "range");
      this.binding = binding;
      this.format = format;
      this.range = range;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof FieldBinding) {
            FieldBinding field = (FieldBinding)other;
            other = field.binding;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.binding, other)) {
               return false;
            }

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.format, field.format)) {
               return false;
            }

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.range, field.range)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // binding's hash times 31 is passed to the helper along with format, and range's hash is
      // added to that result.
      return this.range.hashCode() + B.OutlinedHelpers.hashString(this.format, this.binding.hashCode() * 31, 31);
   }

   /**
    * For range 0..3, binding "x" and format "y" this yields Field(binding=x, format=y,
    * range=0..3).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("Field(binding=");
      builder.append(this.binding);
      builder.append(", format=");
      builder.append(this.format);
      builder.append(", range=");
      builder.append(this.range);
      builder.append(')');
      return builder.toString();
   }
}
