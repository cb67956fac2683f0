/*
 * One timed lyric line: text shown at the millisecond offset atMs, with value equality on both
 * fields.
 */
package app.widget3;

public final class LyricLine {

   public final long atMs;
   public final String text;


   public LyricLine(String text, long atMs) {
      // A null text is rejected up front, which lets hashCode call text.hashCode without a null
      // check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
      this.atMs = atMs;
      this.text = text;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(!(o instanceof LyricLine)) {
            result = false;
         } else {
            LyricLine other = (LyricLine)o;
            // The timestamp is compared first; text is compared only when the times match.
            if(this.atMs != other.atMs) {
               result = false;
            } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) {
               result = false;
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int timeHash = Long.hashCode(this.atMs);
      return this.text.hashCode() + timeHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("LyricLine(atMs=").append(this.atMs).append(", text=").append(this.text).append(')');
      return builder.toString();
   }
}
