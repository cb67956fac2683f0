package callbacks;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The motion clip sheet's start slider change (kind 3, the one kind a file builds): stores the new
 * start and keeps the clip's length within what the duration slider then offers, at most 6 and at
 * most the time left after the start, never under 0.2.
 */
public final class FloatCallbacks extends Lambda implements Function1 {
    public final float maxDuration;
    public final MutableFloatState start;
    public final MutableFloatState length;
    public final int kind;

    public FloatCallbacks(float maxDuration, MutableFloatState start, MutableFloatState length, int kind) {
        super(1);
        this.maxDuration = maxDuration;
        this.start = start;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        float newStart = ((Number) value).floatValue();
        this.start.setFloatValue(newStart);
        float maxLength = Math.max(0.2f, Math.min(6.0f, this.maxDuration - newStart));
        if (this.length.getFloatValue() > maxLength) {
            this.length.setFloatValue(maxLength);
        }
        return Unit.INSTANCE;
    }
}
