/*
 * Refresh rules for the data families, stored in the data_refresh SharedPreferences file.
 * "interval_" keys hold the chosen minutes and "updated_" keys hold the last refresh time in epoch
 * milliseconds. savedInterval accepts only values listed by intervalOptions, interval falls back
 * to a per-family default when nothing valid is saved, and isDue compares the time since
 * recordUpdate against that interval. formatInterval chooses hour or minute units for a display
 * label.
 */
package app.widget3;

import android.content.Context;

import com.google.android.gms.internal.ads.Xp;

import java.util.List;

public abstract class RefreshPolicy {

   /**
    * The families the scheduler iterates over, in this order.
    */
   public static final List FAMILIES = kotlin.collections.CollectionsKt.listOf(new String[] { "health", "weather", "stocks", "currency" });

   public static String formatInterval(int minutes) {
      String label;
      // Whole hours are shown in hours, so 120 gives the " h" suffix with 2; 90 is not a whole
      // hour and stays as 90 with " min".
      if(minutes < 60) {
         label = Xp.n(" min", minutes);
      } else if(minutes % 60 == 0) {
         label = Xp.n(" h", minutes / 60);
      } else {
         label = Xp.n(" min", minutes);
      }

      return label;
   }

   public static void recordUpdate(Context context, String family) {
      // Stamps the current wall-clock time under the same key that isDue reads.
      context.getSharedPreferences("data_refresh", Context.MODE_PRIVATE).edit().putLong("updated_".concat(family), System.currentTimeMillis()).apply();
   }

   // Refresh interval in minutes: the saved choice if positive, else the family's default.
   public static int interval(Context context, String family) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(family, "family");
      // savedInterval returns 0 when nothing valid is stored; 0 also falls through to the family
      // default below.
      int saved = savedInterval(context, family);
      Integer custom = saved;
      if(saved <= 0) {
         custom = null;
      }

      int minutes;
      if(custom != null) {
         minutes = custom.intValue();
      } else {
         // weather, and any family not listed, falls to 30 minutes.
         switch(family) {
         case "health":
            minutes = 15;
            break;
         case "stocks":
            minutes = 15;
            break;
         case "currency":
            minutes = 360;
            break;
         default:
            minutes = 30;
         }
      }

      return minutes;
   }

   public static int[] intervalOptions(String family) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(family, "family");
      int[] options;
      switch(family) {
      case "health":
         options = new int[]{0, 15, 30, 60};
         break;
      case "stocks":
         options = new int[]{0, 15, 30, 60};
         break;
      case "currency":
         options = new int[]{0, 60, 180, 360, 720};
         break;
      case "weather":
         options = new int[]{0, 30, 60, 120};
         break;
      default:
         // An unknown family offers only 30, so savedInterval discards any stored value other than
         // 30 for it.
         options = new int[]{30};
      }

      return options;
   }

   public static int savedInterval(Context context, String family) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(family, "family");
      int stored = context.getSharedPreferences("data_refresh", Context.MODE_PRIVATE).getInt("interval_".concat(family), 0);
      Integer valid = stored;
      // A stored value not in the family's list, such as 45 for weather, is treated as unset and
      // gives 0.
      if(kotlin.collections.ArraysKt.indexOf(intervalOptions(family), stored) < 0) {
         valid = null;
      }

      int minutes;
      if(valid != null) {
         minutes = valid.intValue();
      } else {
         minutes = 0;
      }

      return minutes;
   }

   public static boolean isDue(Context context, String family) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(family, "family");
      long updatedAt = context.getSharedPreferences("data_refresh", Context.MODE_PRIVATE).getLong("updated_".concat(family), 0L);
      long elapsed = System.currentTimeMillis() - updatedAt;
      int minutes;
      // Health with no saved choice uses a 5-minute due window here, shorter than its 15-minute
      // default in interval.
      if(family.equals("health") && savedInterval(context, family) == 0) {
         minutes = 5;
      } else {
         minutes = interval(context, family);
      }

      // A family never stamped (0) is always due; otherwise it is due once elapsed reaches minutes
      // × 60000, for example 1,800,000 ms for 30 minutes. A clock moved backwards gives negative
      // elapsed time, so the family is not due.
      return updatedAt == 0L || elapsed >= minutes * 60000L;
   }
}
