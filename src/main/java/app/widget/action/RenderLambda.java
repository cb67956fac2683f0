/*
 * Dispatches a two-argument callback on its kind code: kind 22 clears a captured boolean flag and
 * logs a warning naming the class that could not be published, while any other kind throws.
 */
package app.widget.action;

import android.util.Log;

public final class RenderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object captured;

    public RenderLambda(int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 22: {
                Class providerClass = (Class) p1;
                RuntimeException error = (RuntimeException) p2;
                ((kotlin.jvm.internal.Ref.BooleanRef) this.captured).element = false;
                Log.w("GeneratedPreviews", "Could not publish " + providerClass.getSimpleName(), error);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("RenderLambda kind " + this.kind);
        }
    }
}
