/*
 * Starts, keeps and stops background refresh work for the data families, depending on whether any
 * widget needs them. scheduleEnabled goes through RefreshPolicy.FAMILIES and calls scheduleFamily
 * for each family that has widgets and is due; scheduleFamily enqueues the periodic job plus an
 * immediate refresh. refreshAll splits the families by presence: it re-enqueues periodic work for
 * the active ones and cancels it for the rest. ensuredFamilies is a concurrent set shared by these
 * paths, where scheduling adds a family and cancelling removes it. Health work is queued directly
 * through WorkManager, while the other families go through their own scheduler classes.
 */
package app.widget3;

import android.content.Context;

import com.cyvinix.one4widgets.services.CurrencyUpdateWorker;
import com.cyvinix.one4widgets.services.HealthUpdateWorker;
import com.cyvinix.one4widgets.services.StockUpdateWorker;
import com.cyvinix.one4widgets.services.WeatherUpdateWorker;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import widget.currency.CurrencyScheduler;
import widget.weather.WeatherWidgetRefresher;

public final class WidgetScheduler {
   /**
    * A thread-safe set of families whose periodic work was requested in this process. It lives
    * only in memory, so it starts empty after each process start.
    */
   public static final ConcurrentHashMap.KeySetView ensuredFamilies = ConcurrentHashMap.newKeySet();

