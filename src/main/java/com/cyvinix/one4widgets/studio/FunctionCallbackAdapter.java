/*
 * Bridges a Kotlin one-argument function into the activity-result callback type, and exposes it
 * through FunctionAdapter so that equality and hashing follow the wrapped function rather than the
 * wrapper.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a Function1 so it can be passed as an ActivityResultCallback. onActivityResult(obj) forwards to the wrapped
 * function.
 */
public final class FunctionCallbackAdapter implements androidx.activity.result.ActivityResultCallback, FunctionAdapter {
    public final Lambda delegate;

    public FunctionCallbackAdapter(Function1 function) {
        // The cast to Lambda means a Function1 that does not extend Lambda throws
        // ClassCastException here.
        this.delegate = (Lambda) function;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ((Function1) this.delegate).invoke(obj);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that implements both interfaces can compare equal, so two adapters around the
        // same function are equal and share a hash code.
        if ((obj instanceof androidx.activity.result.ActivityResultCallback) && (obj instanceof FunctionAdapter)) {
            Function other = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.delegate.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
