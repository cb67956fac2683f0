/*
 * Zero-argument callback that, when invoked, applies a stored one-argument function to a Slot and
 * returns the resulting RemoteViews, with null handling that depends on mode.
 */
package app.widget3;

import android.widget.RemoteViews;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that adapts a factory function to produce RemoteViews from an input.
 */
public final class RemoteViewsSupplier extends Lambda implements Function0 {
    public final int mode;
    public final Lambda factory;
    public final Slot input;

    public RemoteViewsSupplier(Function1 factory, Slot input, int mode) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.mode = mode;
        // The given function is cast to Lambda here, so a Function1 that does not extend Lambda
        // fails at construction with ClassCastException.
        this.factory = (Lambda) factory;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes a copy of the slot set to LayoutVariant.LANDSCAPE with the same sizes and
        // keys. Modes 1 and 2 pass the slot unchanged. Both paths reject a null result with
        // IllegalArgumentException. Any other mode passes the slot unchanged and lets a null
        // result through.
        switch (this.mode) {
            case 0: {
                // Render the same slot sizes forced to landscape orientation
                Slot slot = this.input;
                Slot landscape = new Slot(LayoutVariant.LANDSCAPE, slot.widthDp, slot.heightDp, slot.keyW, slot.keyH);
                Object views = ((Function1) factory).invoke(landscape);
                if (views == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (RemoteViews) views;
            }
            case 1:
            case 2: {
                Object views = ((Function1) factory).invoke(this.input);
                if (views == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (RemoteViews) views;
            }
            default:
                // May return null
                return (RemoteViews) ((Function1) factory).invoke(this.input);
        }
    }
}
