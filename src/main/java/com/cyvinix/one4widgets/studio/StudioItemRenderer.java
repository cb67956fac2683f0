/*
 * Renders one lazy item as Compose layout nodes, with the layout chosen by variant: a project card
 * with preview, status badge, title, canvas size and overflow menu, or a layer row with drag
 * offset, depth indent, selection checkbox, ordering buttons and menus. Each constructor fixes the
 * variant and stores its values in shared, loosely typed fields whose meaning depends on that
 * variant, and invoke casts them back inside its branch. invoke reads items.get(index) and emits
 * nested nodes whose start and end calls must stay balanced, checking the change bits first so
 * that an unchanged item can be skipped.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.ZIndexElement;

import app.catalog.PaletteContent;
import app.catalog.StudioPanelContent;
import E.StudioPanelBodies;
import app.navigation.AppTheme;
import app.navigation.AppPalette;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/* Item content for the project list (variant 0) and the layer list (variant 1). */
public final class StudioItemRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set only by the constructor that was used; invoke treats 0 as the project card and every
     * other value as the layer row.
     */
    public final int variant;
    /**
     * Holds StudioProject entries for cards and Pair entries of a StudioNode and its Integer depth
     * for layer rows; invoke indexes it directly, so an index outside the list throws.
     */
    public final ArrayList items;
    /**
     * Holds LazyListState for layer rows and the project action Function1 for cards; this field
     * and the other ...Or... fields are cast back to whatever their variant's constructor stored,
     * and any mismatch throws ClassCastException.
     */
    public final Object stateOrAction;
    public final Object viewModelOrContext;
    public final AppPalette palette;
    public final androidx.compose.runtime.MutableState dragState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState groupState;
    public final androidx.compose.runtime.MutableState groupExtrasState;
    /**
     * Holds WidgetDocument for layer rows and CoroutineScope for cards.
     */
    public final Object documentOrScope;
    /**
     * Holds a Map shared by the layer-row menu buttons for layer rows, and a MutableState passed
     * into the card's dropdown content for cards.
     */
    public final Object positionsOrState;
    public final androidx.compose.runtime.MutableState panelState;
    /**
     * Holds StudioCallbacks for the trailing layer button, or a MutableState passed into the
     * card's dropdown content.
     */
    public final Object callbacksOrState;

    /**
     * Builds the layer-row renderer (variant 1). items must hold node/depth pairs, and listState
     * is later searched for visible item keys of the form "layer:" plus the node id.
     */
    public StudioItemRenderer(ArrayList items, androidx.compose.foundation.lazy.LazyListState listState, StudioEditorViewModel viewModel, AppPalette palette,
            androidx.compose.runtime.MutableState dragState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState groupState, androidx.compose.runtime.MutableState groupExtrasState,
            WidgetDocument document, Map positions, androidx.compose.runtime.MutableState panelState, StudioCallbacks callbacks) {
        // The arity of four matches invoke's arguments: item scope, index, composer and change
        // bits.
        super(4);
        this.variant = 1;
        this.items = items;
        this.stateOrAction = listState;
        this.viewModelOrContext = viewModel;
        this.palette = palette;
        this.dragState = dragState;
        this.selectionState = selectionState;
        this.groupState = groupState;
        this.groupExtrasState = groupExtrasState;
        this.documentOrScope = document;
        this.positionsOrState = positions;
        this.panelState = panelState;
        this.callbacksOrState = callbacks;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Object documentOrScope = this.documentOrScope;
        // The sentinel that rememberedValue returns when nothing has been stored in the slot yet;
        // each remember block below compares against it so its state or callback is created once
        // and then reused.
        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
        ArrayList items = this.items;
        Object stateOrAction = this.stateOrAction;
        Object viewModelOrContext = this.viewModelOrContext;
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the bits under mask 6 are clear, the caller gave no change information for
                // the scope, so the composer is asked: 4 marks it changed and 2 unchanged. The
                // bits under mask 48 are filled the same way for the index, with 32 and 16.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 147 is 128 + 16 + 2 + 1. A result of 146 means both arguments are flagged
                // unchanged and bit 0 is clear. Only then, and only if composer.getSkipping() also returns
                // true, is the body replaced by composer.skipToGroupEnd().
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    // The cast fails if the list holds anything other than StudioProject.
                    StudioProject project = (StudioProject) items.get(index);
                    // This replace group wraps the whole card and is closed only after all three
                    // nested layout nodes below have been ended.
                    composer.startReplaceGroup(-1251525465);
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    AppPalette palette = this.palette;
                    // Modifier order matters: clipping and the card colour come first, then the
                    // click area, then 12 of padding, so the padding lies inside the clickable
                    // card.
                    androidx.compose.ui.Modifier background = StudioControls.clipCard(fillWidth, palette.card);
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) documentOrScope;
                    androidx.compose.runtime.MutableState dragState = this.dragState;
                    androidx.compose.runtime.MutableState selectionState = this.selectionState;
                    kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) stateOrAction;
                    Context context = (Context) viewModelOrContext;
                    androidx.compose.ui.Modifier clickable = app.catalog.CatalogGlue.clickable(background,
                            new StudioActionTask(project, onAction, context, scope, dragState, selectionState, 2));
                    float spacing = 12;
                    androidx.compose.ui.Modifier padded = app.navigation.ThemeValues.padding(clickable, spacing);
                    // A top-aligned, start-aligned column stacks the preview box, a spacer, the
                    // title and the info row.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Every Column, Row and Box below is emitted in the same way: create the node
                    // on first composition (getInserting) or reuse the existing one, then push the
                    // measure policy, composition locals, key hash and modifier. The hash is
                    // written only when inserting or when the remembered hash differs.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, columnPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
                    // A top-start box layers the 118-high preview under the status badge, which is
                    // aligned to the box's top end.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int boxHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, boxPolicy, setPolicy);
                    app.navigation.ThemeValues.set(composer, boxLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, boxModifier, setModifier);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    StudioPanels.widgetPreview(project.draft, app.navigation.ThemeValues.height(fillWidth, 118), composer, 56);
                    Integer widgetId = project.widgetId;
                    // Both the badge text and its flag follow widgetId: null selects studio_draft
                    // with false, and non-null selects studio_on_home with true.
                    FormulaUtils.statusBadge(androidx.compose.ui.res.StringResources_androidKt.stringResource(widgetId == null ? R.string.studio_draft : R.string.studio_on_home, composer, 0),
                            boxScope.align(emptyModifier, androidx.compose.ui.Alignment.Companion.getTopEnd()), widgetId != null, composer, 0, 0);
                    // Closes the preview box; the column stays open for the rest of the card.
                    composer.endNode();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.height(emptyModifier, spacing), composer, 0);
                    WidgetDocument document = project.draft;
                    StudioControls.captionText(document.getTitle(), null, false, 13, true, composer, 27648, 6);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // Info row: the canvas size on the left and the menu box after it, vertically
                    // centred.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, rowPolicy, setPolicy);
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    // Each 'x' in the canvas size string is shown as the multiplication sign, so
                    // "4x2" becomes "4×2".
                    String size = kotlin.text.StringsKt.replace(document.getCanvas().getSize(), 'x', '\u00d7', false);
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException(k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero").toString());
                    }
                    float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    // With weight 1.0 and fill set to true, the size text takes all the width the
                    // menu box leaves, which pushes the menu to the row's end.
                    StudioControls.captionText(size, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, true), true, 11, false, composer, 3456, 16);
                    composer.startReplaceGroup(1813357984);
                    // The menu-expanded flag is remembered per item, so it survives recomposition
                    // and starts false; its own replace group gives this remember call a stable
                    // slot.
                    Object expandedSlot = composer.rememberedValue();
                    if (expandedSlot == emptySlot) {
                        expandedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(expandedSlot);
                    }
                    androidx.compose.runtime.MutableState menuState = (androidx.compose.runtime.MutableState) expandedSlot;
                    composer.endReplaceGroup();
                    // Wraps the menu button and its dropdown in their own box inside the info row.
                    androidx.compose.ui.layout.MeasurePolicy menuBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int menuBoxHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap menuBoxLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier menuBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, menuBoxPolicy, setPolicy);
                    app.navigation.ThemeValues.set(composer, menuBoxLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(menuBoxHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(menuBoxHash, composer, menuBoxHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, menuBoxModifier, setModifier);
                    composer.startReplaceGroup(2096805164);
                    // The open and dismiss callbacks are each built once around menuState and
                    // remembered, so iconButton and dropdownMenu get the same instances on every
                    // recomposition.
                    Object openSlot = composer.rememberedValue();
                    if (openSlot == emptySlot) {
                        openSlot = new StateSetter2(3, menuState);
                        composer.updateRememberedValue(openSlot);
                    }
                    kotlin.jvm.functions.Function0 onOpenMenu = (kotlin.jvm.functions.Function0) openSlot;
                    composer.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(onOpenMenu, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-231405334, true, new PaletteContent(palette, 11), composer, 54), 30, composer, 0);
                    // Reading menuState during composition subscribes this item to it, so changing
                    // the flag recomposes the card and the dropdown gets the new expanded value.
                    boolean expanded = ((Boolean) menuState.getValue()).booleanValue();
                    composer.startReplaceGroup(2096810413);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == emptySlot) {
                        dismissSlot = new StateSetter2(4, menuState);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    kotlin.jvm.functions.Function0 onDismissMenu = (kotlin.jvm.functions.Function0) dismissSlot;
                    composer.endReplaceGroup();
                    androidx.compose.runtime.MutableState positionsState = (androidx.compose.runtime.MutableState) this.positionsOrState;
                    androidx.compose.runtime.MutableState callbacksState = (androidx.compose.runtime.MutableState) this.callbacksOrState;
                    // The menu content receives the project, the menu flag and every shared state
                    // the card was built with, including the three MutableStates held in
                    // panelState, positionsOrState and callbacksOrState.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.dropdownMenu(expanded, onDismissMenu,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(203934754, true, new DropdownMenuContent(project, menuState, onAction, context, scope, dragState,
                                    selectionState, this.groupState, this.groupExtrasState, this.panelState, positionsState, callbacksState), composer, 54),
                            composer, 0);
                    // Closes, in order, the menu box, the info row and the card column; the count
                    // must match the three nodes still open.
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Both arguments are unchanged and skipping is allowed, so this item's
                    // previous output is kept as it is.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    // Layer entries pair a node with its nesting depth, and the depth drives the
                    // indent below.
                    kotlin.Pair entry = (kotlin.Pair) items.get(index);
                    composer.startReplaceGroup(-280315838);
                    StudioNode node = (StudioNode) entry.getFirst();
                    int depth = ((Number) entry.getSecond()).intValue();
                    androidx.compose.runtime.State dragState = this.dragState;
                    LayerDrag drag = (LayerDrag) dragState.getValue();
                    Object found = null;
                    // True only for the row whose id matches the active LayerDrag; with no drag in
                    // progress, null is compared with the node id.
                    boolean dragging = kotlin.jvm.internal.Intrinsics.areEqual(drag != null ? drag.id : null, node.getId());
                    // Searches only the currently visible list items for the key "layer:" plus the
                    // id; if the row is out of view, found stays null and the offset falls back to
                    // 0.
                    Iterator iterator = ((Iterable) ((androidx.compose.foundation.lazy.LazyListState) stateOrAction).getLayoutInfo().getVisibleItemsInfo()).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((androidx.compose.foundation.lazy.LazyListItemInfo) next).getKey().equals("layer:" + node.getId())) {
                            found = next;
                            break;
                        }
                    }
                    androidx.compose.foundation.lazy.LazyListItemInfo itemInfo = (androidx.compose.foundation.lazy.LazyListItemInfo) found;
                    // Vertical shift that keeps the dragged row under the pointer
                    float offset;
                    // Example: center 300, distance 40, row offset 280 and size 60 give 300 + 40 -
                    // 280 - 30 = 30, moving the row's middle from 310 to the dragged position at
                    // 340. Division by 2.0f keeps half pixels for odd sizes.
                    if (dragging && itemInfo != null) {
                        LayerDrag layerDrag = (LayerDrag) dragState.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(layerDrag);
                        LayerDrag layerDrag2 = (LayerDrag) dragState.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(layerDrag2);
                        offset = layerDrag.center + layerDrag2.distance - itemInfo.getOffset() - itemInfo.getSize() / 2.0f;
                    } else {
                        offset = 0.0f;
                    }
                    androidx.compose.ui.Modifier animateModifier;
                    // The dragged row skips the placement animation so it follows the offset
                    // directly, and its zIndex of 1 draws it above the rows it passes; all other
                    // rows animate to their new places at zIndex 0.
                    if (dragging) {
                        animateModifier = emptyModifier;
                    } else {
                        animateModifier = com.cyvinix.one4widgets.studio.StudioUiGlue.animatePlacement(itemScope);
                    }
                    androidx.compose.ui.Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F).then(animateModifier);
                    float zIndex = dragging ? 1.0f : 0.0f;
                    androidx.compose.ui.Modifier layered = filled.then(androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.ui.Modifier.Companion, zIndex));
                    composer.startReplaceGroup(-563223074);
                    // The graphicsLayer block is rebuilt only on first composition or when offset
                    // or dragging changed; otherwise the remembered LayerDragTransform is reused.
                    boolean graphicsChanged = composer.changed(offset) | composer.changed(dragging);
                    Object graphicsSlot = composer.rememberedValue();
                    if (graphicsChanged || graphicsSlot == emptySlot) {
                        graphicsSlot = new LayerDragTransform(offset, dragging);
                        composer.updateRememberedValue(graphicsSlot);
                    }
                    kotlin.jvm.functions.Function1 graphicsBlock = (kotlin.jvm.functions.Function1) graphicsSlot;
                    composer.endReplaceGroup();
                    // The indent is 12 per depth level, capped at 48: depth 2 gives 24, and depth
                    // 5 would give 60 but is clamped to 48. The padding is applied inside the
                    // graphics layer, so the drag shift moves the indent and the card together.
                    androidx.compose.ui.Modifier indented = app.navigation.ThemeValues.padding(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(layered, graphicsBlock), Math.min(depth * 12, 48), 0, 0, 0);
                    AppPalette palette = this.palette;
                    StudioEditorViewModel viewModel = (StudioEditorViewModel) viewModelOrContext;
                    // A row that is dragged or is the view model's focused node gets the raised
                    // card colour and an accent border at 0.6 alpha; all others get the plain card
                    // and outline colours. The border is 1 wide with a corner radius of 18.
                    androidx.compose.ui.Modifier bordered = app.navigation.ThemeValues.border(StudioControls.clipCard(indented,
                            !dragging && !kotlin.jvm.internal.Intrinsics.areEqual(node.getId(), viewModel.getFocusedNodeId()) ? palette.card : palette.cardRaised), 1,
                            !dragging && !kotlin.jvm.internal.Intrinsics.areEqual(node.getId(), viewModel.getFocusedNodeId()) ? palette.outline : app.navigation.ThemeValues.withAlpha(0.6f, palette.accent),
                            app.catalog.CatalogGlue.rounded(18));
                    // Taps are ignored during any drag, not only a drag of this row, and while the
                    // view model is busy.
                    boolean clickEnabled = (LayerDrag) dragState.getValue() == null && !viewModel.isBusy();
                    androidx.compose.runtime.MutableState selectionState = this.selectionState;
                    androidx.compose.ui.Modifier clickable = com.cyvinix.one4widgets.studio.StudioUiGlue.clickable(bordered, clickEnabled,
                            new StudioNodeAction(viewModel, node, selectionState, 5));
                    float spacing = 12;
                    androidx.compose.ui.Modifier padded = app.navigation.ThemeValues.padding(clickable, spacing, 0, 0, 0);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, rowPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    // Each optional child sits in its own replace group, opened and closed whether
                    // or not the child is emitted, so toggling a condition does not shift the
                    // slots of later children.
                    composer.startReplaceGroup(532426615);
                    // Only GROUP nodes get the GroupToggleAction button, which is disabled while
                    // the view model is busy or any drag runs.
                    if (node.getKind() == NodeKind.GROUP) {
                        androidx.compose.runtime.MutableState groupState = this.groupState;
                        androidx.compose.runtime.MutableState groupExtrasState = this.groupExtrasState;
                        com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(new GroupToggleAction(node, groupState, groupExtrasState, 0), null,
                                !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1190180716, true, new StudioPanelBodies(node, palette, groupState, groupExtrasState, 3), composer, 54), 26,
                                composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(532447323);
                    // In selection mode, a checkbox shows whether the node id is in the view
                    // model's selected ids, and changes go to NodeStyleAction variant 7.
                    if (((Boolean) selectionState.getValue()).booleanValue()) {
                        androidx.compose.material3.CheckboxKt.Checkbox(viewModel.getSelectedNodeIds().contains(node.getId()), new NodeStyleAction(viewModel, node, 7), null, true, null, null, composer, 0, 60);
                    }
                    composer.endReplaceGroup();
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException(k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero").toString());
                    }
                    float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    // The column for the name and details has weight 1 with fill, so it takes the
                    // width the row's buttons leave.
                    androidx.compose.ui.Modifier weighted = app.navigation.ThemeValues.padding(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, true), 0, spacing);
                    androidx.compose.foundation.layout.Arrangement.Vertical vertical = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, columnPolicy, setPolicy);
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    String name = node.getName();
                    long nameColor = palette.text;
                    androidx.compose.ui.text.font.FontListFontFamily font = AppTheme.soraFontFamily;
                    com.cyvinix.one4widgets.studio.StudioUiGlue.text(name, null, nameColor, androidx.compose.ui.unit.TextUnitKt.getSp(13), null, font, 0L, null, 0L, 2, false, 2, 0, null, 120754, composer, 0, 0);
                    // The details row places the kind label and the optional lock icon 4 apart,
                    // vertically centred.
                    androidx.compose.ui.layout.MeasurePolicy detailsPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(4), centerVertically, composer, 54);
                    int detailsHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier detailsModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, detailsPolicy, setPolicy);
                    app.navigation.ThemeValues.set(composer, detailsLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(detailsHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(detailsHash, composer, detailsHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, detailsModifier, setModifier);
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(StudioControls.kindLabel(node.getKind()), composer, 0), null, true, 10, false, composer,
                            3456, 18);
                    composer.startReplaceGroup(-1652701513);
                    if (node.getLocked()) {
                        com.cyvinix.one4widgets.studio.StudioUiGlue.icon(androidx.compose.material.icons.rounded.LockKt.getLock(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_lock, composer, 0),
                                app.navigation.ThemeValues.size(emptyModifier, spacing), palette.textTertiary, 0, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes the details row and then the name column; the main row stays open for
                    // the trailing buttons.
                    composer.endNode();
                    composer.endNode();
                    composer.startReplaceGroup(532473192);
                    // The action button, ordering buttons and menu appear only outside selection
                    // mode, while the final LayerCallbackAction button appears in both modes.
                    if (!((Boolean) selectionState.getValue()).booleanValue()) {
                        com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(new NodeActionCallback(viewModel, node, 2), null,
                                !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1899743716, true, new LayerRowActions(node, palette, 2), composer, 54), 26, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(532487088);
                    boolean selecting = ((Boolean) selectionState.getValue()).booleanValue();
                    WidgetDocument document = (WidgetDocument) documentOrScope;
                    // The ordering buttons also need the view model's showLayerOrder flag. Each of
                    // FORWARD and BACKWARD is enabled only while the view model is idle, no drag
                    // runs, and FormulaUtils.canMoveNode allows that move for this node in the
                    // document.
                    if (!selecting && viewModel.showLayerOrder.getValue().booleanValue()) {
                        androidx.compose.ui.layout.MeasurePolicy orderPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
                        int orderHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap orderLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier orderModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, orderPolicy, setPolicy);
                        app.navigation.ThemeValues.set(composer, orderLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(orderHash))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(orderHash, composer, orderHash, setHash);
                        }
                        app.navigation.ThemeValues.set(composer, orderModifier, setModifier);
                        composer.startReplaceGroup(568691520);
                        for (StudioLayerOrder order : kotlin.collections.CollectionsKt.listOf(new StudioLayerOrder[]{StudioLayerOrder.FORWARD,
                                StudioLayerOrder.BACKWARD})) {
                            com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(new StudioActionLambda2(4, viewModel, node, order), null,
                                    !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null
                                            && FormulaUtils.canMoveNode(document, node.getId(), order), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(218286509, true, new app.widget.action.StudioContentLambda(order, 18, palette), composer, 54), 26, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(532512413);
                    if (!((Boolean) selectionState.getValue()).booleanValue()) {
                        androidx.compose.ui.layout.MeasurePolicy menuBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int menuBoxHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap menuBoxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier menuBoxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 menuNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(menuNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, menuBoxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.navigation.ThemeValues.set(composer, menuBoxLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 menuSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(menuBoxHash))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(menuBoxHash, composer, menuBoxHash, menuSetHash);
                        }
                        app.navigation.ThemeValues.set(composer, menuBoxModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(568712882);
                        Object expandedSlot = composer.rememberedValue();
                        if (expandedSlot == emptySlot) {
                            expandedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(expandedSlot);
                        }
                        androidx.compose.runtime.MutableState menuState = (androidx.compose.runtime.MutableState) expandedSlot;
                        composer.endReplaceGroup();
                        // Unlike the other row buttons, the menu button stays enabled during a
                        // drag; only a busy view model disables it.
                        boolean menuEnabled = !viewModel.isBusy();
                        Map positions = (Map) this.positionsOrState;
                        // onGloballyPositioned passes each layout of the menu button to
                        // StudioDisposableEffect variant 0, built around the shared positions map
                        // and this node.
                        androidx.compose.ui.Modifier positioned = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(emptyModifier, new StudioDisposableEffect(positions, node, 0));
                        composer.startReplaceGroup(568714980);
                        Object openSlot = composer.rememberedValue();
                        if (openSlot == emptySlot) {
                            openSlot = new StateSetter2(12, menuState);
                            composer.updateRememberedValue(openSlot);
                        }
                        kotlin.jvm.functions.Function0 onOpenMenu = (kotlin.jvm.functions.Function0) openSlot;
                        composer.endReplaceGroup();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(onOpenMenu, positioned, menuEnabled,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-905164204, true, new StudioLayerContent(node, dragging, palette, 0), composer, 54), 24, composer, 0);
                        // This effect uses variant 1 on the same map and node; because it is keyed
                        // on the node id, it is disposed and started again whenever the id
                        // changes.
                        androidx.compose.runtime.EffectsKt.DisposableEffect(node.getId(), new StudioDisposableEffect(positions, node, 1), composer, 0);
                        boolean expanded = ((Boolean) menuState.getValue()).booleanValue();
                        composer.startReplaceGroup(568730501);
                        Object dismissSlot = composer.rememberedValue();
                        if (dismissSlot == emptySlot) {
                            dismissSlot = new StateSetter2(13, menuState);
                            composer.updateRememberedValue(dismissSlot);
                        }
                        kotlin.jvm.functions.Function0 onDismissMenu = (kotlin.jvm.functions.Function0) dismissSlot;
                        composer.endReplaceGroup();
                        androidx.compose.runtime.MutableState panelState = this.panelState;
                        // The dropdown content receives the view model, document, node, menu flag
                        // and panelState.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.dropdownMenu(expanded, onDismissMenu,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-469238388, true, new StudioPanelContent(viewModel, document, node, palette, menuState, panelState, 4), composer, 54),
                                composer, 0);
                        // Closes the menu box; the main row is still open.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    StudioCallbacks callbacks = (StudioCallbacks) this.callbacksOrState;
                    // Shown in every mode, this button is built from the callbacks and the node,
                    // and it is disabled while the view model is busy or a drag runs.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(new LayerCallbackAction(callbacks, node, 1), null,
                            !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-488854641, true, new LayerRowActions(node, palette, 1), composer, 54), 26, composer, 0);
                    // Closes the main row opened for this layer.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the project-card renderer (variant 0). items must hold StudioProject, and the action,
     * context and coroutine scope take the slots the layer renderer uses for list state, view
     * model and document.
     */
    public StudioItemRenderer(ArrayList items, AppPalette palette, kotlin.jvm.functions.Function1 onAction, Context context, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState dragState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState groupState, androidx.compose.runtime.MutableState groupExtrasState, androidx.compose.runtime.MutableState panelState,
            androidx.compose.runtime.MutableState positionsState, androidx.compose.runtime.MutableState callbacksState) {
        super(4);
        this.variant = 0;
        this.items = items;
        this.palette = palette;
        this.stateOrAction = onAction;
        this.viewModelOrContext = context;
        this.documentOrScope = scope;
        this.dragState = dragState;
        this.selectionState = selectionState;
        this.groupState = groupState;
        this.groupExtrasState = groupExtrasState;
        this.panelState = panelState;
        this.positionsOrState = positionsState;
        this.callbacksOrState = callbacksState;
    }
}
