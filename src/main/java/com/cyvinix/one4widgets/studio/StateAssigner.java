/*
 * Writes the captured checkpoint into the captured Compose state when invoked, so anything reading
 * that state sees the new value on its next recomposition; calling it again writes the same
 * checkpoint again.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class StateAssigner extends Lambda implements Function0 {
    public final StudioCheckpoint $newValue;
    public final MutableState $valueState;

    public StateAssigner(StudioCheckpoint studioCheckpoint, MutableState mutableState, int i) {
        super(0);
        this.$newValue = studioCheckpoint;
        this.$valueState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$valueState.setValue(this.$newValue);
        return Unit.INSTANCE;
    }
}
