/*
 * A one-argument callback that takes a slider's float and applies it to one node of a document
 * through the editor view model, on the axis chosen by isWidth. Branches 0 and 2 call alignNode
 * with last argument false or true. Branch 1 moves the node along one axis with
 * HomeWidgetStore.moveNode and hands the resulting document to applyEdit. Document, node and axis
 * are captured at construction, so every call edits the same node within the same captured
 * document.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidgetSliderCallback extends Lambda implements Function1 {
    public final int branch;

    public final StudioEditorViewModel host;

    public final WidgetDocument document;

    public final StudioNode node;

    /**
     * True selects the horizontal axis and false the vertical one; it is passed to alignNode as
     * is, and in branch 1 it decides which moveNode argument receives the value.
     */
    public final boolean isWidth;

    public WidgetSliderCallback(StudioEditorViewModel host, WidgetDocument document,
                                StudioNode node, boolean isWidth, int branch) {
        super(1);
        this.branch = branch;
        this.host = host;
        this.document = document;
        this.node = node;
        this.isWidth = isWidth;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        if (branch == 0) {
            // The argument must be a Number; its float value is the slider position passed on
            // unchanged.
            float value = ((Number) object).floatValue();
            StudioEditorViewModel studioEditorViewModel = this.host;
            WidgetDocument widgetDocument = this.document;
            String nodeId = this.node.getId();
            boolean isWidth = this.isWidth;
            studioEditorViewModel.alignNode(widgetDocument, nodeId, isWidth, value, false);
        } else if (branch == 1) {
            float value = ((Number) object).floatValue();
            StudioEditorViewModel studioEditorViewModel = this.host;
            WidgetDocument widgetDocument = this.document;
            String nodeId = this.node.getId();
            boolean isWidth = this.isWidth;
            // Exactly one axis gets the value and the other gets null. For example, with isWidth
            // true and value 12, moveNode receives (12, null).
            Float horizontal = isWidth ? Float.valueOf(value) : null;
            WidgetDocument movedDocument = HomeWidgetStore.moveNode(widgetDocument, nodeId, horizontal, !isWidth ? Float.valueOf(value) : null);
            studioEditorViewModel.applyEdit(movedDocument);
        } else {
            float value = ((Number) object).floatValue();
            StudioEditorViewModel studioEditorViewModel = this.host;
            WidgetDocument widgetDocument = this.document;
            String nodeId = this.node.getId();
            // Same as branch 0 except that the last argument is true.
            studioEditorViewModel.alignNode(widgetDocument, nodeId, this.isWidth, value, true);
        }
        return Unit.INSTANCE;
    }
}
