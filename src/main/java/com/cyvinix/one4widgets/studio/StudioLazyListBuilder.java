/*
 * Fills the studio editor's LazyColumn in a fixed order. It adds keyed header and arrows items, an
 * optional batch item, an empty placeholder when the document has no nodes, and then one item per
 * entry of nodes. The constructor captures the view model, the document and the shared states, and
 * invoke forwards them to the item lambdas, so the list redraws from the same state the editor
 * changes.
 */
package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class StudioLazyListBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StudioEditorViewModel editor;
    public final WidgetDocument document;
    public final ArrayList nodes;
    public final androidx.compose.ui.unit.Density scrollState;
    public final app.navigation.AppPalette theme;
    public final androidx.compose.runtime.MutableState showBatch;
    public final androidx.compose.foundation.lazy.LazyListState selection;
    public final androidx.compose.runtime.MutableState batchState;
    public final androidx.compose.runtime.MutableState dragState;
    public final androidx.compose.runtime.MutableState lockState;
    public final Map nodeMap;
    public final androidx.compose.runtime.MutableState focusState;
    public final StudioCallbacks dragSession;

    public StudioLazyListBuilder(StudioEditorViewModel editor,
                                 WidgetDocument document,
                                 ArrayList nodes,
                                 androidx.compose.ui.unit.Density scrollState,
                                 app.navigation.AppPalette theme,
                                 androidx.compose.runtime.MutableState showBatch,
                                 androidx.compose.foundation.lazy.LazyListState selection,
                                 androidx.compose.runtime.MutableState batchState,
                                 androidx.compose.runtime.MutableState dragState, androidx.compose.runtime.MutableState lockState, Map nodeMap, androidx.compose.runtime.MutableState focusState, StudioCallbacks dragSession) {
        super(1);
        this.editor = editor;
        this.document = document;
        this.nodes = nodes;
        this.scrollState = scrollState;
        this.theme = theme;
        this.showBatch = showBatch;
        this.selection = selection;
        this.batchState = batchState;
        this.dragState = dragState;
        this.lockState = lockState;
        this.nodeMap = nodeMap;
        this.focusState = focusState;
        this.dragSession = dragSession;
    }

    /**
     * Writes the boolean into the given state.
     */
    public static final void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // The string keys let the lazy list keep each fixed section's item state when the node
        // items change.
        listScope.item("header", null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1624071548, true, new StudioContentLambda5(this.document, this.editor, this.scrollState, this.theme, this.showBatch)));
        listScope.item("arrows", null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(102501115, true, new ToolbarSectionItems(this.editor, 2)));
        // The batch item is added only when showBatch holds true and at least one node is
        // selected. For example, with showBatch on and nothing selected, no batch item is added.
        if ((Boolean) this.showBatch.getValue() && !((Collection) this.editor.getSelectedNodeIds()).isEmpty()) {
            listScope.item("batch", null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(600260639, true, new I.PackChooserContent(this.document, 9, this.editor)));
        }

        // Emptiness is checked on document.getNodes(), while the item count below comes from the
        // nodes list.
        if (this.document.getNodes().isEmpty()) {
            listScope.item("empty", null, (kotlin.jvm.functions.Function3) EmptyPlaceholder.content);
        }

        int size = this.nodes.size();
        // Both factories work by index over nodes. Variant 14 supplies each item's key and variant
        // 15 its content type.
        E0.StudioListItemKeys keyFactory = new E0.StudioListItemKeys(14, this.nodes);
        E0.StudioListItemKeys typeFactory = new E0.StudioListItemKeys(15, this.nodes);
        StudioItemRenderer renderer = new StudioItemRenderer(this.nodes, this.selection, this.editor, this.theme, this.batchState, this.showBatch, this.dragState, this.lockState, this.document, this.nodeMap, this.focusState, this.dragSession);
        // One item per entry in nodes, drawn by a renderer that shares the selection, drag, lock,
        // focus and batch state.
        listScope.items(size, keyFactory, typeFactory, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, renderer));
        return kotlin.Unit.INSTANCE;
    }
}
