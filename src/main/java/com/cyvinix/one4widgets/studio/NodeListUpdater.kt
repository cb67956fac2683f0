/*
 * Returns a callback that swaps a node's style stops for the given list and passes the copied node
 * on.
 */
package com.cyvinix.one4widgets.studio

private fun NodeListUpdater(
    node: StudioNode,
    callback: (StudioNode) -> Unit,
) = { stops: List<StudioNode> ->
    callback(
        node.copy(
            style = node.style.copy(
                stops = stops,
            ),
        ),
    )
}
