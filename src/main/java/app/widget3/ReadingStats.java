/*
 * Storage totals in bytes, with derived available, used and percentage values. Each derived value
 * clamps its input, so inconsistent readings such as free above total, or a non-positive total,
 * still give results within range.
 */
package app.widget3;

import app.widget.ui.Util;
import kotlin.ranges.RangesKt;

public final class ReadingStats {

   public final long totalBytes;
   public final long freeBytes;


   public ReadingStats(long totalBytes, long freeBytes) {
      this.totalBytes = totalBytes;
      this.freeBytes = freeBytes;
   }

   /**
    * Free space clamped to [0, total]; a non-positive total reports 0. Example: total 100, free
    * 150 gives 100.
    */
   public final long availableBytes() {
      long total = this.totalBytes;
      long available;
      if(total <= 0L) {
         available = 0L;
      } else {
         available = RangesKt.coerceIn(this.freeBytes, 0L, total);
      }

      return available;
   }

   /**
    * Total minus the clamped free space, so the result is never negative and never above total;
    * total 100 with free -5 gives 100.
    */
   public final long usedBytes() {
      long total = this.totalBytes;
      long used = 0L;
      if(total > 0L) {
         used = total - RangesKt.coerceIn(this.freeBytes, 0L, total);
      }

      return used;
   }

   public final int usedPercent() {
      // Divides in double so large byte counts cannot overflow, truncates toward zero, then clamps
      // to 0..100. Example: total 300, free 200 gives used 100 and 33 percent.
      return this.totalBytes <= 0L?0:RangesKt.coerceIn((int)((double)this.usedBytes() * 100 / (double)this.totalBytes), 0, 100);
   }

   @Override
   public boolean equals(Object o) {
      boolean result;
      if(this == o) {
         result = true;
      } else if(!(o instanceof ReadingStats)) {
         result = false;
      } else {
         ReadingStats other = (ReadingStats)o;
         if(this.totalBytes != other.totalBytes) {
            result = false;
         } else if(this.freeBytes != other.freeBytes) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.freeBytes) + Long.hashCode(this.totalBytes) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Reading(totalBytes=");
      builder.append(this.totalBytes).append(", freeBytes=");
      return Util.appendLongSuffix(this.freeBytes, ")", builder);
   }
}
