package app.retry

import kotlin.jvm.internal.Lambda

/**
 * No-argument callbacks built as one class with a kind (a lambda group). The catalog header builds
 * kind 4: the back button's click, which runs the browser's optional back callback [target] when
 * there is one. No other kind is built.
 */
class RetryLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        (target as Function0<*>?)?.invoke()
    }
}
