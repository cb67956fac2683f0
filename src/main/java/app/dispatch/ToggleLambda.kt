package app.dispatch

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * No-argument callbacks on one Boolean state, built as one class with a kind (a lambda group). The
 * catalog header builds kinds 7 (its filter button) and 8 (the filter panel's button): both open
 * the browser's filter sheet by setting [state] to true; the sheet's own dismiss sets it back to
 * false. No other kind is built.
 */
class ToggleLambda(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        state.value = true
    }
}
