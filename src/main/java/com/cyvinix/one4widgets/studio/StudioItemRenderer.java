package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.ZIndexElement;

import app.catalog.MoreIconContent;
import app.catalog.StudioPanelContent;
import app.lazylist.ContentLambda;
import app.navigation.One4Fonts;
import app.navigation.One4Palette;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* Item content for the project list (variant 0) and the layer list (variant 1). */
public final class StudioItemRenderer extends v8.l_2 implements u8.g_2 {
    public final int variant;
    public final ArrayList items;
    public final Object stateOrAction;
    public final Object viewModelOrContext;
    public final One4Palette palette;
    public final W.V_2 dragState;
    public final W.V_2 selectionState;
    public final W.V_2 groupState;
    public final W.V_2 groupExtrasState;
    public final Object documentOrScope;
    public final Object positionsOrState;
    public final W.V_2 panelState;
    public final Object callbacksOrState;

    /**
     * Layer-list renderer (variant 1). stateOrAction holds the list state, viewModelOrContext the
     * view model, documentOrScope the document, positionsOrState the positions map and
     * callbacksOrState the callbacks. Each item of items must be a pair whose m is a StudioNode
     * and whose n is its depth.
     */
    public StudioItemRenderer(ArrayList items, C.G_2 listState, StudioEditorViewModel viewModel, One4Palette palette,
            W.V_2 dragState, W.V_2 selectionState, W.V_2 groupState, W.V_2 groupExtrasState,
            WidgetDocument document, Map positions, W.V_2 panelState, StudioCallbacks callbacks) {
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
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Object documentOrScope = this.documentOrScope;
        W.P emptySlot = W.l_2.a;
        i0.n_2 emptyModifier = i0.n_2.a;
        ArrayList items = this.items;
        Object stateOrAction = this.stateOrAction;
        Object viewModelOrContext = this.viewModelOrContext;
        switch (this.variant) {
            case 0: {
                D.l_2 itemScope = (D.l_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                W.p_2 composer = (W.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Each argument takes two bits of changed: 4 marks it as changed and 2 as the
                // same. The check runs only while the caller left both bits clear (changed & 6 ==
                // 0).
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                // The index uses the next pair of bits, 32 or 16, under mask 48.
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // 147 is 128 + 16 + 2 + 1. A result of 146 means both arguments are flagged
                // unchanged and bit 0 is clear. Only then, and only if composer.x() also returns
                // true, is the body replaced by composer.K().
                if ((changed & 147) != 146 || !composer.x()) {
                    // index must lie within items, or get throws IndexOutOfBoundsException.
                    StudioProject project = (StudioProject) items.get(index);
                    // Each Q(...) group here is closed by a later p(false), and each node opened
                    // with U() is closed by p(true). Adding or removing a block means rebalancing
                    // these calls.
                    composer.Q(-1251525465);
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    One4Palette palette = this.palette;
                    i0.q_2 background = StudioControls.background(fillWidth, palette.surface);
                    L8.e_2 scope = (L8.e_2) documentOrScope;
                    W.V_2 dragState = this.dragState;
                    W.V_2 selectionState = this.selectionState;
                    u8.c_2 onAction = (u8.c_2) stateOrAction;
                    // The casts below depend on the variant-0 constructor filling these fields.
                    Context context = (Context) viewModelOrContext;
                    i0.q_2 clickable = androidx.compose.foundation.a_2.e(background, false, null, null,
                            new StudioActionTask(project, onAction, context, scope, dragState, selectionState, 2), 7);
                    // The same 12 is used for the card padding and for the gap under the preview.
                    float spacing = 12;
                    i0.q_2 padded = androidx.compose.foundation.layout.a_2.i(clickable, spacing);
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.c, i0.b_2.y, composer, 0);
                    int columnHash = composer.P_2;
                    W.f0_2 columnLocals = composer.m();
                    i0.q_2 columnModifier = i0.a_2.c(composer, padded);
                    G0.k.a.getClass();
                    G0.i_2 nodeFactory = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    G0.h_2 setPolicy = G0.j.f;
                    W.d_2.W(composer, columnPolicy, setPolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, columnLocals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    // The hash is written on first insertion, or when the stored value no longer
                    // equals columnHash.
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(columnHash))) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, columnModifier, setModifier);
                    i0.i_2 topStart = i0.b_2.m;
                    E0.F_2 boxPolicy = B.p_2.e(topStart, false);
                    int boxHash = composer.P_2;
                    W.f0_2 boxLocals = composer.m();
                    i0.q_2 boxModifier = i0.a_2.c(composer, fillWidth);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, boxPolicy, setPolicy);
                    W.d_2.W(composer, boxLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(boxHash))) {
                        k1.f_2.x(boxHash, composer, boxHash, setHash);
                    }
                    W.d_2.W(composer, boxModifier, setModifier);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // The preview fills the card width and is 118 tall.
                    StudioPanels.widgetPreview(project.draft, androidx.compose.foundation.layout.c_2.c(fillWidth, 118), composer, 56);
                    Integer widgetId = project.widgetId;
                    // A null widgetId shows the draft label, and any id shows the on-home label.
                    // The third argument is true only when the project has a widgetId.
                    FormulaUtils.statusBadge(R4.f_2.q0(widgetId == null ? R.string.studio_draft : R.string.studio_on_home, composer),
                            boxScope.a(emptyModifier, i0.b_2.o), widgetId != null, composer, 0, 0);
                    composer.p(true);
                    B.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(emptyModifier, spacing));
                    WidgetDocument document = project.draft;
                    StudioControls.label(document.getTitle(), null, false, 13, true, composer, 27648, 6);
                    i0.h_2 centerVertically = i0.b_2.w;
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P_2;
                    W.f0_2 rowLocals = composer.m();
                    i0.q_2 rowModifier = i0.a_2.c(composer, fillWidth);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, rowPolicy, setPolicy);
                    W.d_2.W(composer, rowLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(rowHash))) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    W.d_2.W(composer, rowModifier, setModifier);
                    String size = D8.u_2.l0(document.getCanvas().getSize(), 'x', '\u00d7');
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException(k1.f_2.l(1.0f, "invalid weight ", "; must be greater than zero").toString());
                    }
                    float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    // Weight 1 with fill lets the size text take the row width left beside the
                    // menu button.
                    StudioControls.label(size, new LayoutWeightElement(weight, true), true, 11, false, composer, 3456, 16);
                    composer.Q(1813357984);
                    // The expanded flag is stored in the slot only when the slot is empty,
                    // starting at false. Later recompositions reuse it, so the menu stays open
                    // across them.
                    Object expandedSlot = composer.G();
                    if (expandedSlot == emptySlot) {
                        expandedSlot = W.d_2.K(Boolean.FALSE, W.P.r);
                        composer.a0(expandedSlot);
                    }
                    W.V_2 menuState = (W.V_2) expandedSlot;
                    composer.p(false);
                    E0.F_2 menuBoxPolicy = B.p_2.e(topStart, false);
                    int menuBoxHash = composer.P_2;
                    W.f0_2 menuBoxLocals = composer.m();
                    i0.q_2 menuBoxModifier = i0.a_2.c(composer, emptyModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, menuBoxPolicy, setPolicy);
                    W.d_2.W(composer, menuBoxLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(menuBoxHash))) {
                        k1.f_2.x(menuBoxHash, composer, menuBoxHash, setHash);
                    }
                    W.d_2.W(composer, menuBoxModifier, setModifier);
                    composer.Q(2096805164);
                    // Both menu callbacks are created once per item and cached in slots, so
                    // recomposition passes the same instances.
                    Object openSlot = composer.G();
                    if (openSlot == emptySlot) {
                        openSlot = new StateSetter2(3, menuState);
                        composer.a0(openSlot);
                    }
                    u8.a_2 onOpenMenu = (u8.a_2) openSlot;
                    composer.p(false);
                    T.A0_2.e(onOpenMenu, null, false, null, e0.f_2.b(-231405334, new MoreIconContent(palette, 11), composer), composer, 196614, 30);
                    boolean expanded = ((Boolean) menuState.getValue()).booleanValue();
                    composer.Q(2096810413);
                    Object dismissSlot = composer.G();
                    if (dismissSlot == emptySlot) {
                        dismissSlot = new StateSetter2(4, menuState);
                        composer.a0(dismissSlot);
                    }
                    u8.a_2 onDismissMenu = (u8.a_2) dismissSlot;
                    composer.p(false);
                    W.V_2 positionsState = (W.V_2) this.positionsOrState;
                    W.V_2 callbacksState = (W.V_2) this.callbacksOrState;
                    T.n_2.a(expanded, onDismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            e0.f_2.b(203934754, new ProjectMenuContent(project, menuState, onAction, context, scope, dragState,
                                    selectionState, this.groupState, this.groupExtrasState, this.panelState, positionsState, callbacksState), composer),
                            composer, 48);
                    // These close, in order, the menu box, the row, the column and the Q group
                    // opened at the top.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.K();
                }
                return h8.z_2.a;
            }
            default: {
                C.d_2 itemScope = (C.d_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                W.p_2 composer = (W.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) != 146 || !composer.x()) {
                    // Each entry pairs the node (m) with its nesting depth (n).
                    h8.j entry = (h8.j) items.get(index);
                    composer.Q(-280315838);
                    StudioNode node = (StudioNode) entry.m;
                    int depth = ((Number) entry.n).intValue();
                    W.N0_2 dragState = this.dragState;
                    LayerDrag drag = (LayerDrag) dragState.getValue();
                    Object found = null;
                    // dragging compares the active drag's id with this node's id. The drag id is
                    // taken as null when no drag is in progress.
                    boolean dragging = v8.k.b(drag != null ? drag.id : null, node.getId());
                    // The key searched for is "layer:" plus the node id, which must match the key
                    // given to layer rows. If nothing matches, itemInfo stays null and the row
                    // gets no offset.
                    Iterator iterator = ((Iterable) ((C.G_2) stateOrAction).g().j).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((C.x_2) next).k_2.equals("layer:" + node.getId())) {
                            found = next;
                            break;
                        }
                    }
                    C.x_2 itemInfo = (C.x_2) found;
                    // Vertical shift that keeps the dragged row under the pointer
                    float offset;
                    if (dragging && itemInfo != null) {
                        LayerDrag layerDrag = (LayerDrag) dragState.getValue();
                        v8.k.c(layerDrag);
                        LayerDrag layerDrag2 = (LayerDrag) dragState.getValue();
                        v8.k.c(layerDrag2);
                        // For example, center 200, distance 30, item offset 180 and size 40 give
                        // 200 + 30 − 180 − 20 = 30.
                        offset = layerDrag.center + layerDrag2.distance - itemInfo.o - itemInfo.p / 2.0f;
                    } else {
                        offset = 0.0f;
                    }
                    i0.q_2 animateModifier;
                    // The dragged row gets no placement animation, so it follows the pointer
                    // directly. Other rows animate when the order changes.
                    if (dragging) {
                        animateModifier = emptyModifier;
                    } else {
                        Object visibility = v.t0_2.a;
                        long unitOffset = n9.b_2.a(1, 1);
                        v.T_2 placementSpec = v.e_2.l(1, new b1.h_2(unitOffset));
                        itemScope.getClass();
                        animateModifier = new LazyLayoutAnimateItemElement(placementSpec);
                    }
                    i0.q_2 filled = androidx.compose.foundation.layout.c_2.a.c(animateModifier);
                    // A z-index of 1 draws the dragged row above its neighbours.
                    float zIndex = dragging ? 1.0f : 0.0f;
                    i0.q_2 layered = filled.c(new ZIndexElement(zIndex));
                    composer.Q(-563223074);
                    // The graphics block is rebuilt only when offset or dragging changes, and is
                    // otherwise reused from the slot.
                    boolean graphicsChanged = composer.c(offset) | composer.g(dragging);
                    Object graphicsSlot = composer.G();
                    if (graphicsChanged || graphicsSlot == emptySlot) {
                        graphicsSlot = new LayerDragTransform(offset, dragging);
                        composer.a0(graphicsSlot);
                    }
                    u8.c_2 graphicsBlock = (u8.c_2) graphicsSlot;
                    composer.p(false);
                    i0.q_2 indented = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.graphics.a_2.a(layered, graphicsBlock),
                            Math.min(depth * 12, 48), 0.0f, 0.0f, 0.0f, 14);
                    One4Palette palette = this.palette;
                    StudioEditorViewModel viewModel = (StudioEditorViewModel) viewModelOrContext;
                    // The highlight colours apply while the row is being dragged or when it is the
                    // focused node.
                    i0.q_2 bordered = g6.u0_2.f(StudioControls.background(indented,
                            !dragging && !v8.k.b(node.getId(), viewModel.getFocusedNodeId()) ? palette.surface : palette.surfaceHighlight), 1,
                            !dragging && !v8.k.b(node.getId(), viewModel.getFocusedNodeId()) ? palette.outline : p0.u_2.b(0.6f, palette.accent),
                            H.e_2.b(18));
                    // Clicks are off during any drag, not only this row's, and while the view
                    // model is busy.
                    boolean clickEnabled = (LayerDrag) dragState.getValue() == null && !viewModel.isBusy();
                    W.V_2 selectionState = this.selectionState;
                    i0.q_2 clickable = androidx.compose.foundation.a_2.e(bordered, clickEnabled, null, null,
                            new StudioNodeAction(viewModel, node, selectionState, 5), 6);
                    float spacing = 12;
                    i0.q_2 padded = androidx.compose.foundation.layout.a_2.m(clickable, spacing, 0.0f, 0.0f, 0.0f, 14);
                    i0.h_2 centerVertically = i0.b_2.w;
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P_2;
                    W.f0_2 rowLocals = composer.m();
                    i0.q_2 rowModifier = i0.a_2.c(composer, padded);
                    G0.k.a.getClass();
                    G0.i_2 nodeFactory = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    G0.h_2 setPolicy = G0.j.f;
                    W.d_2.W(composer, rowPolicy, setPolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, rowLocals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(rowHash))) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, rowModifier, setModifier);
                    composer.Q(532426615);
                    // Only group nodes get the expand toggle. It is disabled while busy or
                    // dragging.
                    if (node.getKind() == NodeKind.GROUP) {
                        W.V_2 groupState = this.groupState;
                        W.V_2 groupExtrasState = this.groupExtrasState;
                        T.A0_2.e(new GroupToggleAction(node, groupState, groupExtrasState, 0), null,
                                !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null, null,
                                e0.f_2.b(-1190180716, new ContentLambda(node, palette, groupState, groupExtrasState, 3), composer),
                                composer, 196608, 26);
                    }
                    composer.p(false);
                    composer.Q(532447323);
                    // The checkbox appears only in selection mode and is checked when the node's
                    // id is among the selected ids.
                    if (((Boolean) selectionState.getValue()).booleanValue()) {
                        T.C_2.a(viewModel.getSelectedNodeIds().contains(node.getId()), new NodeStyleAction(viewModel, node, 7), null, false,
                                null, composer, 0);
                    }
                    composer.p(false);
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException(k1.f_2.l(1.0f, "invalid weight ", "; must be greater than zero").toString());
                    }
                    float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                    // The text column takes the width left after the fixed controls.
                    i0.q_2 weighted = androidx.compose.foundation.layout.a_2.k(new LayoutWeightElement(weight, true), 0.0f, spacing, 1);
                    B.c_2 vertical = B.i_2.c;
                    i0.g_2 start = i0.b_2.y;
                    B.y_2 columnPolicy = B.w_2.a(vertical, start, composer, 0);
                    int columnHash = composer.P_2;
                    W.f0_2 columnLocals = composer.m();
                    i0.q_2 columnModifier = i0.a_2.c(composer, weighted);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, columnPolicy, setPolicy);
                    W.d_2.W(composer, columnLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(columnHash))) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    W.d_2.W(composer, columnModifier, setModifier);
                    String name = node.getName();
                    long nameColor = palette.onSurface;
                    U0.l_2 font = One4Fonts.body;
                    T.S2_2.b(name, null, nameColor, x8.a_2.M(13), null, font, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072,
                            3120, 120754);
                    B.n0_2 detailsPolicy = B.l0_2.b(B.i_2.g(4), centerVertically, composer, 54);
                    int detailsHash = composer.P_2;
                    W.f0_2 detailsLocals = composer.m();
                    i0.q_2 detailsModifier = i0.a_2.c(composer, emptyModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, detailsPolicy, setPolicy);
                    W.d_2.W(composer, detailsLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(detailsHash))) {
                        k1.f_2.x(detailsHash, composer, detailsHash, setHash);
                    }
                    W.d_2.W(composer, detailsModifier, setModifier);
                    StudioControls.label(R4.f_2.q0(StudioControls.kindLabelRes(node.getKind()), composer), null, true, 10, false, composer,
                            3456, 18);
                    composer.Q(-1652701513);
                    // The lock icon appears only for locked nodes.
                    if (node.getLocked()) {
                        T.q0_2.a(c8.a_2.z(), R4.f_2.q0(R.string.studio_lock, composer),
                                androidx.compose.foundation.layout.c_2.j(emptyModifier, spacing), palette.muted, composer, 384, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                    composer.Q(532473192);
                    // The per-node action button is hidden in selection mode.
                    if (!((Boolean) selectionState.getValue()).booleanValue()) {
                        T.A0_2.e(new NodeActionCallback(viewModel, node, 2), null,
                                !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null, null,
                                e0.f_2.b(-1899743716, new LayerRowActions(node, palette, 2), composer), composer, 196608, 26);
                    }
                    composer.p(false);
                    composer.Q(532487088);
                    boolean selecting = ((Boolean) selectionState.getValue()).booleanValue();
                    WidgetDocument document = (WidgetDocument) documentOrScope;
                    // The order buttons show only outside selection mode and when showLayerOrder
                    // is on.
                    if (!selecting && ((Boolean) viewModel.showLayerOrder.getValue()).booleanValue()) {
                        B.y_2 orderPolicy = B.w_2.a(vertical, start, composer, 0);
                        int orderHash = composer.P_2;
                        W.f0_2 orderLocals = composer.m();
                        i0.q_2 orderModifier = i0.a_2.c(composer, emptyModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        W.d_2.W(composer, orderPolicy, setPolicy);
                        W.d_2.W(composer, orderLocals, setLocals);
                        if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(orderHash))) {
                            k1.f_2.x(orderHash, composer, orderHash, setHash);
                        }
                        W.d_2.W(composer, orderModifier, setModifier);
                        composer.Q(568691520);
                        // FORWARD comes first, then BACKWARD. Each is enabled only if canMoveNode
                        // allows that direction for this node, and never while busy or dragging.
                        for (StudioLayerOrder order : (List<StudioLayerOrder>) i8.n_2.k0(new StudioLayerOrder[]{StudioLayerOrder.FORWARD,
                                StudioLayerOrder.BACKWARD})) {
                            T.A0_2.e(new StudioActionLambda2(4, viewModel, node, order), null,
                                    !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null
                                            && FormulaUtils.canMoveNode(document, node.getId(), order),
                                    null, e0.f_2.b(218286509, new B.t_2(order, 18, palette), composer), composer, 196608, 26);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    composer.p(false);
                    composer.Q(532512413);
                    // The row menu exists only outside selection mode. Its enabled state depends
                    // only on busy, not on dragging.
                    if (!((Boolean) selectionState.getValue()).booleanValue()) {
                        E0.F_2 menuBoxPolicy = B.p_2.e(i0.b_2.m, false);
                        int menuBoxHash = composer.P_2;
                        W.f0_2 menuBoxLocals = composer.m();
                        i0.q_2 menuBoxModifier = i0.a_2.c(composer, emptyModifier);
                        G0.k.a.getClass();
                        G0.i_2 menuNodeFactory = G0.j.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(menuNodeFactory);
                        } else {
                            composer.d0();
                        }
                        W.d_2.W(composer, menuBoxPolicy, G0.j.f);
                        W.d_2.W(composer, menuBoxLocals, G0.j.e);
                        G0.h_2 menuSetHash = G0.j.g;
                        if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(menuBoxHash))) {
                            k1.f_2.x(menuBoxHash, composer, menuBoxHash, menuSetHash);
                        }
                        W.d_2.W(composer, menuBoxModifier, G0.j.d);
                        composer.Q(568712882);
                        Object expandedSlot = composer.G();
                        if (expandedSlot == emptySlot) {
                            expandedSlot = W.d_2.K(Boolean.FALSE, W.P.r);
                            composer.a0(expandedSlot);
                        }
                        W.V_2 menuState = (W.V_2) expandedSlot;
                        composer.p(false);
                        boolean menuEnabled = !viewModel.isBusy();
                        Map positions = (Map) this.positionsOrState;
                        // The same positions map goes to both StudioDisposableEffect instances,
                        // variant 0 here and variant 1 below.
                        i0.q_2 positioned = androidx.compose.ui.layout.a_2.d(emptyModifier, new StudioDisposableEffect(positions, node, 0));
                        composer.Q(568714980);
                        Object openSlot = composer.G();
                        if (openSlot == emptySlot) {
                            openSlot = new StateSetter2(12, menuState);
                            composer.a0(openSlot);
                        }
                        u8.a_2 onOpenMenu = (u8.a_2) openSlot;
                        composer.p(false);
                        T.A0_2.e(onOpenMenu, positioned, menuEnabled, null,
                                e0.f_2.b(-905164204, new StudioLayerContent(node, dragging, palette, 0), composer), composer, 196614, 24);
                        W.d_2.d(node.getId(), new StudioDisposableEffect(positions, node, 1), composer);
                        boolean expanded = ((Boolean) menuState.getValue()).booleanValue();
                        composer.Q(568730501);
                        Object dismissSlot = composer.G();
                        if (dismissSlot == emptySlot) {
                            dismissSlot = new StateSetter2(13, menuState);
                            composer.a0(dismissSlot);
                        }
                        u8.a_2 onDismissMenu = (u8.a_2) dismissSlot;
                        composer.p(false);
                        W.V_2 panelState = this.panelState;
                        T.n_2.a(expanded, onDismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                                e0.f_2.b(-469238388, new StudioPanelContent(viewModel, document, node, palette, menuState, panelState, 4), composer),
                                composer, 48);
                        composer.p(true);
                    }
                    composer.p(false);
                    StudioCallbacks callbacks = (StudioCallbacks) this.callbacksOrState;
                    // This trailing action is shown in every mode, but is disabled while busy or
                    // dragging.
                    T.A0_2.e(new LayerCallbackAction(callbacks, node, 1), null,
                            !viewModel.isBusy() && (LayerDrag) dragState.getValue() == null, null,
                            e0.f_2.b(-488854641, new LayerRowActions(node, palette, 1), composer), composer, 196608, 26);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.K();
                }
                return h8.z_2.a;
            }
        }
    }

    /**
     * Project-list renderer (variant 0). stateOrAction holds the action callback,
     * viewModelOrContext the context and documentOrScope the scope. positionsOrState and
     * callbacksOrState are state holders here, not a map or callbacks. items must hold
     * StudioProject values.
     */
    public StudioItemRenderer(ArrayList items, One4Palette palette, u8.c_2 onAction, Context context, L8.e_2 scope,
            W.V_2 dragState, W.V_2 selectionState, W.V_2 groupState, W.V_2 groupExtrasState, W.V_2 panelState,
            W.V_2 positionsState, W.V_2 callbacksState) {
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
