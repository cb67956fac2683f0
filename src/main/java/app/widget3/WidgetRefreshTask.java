/*
 * Background Runnable that redraws widgets after an event. Kind 0 refreshes volume keys widgets,
 * and any other kind redraws alarm widgets. Both paths log exceptions instead of propagating them,
 * and they call finisher.countDown() in finally so completion is signalled on success or failure.
 */
package app.widget3;

import android.content.Context;
import android.util.Log;

import app.widget.render.WidgetProviderBase;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.widgets.AlarmNextWidget;
import com.cyvinix.one4widgets.widgets.NextAlarmChangedReceiver;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WidgetRefreshTask implements Runnable {
    public final int kind;
    public final Context context;
    public final ReceiverFinisher completion;

    public WidgetRefreshTask(Context context, ReceiverFinisher completion, int kind) {
        this.kind = kind;
        this.context = context;
        this.completion = completion;
    }

    @Override
    public final void run() {
        ReceiverFinisher finisher = this.completion;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Cleared before the refresh runs, whether or not a volume keys widget is placed.
                VolumeUtils.volumeKeysEnabled.set(false);
                try {
                    if (VolumeUtils.hasVolumeKeysWidget(context)) {
                        int volumeToken = VolumeKeysWidget.styleIndex;
                        int providerToken = WidgetProviderBase.initToken;
                        // Runs only when at least one volume keys widget is placed.
                        WidgetUpdater.updateAllWidgets(context, VolumeKeysWidget.class);
                    }
                } catch (Exception e) {
                    Log.w("VolumeControls", "Could not refresh volume", e);
                } finally {
                    // Runs even when an Error escapes the catch, which handles only Exception, so
                    // the finisher is always counted down.
                    finisher.countDown();
                }
                return;
            default:
                {
                    int receiverToken = NextAlarmChangedReceiver.initToken;
                    try {
                        AtomicBoolean pendingRedraw = AlarmNextWidget.receiverEnabled;
                        // A null context throws NullPointerException here. The catch below logs
                        // it, so no redraw happens but the task still completes.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                        Renderer4Faces.redrawAlarmWidgets(context);
                    } catch (Exception e) {
                        Log.w("NextAlarm", "Redraw after alarm change failed", e);
                    } finally {
                        ThreadLocal currentWidget = WidgetTheme.currentWidgetId;
                        // Clears WidgetTheme's per-thread state left by the redraw, so a reused
                        // worker thread starts its next task without it.
                        WidgetTheme.clearThreadState();
                        finisher.countDown();
                    }
                    return;
                }
        }
    }
}
