/*
 * Runs one countdown timer per widget and keeps its state in the "timer_data" preferences, one key
 * per field in the form prefix_<id>. Broadcasts from the widget arrive in processWidgetIntent,
 * which edits those keys, schedules or cancels the alarm through the shared timerController, and
 * then redraws only that widget. State 1 holds an absolute end time with an alarm pending, and
 * state 2 holds the remaining milliseconds with the alarm cancelled. In this class, state 3 is set
 * only when TIMER_DONE arrives while the state is 1, and a notification is posted at that point.
 * onDeleted cancels the alarm and removes the stored keys for each removed widget.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetTheme;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetRenderer5;
import app.widget.render.TimerUtils;

import com.cyvinix.one4widgets.R;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TimerWidget extends BaseWidgetProvider {

    /**
     * The one controller shared by every callback here for drawing, starting, cancelling and alarm
     * scheduling, so all instances go through the same object.
     */
    public static final WidgetRenderer5 timerController = new WidgetRenderer5(18);
    /**
     * Prefixes of the per-widget keys; onDeleted joins each with '_' and the widget id, giving for
     * example "state_42" for widget 42.
     */
    public static final List stateKeys = CollectionsKt.listOf(new String[]{"state", "end", "remain", "total"});

    /**
     * Draws each requested id through the shared controller; the timer data itself is not changed
     * here.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int i : appWidgetIds) {
            timerController.updateWidget(context, appWidgetManager, i);
        }
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        // Zero is the default when the extra is absent, so an intent without a widget id is
        // ignored and nothing is redrawn.
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        if (intExtra != 0) {
            String action = intent.getAction();
            if (action != null) {
                // Actions are matched on hashCode and then on equals. A hash match with a
                // different action returns without a redraw. Every handled case breaks to the
                // shared redraw after the switch.
                // Mended: the case labels were the hashes of other action strings, so no tap matched; each is
            // now the hash of the action it checks.
            switch (action.hashCode()) {
                    case -381264685:
                        if (!action.equals("com.cyvinix.one4widgets.TIMER_ADD")) {
                            return;
                        }
                        // Adding a minute depends on the state: a running timer moves its end
                        // time, a paused one grows its remaining time, and any other state stores
                        // nothing but is still redrawn.
                        SharedPreferences prefs = context.getSharedPreferences("timer_data", Context.MODE_PRIVATE);
                        int state = prefs.getInt("state_" + intExtra, 0);
                        if (state == 1) {
                            // If the end key is missing, the current time is the base. Example: an
                            // end 30 s away becomes 90 s away (end + 60000 ms).
                            long newEnd = 60 * 1000L + prefs.getLong("end_" + intExtra, System.currentTimeMillis());
                            prefs.edit().putLong("end_" + intExtra, newEnd).apply();
                            // The pending alarm has to move to the new end, or it would still fire
                            // at the old time.
                            timerController.scheduleTimerAlarm(context, intExtra, newEnd);
                            break;
                        } else if (state == 2) {
                            // A paused timer has no alarm, so only remain_<id> grows, for example
                            // from 45000 to 105000 ms.
                            prefs.edit().putLong("remain_" + intExtra, 60 * 1000L + prefs.getLong("remain_" + intExtra, 0L)).apply();
                            break;
                        }
                        break;
                    case -1808427582:
                        if (action.equals("com.cyvinix.one4widgets.TIMER_TOGGLE")) {
                            SharedPreferences prefs2 = context.getSharedPreferences("timer_data", Context.MODE_PRIVATE);
                            long now = System.currentTimeMillis();
                            int state2 = prefs2.getInt("state_" + intExtra, 0);
                            // The toggle walks the states: running (1) pauses, paused (2) resumes,
                            // state 3 is reset through cancelTimer, and any other value starts the
                            // timer with the first stored preset.
                            if (state2 != 1) {
                                if (state2 != 2) {
                                    if (state2 != 3) {
                                        List presets = TimerUtils.loadPresets(context, intExtra);
                                        timerController.startTimer(context, intExtra, ((Number) CollectionsKt.first(presets)).intValue());
                                        break;
                                    } else {
                                        timerController.cancelTimer(context, intExtra);
                                        break;
                                    }
                                } else {
                                    // On resume the stored remainder is added to now. Example:
                                    // remain 45000 ms at time T gives end T + 45000, and an alarm
                                    // for that time.
                                    long newEnd = prefs2.getLong("remain_" + intExtra, 0L) + now;
                                    prefs2.edit().putInt("state_" + intExtra, 1).putLong("end_" + intExtra, newEnd).apply();
                                    timerController.scheduleTimerAlarm(context, intExtra, newEnd);
                                    break;
                                }
                            } else {
                                // On pause the remainder is the stored end minus now, clamped at
                                // zero. Example: an end already 2000 ms past stores 0, not -2000.
                                SharedPreferences.Editor putInt = prefs2.edit().putInt("state_" + intExtra, 2);
                                long remaining = prefs2.getLong("end_" + intExtra, now) - now;
                                putInt.putLong("remain_" + intExtra, remaining >= 0L ? remaining : 0L).apply();
                                // The alarm is cancelled because a paused timer must not fire.
                                timerController.cancelTimerAlarm(context, intExtra);
                                break;
                            }
                        } else {
                            return;
                        }
                    case -1306042348:
                        if (!action.equals("com.cyvinix.one4widgets.TIMER_START")) {
                            return;
                        }
                        // The duration comes from the "seconds" extra and defaults to 0 when the
                        // extra is absent.
                        timerController.startTimer(context, intExtra, intent.getIntExtra("seconds", 0));
                        break;
                    case -1307395839:
                        if (!action.equals("com.cyvinix.one4widgets.TIMER_RESET")) {
                            return;
                        }
                        timerController.cancelTimer(context, intExtra);
                        break;
                    case 1065796976:
                        if (!action.equals("com.cyvinix.one4widgets.TIMER_DONE")) {
                            return;
                        }
                        SharedPreferences prefs3 = context.getSharedPreferences("timer_data", Context.MODE_PRIVATE);
                        // A TIMER_DONE that arrives while the timer is not running changes nothing
                        // and only leads to the redraw.
                        if (prefs3.getInt("state_" + intExtra, 0) != 1) {
                            break;
                        } else {
                            prefs3.edit().putInt("state_" + intExtra, 3).apply();
                            // The "timers" channel used by the builder below is created before the
                            // notification is built.
                            WidgetRenderer5.createTimerNotificationChannel(context);
                            SharedPreferences configPrefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
                            String name = configPrefs.getString("timer_name_" + intExtra, "");
                            if (name == null) {
                                name = "";
                            }
                            // A missing or blank name falls back to the rt_timer string, so the
                            // title always has a name.
                            if (StringsKt.isBlank(name)) {
                                name = context.getString(R.string.rt_timer);
                                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            }
                            String displayName = name;
                            Object[] objArr = new Object[1];
                            // total_<id> is stored in milliseconds and shown in whole seconds.
                            // Example: 300000 ms becomes 300, which is then passed to
                            // formatDuration.
                            int totalSecs = (int) (prefs3.getLong("total_" + intExtra, 0L) / 1000L);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "timers");
                            builder.setSmallIcon(R.drawable.ic_stat_timer);
                            builder.setContentTitle(context.getString(R.string.notif_timer_done, displayName));
                            objArr[0] = TimerUtils.formatDuration(totalSecs);
                            builder.setContentText(context.getString(R.string.notif_timer_done_body, objArr));
                            builder.setCategory("alarm");
                            builder.setPriority(1);
                            builder.setAutoCancel(true);
                            builder.setColor(WidgetTheme.getAccentColor(context));
                            // The tap and dismiss intents both send TIMER_RESET. They use request
                            // codes 8 and 7 so they stay two separate PendingIntents rather than
                            // one.
                            builder.setContentIntent(WidgetRenderer5.createTimerPendingIntent(context, intExtra, "com.cyvinix.one4widgets.TIMER_RESET", 8, 0));
                            builder.setDeleteIntent(WidgetRenderer5.createTimerPendingIntent(context, intExtra, "com.cyvinix.one4widgets.TIMER_RESET", 7, 0));
                            Notification notification = builder.build();
                            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                            // A SecurityException from posting is swallowed. With or without a
                            // manager, control goes on to the redraw.
                            try {
                                NotificationManager nm = context.getSystemService(NotificationManager.class);
                                if (nm != null) {
                                    nm.notify("timer", intExtra, notification);
                                }
                                break;
                            } catch (SecurityException e) {
                                break;
                            }
                        }
                    default:
                        return;
                }
                // Only the widget named in the intent is redrawn after any handled action.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(...)");
                timerController.updateWidget(context, appWidgetManager, intExtra);
            }
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        // For each removed id the alarm is cancelled first, then all four state keys are removed
        // in one editor commit.
        for (int widgetId : appWidgetIds) {
            timerController.cancelTimerAlarm(context, widgetId);
            SharedPreferences.Editor editor = context.getSharedPreferences("timer_data", Context.MODE_PRIVATE).edit();
            Iterator it = stateKeys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                editor.remove(key + '_' + widgetId);
            }
            editor.apply();
        }
    }
}
