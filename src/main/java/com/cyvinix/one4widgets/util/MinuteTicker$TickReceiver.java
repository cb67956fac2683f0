/*
 * Broadcast receiver that reacts to the minute-tick, unlock, power and time-change broadcasts by
 * re-arming MinuteTicker's alarm on the main thread and then handing the rest of the work off it.
 * onReceive filters the action, arms the alarm, keeps the broadcast open with goAsync, and queues
 * a BackgroundTask on MinuteTicker.executor with the application context, the action and a
 * ReceiverFinisher. runTick holds the per-action work: ticking, refreshing widgets, migrating tap
 * defaults, scheduling a fallback or reporting a power change.
 */
package com.cyvinix.one4widgets.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.startup.BackgroundTask;

import app.widget3.MinuteTicker;
import app.widget3.WidgetRefresher2;
import app.widget3.ReceiverFinisher;
import widgetcore.TapDefaults;

public final class MinuteTicker$TickReceiver extends BroadcastReceiver {
   public static final int STABILITY = 0;

   // Does the work for one received action.
   public static void runTick(Context context, String action) {
      // The four power and battery actions break out of the switch and fall through to
      // onPowerStateChanged; every other case returns before reaching it.
      switch (action) {
         case "android.intent.action.BATTERY_OKAY":
         case "android.intent.action.ACTION_POWER_DISCONNECTED":
         case "android.intent.action.BATTERY_LOW":
         case "android.intent.action.ACTION_POWER_CONNECTED":
            break;
         case "android.intent.action.USER_PRESENT":
            MinuteTicker.INSTANCE.armAlarmSafely(context);
            MinuteTicker.onTick(context);
            WidgetRefresher2.scheduleRefreshOnce(context);
            return;
         case "com.cyvinix.one4widgets.MINUTE_TICK":
            MinuteTicker.onTick(context);
            return;
         default:
            // Actions that match no case above and that isTimeChangeAction rejects do nothing.
            if (MinuteTicker.isTimeChangeAction(action)) {
               if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                  SharedPreferences preferences = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
                  // Apply the new tap defaults once after an update.
                  if (preferences.getInt("individual_taps_default_version", 1) < 2) {
                     preferences.edit().putInt("individual_taps_default_version", 2).apply();
                     TapDefaults.applyDefaults(context);
                  }
               }
               MinuteTicker.INSTANCE.armAlarmSafely(context);
               // Comparing with Boolean.FALSE means a null result, like TRUE, schedules no
               // fallback; only a definite false does.
               if (Intrinsics.areEqual(MinuteTicker.isAlarmScheduled(context, true), Boolean.FALSE)) {
                  MinuteTicker.scheduleFallback(context);
               }
               WidgetRefresher2.scheduleRefreshOnce(context);
            }
            return;
      }
      MinuteTicker.onPowerStateChanged(context);
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
         // Drops anything outside the tick, unlock, time-change and four power actions; a null
         // action was already dropped above.
         if (!Intrinsics.areEqual(action, "com.cyvinix.one4widgets.MINUTE_TICK") && !Intrinsics.areEqual(action, "android.intent.action.USER_PRESENT")) {
            if (!MinuteTicker.isTimeChangeAction(action) && !CollectionsKt.contains((Iterable)SetsKt.setOf(new String[]{"android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "android.intent.action.BATTERY_LOW", "android.intent.action.BATTERY_OKAY"}), action)) {
               return;
            }
         }

         // The application context is used because the work continues after onReceive returns.
         Context appContext = context.getApplicationContext();
         // For every action that passed the filter, one of these branches arms the alarm, so it is
         // re-armed before any background work is queued.
         if (!Intrinsics.areEqual(action, "com.cyvinix.one4widgets.MINUTE_TICK") && !Intrinsics.areEqual(action, "android.intent.action.USER_PRESENT")) {
            if (MinuteTicker.isTimeChangeAction(action) || CollectionsKt.contains((Iterable)SetsKt.setOf(new String[]{"android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "android.intent.action.BATTERY_LOW", "android.intent.action.BATTERY_OKAY"}), action)) {
               MinuteTicker.INSTANCE.armAlarmSafely(appContext);
            }
         } else {
            MinuteTicker.INSTANCE.armAlarmSafely(appContext);
         }

         // goAsync keeps the broadcast pending after onReceive returns, until the finisher
         // releases it.
         ReceiverFinisher finisher = new ReceiverFinisher(this.goAsync(), null, 6);

         try {
            MinuteTicker.executor.execute(new BackgroundTask(this, appContext, action, finisher));
         } catch (RuntimeException e) {
            // If the executor refuses the task, the finisher is counted down here, since the task
            // that received it never runs.
            finisher.countDown();
            Log.w("MinuteTicker", "Could not queue tick for " + action, e);
         }

      }
   }
}
