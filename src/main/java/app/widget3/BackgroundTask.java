/*
 * Runs deferred widget work as a Runnable, with its inputs passed as untyped fields that run casts
 * according to kind. For kind 0 it checks whether the screen is interactive and then refreshes or
 * ticks the minute widgets. It reschedules widgets when the action is USER_PRESENT, and it counts
 * down the ReceiverFinisher whether or not that work succeeds.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.internal.Intrinsics;
import app.tasks2.TaskRunnable;

import com.cyvinix.one4widgets.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch run takes; a kind with no matching case makes run return without reading
     * any other field.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0 this holds the broadcast action string that is compared against USER_PRESENT.
     */
    public final Serializable label;
    public final Object fourth;

    /**
     * Kind 0 expects PowerManager, TickDecision, ReceiverFinisher, Context and an action string. Any kind
     * outside 0 to 3 expects a StoreItem list, a LinkedHashSet of ids, a ProductCallback, a
     * ProductQueryHost and a StudioCallbackLambda.
     */
    public BackgroundTask(Object first, Serializable second, Object fourth, Serializable label,
                          Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.label = label;
        this.third = third;
    }

    @Override
    public void run() {
        Object second = this.second;
        Serializable functionName = this.label;
        Object result;
        switch (this.kind) {
            case 0: {
                result = this.second;
                String action = (String)functionName;
                PowerManager powerManager = (PowerManager)this.first;
                TickDecision currentState = (TickDecision)result;
                ReceiverFinisher wake = (ReceiverFinisher)this.third;
                try {
                    // Widgets are refreshed only while the screen is interactive; with the screen
                    // off the refresh is skipped, but the USER_PRESENT check below still runs.
                    boolean interactive = powerManager.isInteractive();
                    Context context = (Context)this.fourth;
                    if (interactive) {
                        // LIVE_STATE calls refreshIfInteractive; any other decision, including
                        // null, calls onTick.
                        if (currentState == TickDecision.LIVE_STATE) {
                            MinuteTicker.refreshIfInteractive(context);
                        } else {
                            MinuteTicker.onTick(context);
                        }
                    }
                    if (Intrinsics.areEqual(action, "android.intent.action.USER_PRESENT")) {
                        WidgetScheduler.scheduleEnabled(context);
                    }
                }
                catch (Exception function) {
                    Log.w("MinuteTicker", "Awake fallback failed for " + action, function);
                }
                finally {
                    // Kept in finally so the finisher is counted down even when a refresh throws.
                    wake.countDown();
                }
                return;
            }
        }
    }
}
