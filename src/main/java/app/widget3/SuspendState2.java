/*
 * Keeps the suspended state of GeocoderHelper.geocodeAddress: the resumed value, an owner and the
 * label.
 */
package app.widget3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public GeocoderHelper owner;
    public int label;

    public SuspendState2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume it stores the value, sets the sign bit of label, and calls geocodeAddress
        // again with null arguments and this frame as the continuation.
        return GeocoderHelper.INSTANCE.geocodeAddress(null, null, this);
    }
}
