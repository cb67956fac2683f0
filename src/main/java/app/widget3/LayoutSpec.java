/*
 * Pair of lists, text and padding, stored as Objects, with equality and hashing over both; because
 * the constructor takes Lists, comparison is List.equals, element by element.
 */
package app.widget3;

import java.util.List;

public final class LayoutSpec {

   public final Object text;
   public final Object padding;


   public LayoutSpec(List text, List padding) {
      this.text = text;
      this.padding = padding;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof LayoutSpec) {
            LayoutSpec other = (LayoutSpec)o;
            if(this.text.equals(other.text) && this.padding.equals(other.padding)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // This is a 31-multiplier hash of text and then padding. Both fields must be non-null here
      // and in equals.
      return this.padding.hashCode() + this.text.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("LayoutSpec(text=").append(this.text).append(", padding=").append(this.padding).append(')');
      return builder.toString();
   }
}
