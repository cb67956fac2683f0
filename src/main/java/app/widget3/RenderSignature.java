/*
 * Snapshot of the configuration values that affect how widgets render: locale tags, night-mode
 * bits, density, font scale, font weight adjustment and the system palette colors.
 * getConfigSnapshot reads these from a Context and a Configuration. equals and hashCode compare
 * two snapshots, and cacheKey flattens one into a string, so a change in any of these values can
 * be detected.
 */
package app.widget3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import util.floats.FloatHashUtils;
import util.hash.IntHashUtils;

public final class RenderSignature {

   public final String locales;
   public final int night;
   public final int densityDpi;
   public final float fontScale;
   public final int fontWeightAdjustment;
   public final long palette;


   public RenderSignature(String locales, int night, int densityDpi, float fontScale, int fontWeightAdjustment, long palette) {
      this.locales = locales;
      this.night = night;
      this.densityDpi = densityDpi;
      this.fontScale = fontScale;
      this.fontWeightAdjustment = fontWeightAdjustment;
      this.palette = palette;
   }

   /**
    * Joins the fields with '|' in declaration order; a pre-S device in night mode at 440 dpi gives
    * "en-US|32|440|1.0|0|0". Locale tags are separated by commas, so '|' does not clash with them.
    */
   public final String cacheKey() {
      StringBuilder builder = new StringBuilder();
      String locales = this.locales;
      int night = this.night;
      int densityDpi = this.densityDpi;
      float fontScale = this.fontScale;
      int fontWeightAdjustment = this.fontWeightAdjustment;
      long palette = this.palette;
      return builder.append(locales).append('|').append(night).append('|').append(densityDpi).append('|').append(fontScale).append('|').append(fontWeightAdjustment).append('|').append(palette).toString();
   }

   @Override
   public boolean equals(Object o) {
      boolean result = false;
      if(this == o) {
         result = true;
      } else if(!(o instanceof RenderSignature)) {
         result = false;
      } else {
         RenderSignature other = (RenderSignature)o;
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.locales, other.locales)) {
            result = false;
         } else if(this.night != other.night) {
            result = false;
         } else if(this.densityDpi != other.densityDpi) {
            result = false;
         } else if(Float.compare(this.fontScale, other.fontScale) != 0) {
            result = false;
         } else if(this.fontWeightAdjustment != other.fontWeightAdjustment) {
            result = false;
         } else if(this.palette != other.palette) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order and adds palette last; Long.hashCode XORs the upper
      // and lower 32 bits, so both packed colors count.
      int localesHash = this.locales.hashCode();
      int hash = IntHashUtils.accumulate(this.night, localesHash * 31, 31);
      return IntHashUtils.accumulate(this.fontWeightAdjustment, FloatHashUtils.accumulate(IntHashUtils.accumulate(this.densityDpi, hash, 31), this.fontScale, 31), 31) + Long.hashCode(this.palette);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("RenderSignature(locales=").append(this.locales).append(", night=").append(this.night).append(", densityDpi=").append(this.densityDpi).append(", fontScale=").append(this.fontScale).append(", fontWeightAdjustment=").append(this.fontWeightAdjustment).append(", palette=").append(this.palette).append(')');
      return builder.toString();
   }

   // The signature of what widgets are drawn with under this configuration (moved here from WidgetUtils, whose
   // callers build it; WidgetHelper.checkRenderSignatureChanged needs it in the built part of the app).
    public static RenderSignature getConfigSnapshot(Context context, Configuration configuration) {
        String languageTags = configuration.getLocales().toLanguageTags();
        // 48 is Configuration.UI_MODE_NIGHT_MASK (0x30), which keeps only the night bits: 16 for
        // not night, 32 for night and 0 for undefined.
        int nightMode = configuration.uiMode & 48;
        int densityDpi = configuration.densityDpi;
        float fontScale = configuration.fontScale;
        int i = Build.VERSION.SDK_INT;
        // fontWeightAdjustment exists only from API 31 (S); earlier devices record 0.
        int fontWeightAdjustment = i >= Build.VERSION_CODES.S ? configuration.fontWeightAdjustment : 0;
        long systemAccentColors;
        if (i >= Build.VERSION_CODES.S) {
            Object n;
            try {
                // Accent color in the upper 32 bits, neutral color in the lower 32 bits
                long accent = context.getColor(android.R.color.system_accent1_500) & 0xFFFFFFFFL;
                // Masking with 0xFFFFFFFFL stops an opaque ARGB color, which is a negative int,
                // from sign-extending over the other 32-bit half.
                n = Long.valueOf((context.getColor(android.R.color.system_neutral1_500) & 0xFFFFFFFFL) | (accent << 32));
            } catch (Throwable th) {
                // Any failure to read the system colors is captured as a Result failure rather
                // than thrown.
                n = kotlin.ResultKt.createFailure(th);
            }
            // A failed read gives palette 0, the same value as a pre-S device.
            systemAccentColors = ((Number) (n instanceof kotlin.Result.Failure ? Long.valueOf(0L) : n)).longValue();
        } else {
            systemAccentColors = 0L;
        }
        return new RenderSignature(languageTags, nightMode, densityDpi, fontScale, fontWeightAdjustment, systemAccentColors);
    }
}
