/*
 * Coroutine continuation for Loader.writeDailyHistory: it keeps the context and resumed result,
 * and invokeSuspend sets label's sign bit, then calls writeDailyHistory again with this object and
 * null for the other arguments.
 */
package app.widget3;

import android.content.Context;

public final class SyncContinuation2
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object state;
    public int label;
    public final Loader outer;

    public SyncContinuation2(Loader loader, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.outer = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.state = $result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.writeDailyHistory(null, null, null, this);
    }
}
