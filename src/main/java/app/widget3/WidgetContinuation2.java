package app.widget3;

import android.content.Context;

/**
 * Holds the suspended state of LocationHelper.refreshBackgroundLocation between resumptions.
 */
public final class WidgetContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public long timestamp;

    public Object result;

    public Context context;

    public final LocationHelper helper;

    public WidgetContinuation2(LocationHelper locationHelper, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.helper = locationHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells refreshBackgroundLocation this is a resumption, so it
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.helper.refreshBackgroundLocation(null, this);
    }
}
