package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * One function object that carries several unrelated three-argument bodies; branch picks the body,
 * and the five captured slots mean different things in each branch, so a value must sit in the
 * slot its branch reads.
 */
public final class StudioContentLambda5 extends v8.l_2 implements u8.f_2 {
    // Selects which lambda body e() runs.
    public final int branch;
    /**
     * Slot meaning depends on branch: for 0 it is the node, for 2 a b1.b_2, for 3 the key/label
     * pairs, for 4 the trailing content, for 5 the item list, for 6 the error queue.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Builds the error-callback body: branch 6 falls to the default case of e(), which casts
     * captured1 to ConcurrentLinkedQueue and captured3 to ArrayList, so these slots must hold
     * exactly those types.
     */
    public StudioContentLambda5(S3.h_2 dispatcher, ArrayList arrayList, ConcurrentLinkedQueue concurrentLinkedQueue, u8.c_2 function1, u8.c_2 function12) {
        super(3);
        this.branch = 6;
        this.captured1 = concurrentLinkedQueue;
        this.captured2 = dispatcher;
        this.captured3 = arrayList;
        // Both callbacks are cast to v8.l_2 here, so a function of any other class fails in the
        // constructor rather than when the callback later runs.
        this.captured4 = (v8.l_2) function1;
        this.captured5 = (v8.l_2) function12;
    }

    /**
     * Builds the layer-list body (branch 2); the argument order differs from the slot order, with
     * the document stored in captured3 and the b1.b_2 in captured1.
     */
    public StudioContentLambda5(WidgetDocument document, StudioEditorViewModel viewModel, b1.b_2 density, d7.g_2 palette, W.V_2 state) {
        super(3);
        this.branch = 2;
        this.captured3 = document;
        this.captured2 = viewModel;
        this.captured1 = density;
        this.captured4 = palette;
        this.captured5 = state;
    }

    /**
     * Builds the key-chip body (branch 3); selectedKey goes to captured3 and is compared against
     * each entry key.
     */
    public StudioContentLambda5(j8.b_2 entries, String selectedKey, d7.g_2 palette, StudioEditorViewModel viewModel, W.V_2 state) {
        super(3);
        this.branch = 3;
        this.captured1 = entries;
        this.captured3 = selectedKey;
        this.captured4 = palette;
        this.captured2 = viewModel;
        this.captured5 = state;
    }

