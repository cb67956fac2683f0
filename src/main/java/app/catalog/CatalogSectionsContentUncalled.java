// Kinds/members of CatalogSectionsContent that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the default branch (the size cards of a FlowRow: a card per WidgetDesignCodec.validSizes pair with
// its cell grid and caption). Only branch 0 is built (FullscreenActivity).
package app.catalog;

import app.widget.action.Arrangements;
import app.widget.action.RowMeasurer;
import app.runtime.LocalMap;
import app.runtime.SnapshotStateFactory;
import app.nodes.ComposeNodes;
import app.nodes.NodeFactory;
import app.nodes.NodeSetter;
import app.nodes.NodeSetters;
import app.modifiers.Alignments;
import app.modifiers.ComposedModifiers;
import app.modifiers.ModifierCompanion;
import app.intrinsics.KotlinIntrinsics;
import app.widget.action.BoxLayouts;
import app.widget.action.FlowRowScope;
import app.widget.action.HealthStats;
import app.widget.action.RowLayouts;
import app.measure.ResponseWrapper;
import app.shapes.Shapes;
import pairs.Pair2;
import app.functions.Callback;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.WidgetDesignCodec;
import app.support.PermissionChecker;

final class CatalogSectionsContentUncalled {
            default:
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                KotlinIntrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
                if ((iIntValue2 & 81) == 16 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Draws one card per entry of validSizes, in list order. An empty list draws
                    // no cards.
                    for (Pair2 pair2 : (List<Pair2>) WidgetDesignCodec.validSizes) {
                        ModifierCompanion modifierCompanion2 = ModifierCompanion.instance;
                        float f2 = this.itemWidth;
                        Modifier modifierWidth = androidx.compose.foundation.layout.c_2.n(modifierCompanion2, f2);
                        Modifier modifierSizeIn = androidx.compose.foundation.layout.c_2.e(modifierWidth, 84, 0.0f, 2);
                        AppPalette palette = (AppPalette) this.items;
                        Modifier modifierCardModifier = StudioControls.cardModifier(modifierSizeIn, palette.cardRaised);
                        Pair2 pair22 = (Pair2) this.selection;
                        // A card counts as selected when its pair equals the selection by equals,
                        // not by identity. A null selection matches no card.
                        long j = KotlinIntrinsics.areEqual(pair22, pair2) ? palette.accent : palette.outline;
                        Modifier modifierBorder = PermissionChecker.border(modifierCardModifier, 1, j, Shapes.rounded(18));
                        Composer composer3 = composer2;
                        composer3.startReplaceableGroup(-1374826526);
                        Function1 function1 = (Function1) this.onSelect;
                        // The bitwise | makes both changed() checks run on every pass, where ||
                        // would skip the pair check whenever onSelect changed. Keying on the pair
                        // makes each card's click send its own size.
                        boolean zChanged = composer3.changed(function1) | composer3.changed(pair2);
                        Object objRememberedValue = composer3.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.instance) {
                            objRememberedValue = new WidgetActions(function1, 21, pair2);
                            composer3.updateRememberedValue(objRememberedValue);
                        }
                        Callback function0 = (Callback) objRememberedValue;
                        composer3.endGroup(false);
                        // The click target wraps the bordered card, with 8 padding inside it.
                        Modifier modifierPaddingAll = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(modifierBorder, false, null, null, function0, 7), 8);
                        MeasurePolicy measurePolicyMeasure2 = RowMeasurer.policy(Arrangements.spacedBy(6), Alignments.top, composer3, 54);
                        int iCurrentCompoundKeyHash2 = composer3.currentCompoundKeyHash;
                        LocalMap localMapCurrentCompositionLocalMap2 = composer3.currentCompositionLocalMap();
                        Modifier modifierMaterialize2 = ComposedModifiers.materialize(composer3, modifierPaddingAll);
                        ComposeNodes.companion.getClass();
                        NodeFactory nodeFactory2 = NodeSetters.createNode;
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        NodeSetter nodeSetter2 = NodeSetters.setPolicy;
                        SnapshotStateFactory.set(composer3, measurePolicyMeasure2, nodeSetter2);
                        NodeSetter nodeSetter3 = NodeSetters.setLocalMap;
                        SnapshotStateFactory.set(composer3, localMapCurrentCompositionLocalMap2, nodeSetter3);
                        NodeSetter nodeSetter4 = NodeSetters.setIndex;
                        if (composer3.inserting || !KotlinIntrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash2))) {
                            LabelFormatter.MathUtils.setIfDifferent(iCurrentCompoundKeyHash2, composer3, iCurrentCompoundKeyHash2, nodeSetter4);
                        }
                        NodeSetter nodeSetter5 = NodeSetters.setModifier;
                        SnapshotStateFactory.set(composer3, modifierMaterialize2, nodeSetter5);
                        // Preview area 40 high. The size grid is drawn inside it.
                        Modifier modifierHeight = androidx.compose.foundation.layout.c_2.c(modifierCompanion2, 40);
                        Modifier modifierThen = modifierHeight.then(androidx.compose.foundation.layout.c_2.a);
                        ResponseWrapper responseWrapperBoxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                        int iCurrentCompoundKeyHash3 = composer3.currentCompoundKeyHash;
                        LocalMap localMapCurrentCompositionLocalMap3 = composer3.currentCompositionLocalMap();
                        Modifier modifierMaterialize3 = ComposedModifiers.materialize(composer3, modifierThen);
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        SnapshotStateFactory.set(composer3, responseWrapperBoxPolicy, nodeSetter2);
                        SnapshotStateFactory.set(composer3, localMapCurrentCompositionLocalMap3, nodeSetter3);
                        if (composer3.inserting || !KotlinIntrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash3))) {
                            LabelFormatter.MathUtils.setIfDifferent(iCurrentCompoundKeyHash3, composer3, iCurrentCompoundKeyHash3, nodeSetter4);
                        }
                        SnapshotStateFactory.set(composer3, modifierMaterialize3, nodeSetter5);
                        MeasurePolicy measurePolicyMeasure3 = RowMeasurer.policy(Arrangements.spacedBy(2), Alignments.centerVertically, composer3, 6);
                        int iCurrentCompoundKeyHash4 = composer3.currentCompoundKeyHash;
                        LocalMap localMapCurrentCompositionLocalMap4 = composer3.currentCompositionLocalMap();
                        Modifier modifierMaterialize4 = ComposedModifiers.materialize(composer3, modifierCompanion2);
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        SnapshotStateFactory.set(composer3, measurePolicyMeasure3, nodeSetter2);
                        SnapshotStateFactory.set(composer3, localMapCurrentCompositionLocalMap4, nodeSetter3);
                        if (composer3.inserting || !KotlinIntrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash4))) {
                            LabelFormatter.MathUtils.setIfDifferent(iCurrentCompoundKeyHash4, composer3, iCurrentCompoundKeyHash4, nodeSetter4);
                        }
                        SnapshotStateFactory.set(composer3, modifierMaterialize4, nodeSetter5);
                        composer3.startReplaceableGroup(-1844672699);
                        // Worked example: for a 4×2 pair the loop emits 2 rows of 4 cells, 8 cells
                        // in all, with 2 spacing between cells and between rows. Cells are drawn
                        // in accent only on the selected card.
                        int iIntValue3 = ((Number) pair2.second).intValue();
                        int i = 0;
                        // One row of cells per unit of the second dimension, each row as wide as the first.
                        while (i < iIntValue3) {
                            HealthStats healthStatsMeasure = RowLayouts.measure(Arrangements.spacedBy(2), Alignments.bottom, composer3, 6);
                            int iCurrentCompoundKeyHash5 = composer3.currentCompoundKeyHash;
                            LocalMap localMapCurrentCompositionLocalMap5 = composer3.currentCompositionLocalMap();
                            Modifier modifierMaterialize5 = ComposedModifiers.materialize(composer3, modifierCompanion2);
                            ComposeNodes.companion.getClass();
                            NodeFactory nodeFactory3 = NodeSetters.createNode;
                            composer3.startNode();
                            if (composer3.inserting) {
                                composer3.createNode(nodeFactory3);
                            } else {
                                composer3.useNode();
                            }
                            SnapshotStateFactory.set(composer3, healthStatsMeasure, NodeSetters.setPolicy);
                            SnapshotStateFactory.set(composer3, localMapCurrentCompositionLocalMap5, NodeSetters.setLocalMap);
                            NodeSetter nodeSetter6 = NodeSetters.setIndex;
                            if (composer3.inserting || !KotlinIntrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash5))) {
                                LabelFormatter.MathUtils.setIfDifferent(iCurrentCompoundKeyHash5, composer3, iCurrentCompoundKeyHash5, nodeSetter6);
                            }
                            SnapshotStateFactory.set(composer3, modifierMaterialize5, NodeSetters.setModifier);
                            composer3.startReplaceableGroup(-885605581);
                            int iIntValue4 = ((Number) pair2.first).intValue();
                            // When first is 0 or less, each row is emitted empty. When second is 0
                            // or less, no rows are emitted at all.
                            for (int i2 = 0; i2 < iIntValue4; i2++) {
                                BoxLayouts.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(modifierCompanion2, 9), KotlinIntrinsics.areEqual(pair22, pair2) ? palette.accent : palette.textTertiary, Shapes.rounded(2)), composer3, 0);
                            }
                            composer3.endGroup(false);
                            // The cell group closes before the row node that encloses it.
                            composer3.endGroup(true);
                            i++;
                        }
                        // Closes, in order, the rows group from 613, the row node from 601 and the
                        // box node from 585.
                        composer3.endGroup(false);
                        composer3.endGroup(true);
                        composer3.endGroup(true);
                        // The caption comes from the pair itself, e.g. "4×2", independent of the
                        // selection.
                        StudioControls.captionText(pair2.first + "×" + pair2.second, null, false, 12, true, composer3, 27648, 6);
                        // Closes the card's row node opened at 563.
                        composer3.endGroup(true);
                    }
                }
                return Unit.INSTANCE;
}