   public static void cancelFamily(Context context, String family) {
      // Each case rechecks equals because different strings can share a hash; an unknown family
      // cancels nothing but is still removed from the set below.
      switch (family.hashCode()) {
         case -1221262756:
            if (family.equals("health")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               // Cancels only the periodic unique work; the one-shot "health_update_immediate" job
               // that scheduleFamily queues is not touched.
               androidx.work.WorkManager.getInstance(context).cancelUniqueWork("health_update");
            }
            break;
         case -892081123:
            if (family.equals("stocks")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               androidx.work.WorkManager.getInstance(context).cancelUniqueWork("stock_update");
            }
            break;
         case 575402001:
            if (family.equals("currency")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               androidx.work.WorkManager.getInstance(context).cancelUniqueWork("currency_update");
            }
            break;
         case 1223440372:
            if (family.equals("weather")) {
               WeatherUpdateWorker.Companion companion = WeatherUpdateWorker.Companion;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               androidx.work.WorkManager.getInstance(context).cancelUniqueWork("weather_update");
            }
      }

      ConcurrentHashMap.KeySetView ensured = ensuredFamilies;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ensured, "periodicEnsured");
      // The family is removed even when no case matched, so after a cancel the set never still
      // holds that name.
      ensured.remove(family);
   }

   public static boolean hasActiveWidgets(Context context, String family) {
      kotlin.Lazy primaryClasses = WidgetPresence.primaryWidgetClasses;
      switch (family.hashCode()) {
         case -1221262756:
            if (family.equals("health")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               // Health counts as active if any secondary widget class is placed or a studio
               // widget depends on "health".
               return WidgetPresence.hasAnyWidget(context, (Set)WidgetPresence.secondaryWidgetClasses.getValue()) || StudioWidgetManager.hasDependency(context, "health");
            }
            break;
         case -892081123:
            if (family.equals("stocks")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               // Stocks counts as active if any of these five widget classes is placed or a studio
               // widget declares the "stock" dependency; that name is singular while the family
               // name is "stocks".
               if (!WidgetPresence.hasAnyWidget(context, kotlin.collections.SetsKt.setOf(new String[]{"StockWidget", "StockWideWidget", "PortfolioCardWidget", "StockMiniWidget", "StockTickerWidget"}))) {
                  StudioWidgetManager manager = StudioWidgetManager.INSTANCE;
                  if (!StudioWidgetManager.hasDependency(context, "stock")) {
                     return false;
                  }
               }
               return true;
            }
            break;
         case 575402001:
            if (family.equals("currency")) {
               return WidgetPresence.hasCurrencySource(context);
            }
            break;
         case 1223440372:
            if (family.equals("weather")) {
               return WidgetPresence.hasWeatherSource(context);
            }
      }

      // Reached for any family outside the four cases, which is therefore never active.
      return false;
   }

   /**
    * A family that has widgets but was refreshed within its interval is skipped entirely, so this
    * method does not re-enqueue its periodic work.
    */
   public static void scheduleEnabled(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      Iterator iterator = RefreshPolicy.FAMILIES.iterator();

      while(iterator.hasNext()) {
         String family = (String)iterator.next();
         // hasActiveWidgets is checked first, so isDue reads preferences only for families that
         // are in use.
         if (hasActiveWidgets(context, family) && RefreshPolicy.isDue(context, family)) {
            scheduleFamily(context, family);
         }
      }

   }

   // Splits the map's keys into those mapped to true and those mapped to false.
   public static kotlin.Pair partitionByValue(LinkedHashMap map) {
      LinkedHashMap enabled = new LinkedHashMap();
      Iterator iterator = map.entrySet().iterator();
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // Values must be Boolean; a null value throws when it is unboxed.
         if (((Boolean)entry.getValue()).booleanValue()) {
            enabled.put(entry.getKey(), entry.getValue());
         }
      }

      Set enabledKeys = enabled.keySet();
      LinkedHashMap disabled = new LinkedHashMap();
      iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (!((Boolean)entry.getValue()).booleanValue()) {
            disabled.put(entry.getKey(), entry.getValue());
         }
      }

      // Both key sets come from LinkedHashMaps and keep the input order; {health=true,
      // weather=false} gives ([health], [weather]).
      return new kotlin.Pair(enabledKeys, disabled.keySet());
   }

   public static void scheduleFamily(Context context, String family) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(family, "family");
      ConcurrentHashMap.KeySetView ensured = ensuredFamilies;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ensured, "periodicEnsured");
      // The family is marked before the switch, so it is recorded even if enqueueing throws or the
      // name matches no case.
      ensured.add(family);
      switch (family.hashCode()) {
         case -1221262756:
            if (family.equals("health")) {
               // Interval from RefreshPolicy; WorkManager raises periodic intervals below its
               // 15-minute minimum, and 15 is the smallest health option.
               long minutes = RefreshPolicy.interval(context, "health");
               androidx.work.PeriodicWorkRequest periodicRequest = new androidx.work.PeriodicWorkRequest.Builder(HealthUpdateWorker.class, minutes, TimeUnit.MINUTES).build();
               // UPDATE changes an existing periodic job in place instead of adding a second one,
               // so a new interval is applied to the same unique work.
               androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork("health_update", androidx.work.ExistingPeriodicWorkPolicy.UPDATE, periodicRequest);
               androidx.work.OneTimeWorkRequest immediateRequest = new androidx.work.OneTimeWorkRequest.Builder(HealthUpdateWorker.class).build();
               // KEEP drops this request while an immediate job with the same name is still
               // pending or running, so repeated calls do not stack refreshes.
               androidx.work.WorkManager.getInstance(context).enqueueUniqueWork("health_update_immediate", androidx.work.ExistingWorkPolicy.KEEP, immediateRequest);
            }
            break;
         case -892081123:
            if (family.equals("stocks")) {
               stocks.StockSync.schedule(context);
               stocks.StockSync.refresh(context);
            }
            break;
         case 575402001:
            if (family.equals("currency")) {
               CurrencyScheduler.schedulePeriodicUpdate(context);
               CurrencyScheduler.enqueueImmediateUpdate(context);
            }
            break;
         case 1223440372:
            if (family.equals("weather")) {
               WeatherUpdateWorker.Companion companion = WeatherUpdateWorker.Companion;
               WeatherWidgetRefresher.schedulePeriodicUpdate(context);
               WeatherWidgetRefresher.enqueueImmediateUpdateFromFlags(context, 6);
            }
      }

   }

   public static void refreshAll(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      Iterable families = RefreshPolicy.FAMILIES;
      // Sizes the map for the number of families, with a floor of 16 entries.
      int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(families, 10));
      LinkedHashMap active = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      Iterator iterator = families.iterator();

      while(iterator.hasNext()) {
         Object family = iterator.next();
         // The boxed Boolean stored here is what partitionByValue splits on.
         active.put(family, hasActiveWidgets(context, (String)family));
      }

      kotlin.Pair partition = partitionByValue(active);
      Iterator keys = ((Set)partition.getFirst()).iterator();

      // Active families get periodic work only; unlike scheduleFamily, this path queues no
      // immediate refresh.
      while(keys.hasNext()) {
         enqueueFamily(context, (String)keys.next());
      }

      keys = ((Set)partition.getSecond()).iterator();

      // Inactive families have their periodic work cancelled and are removed from ensuredFamilies.
      while(keys.hasNext()) {
         cancelFamily(context, (String)keys.next());
      }

   }

   /**
    * Periodic-only counterpart of scheduleFamily. Here the family is added to ensuredFamilies
    * after enqueueing, so if enqueueing throws the family is not marked.
    */
   public static void enqueueFamily(Context context, String family) {
      switch (family.hashCode()) {
         case -1221262756:
            if (family.equals("health")) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
               long minutes = RefreshPolicy.interval(context, "health");
               androidx.work.PeriodicWorkRequest periodicRequest = new androidx.work.PeriodicWorkRequest.Builder(HealthUpdateWorker.class, minutes, TimeUnit.MINUTES).build();
               androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork("health_update", androidx.work.ExistingPeriodicWorkPolicy.UPDATE, periodicRequest);
            }
            break;
         case -892081123:
            if (family.equals("stocks")) {
               stocks.StockSync.schedule(context);
            }
            break;
         case 575402001:
            if (family.equals("currency")) {
               CurrencyScheduler.schedulePeriodicUpdate(context);
            }
            break;
         case 1223440372:
            if (family.equals("weather")) {
               WeatherUpdateWorker.Companion companion = WeatherUpdateWorker.Companion;
               WeatherWidgetRefresher.schedulePeriodicUpdate(context);
            }
      }

      ConcurrentHashMap.KeySetView ensured = ensuredFamilies;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ensured, "periodicEnsured");
      ensured.add(family);
   }
}