    /**
     * General form used by the remaining branches; the caller picks the branch, and any value
     * other than 0 to 5 runs the error-callback body.
     */
    public StudioContentLambda5(Object first, Object second, Object third, Object fourth, h8.e_2 function, int branch) {
        super(3);
        this.branch = branch;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
        this.captured5 = function;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        i0.n_2 modifier = i0.n_2.a;
        h8.z_2 unit = h8.z_2.a;
        Object captured5 = this.captured5;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured4 = this.captured4;
        Object captured2 = this.captured2;
        switch (this.branch) {
            case 0: {
                String str = (String) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(str, "group");
                // Bits 1 to 3 of changed (mask 14) describe p1; when none is set, 4 or 2 is filled
                // in from composer.f(str) before the test below.
                if ((changed & 14) == 0) {
                    changed |= composer.f(str) ? 4 : 2;
                }
                // The body runs unless the bits under mask 91 equal exactly 18 and x() is true; in
                // that case only K() is called.
                if ((changed & 91) != 18 || !composer.x()) {
                    final StudioNode studioNode = (StudioNode) captured1;
                    final WidgetDocument widgetDocument = (WidgetDocument) captured3;
                    final StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                    // Switching on hashCode alone is not enough, since two strings can share a
                    // hash; each case checks equals and falls through to the empty group below on
                    // a mismatch.
                    switch (str.hashCode()) {
                        case -1833928446:
                            if (!str.equals("effects")) {
                                break;
                            } else {
                                composer.Q(1008299896);
                                // The name and descriptor strings describe the bound
                                // StudioEditorViewModel method; keep them matching updateNode and
                                // previewNode if those signatures change.
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 25), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 26), ArtworkSection.EFFECTS, composer, 3080, 0);
                                composer.p(false);
                                return unit;
                            }
                        case -1106245566:
                            if (!str.equals("outline")) {
                                break;
                            } else {
                                composer.Q(1008280501);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 14), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 15), ArtworkSection.TEXT, composer, 3080, 0);
                                composer.p(false);
                                return unit;
                            }
                        case -1102666215:
                            if (!str.equals("linked")) {
                                break;
                            } else {
                                composer.Q(1192637647);
                                StudioPanels.linkedStylesSection(widgetDocument, studioNode, studioEditorViewModel, composer, 584);
                                // The formula link section appears only for TEXT, CLOCK, LIST and
                                // CHART; linked styles appear for every kind.
                                if (i8.D_2.I(new NodeKind[]{NodeKind.TEXT, NodeKind.CLOCK, NodeKind.LIST, NodeKind.CHART}).contains(studioNode.getKind())) {
                                    FormulaUtils.linkedSection(widgetDocument, studioNode, studioEditorViewModel, composer, 584);
                                }
                                composer.p(false);
                                return unit;
                            }
                        case -903579360:
                            if (!str.equals("shadow")) {
                                break;
                            } else {
                                composer.Q(1008287287);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 19), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 20), ArtworkSection.SHADOW, composer, 3080, 0);
                                composer.p(false);
                                return unit;
                            }
                        case 101393:
                            if (!str.equals("fit")) {
                                break;
                            } else {
                                // Two groups are opened here and two p(false) calls close them
                                // below, whether or not the node is TEXT, so the counts stay
                                // balanced on every path.
                                composer.Q(1189462534);
                                composer.Q(1008201508);
                                if (studioNode.getKind() == NodeKind.TEXT) {
                                    StudioControls.selectField(R4.f_2.q0(R.string.studio_font_resize, composer), studioNode.getStyle().getFontSizeMode(), i8.l_2.C0(FontSizeMode.values()), StudioLabels.enumName, new StudioNodeEdit(studioEditorViewModel, studioNode, 6), composer, 512);
                                }
                                composer.p(false);
                                if (studioNode.getKind() == NodeKind.TEXT) {
                                    StudioSections.TextBehaviorSection(studioNode.getStyle(), new StudioNodeEdit(studioEditorViewModel, studioNode, 7), composer, 8);
                                }
                                composer.p(false);
                                return unit;
                            }
                        case 3148879:
                            if (!str.equals("font")) {
                                break;
                            } else {
                                composer.Q(1186958106);
                                if (i8.D_2.I(new NodeKind[]{NodeKind.TEXT, NodeKind.CLOCK, NodeKind.LIST, NodeKind.CHART}).contains(studioNode.getKind())) {
                                    FormulaUtils.fontImportSection((DataSnapshot) captured4, studioEditorViewModel, studioNode, widgetDocument, composer, 4680);
                                    String importLabel = R4.f_2.q0(R.string.studio_import_font, composer);
                                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                                    StudioControls.actionButton(importLabel, fillElement, false, false, new NodeSelectAction((StudioEditorCallback) captured5, studioNode, 0), composer, 48, 12);
                                    StudioControls.captionText(R4.f_2.q0(R.string.studio_font_license, composer), null, true, 10, false, composer, 3456, 18);
                                    // The first range is 4 to 120, with a second range of 4 to 500
                                    // passed along with it.
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_font_size, composer), studioNode.getStyle().getFontSize(), new A8.a_2(4.0f, 120.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 18), new A8.a_2(4.0f, 500.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 19), composer, 0, 72);
                                    // Letter spacing runs from -0.2 to 2.0 and carries the " em"
                                    // suffix.
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_letter_spacing, composer), studioNode.getStyle().getLetterSpacing(), new A8.a_2(-0.2f, 2.0f), " em", new StudioNodeEdit(studioEditorViewModel, studioNode, 20), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 21), composer, 3072, 96);
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_line_spacing, composer), studioNode.getStyle().getLineSpacing(), new A8.a_2(0.6f, 3.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 0), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 1), composer, 0, 104);
                                    // Auto-fit is offered only when the mode is SCALE and overflow
                                    // is LEGACY; any other combination shows either the FIXED hint
                                    // or nothing.
                                    if (studioNode.getStyle().getFontSizeMode() == FontSizeMode.SCALE && studioNode.getStyle().getOverflow() == TextOverflowPolicy.LEGACY) {
                                        composer.Q(1008165013);
                                        StudioControls.switchField(R4.f_2.q0(R.string.studio_auto_fit, composer), studioNode.getStyle().getAutoFit(), new StudioNodeEdit(studioEditorViewModel, studioNode, 2), composer, 0);
                                        composer.p(false);
                                    } else {
                                        // The empty group in the else keeps a Q/p pair on this
                                        // path too, so every outcome of the condition opens and
                                        // closes one group.
                                        if (studioNode.getStyle().getFontSizeMode() == FontSizeMode.FIXED) {
                                            composer.Q(1008172061);
                                            StudioControls.captionText(R4.f_2.q0(R.string.studio_font_fixed_hint, composer), null, true, 11, false, composer, 3456, 18);
                                        } else {
                                            composer.Q(1188648350);
                                        }
                                        composer.p(false);
                                    }
                                    // Max lines are limited to the range 1 to 20.
                                    StudioControls.numberField(R4.f_2.q0(R.string.studio_max_lines, composer), studioNode.getStyle().getMaxLines(), new A8.a_2(1.0f, 20.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 3), composer, 0, 8);
                                    String fontSizeLabel = R4.f_2.q0(R.string.studio_font_size, composer);
                                    String fontSizeExpression = studioNode.getStyle().getFontSizeExpression();
                                    GlobalType globalType = GlobalType.NUMBER;
                                    FormulaUtils.expressionField(fontSizeLabel, fontSizeExpression, widgetDocument, (DataSnapshot) captured4, globalType, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 4), composer, 29184, 32);
                                    // TEXT nodes get the full weight section and alignment; the
                                    // other kinds in this list get only a bold switch.
                                    if (studioNode.getKind() == NodeKind.TEXT) {
                                        composer.Q(1008189891);
                                        StudioSections.FontWeightSectionHolder(studioNode, studioEditorViewModel, composer, 72);
                                        composer.p(false);
                                    } else {
                                        composer.Q(1008191819);
                                        StudioControls.switchField(R4.f_2.q0(R.string.studio_bold, composer), studioNode.getStyle().getBold(), new StudioNodeEdit(studioEditorViewModel, studioNode, 5), composer, 0);
                                        composer.p(false);
                                    }
                                    if (studioNode.getKind() == NodeKind.TEXT) {
                                        StudioSections.AlignmentSectionHolder(studioNode, studioEditorViewModel, composer, 72);
                                    }
                                }
                                composer.p(false);
                                return unit;
                            }
                        case 3344108:
                            if (!str.equals("mask")) {
                                break;
                            } else {
                                composer.Q(1192347394);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 23), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 24), ArtworkSection.MASK, composer, 3080, 0);
                                StudioPanels.clearSettings(studioNode, studioEditorViewModel, composer, 72);
                                composer.p(false);
                                return unit;
                            }
                        case 94842723:
                            if (!str.equals("color")) {
                                break;
                            } else {
                                composer.Q(1186285933);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 13), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 17), ArtworkSection.GRADIENT, composer, 3080, 0);
                                StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, false, false, composer, 4680, 48);
                                composer.Q(1008103880);
                                // The highlight section is shown only for straight TEXT, never
                                // when curved text is on.
                                if (studioNode.getKind() == NodeKind.TEXT && !studioNode.getStyle().getArtwork().getCurvedText()) {
                                    StudioSections.showHighlight(studioNode, studioEditorViewModel, composer, 72);
                                }
                                composer.p(false);
                                // The stored opacity is a fraction shown as a percent, e.g. 0.35
                                // shows as 35 on the 0 to 100 slider.
                                StudioControls.sliderField(R4.f_2.q0(R.string.studio_opacity, composer), studioNode.getStyle().getOpacity() * 100, new A8.a_2(0.0f, 100.0f), "%", new StudioNodeEdit(studioEditorViewModel, studioNode, 16), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 17), composer, 3072, 96);
                                composer.p(false);
                                return unit;
                            }
                        case 98436988:
                            if (!str.equals("glass")) {
                                break;
                            } else {
                                composer.Q(1008283862);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 16), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 18), ArtworkSection.GLASS, composer, 3080, 0);
                                composer.p(false);
                                return unit;
                            }
                        case 100313435:
                            if (!str.equals("image")) {
                                break;
                            } else {
                                composer.Q(1008290710);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 21), new F8.n0_2(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 22), ArtworkSection.IMAGE, composer, 3080, 0);
                                composer.p(false);
                                return unit;
                            }
                        case 108873975:
                            if (!str.equals("rules")) {
                                break;
                            } else {
                                composer.Q(1192864443);
                                StudioPanels.rulesEditor(4680, composer, (DataSnapshot) captured4, (StudioEditorViewModel) captured2, studioNode, widgetDocument);
                                StudioPanels.showRuleEditor(4680, composer, (DataSnapshot) captured4, (StudioEditorViewModel) captured2, studioNode, widgetDocument);
                                composer.p(false);
                                return unit;
                            }
                        case 109399969:
                            if (!str.equals("shape")) {
                                break;
                            } else {
                                // This outer group is closed by the last p(false) before return;
                                // the arc and ring sliders in between are not wrapped in a group
                                // of their own.
                                composer.Q(1190091400);
                                composer.Q(1008220159);
                                // CLOCK nodes get a colour panel here with the fifth argument
                                // true.
                                if (studioNode.getKind() == NodeKind.CLOCK) {
                                    StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, true, false, composer, 29256, 32);
                                }
                                composer.p(false);
                                composer.Q(1008223952);
                                // Corners apply to RECTANGLE, IMAGE and PROGRESS, except a
                                // top-level IMAGE or RECTANGLE with fillContainer set; for
                                // example, a parentless rectangle that fills its container shows
                                // no corner slider.
                                if (i8.D_2.I(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.IMAGE, NodeKind.PROGRESS}).contains(studioNode.getKind()) && (studioNode.getParentId() != null || !i8.D_2.I(new NodeKind[]{NodeKind.IMAGE, NodeKind.RECTANGLE}).contains(studioNode.getKind()) || !studioNode.getLayout().getFillContainer())) {
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_corners, composer), studioNode.getStyle().getRadius(), new A8.a_2(0.0f, 100.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 8), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 9), composer, 0, 104);
                                }
                                composer.p(false);
                                composer.Q(1008238361);
                                // Stroke width runs from 0 to 30, with 0 to 200 as the second
                                // range.
                                if (i8.D_2.I(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.ELLIPSE, NodeKind.ARC, NodeKind.RING, NodeKind.PATH}).contains(studioNode.getKind())) {
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_stroke, composer), studioNode.getStyle().getStrokeWidth(), new A8.a_2(0.0f, 30.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 10), new A8.a_2(0.0f, 200.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 11), composer, 0, 72);
                                    // ARC and RING get stroke width but no stroke colour panel.
                                    if (i8.D_2.I(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.ELLIPSE, NodeKind.PATH}).contains(studioNode.getKind())) {
                                        StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, true, false, composer, 29256, 32);
                                    }
                                }
                                composer.p(false);
                                // The start angle spans -360 to 360 and the sweep spans 0 to 360,
                                // both in degrees.
                                if (i8.D_2.I(new NodeKind[]{NodeKind.ARC, NodeKind.RING}).contains(studioNode.getKind())) {
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_start_angle, composer), studioNode.getStyle().getStartAngle(), new A8.a_2(-360.0f, 360.0f), "\u00b0", new StudioNodeEdit(studioEditorViewModel, studioNode, 12), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 13), composer, 3072, 96);
                                    StudioControls.sliderField(R4.f_2.q0(R.string.studio_sweep_angle, composer), studioNode.getStyle().getSweepAngle(), new A8.a_2(0.0f, 360.0f), "\u00b0", new StudioNodeEdit(studioEditorViewModel, studioNode, 14), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 15), composer, 3072, 96);
                                }
                                composer.p(false);
                                return unit;
                            }
                    }
                    // An unknown group name still opens and closes one empty group, so the caller
                    // always sees a balanced pair.
                    composer.Q(1193000254);
                    composer.p(false);
                } else {
                    composer.K();
                }
                return unit;
            }
            case 1: {
                B.o0_2 stripScope = (B.o0_2) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(stripScope, "$this$StudioStrip");
                if ((changed & 81) == 16 && composer.x()) {
                    composer.K();
                } else {
                    String filterTitle = R4.f_2.q0(R.string.filter_title, composer);
                    StudioDesignFilters.Material allMaterials = StudioDesignFilters.Material.ALL;
                    // Counts the filters that are set, e.g. a material other than ALL plus a
                    // non-null string gives 2, and neither gives 0.
                    int activeCount = ((StudioDesignFilters.Material) captured1 != allMaterials ? 1 : 0) + ((String) captured2 != null ? 1 : 0);
                    composer.Q(93473001);
                    W.V_2 sheetState = (W.V_2) captured3;
                    boolean stateChanged = composer.f(sheetState);
                    Object openAction = composer.G();
                    W.P emptyMarker = W.l_2.a;
                    // A new C.o_2 is built only when f(sheetState) reports true or G() returned
                    // the W.l_2.a marker; otherwise the object from G() is passed on.
                    if (stateChanged || openAction == emptyMarker) {
                        openAction = new C.o_2(21, sheetState);
                        composer.a0(openAction);
                    }
                    u8.a_2 onOpen = (u8.a_2) openAction;
                    composer.p(false);
                    x8.a_2.b(filterTitle, activeCount, onOpen, null, C5.b_2.o(), composer, 0);
                    // Every content entry gets one chip; identity with captured4 marks the
                    // selected one.
                    for (StudioDesignFilters.Content content : (Iterable<StudioDesignFilters.Content>) StudioDesignFilters.Content.getEntries()) {
                        boolean selected = (StudioDesignFilters.Content) captured4 == content;
                        composer.Q(-1221189233);
                        u8.c_2 onSelect = (u8.c_2) captured5;
                        // The click action is keyed on both the callback and the entry, so each
                        // chip keeps its own action bound to its own content.
                        boolean inputsChanged = composer.f(onSelect) | composer.f(content);
                        Object clickAction = composer.G();
                        if (inputsChanged || clickAction == emptyMarker) {
                            clickAction = new V6.l_2(onSelect, 13, content);
                            composer.a0(clickAction);
                        }
                        u8.a_2 onClick = (u8.a_2) clickAction;
                        composer.p(false);
                        T.Q.c(selected, onClick, e0.f_2.b(2072344082, new B.m_2(25, content), composer), i0.n_2.a, false, null, null, null, null, null, composer, 3456, 0, 4080);
                    }
                }
                return unit;
            }
            case 2: {
                C.d_2 itemScope = (C.d_2) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(itemScope, "$this$item");
                if ((changed & 81) == 16 && composer.x()) {
                    composer.K();
                } else {
                    i0.h_2 rowAlignment = i0.b_2.w;
                    // A row whose first child is a column with weight 1, so the captions take the
                    // space the menus leave free.
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, rowAlignment, composer, 48);
                    int rowHash = composer.P_2;
                    W.f0_2 rowLocals = composer.m();
                    i0.q_2 rowModifier = i0.a_2.c(composer, modifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    G0.h_2 setMeasurePolicy = G0.j.f;
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, rowLocals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    // The hash is written only on the O path or when the stored value differs from
                    // rowHash.
                    if (composer.O || !v8.k.b(composer.G(), rowHash)) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, rowModifier, setModifier);
                    // The weight is the constant 1.0, so this check always passes and the clamp
                    // below leaves it at 1.0.
                    if (!(1.0F > 0.0)) {
                        String message = k1.f_2.l(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE;
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.c, i0.b_2.y, composer, 0);
                    int columnHash = composer.P_2;
                    W.f0_2 columnLocals = composer.m();
                    i0.q_2 columnModifier = i0.a_2.c(composer, weightElement);
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy);
                    W.d_2.W(composer, columnLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), columnHash)) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    W.d_2.W(composer, columnModifier, setModifier);
                    Object[] formatArgs = new Object[1];
                    WidgetDocument widgetDocument = (WidgetDocument) captured3;
                    formatArgs[0] = widgetDocument.getNodes().size();
                    StudioControls.captionText(R4.f_2.r0(R.string.studio_layer_count, formatArgs, composer), null, true, 13, false, composer, 3456, 18);
                    composer.Q(568538770);
                    // The order hint needs at least one layer and n() of captured1 under 1.5, e.g.
                    // 1.0 shows it and 2.0 hides it.
                    if (!widgetDocument.getNodes().isEmpty() && ((b1.b_2) captured1).n() < 1.5F) {
                        StudioControls.captionText(R4.f_2.q0(R.string.studio_layer_order_hint, composer), null, true, 11, false, composer, 3456, 18);
                    }
                    composer.p(false);
                    // Closes the weighted column opened above; the p(true) at the end of this
                    // branch closes the row.
                    composer.p(true);
                    composer.Q(532345788);
                    List<StudioNode> nodes = widgetDocument.getNodes();
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                    d7.g_2 palette = (d7.g_2) captured4;
                    // Shown only while at least one layer is locked.
                    if (!nodes.isEmpty()) {
                        Iterator<StudioNode> iterator = nodes.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getLocked()) {
                                T.A0_2.f(studioEditorViewModel.o(), new Callback(studioEditorViewModel, 13), null, !studioEditorViewModel.isLoading(), null, e0.f_2.b(1136382293, new LockedLayersContent(studioEditorViewModel, palette, 3), composer), composer, 1572864);
                                // Stops at the first locked node, so the locked-layers menu is
                                // composed at most once however many nodes are locked.
                                break;
                            }
                        }
                    }
                    composer.p(false);
                    W.V_2 toggleState = (W.V_2) captured5;
                    // The menu's open state is read from toggleState, and the menu is turned off
                    // while l() is true.
                    T.A0_2.f((Boolean) toggleState.getValue(), new StudioCallbacks(4, toggleState, studioEditorViewModel), null, !studioEditorViewModel.isLoading(), null, e0.f_2.b(-1010443334, new ToggleMenuContent(palette, toggleState, 3), composer), composer, 1572864);
                    composer.p(true);
                }
                return unit;
            }
            case 3: {
                B.o0_2 stripScope = (B.o0_2) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(stripScope, "$this$StudioStrip");
                if ((changed & 81) != 16 || !composer.x()) {
                    // The iterator is cast to G0.q_2; a list whose listIterator returns another
                    // type fails here.
                    ListIterator listIterator = ((j8.b_2) captured1).listIterator(0);
                    while (true) {
                        G0.q_2 entryIterator = (G0.q_2) listIterator;
                        if (!entryIterator.hasNext()) {
                            // The normal exit of this branch is this return inside the loop, so
                            // the K() below runs only when the mask test above fails.
                            return unit;
                        }
                        h8.j entry = (h8.j) entryIterator.next();
                        String key = (String) entry.m;
                        int labelRes = ((Number) entry.n).intValue();
                        boolean selected = v8.k.b((String) captured3, key);
                        W.V_2 state = (W.V_2) captured5;
                        StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                        OnClickAction onClickAction = new OnClickAction(studioEditorViewModel, key, state, 10);
                        e0.a_2 label = e0.f_2.b(-1660772827, new I.m_2(labelRes, 10), composer);
                        float chipDefault = T.k0_2.a;
                        T.Q.c(selected, onClickAction, label, null, false, null, null, T.k0_2.b(0L, 0L, ((d7.g_2) captured4).c_3, 0L, composer, 3967), null, null, composer, 384, 0, 3832);
                    }
                }
                // Reached only when the bits under mask 81 equal 16 and x() is true.
                composer.K();
                return unit;
            }
            case 4: {
                B.z_2 columnScope = (B.z_2) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(columnScope, "$this$ModalBottomSheet");
                if ((changed & 81) == 16 && composer.x()) {
                    composer.K();
                } else {
                    i0.n_2 baseModifier = i0.n_2.a;
                    i0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(baseModifier, 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28, 7);
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.c, i0.b_2.y, composer, 0);
                    int columnHash = composer.P_2;
                    W.f0_2 columnLocals = composer.m();
                    i0.q_2 columnModifier = i0.a_2.c(composer, paddedModifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    G0.h_2 setMeasurePolicy = G0.j.f;
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, columnLocals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    if (composer.O || !v8.k.b(composer.G(), columnHash)) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, columnModifier, setModifier);
                    i0.h_2 rowAlignment = i0.b_2.w;
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, rowAlignment, composer, 48);
                    int rowHash = composer.P_2;
                    W.f0_2 rowLocals = composer.m();
                    i0.q_2 rowModifier = i0.a_2.c(composer, baseModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy);
                    W.d_2.W(composer, rowLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), rowHash)) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    W.d_2.W(composer, rowModifier, setModifier);
                    P0.J_2 titleStyle = d7.k.c;
                    d7.g_2 palette = (d7.g_2) captured2;
                    // The weight is the constant 1.0, so this check always passes and the title
                    // row keeps weight 1.
                    if (!(1.0F > 0.0)) {
                        String message = k1.f_2.l(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    T.S2_2.b((String) captured3, weightElement, palette.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 1572864, 65528);
                    composer.Q(1041505598);
                    String actionLabel = (String) captured4;
                    // The trailing action text needs both a label and a callback; if either is
                    // null, only the title is shown.
                    if (actionLabel != null) {
                        u8.a_2 onAction = (u8.a_2) captured5;
                        if (onAction != null) {
                            P0.J_2 actionStyle = d7.k.g;
                            T.S2_2.b(actionLabel, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(baseModifier, false, null, null, onAction, 7), 8), palette.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 0, 1572864, 65528);
                        }
                    }
                    composer.p(false);
                    // Closes the title row; the p(true) after the trailing content closes the
                    // outer padded column.
                    composer.p(true);
                    B.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 8));
                    // The trailing content is invoked after the title row and the 8 spacer, with 0
                    // as its changed flags.
                    Integer changedFlags = 0;
                    ((e0.a_2) captured1).invoke(composer, changedFlags);
                    composer.p(true);
                }
                return unit;
            }
            case 5: {
                B.U_2 flowScope = (B.U_2) p1;
                W.p_2 composer = (W.p_2) p2;
                int changed = ((Number) p3).intValue();
                v8.k.f(flowScope, "$this$FlowRow");
                if ((changed & 81) == 16 && composer.x()) {
                    composer.K();
                } else {
                    // One chip per item; the selection and label come from the captured functions,
                    // called once per item on every pass.
                    for (Object item : (List) captured1) {
                        boolean selected = (Boolean) ((u8.c_2) captured2).invoke(item);
                        String label = (String) ((u8.c_2) captured3).invoke(item);
                        P0.J_2 textStyle = P0.J_2.a(d7.k.f, 0L, x8.a_2.M(13), null, null, 0L, 0L, null, 16777213);
                        d7.g_2 palette = (d7.g_2) captured4;
                        // Selection swaps both colours: text uses i over a background of h when
                        // selected, and e over c_3 otherwise.
                        long textColor = selected ? palette.i : palette.e;
                        i0.q_2 chipModifier = androidx.compose.foundation.a_2.b(i3.s_2.e(modifier, H.e_2.a()), selected ? palette.h : palette.c_3, p0.L_2.a);
                        u8.c_2 onItemClick = (u8.c_2) captured5;
                        T.S2_2.b(label, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(chipModifier, false, null, null, new ItemClickHandler(onItemClick, 1, item), 7), 14, 9), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528);
                    }
                }
                return unit;
            }
            default: {
                e7.x0_2 backendError = (e7.x0_2) p1;
                n7.F_2 errorSource = (n7.F_2) p2;
                JSONObject json = (JSONObject) p3;
                v8.k.f(backendError, "backendError");
                v8.k.f(errorSource, "<anonymous parameter 1>");
                d8.h_2 errorWrapper = new d8.h_2(backendError);
                ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) captured1;
                // The error is queued before S3.h_2.a runs, so that call sees this error in the
                // same queue it receives.
                concurrentLinkedQueue.add(errorWrapper);
                ArrayList arrayList = (ArrayList) captured3;
                v8.l_2 onSuccess = (v8.l_2) captured4;
                v8.l_2 onError = (v8.l_2) captured5;
                // The same list, queue and both callbacks from construction are passed on, so
                // every failure reported through this object adds to one shared queue.
                S3.h_2.a((S3.h_2) captured2, arrayList, concurrentLinkedQueue, (u8.c_2) onSuccess, (u8.c_2) onError);
                return unit;
            }
        }
    }
}
