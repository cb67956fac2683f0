/*
 * One-argument function that writes into a MutableState, with kind choosing how the argument
 * becomes the value. Kind 11 stores a String as it is, kind 12 stores a Chip2's key, and each
 * returns Unit.
 */
package app.compose.bridge;

import androidx.compose.runtime.MutableState;

import app.catalog.Chip2;
import app.catalog.WidgetBrowserComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateWriterLambda extends Lambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateWriterLambda(int kind, MutableState state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 11:
                String it6 = (String) it;
                // A null argument throws here, before the state changes.
                Intrinsics.checkNotNullParameter(it6, "it");
                float baseSize11 = WidgetBrowserComponents.cardWidth;
                state.setValue(it6);
                return unit;
            case 12:
                Chip2 chip = (Chip2) it;
                Intrinsics.checkNotNullParameter(chip, "it");
                float baseSize12 = WidgetBrowserComponents.cardWidth;
                // For a chip whose key is "a", the state becomes "a", not the chip itself.
                state.setValue(chip.key);
                return unit;
            default:
                // Any other kind fails; kind 3 gives the message "StateWriterLambda kind 3".
                throw new IllegalStateException("StateWriterLambda kind " + kind);
        }
    }
}
