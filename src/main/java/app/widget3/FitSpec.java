/*
 * Immutable value holding a fit result: a float fit factor, a line limit, an arrangement code and
 * a completion flag. Its equals and hashCode are value-based, so instances can be compared or used
 * as map keys.
 */
package app.widget3;

import util.hash.IntHashUtils;

public final class FitSpec {

   public final float fit;
   public final int maxLines;
   public final int arrangement;
   public final boolean complete;


   public FitSpec(float fit, int maxLines, int arrangement, boolean complete) {
      this.fit = fit;
      this.maxLines = maxLines;
      this.arrangement = arrangement;
      this.complete = complete;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof FitSpec) {
            FitSpec other = (FitSpec)o;
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            if(java.lang.Float.compare(this.fit, other.fit) == 0) {
               if(this.maxLines != other.maxLines) {
                  return false;
               }

               if(this.arrangement != other.arrangement) {
                  return false;
               }

               if(this.complete != other.complete) {
                  return false;
               }
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Fields are combined in declaration order, starting from the fit hash times 31, with
      // IntHashUtils folding in each int; a field added to equals must be folded in here too.
      int fitHash = java.lang.Float.hashCode(this.fit) * 31;
      int hash = IntHashUtils.accumulate(this.maxLines, fitHash, 31);
      hash = IntHashUtils.accumulate(this.arrangement, hash, 31);
      return java.lang.Boolean.hashCode(this.complete) + hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Fit(fit=").append(this.fit).append(", maxLines=").append(this.maxLines).append(", arrangement=").append(this.arrangement).append(", complete=");
      builder.append(this.complete).append(')');
      return builder.toString();
   }
}
