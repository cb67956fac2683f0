/*
 * Zero-argument callback that writes a Boolean MutableState according to a kind code fixed at
 * construction. Kinds 1 and 6 set it to true, and kinds 4 and 5 flip the current value. Kinds 0, 2
 * and 3, and any other code, set it to false, and each call returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateAction
        extends Lambda
        implements Function0 {
    /**
     * Read on every invoke, so one instance always performs the same write.
     */
    public final int kind;
    public final MutableState state;

    public BooleanStateAction(int kind, MutableState state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 4: {
                // The cast and unboxing assume the state holds a non-null Boolean; a null value
                // would throw NullPointerException here.
                this.state.setValue(!((Boolean) this.state.getValue()));
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(!((Boolean) this.state.getValue()));
                return Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
        }
        // Codes outside 0 to 6 reach this fallback, so kind 7, for example, clears the flag.
        this.state.setValue(false);
        return Unit.INSTANCE;
    }
}
