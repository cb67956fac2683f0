package app.studio.compose

import app.widget.action.StateFlowFactory
import app.widget.action.WidgetDefaults
import flow.ValueReader
import input.InputListener
import input.InputRenderer
import kotlinx.coroutines.CoroutineScope
import textfield.FieldSettings

/**
 * Recoge el flujo observado sobre [dataSource] con un [WidgetUpdateSource] y, al
 * terminar o fallar, libera la sesión de [owner].
 */
class WidgetUpdateCoroutine(
    val owner: WidgetIdLookup,
    val dataSource: WidgetDefaults,
    val renderer: InputRenderer,
    val settings: FieldSettings,
    val listener: InputListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val n1 = owner
        // release runs in finally, so the owner's session is freed whether collect returns, throws
        // or is cancelled.
        try {
            val a1 = StateFlowFactory.observe(ValueReader(3, dataSource))
            // Each value the flow emits is handed to this source.
            val nVar = WidgetUpdateSource(n1, renderer, settings, listener, 0)
            a1.collect(nVar)
        } finally {
            SessionCleanup.release(n1)
        }
    }
}
