/*
 * Holds three colors as raw long values: accent, secondary and text. equals compares all three
 * fields by value, and hashCode and toString are built from the same three fields in that order.
 */
package com.cyvinix.one4widgets.studio;

public final class ColorPalette {
   public final long accent;
   public final long secondary;
   public final long text;

   public ColorPalette(long accent, long secondary, long text) {
      this.accent = accent;
      this.secondary = secondary;
      this.text = text;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other instanceof ColorPalette) {
            ColorPalette palette = (ColorPalette)other;
            if(this.accent != palette.accent) {
               return false;
            }

            if(this.secondary != palette.secondary) {
               return false;
            }

            if(this.text != palette.text) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      int accentHash = Long.hashCode(this.accent);
      // accent's hash is scaled by 31 before the helper is given secondary; text's hash is then
      // added last without further scaling.
      int partial = w.LongHashUtils.combine(accentHash * 31, 31, this.secondary);
      return Long.hashCode(this.text) + partial;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Palette(accent=");
      builder.append(this.accent);
      builder.append(", secondary=");
      builder.append(this.secondary);
      builder.append(", text=");
      return S6.OutlinedCalls.l(this.text, ")", builder);
   }
}
