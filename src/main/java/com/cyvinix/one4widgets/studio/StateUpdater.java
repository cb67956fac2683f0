package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The change callbacks the studio's design list and version dialog remember for their fields (a
 * lambda group the shrinker merged; {@link #kind} tells which call site built it): each stores the
 * value it is handed in its state. Kinds as their callers use them: 0 the search text, 1 the
 * content filter, 2 the material filter, 3 the keyword filter (StudioContentItem), 27 the version
 * name (StudioContentLambda3).
 */
public final class StateUpdater extends Lambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(int kind, MutableState state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
