/*
 * Value describing a text element, with an id, a size in dp and a valueRole flag; equals and
 * hashCode cover all three fields.
 */
package app.widget3;

import util.floats.FloatHashUtils;

public final class TextSpec {

   public final int id;
   public final float sizeDp;
   public final boolean valueRole;


   /**
    * Takes sizeDp first and id second, the reverse of the field and toString order.
    */
   public TextSpec(float sizeDp, int id, boolean valueRole) {
      this.id = id;
      this.sizeDp = sizeDp;
      this.valueRole = valueRole;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = false;
      if(this == o) {
         result = true;
      } else if(o instanceof TextSpec) {
         TextSpec other = (TextSpec)o;
         if(this.id != other.id) {
            result = false;
         } else if(java.lang.Float.compare(this.sizeDp, other.sizeDp) != 0) {
            result = false;
         } else if(this.valueRole != other.valueRole) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds id and then sizeDp through FloatHashUtils and adds the boolean's hash last.
      int hash = FloatHashUtils.accumulate(java.lang.Integer.hashCode(this.id) * 31, this.sizeDp, 31);
      return java.lang.Boolean.hashCode(this.valueRole) + hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("TextSpec(id=").append(this.id).append(", sizeDp=").append(this.sizeDp).append(", valueRole=");
      builder.append(this.valueRole).append(')');
      return builder.toString();
   }
}
