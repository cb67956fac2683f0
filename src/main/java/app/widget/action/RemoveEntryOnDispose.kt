package app.widget.action

import androidx.compose.runtime.DisposableEffectResult
import com.cyvinix.one4widgets.studio.StudioNode

/**
 * The onDispose result of StudioDisposableEffect's effect (kind 6, the one its caller builds): when
 * the node's layer leaves the composition, its bounds are taken out of [map] (kept by node id).
 */
class RemoveEntryOnDispose(
    @JvmField val map: MutableMap<Any?, Any?>,
    @JvmField val kind: Int,
    @JvmField val node: StudioNode,
) : DisposableEffectResult {

    override fun dispose() {
        map.remove(node.id)
    }
}
