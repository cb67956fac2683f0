/*
 * Immutable padding in dp for four sides plus an int id, with equals and hashCode over all five
 * fields.
 */
package app.widget3;

import util.floats.FloatHashUtils;

public final class PaddingSpec {

   public final int id;
   public final float leftDp;
   public final float topDp;
   public final float rightDp;
   public final float bottomDp;


   /**
    * The four sides come first and id comes last here, while the fields and toString list id
    * first; callers must pass arguments in constructor order.
    */
   public PaddingSpec(float leftDp, float topDp, float rightDp, float bottomDp, int id) {
      this.id = id;
      this.leftDp = leftDp;
      this.topDp = topDp;
      this.rightDp = rightDp;
      this.bottomDp = bottomDp;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if(this == o) {
         return result;
      }

      if(!(o instanceof PaddingSpec)) {
         return false;
      }

      PaddingSpec other = (PaddingSpec)o;
      // id is checked before the floats. Each side uses Float.compare, so NaN matches NaN and 0.0f
      // differs from -0.0f, in step with Float.hashCode.
      if(this.id != other.id) {
         return false;
      }

      if(java.lang.Float.compare(this.leftDp, other.leftDp) != 0) {
         return false;
      }

      if(java.lang.Float.compare(this.topDp, other.topDp) != 0) {
         return false;
      }

      if(java.lang.Float.compare(this.rightDp, other.rightDp) != 0) {
         return false;
      }

      if(java.lang.Float.compare(this.bottomDp, other.bottomDp) != 0) {
         return false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds id, then left, top and right, through FloatHashUtils and adds bottom's hash last,
      // the same field order that equals uses.
      int hash = FloatHashUtils.accumulate(FloatHashUtils.accumulate(FloatHashUtils.accumulate(java.lang.Integer.hashCode(this.id) * 31, this.leftDp, 31), this.topDp, 31), this.rightDp, 31);
      return java.lang.Float.hashCode(this.bottomDp) + hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("PaddingSpec(id=").append(this.id).append(", leftDp=").append(this.leftDp).append(", topDp=").append(this.topDp).append(", rightDp=").append(this.rightDp).append(", bottomDp=");
      builder.append(this.bottomDp).append(')');
      return builder.toString();
   }
}
