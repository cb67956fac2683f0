/*
 * Handles back presses by running whatever Function0 is currently stored in a MutableState, so the
 * handler can change without re-registering the callback.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends OnBackPressedCallback {
    public final MutableState state;

    public BackCallback(MutableState mutableState, boolean enabled) {
        super(enabled);
        this.state = mutableState;
    }

    /**
     * The state must hold a Function0, and it is read at press time.
     */
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        ((Function0) this.state.getValue()).invoke();
    }
}
