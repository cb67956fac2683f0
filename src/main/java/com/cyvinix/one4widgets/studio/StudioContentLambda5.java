/*
 * Renders one of several Jetpack Compose content blocks, chosen by the branch value fixed at
 * construction, when invoked with a scope or key, a Composer and changed flags. Branch 0 draws the
 * inspector section for one node, picked by a group key string. Branch 1 draws a filter strip with
 * a filter button and one chip per content filter. Branch 2 draws the layer-list header row with a
 * count, hints and toggle buttons. Branch 4 draws a bottom-sheet header and then the captured
 * body, and branch 5 draws a wrapping row of selectable chips. Each body first decides whether
 * Compose may skip it, then casts the five captured slots to the types its branch expects; any
 * other branch value returns Unit without emitting anything.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.List;

/**
 * One function object that carries several unrelated three-argument bodies; branch picks the body,
 * and the five captured slots mean different things in each branch, so a value must sit in the
 * slot its branch reads. Branches 3 and 6, which no file constructs, stand in
 * StudioContentLambda5Uncalled.
 */
public final class StudioContentLambda5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body e() runs.
    public final int branch;
    /**
     * Slot meaning depends on branch: for 0 it is the node, for 2 the Density, for 3 the key/label
     * pairs, for 4 the trailing content, for 5 the item list, for 6 the error queue.
     */
    public final Object captured1;
    /**
     * Second slot: the StudioEditorViewModel for branches 0 and 2, a nullable String counted as
     * one active filter in branch 1, the AppPalette in branch 4, and the Function1 that tells
     * whether an item is selected in branch 5.
     */
    public final Object captured2;
    /**
     * Third slot: the WidgetDocument for branches 0 and 2, the MutableState handed to the filter
     * button's open action in branch 1, the title String in branch 4, and the Function1 that
     * yields an item's label in branch 5.
     */
    public final Object captured3;
    /**
     * Fourth slot: the DataSnapshot used by the expression, font and color panels in branch 0, the
     * currently selected content filter in branch 1, the AppPalette in branches 2 and 5, and the
     * optional action label in branch 4.
     */
    public final Object captured4;
    /**
     * Fifth slot: the StudioEditorCallback behind branch 0's font import button, the Function1
     * called with a tapped content filter in branch 1, the MutableState<Boolean> of branch 2's
     * second toggle, the optional Function0 action in branch 4, and the Function1 called with a
     * tapped item in branch 5.
     */
    public final Object captured5;

    /**
     * Builds the layer-list body (branch 2); the argument order differs from the slot order, with
     * the document stored in captured3 and the Density in captured1.
     */
    public StudioContentLambda5(WidgetDocument document, StudioEditorViewModel viewModel, androidx.compose.ui.unit.Density density, app.navigation.AppPalette palette, androidx.compose.runtime.MutableState state) {
        // Arity 3 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(3);
        // This constructor always builds branch 2, whatever the other arguments are.
        this.branch = 2;
        this.captured3 = document;
        this.captured2 = viewModel;
        this.captured1 = density;
        this.captured4 = palette;
        this.captured5 = state;
    }

    /**
     * Arguments fill captured1 through captured5 in order, and branch is stored as given. Each
     * value must already have the type its branch casts it to, or invoke fails with a
     * ClassCastException. The fifth parameter is typed kotlin.Function, so a MutableState cannot
     * be passed here; branch 2, which reads captured5 as a MutableState, therefore has to use the
     * other constructor.
     */
    public StudioContentLambda5(Object first, Object second, Object third, Object fourth, kotlin.Function function, int branch) {
        super(3);
        this.branch = branch;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
        this.captured5 = function;
    }

    /**
     * p1 is the receiver scope, or the group key for branch 0. p2 is the active Composer, and p3
     * carries the changed bit flags as a Number.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Fields are copied into locals once, before the switch, so every branch reads the same
        // snapshot of its slots.
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object captured5 = this.captured5;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured4 = this.captured4;
        Object captured2 = this.captured2;
        // Each case owns its own casts; a value in a slot its branch does not read is simply
        // ignored.
        switch (this.branch) {
            case 0: {
                // In branch 0, p1 is the group key naming which inspector section to draw for the
                // captured node.
                String str = (String) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                // Rejects a null key before the key is hashed or compared.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "group");
                // Bits 1 to 3 of changed (mask 14) describe p1; when none is set, 4 or 2 is filled
                // in from composer.changed(str) before the test below.
                if ((changed & 14) == 0) {
                    changed |= composer.changed(str) ? 4 : 2;
                }
                // The section is skipped only when the composer is skipping and the masked flags
                // equal 18. For example, if the key is unchanged, composer.changed yields 2; if
                // the caller also set 16, then changed & 91 is 18, and a skipping composer jumps
                // straight to the group end.
                if ((changed & 91) != 18 || !composer.getSkipping()) {
                    // Slot casts for branch 0: the node being edited, the document that contains
                    // it, and the view model that receives edits.
                    final StudioNode studioNode = (StudioNode) captured1;
                    final WidgetDocument widgetDocument = (WidgetDocument) captured3;
                    final StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                    // The switch matches on hashCode first, and each case then confirms with
                    // equals, so two keys with the same hash cannot open the wrong section. A key
                    // that matches no case falls through to the empty group after the switch.
                    switch (str.hashCode()) {
                        case -1833928446:
                            if (!str.equals("effects")) {
                                break;
                            } else {
                                // Every section opens a replace group with its own fixed key and
                                // closes it before returning, so Compose keeps each section's
                                // slots apart when the key changes.
                                composer.startReplaceGroup(1008299896);
                                // Two bound references to the view model's updateNode and
                                // previewNode let the artwork section either commit a changed node
                                // or only preview it.
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 25), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 26), ArtworkSection.EFFECTS, composer, 3080, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case -1106245566:
                            if (!str.equals("outline")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1008280501);
                                // The "outline" key passes ArtworkSection.TEXT to the same artwork
                                // builder, again with its own pair of update and preview
                                // references.
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 14), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 15), ArtworkSection.TEXT, composer, 3080, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case -1102666215:
                            if (!str.equals("linked")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1192637647);
                                // Linked styles are shown for every node kind. The formula-linked
                                // section is added only for text, clock, list and chart nodes.
                                StudioPanels.linkedStylesSection(widgetDocument, studioNode, studioEditorViewModel, composer, 584);
                                // A new set of kinds is built on each composition just for this
                                // membership test.
                                if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.TEXT, NodeKind.CLOCK, NodeKind.LIST, NodeKind.CHART}).contains(studioNode.getKind())) {
                                    FormulaUtils.linkedSection(widgetDocument, studioNode, studioEditorViewModel, composer, 584);
                                }
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case -903579360:
                            if (!str.equals("shadow")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1008287287);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 19), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 20), ArtworkSection.SHADOW, composer, 3080, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 101393:
                            if (!str.equals("fit")) {
                                break;
                            } else {
                                // The "fit" section nests an inner replace group around the
                                // conditional select field. Whether or not the field appears, the
                                // groups that follow keep the same position.
                                composer.startReplaceGroup(1189462534);
                                composer.startReplaceGroup(1008201508);
                                if (studioNode.getKind() == NodeKind.TEXT) {
                                    // Offers every FontSizeMode value in declaration order,
                                    // labelled by StudioLabels.enumName. Edit handler 6 applies
                                    // the chosen mode to the node.
                                    StudioControls.selectField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font_resize, composer, 0), studioNode.getStyle().getFontSizeMode(), kotlin.collections.ArraysKt.toList(FontSizeMode.values()), StudioLabels.enumName, new StudioNodeEdit(studioEditorViewModel, studioNode, 6), composer, 512);
                                }
                                composer.endReplaceGroup();
                                // Text behaviour controls also appear only for TEXT nodes, so any
                                // other kind gets an empty "fit" section.
                                if (studioNode.getKind() == NodeKind.TEXT) {
                                    StudioSections.TextBehaviorSection(studioNode.getStyle(), new StudioNodeEdit(studioEditorViewModel, studioNode, 7), composer, 8);
                                }
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 3148879:
                            if (!str.equals("font")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1186958106);
                                // Font controls apply only to text, clock, list and chart nodes.
                                // Any other kind leaves the "font" group empty.
                                if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.TEXT, NodeKind.CLOCK, NodeKind.LIST, NodeKind.CHART}).contains(studioNode.getKind())) {
                                    // The font import section reads the captured DataSnapshot, the
                                    // view model, the node and the document.
                                    FormulaUtils.fontImportSection((DataSnapshot) captured4, studioEditorViewModel, studioNode, widgetDocument, composer, 4680);
                                    String importLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_import_font, composer, 0);
                                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                                    // The full-width import button passes the captured callback
                                    // and the node to NodeSelectAction, so the import is tied to
                                    // this node.
                                    StudioControls.actionButton(importLabel, fillElement, false, false, new NodeSelectAction((StudioEditorCallback) captured5, studioNode, 0), composer, 48, 12);
                                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font_license, composer, 0), null, true, 10, false, composer, 3456, 18);
                                    // The font size slider receives two ranges, 4 to 120 and 4 to
                                    // 500. Each range comes with its own edit handler, 18 and 19.
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font_size, composer, 0), studioNode.getStyle().getFontSize(), kotlin.ranges.RangesKt.rangeTo(4.0f, 120.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 18), kotlin.ranges.RangesKt.rangeTo(4.0f, 500.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 19), composer, 0, 72);
                                    // Letter spacing runs from -0.2 to 2.0 and is shown with an "
                                    // em" suffix. Its two edit handlers are 20 and 21.
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_letter_spacing, composer, 0), studioNode.getStyle().getLetterSpacing(), kotlin.ranges.RangesKt.rangeTo(-0.2f, 2.0f), " em", new StudioNodeEdit(studioEditorViewModel, studioNode, 20), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 21), composer, 3072, 96);
                                    // Line spacing runs from 0.6 to 3.0 with edit handlers 0 and
                                    // 1. The trailing flag value differs from the other sliders.
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_line_spacing, composer, 0), studioNode.getStyle().getLineSpacing(), kotlin.ranges.RangesKt.rangeTo(0.6f, 3.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 0), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 1), composer, 0, 104);
                                    // The auto-fit switch appears only for the SCALE size mode
                                    // combined with the LEGACY overflow policy. Otherwise a FIXED
                                    // mode shows a hint, and any other combination shows nothing.
                                    // Every path still opens and closes exactly one group.
                                    if (studioNode.getStyle().getFontSizeMode() == FontSizeMode.SCALE && studioNode.getStyle().getOverflow() == TextOverflowPolicy.LEGACY) {
                                        composer.startReplaceGroup(1008165013);
                                        StudioControls.switchField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_auto_fit, composer, 0), studioNode.getStyle().getAutoFit(), new StudioNodeEdit(studioEditorViewModel, studioNode, 2), composer, 0);
                                        composer.endReplaceGroup();
                                    } else {
                                        if (studioNode.getStyle().getFontSizeMode() == FontSizeMode.FIXED) {
                                            composer.startReplaceGroup(1008172061);
                                            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font_fixed_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
                                        } else {
                                            composer.startReplaceGroup(1188648350);
                                        }
                                        composer.endReplaceGroup();
                                    }
                                    // The maximum line count is limited to 1 through 20 and is
                                    // applied through edit handler 3.
                                    StudioControls.numberField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_max_lines, composer, 0), studioNode.getStyle().getMaxLines(), kotlin.ranges.RangesKt.rangeTo(1.0f, 20.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 3), composer, 0, 8);
                                    String fontSizeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font_size, composer, 0);
                                    String fontSizeExpression = studioNode.getStyle().getFontSizeExpression();
                                    GlobalType globalType = GlobalType.NUMBER;
                                    // The font size expression is edited as a NUMBER-typed
                                    // formula. It is evaluated against the document and the
                                    // captured snapshot, and written back through edit handler 4.
                                    FormulaUtils.expressionField(fontSizeLabel, fontSizeExpression, widgetDocument, (DataSnapshot) captured4, globalType, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 4), composer, 29184, 32);
                                    // TEXT nodes get the full font weight section. Clock, list and
                                    // chart nodes get only a bold switch, applied through edit
                                    // handler 5.
                                    if (studioNode.getKind() == NodeKind.TEXT) {
                                        composer.startReplaceGroup(1008189891);
                                        StudioSections.FontWeightSection(studioNode, studioEditorViewModel, composer, 72);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(1008191819);
                                        StudioControls.switchField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_bold, composer, 0), studioNode.getStyle().getBold(), new StudioNodeEdit(studioEditorViewModel, studioNode, 5), composer, 0);
                                        composer.endReplaceGroup();
                                    }
                                    // Alignment controls are added after the weight controls, and
                                    // only for TEXT nodes.
                                    if (studioNode.getKind() == NodeKind.TEXT) {
                                        StudioSections.AlignmentSection(studioNode, studioEditorViewModel, composer, 72);
                                    }
                                }
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 3344108:
                            if (!str.equals("mask")) {
                                break;
                            } else {
                                // The mask section draws the MASK artwork controls first and then
                                // the clear-settings panel for the same node.
                                composer.startReplaceGroup(1192347394);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 23), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 24), ArtworkSection.MASK, composer, 3080, 0);
                                StudioPanels.clearSettings(studioNode, studioEditorViewModel, composer, 72);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 94842723:
                            if (!str.equals("color")) {
                                break;
                            } else {
                                // The color section stacks four parts in order: gradient artwork,
                                // the color panel, an optional highlight section, and opacity.
                                composer.startReplaceGroup(1186285933);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 13), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 17), ArtworkSection.GRADIENT, composer, 3080, 0);
                                StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, false, false, composer, 4680, 48);
                                composer.startReplaceGroup(1008103880);
                                // Highlight is offered only for TEXT nodes whose artwork does not
                                // use curved text.
                                if (studioNode.getKind() == NodeKind.TEXT && !studioNode.getStyle().getArtwork().getCurvedText()) {
                                    StudioSections.HighlightSection(studioNode, studioEditorViewModel, composer, 72);
                                }
                                composer.endReplaceGroup();
                                // Opacity is held as a fraction but shown as a percentage. For
                                // example, a stored opacity of 0.4 appears as 40 on the 0 to 100
                                // slider with a "%" suffix, and edit handlers 16 and 17 receive
                                // the slider's changes.
                                StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_opacity, composer, 0), studioNode.getStyle().getOpacity() * 100, kotlin.ranges.RangesKt.rangeTo(0.0f, 100.0f), "%", new StudioNodeEdit(studioEditorViewModel, studioNode, 16), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 17), composer, 3072, 96);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 98436988:
                            if (!str.equals("glass")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1008283862);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 16), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 18), ArtworkSection.GLASS, composer, 3080, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 100313435:
                            if (!str.equals("image")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1008290710);
                                StudioEditorHelpers.buildArtworkSection(studioNode, new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "updateNode", "updateNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 21), new F8.EditorMethodReference(1, studioEditorViewModel, StudioEditorViewModel.class, "previewNode", "previewNode(Lcom/cyvinix/one4widgets/studio/StudioNode;)V", 0, 22), ArtworkSection.IMAGE, composer, 3080, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 108873975:
                            if (!str.equals("rules")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1192864443);
                                // The rule editor takes its flag value first, followed by the
                                // snapshot, the view model, the node and the document.
                                FormulaUtils.formulaRuleEditor(4680, composer, (DataSnapshot) captured4, (StudioEditorViewModel) captured2, studioNode, widgetDocument);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        case 109399969:
                            if (!str.equals("shape")) {
                                break;
                            } else {
                                composer.startReplaceGroup(1190091400);
                                composer.startReplaceGroup(1008220159);
                                // Clock nodes get a color panel at the top of the shape section,
                                // called with the first boolean set to true.
                                if (studioNode.getKind() == NodeKind.CLOCK) {
                                    StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, true, false, composer, 29256, 32);
                                }
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(1008223952);
                                // The corner slider needs a rectangle, image or progress node that
                                // has a parent, or is a progress node, or does not fill its
                                // container. For example, a top-level rectangle with fillContainer
                                // true hides the slider, while the same rectangle with a parent id
                                // shows it.
                                if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.IMAGE, NodeKind.PROGRESS}).contains(studioNode.getKind()) && (studioNode.getParentId() != null || !kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.IMAGE, NodeKind.RECTANGLE}).contains(studioNode.getKind()) || !studioNode.getLayout().getFillContainer())) {
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_corners, composer, 0), studioNode.getStyle().getRadius(), kotlin.ranges.RangesKt.rangeTo(0.0f, 100.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 8), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 9), composer, 0, 104);
                                }
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(1008238361);
                                // Stroke width applies to five shape kinds and uses two ranges, 0
                                // to 30 and 0 to 200. The stroke color panel is added only for
                                // rectangle, ellipse and path nodes, so arcs and rings get the
                                // width slider alone.
                                if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.ELLIPSE, NodeKind.ARC, NodeKind.RING, NodeKind.PATH}).contains(studioNode.getKind())) {
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_stroke, composer, 0), studioNode.getStyle().getStrokeWidth(), kotlin.ranges.RangesKt.rangeTo(0.0f, 30.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 10), kotlin.ranges.RangesKt.rangeTo(0.0f, 200.0f), null, new StudioNodeEdit(studioEditorViewModel, studioNode, 11), composer, 0, 72);
                                    if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.RECTANGLE, NodeKind.ELLIPSE, NodeKind.PATH}).contains(studioNode.getKind())) {
                                        StudioEditorHelpers.showColorPanel(widgetDocument, studioNode, (StudioEditorViewModel) captured2, (DataSnapshot) captured4, true, false, composer, 29256, 32);
                                    }
                                }
                                composer.endReplaceGroup();
                                // Arcs and rings also get start and sweep angle sliders with a
                                // degree suffix. The start angle covers -360 to 360, and the sweep
                                // covers 0 to 360.
                                if (kotlin.collections.SetsKt.setOf(new NodeKind[]{NodeKind.ARC, NodeKind.RING}).contains(studioNode.getKind())) {
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_start_angle, composer, 0), studioNode.getStyle().getStartAngle(), kotlin.ranges.RangesKt.rangeTo(-360.0f, 360.0f), "\u00b0", new StudioNodeEdit(studioEditorViewModel, studioNode, 12), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 13), composer, 3072, 96);
                                    StudioControls.sliderField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_sweep_angle, composer, 0), studioNode.getStyle().getSweepAngle(), kotlin.ranges.RangesKt.rangeTo(0.0f, 360.0f), "\u00b0", new StudioNodeEdit(studioEditorViewModel, studioNode, 14), null, null, new StudioNodeEdit(studioEditorViewModel, studioNode, 15), composer, 3072, 96);
                                }
                                composer.endReplaceGroup();
                                return unit;
                            }
                    }
                    // An unknown key still emits one empty replace group, so the composition
                    // structure does not depend on whether the key matched.
                    composer.startReplaceGroup(1193000254);
                    composer.endReplaceGroup();
                } else {
                    // The skip path leaves the previously composed section in place unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // In branch 1, p1 is the RowScope of the studio strip into which the filter
                // controls are emitted.
                androidx.compose.foundation.layout.RowScope stripScope = (androidx.compose.foundation.layout.RowScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                // The strip is skipped only when the flags masked with 81 equal 16 and the
                // composer reports that it is skipping.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String filterTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_title, composer, 0);
                    StudioDesignFilters.Material allMaterials = StudioDesignFilters.Material.ALL;
                    // Each active filter adds one to the badge count: a material other than ALL,
                    // and a non-null string. For example, ALL with a non-null string gives 1, and
                    // any other material with a null string also gives 1.
                    int activeCount = ((StudioDesignFilters.Material) captured1 != allMaterials ? 1 : 0) + ((String) captured2 != null ? 1 : 0);
                    composer.startReplaceGroup(93473001);
                    androidx.compose.runtime.MutableState sheetState = (androidx.compose.runtime.MutableState) captured3;
                    // The state is checked with composer.changed, so a different MutableState
                    // instance forces a new open action to be remembered.
                    boolean stateChanged = composer.changed(sheetState);
                    Object openAction = composer.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new C.ShowHideAction is built only when f(sheetState) reports true or G() returned
                    // the androidx.compose.runtime.Composer.Companion.getEmpty() marker; otherwise the object from G() is passed on.
                    if (stateChanged || openAction == emptyMarker) {
                        openAction = new C.ShowHideAction(21, sheetState);
                        composer.updateRememberedValue(openAction);
                    }
                    kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openAction;
                    composer.endReplaceGroup();
                    // The filter button shows the title, the active count and the remembered open
                    // action.
                    app.catalog.FilterButton.filterButton(filterTitle, activeCount, onOpen, null, app.catalog.FilterButton.filterIcon(), composer, 0);
                    // Chips are emitted for every Content entry in declaration order. A chip is
                    // selected when its entry equals the captured current filter.
                    for (StudioDesignFilters.Content content : (Iterable<StudioDesignFilters.Content>) StudioDesignFilters.Content.getEntries()) {
                        boolean selected = (StudioDesignFilters.Content) captured4 == content;
                        // The same group key is reused on every loop pass. Each chip's remembered
                        // click action therefore sits in its own group, in iteration order.
                        composer.startReplaceGroup(-1221189233);
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) captured5;
                        // The non-short-circuit | makes both changed calls run on every pass. Each
                        // call records its value in the slot table, and skipping the second call
                        // would misalign the slots on the next recomposition.
                        boolean inputsChanged = composer.changed(onSelect) | composer.changed(content);
                        Object clickAction = composer.rememberedValue();
                        if (inputsChanged || clickAction == emptyMarker) {
                            // The remembered click action binds the select callback to this chip's
                            // content entry, so a tap reports that entry.
                            clickAction = new V6.ValueHandOffActions(onSelect, 13, content);
                            composer.updateRememberedValue(clickAction);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickAction;
                        composer.endReplaceGroup();
                        // The chip label is a remembered composable built from the content entry.
                        // The Modifier is the plain companion, so the chip takes its default size.
                        androidx.compose.material3.ChipKt.FilterChip(selected, onClick, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2072344082, true, new B.ChipLabelContent(25, content), composer, 54), androidx.compose.ui.Modifier.Companion, false, null, null, null, null, null, null, null, composer, 3456, 0, 4080);
                    }
                }
                return unit;
            }
            case 2: {
                // In branch 2, p1 is the LazyItemScope of the single list item that forms the
                // layer header.
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The following steps emit a Row node by hand: measure policy, composition
                    // locals, key hash and modifier, centered vertically and starting at the left
                    // edge.
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // During first insertion a new layout node is created from the ComposeUiNode
                    // constructor. On recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting or when the remembered
                    // hash differs, which avoids a redundant node update.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    if (!(1.0F > 0.0)) {
                        String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE;
                    // Weight 1 with fill set lets the text column take the row width left after
                    // the unweighted toggle buttons are measured.
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    // A Column with top arrangement and start alignment is emitted the same way,
                    // using the same constructor and setters as the row.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightElement);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    Object[] formatArgs = new Object[1];
                    WidgetDocument widgetDocument = (WidgetDocument) captured3;
                    // The node count is the single format argument of the layer-count caption. For
                    // example, three nodes fill the placeholder with 3.
                    formatArgs[0] = widgetDocument.getNodes().size();
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_count, formatArgs, composer, 0), null, true, 13, false, composer, 3456, 18);
                    composer.startReplaceGroup(568538770);
                    // The order hint needs at least one node and a font scale below 1.5. For
                    // example, a scale of 1.3 shows it, but 1.5 or more hides it.
                    if (!widgetDocument.getNodes().isEmpty() && ((androidx.compose.ui.unit.Density) captured1).getFontScale() < 1.5F) {
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_order_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
                    }
                    composer.endReplaceGroup();
                    // This endNode closes the column. The later endNode closes the row, so the two
                    // must stay in this order to match the two startReusableNode calls.
                    composer.endNode();
                    composer.startReplaceGroup(532345788);
                    // The document is read again here, so the lock check iterates the same node
                    // list that was just counted.
                    List<StudioNode> nodes = widgetDocument.getNodes();
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                    app.navigation.AppPalette palette = (app.navigation.AppPalette) captured4;
                    // Shown only while at least one layer is locked.
                    if (!nodes.isEmpty()) {
                        // The loop stops at the first locked node, so at most one lock toggle is
                        // drawn however many layers are locked. The toggle shows isLockedHidden
                        // and is disabled while the view model is loading.
                        Iterator<StudioNode> iterator = nodes.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getLocked()) {
                                StudioUiGlue.iconToggleButton(studioEditorViewModel.isLockedHidden(), new Callback(studioEditorViewModel, 13), null, !studioEditorViewModel.isLoading(), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1136382293, true, new ToolbarActionContent(studioEditorViewModel, palette, 3), composer, 54), composer, 1572864);
                                break;
                            }
                        }
                    }
                    composer.endReplaceGroup();
                    // The second toggle is always shown. Its checked value comes from the captured
                    // state, and StudioCallbacks kind 4 receives both the state and the view
                    // model.
                    androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState) captured5;
                    // Both toggles are disabled while the view model reports that it is loading.
                    StudioUiGlue.iconToggleButton((Boolean) toggleState.getValue(), new StudioCallbacks(4, toggleState, studioEditorViewModel), null, !studioEditorViewModel.isLoading(), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1010443334, true, new StudioIconLambda(palette, toggleState, 3), composer, 54), composer, 1572864);
                    composer.endNode();
                }
                return unit;
            }
            case 4: {
                // In branch 4, p1 is the ColumnScope of the modal bottom sheet whose header and
                // body are emitted here.
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    // Two padding calls are applied to the plain modifier before the outer column
                    // is built from it.
                    androidx.compose.ui.Modifier paddedModifier = app.navigation.ThemeValues.padding(app.navigation.ThemeValues.padding(baseModifier, 20, 0.0F), 0.0F, 0.0F, 0.0F, 28);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    // A header row is nested inside the padded column, built with the same node
                    // setters the column used.
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    androidx.compose.ui.text.TextStyle titleStyle = app.navigation.AppTextStyles.c;
                    app.navigation.AppPalette palette = (app.navigation.AppPalette) captured2;
                    if (!(1.0F > 0.0)) {
                        String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                    // Weight 1 with fill lets the title take all the row width the optional action
                    // does not use, which pushes the action to the end.
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    // The title text is drawn in the palette's text color using AppTextStyles.c.
                    StudioUiGlue.styledText((String) captured3, weightElement, palette.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, 65528, composer, 0, 0);
                    composer.startReplaceGroup(1041505598);
                    String actionLabel = (String) captured4;
                    // The action text appears only when both the label and its Function0 are
                    // non-null. If either is missing, the header shows only the title.
                    if (actionLabel != null) {
                        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) captured5;
                        if (onAction != null) {
                            androidx.compose.ui.text.TextStyle actionStyle = app.navigation.AppTextStyles.g;
                            // clickable is applied before padding 8, so the padded area also
                            // responds to taps. The text uses the accent color.
                            StudioUiGlue.styledText(actionLabel, app.navigation.ThemeValues.padding(StudioUiGlue.clickable(baseModifier, true, onAction), 8), palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, 65528, composer, 0, 0);
                        }
                    }
                    composer.endReplaceGroup();
                    // This closes the header row. The 8 high spacer and the captured body that
                    // follow belong to the outer column.
                    composer.endNode();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.height(baseModifier, 8), composer, 0);
                    // The captured ComposableLambda is invoked with the composer and changed flags
                    // 0 to draw the sheet body below the header.
                    Integer changedFlags = 0;
                    ((androidx.compose.runtime.internal.ComposableLambda) captured1).invoke(composer, changedFlags);
                    // This final endNode closes the outer column opened at the start of the
                    // branch.
                    composer.endNode();
                }
                return unit;
            }
            case 5: {
                // In branch 5, p1 is the FlowRowScope. Chips wrap onto new lines as the row fills.
                androidx.compose.foundation.layout.FlowRowScope flowScope = (androidx.compose.foundation.layout.FlowRowScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // For every item in the captured list, selection comes from the captured
                    // predicate and the label from the captured label function.
                    for (Object item : (List) captured1) {
                        boolean selected = (Boolean) ((kotlin.jvm.functions.Function1) captured2).invoke(item);
                        String label = (String) ((kotlin.jvm.functions.Function1) captured3).invoke(item);
                        androidx.compose.ui.text.TextStyle textStyle = app.ui.CategoryCardGlue.withFontSize(app.navigation.AppTextStyles.f, 13);
                        app.navigation.AppPalette palette = (app.navigation.AppPalette) captured4;
                        // A selected chip draws onAccent text on an accent background. An
                        // unselected chip draws the normal text color on cardRaised.
                        long textColor = selected ? palette.onAccent : palette.text;
                        // Clipping to a circle shape before the background call gives the fill
                        // rounded ends.
                        androidx.compose.ui.Modifier chipModifier = app.navigation.ThemeValues.background(androidx.compose.ui.draw.ClipKt.clip(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), selected ? palette.accent : palette.cardRaised, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1) captured5;
                        // A tap passes the item itself to the captured click function. Padding of
                        // 14 and 9 lies inside the clickable area.
                        StudioUiGlue.styledText(label, app.navigation.ThemeValues.padding(StudioUiGlue.clickable(chipModifier, true, new ItemClickHandler(onItemClick, 1, item)), 14, 9), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, 65528, composer, 0, 0);
                    }
                }
                return unit;
            }
            // Any branch value without its own case returns Unit without emitting anything.
            default:
                return unit;
        }
    }
}
