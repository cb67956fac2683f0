/*
 * Runnable that, when run, stores a new "phase" value and redraws every TorchBeaconWidget. If the
 * shared press counter no longer equals the token given at construction, the write and redraw are
 * skipped. The completion callback runs only when the stage is 3, whether or not the token
 * matched.
 */
package app.widget.render;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;

import kotlin.jvm.internal.Intrinsics;

public final class PhaseAdvanceTask implements Runnable {
    public final Context context;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final int stage;
    public final SharedPreferences prefs;
    public final int expectedToken;
    public final int nextPhase;

    public PhaseAdvanceTask(int expectedToken, SharedPreferences sharedPreferences, int nextPhase, Context context, int phase, int[] ids, kotlin.jvm.functions.Function0 callback) {
        this.expectedToken = expectedToken;
        this.prefs = sharedPreferences;
        this.nextPhase = nextPhase;
        this.context = context;
        this.stage = phase;
        this.onFinished = callback;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 finished = this.onFinished;
        Intrinsics.checkNotNullParameter(finished, "$finished");
        if (TorchBeaconWidget.pressCounter.get() == this.expectedToken) {
            // commit() writes synchronously, so the new phase is stored before the redraw below
            // starts.
            this.prefs.edit().putInt("phase", this.nextPhase).commit();
            Context context = this.context;
            WidgetUpdater.updateAllWidgets(context, TorchBeaconWidget.class);
        }
        if (this.stage == 3) {
            finished.invoke();
        }
    }
}
