/*
 * Draws one of three editor panels for a single node, chosen by the variant number, as a
 * composable body taking a composer and a change mask. Variants 0 and 2 hand the document, node,
 * editor state and callback on to helpers in other classes. Variant 1 emits a scrolling column
 * itself, with an optional button for the node's parent and one button for each group that
 * findUnrelatedGroups returns. The same four values are shared by every variant.
 */
package com.cyvinix.one4widgets.studio;


import app.studio.compose.StudioActionLambda;

public final class NodeListContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final StudioNode node;

    public final WidgetDocument document;

    public final kotlin.jvm.functions.Function0 callback;

    public final StudioEditorViewModel editorState;

    /**
     * The changed argument is accepted but not stored.
     */
    public NodeListContent(WidgetDocument document, StudioNode node, StudioEditorViewModel editorState, kotlin.jvm.functions.Function0 callback, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.document = document;
        this.node = node;
        this.editorState = editorState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 are matched exactly; any other number falls to the default branch.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                StudioEditorHelpers.LayerOrderMenu(this.document, this.node, this.editorState, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3657));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The body is skipped only when the mask reports no change and the composer allows
                // skipping; otherwise the whole column is emitted again.
                if ((((java.lang.Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // The column scrolls vertically, and its scroll state is remembered starting
                    // at position 0.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.ScrollKt.verticalScroll(StudioUiGlue.heightIn(androidx.compose.ui.Modifier.Companion, 0.0f, 340, 1), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    int keyHash = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The node is created on first insertion and reused afterwards; endNode below
                    // must close this call.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    app.navigation.ThemeValues.set(composer2, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer2, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a write on every pass.
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), java.lang.Integer.valueOf(keyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
                    }
                    app.navigation.ThemeValues.set(composer2, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Separate replace groups keep the optional parent button from shifting the
                    // slots of the loop that follows when a parent is added or removed.
                    composer2.startReplaceGroup(576777279);
                    StudioNode studioNode = this.node;
                    // Nodes inside a group also get an entry for their parent.
                    if (studioNode.getParentId() != null) {
                        StudioUiGlue.textButton(new StudioActionLambda2(5, this.callback, this.editorState, studioNode), null, true, NodeListComposables.parentButtonContent, 0, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(576783666);
                    // One button per returned group; an empty result emits no buttons, only the
                    // empty column.
                    for (StudioNode studioNode2 : StudioPanels.findUnrelatedGroups(this.document, studioNode.getId())) {
                        StudioUiGlue.textButton(new StudioActionLambda(this.callback, this.editorState, studioNode, studioNode2, 14), null, true, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1586456535, true, new NodeButtonContent(studioNode2, 3), composer2, 54), 0, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                // Same argument pattern as variant 0, with the incoming mask again discarded.
                FormulaUtils.formulaSection(this.document, this.node, this.editorState, this.callback, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3657));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes the variant to 1, so instances built this way always draw the scrolling button column.
     */
    public NodeListContent(StudioNode node, WidgetDocument document, kotlin.jvm.functions.Function0 callback, StudioEditorViewModel editorState) {
        super(2);
        this.variant = 1;
        this.node = node;
        this.document = document;
        this.callback = callback;
        this.editorState = editorState;
    }
}
