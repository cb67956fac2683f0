/*
 * A zero-argument function that, on each call, creates a new Compose mutable float state holding
 * the captured value capped at 6.
 */
package com.cyvinix.one4widgets.studio;

public final class ClampedFloatLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final float value;

    public ClampedFloatLambda(float value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Only an upper bound applies: 8 becomes 6, while -2 passes through unchanged.
        return androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(Math.min(6.0f, this.value));
    }
}
