package com.cyvinix.one4widgets.studio

/**
 * The document as edited in size layout [layoutId]: that layout lends its canvas and nodes, as
 * StudioPanels.applySizeLayout does for a matched size. A null id, or one no size layout has, gives
 * the document as it is. StudioActionLambda2 (kind 3) looks an issue's node up in it, since an
 * issue of a size layout names a node of that layout.
 */
fun documentForLayout(document: WidgetDocument, layoutId: String?): WidgetDocument {
    val layout = document.sizeLayouts.firstOrNull { it.id == layoutId } ?: return document
    return document.copy(canvas = layout.canvas, nodes = layout.nodes)
}
