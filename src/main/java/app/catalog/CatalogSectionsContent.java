/*
 * Composes either a category section for the catalog grid or a set of selectable widget-size
 * cards, depending on branch. In branch 0, a width-capped column stacks a categories header
 * showing the category count, a full-width flow row built over the category list and the onSelect
 * state, and an all-widgets header showing the selection list's size. In the other branch, one
 * card is emitted for each pair from getValidSizes. A card's border and miniature cells use the
 * accent color when the pair equals the chosen one, clicking it passes that pair to onSelect, and
 * a caption prints the size. Both branches skip composition when the changed flags allow.
 */
package app.catalog;

import app.navigation.AppPalette;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;



import androidx.compose.ui.Modifier;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.R;


import java.util.List;

/**
 * Two unrelated item bodies chosen by branch, and the fields change type with it. In branch 0,
 * items is the category list, selection is the list whose size labels "all widgets", and onSelect
 * is a MutableState. Otherwise items is an AppPalette, selection is the chosen size pair, and
 * onSelect is a Function1 that takes a pair. Reading a field as the other branch's type throws
 * ClassCastException.
 */
public final class CatalogSectionsContent extends Lambda implements Function3 {
    /**
     * Zero selects the category section; every other value selects the size cards.
     */
    public final int branch;
    /**
     * In branch 0 it is the maximum width of the column; in the other branch it is the fixed width
     * of each size card.
     */
    public final float itemWidth;
    public final Object items;
    public final Object selection;
    public final Object onSelect;

    /**
     * The width comes first and the branch last; the three Object arguments must match the types
     * the chosen branch casts them to.
     */
    public CatalogSectionsContent(float f, Object obj, Object obj2, Object obj3, int i) {
        super(3);
        this.branch = i;
        this.itemWidth = f;
        this.items = obj;
        this.selection = obj2;
        this.onSelect = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0:
                LazyGridItemScope item = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Masked flags equal to 16 with skipping allowed mean nothing changed, so the
                // previous output is reused.
                if ((iIntValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    float f = this.itemWidth;
                    // At most the box's width (a SizeKt bound with the receiver dropped).
                    Modifier modifierPadding = ThemeValues.widthIn(Modifier.Companion, Float.NaN, f);
                    // A column: its children are stacked with height spacers between them.
                    MeasurePolicy measurePolicyMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The key hash and local map are read before the node starts, so they reflect
                    // the parent's position; the same order repeats for every node below.
                    int iCurrentCompoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMapCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ThemeValues.set(composer, measurePolicyMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ThemeValues.set(composer, localMapCurrentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the value
                    // read back, which avoids a node update on unchanged recompositions.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash))) {
                        ThemeValues.set(composer, iCurrentCompoundKeyHash, nodeSetter);
                    }
                    ThemeValues.set(composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 4), composer, 0);
                    String strStringResource = StringResources_androidKt.stringResource(R.string.section_categories, composer, 0);
                    Modifier modifierPaddingSymmetric = ThemeValues.padding(modifierCompanion, 16, 0.0f);
                    List list = (List) this.items;
                    // The count badge is the category list's size as text; for example, seven
                    // categories show "7".
                    CollectionUtils2.SetBuilder.sectionHeader(strStringResource, modifierPaddingSymmetric, String.valueOf(list.size()), null, composer, 48, 8);
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 10), composer, 0);
                    // The row's content lambda captures the category list and the onSelect state,
                    // so selecting a category goes through that state rather than through a
                    // callback.
                    CatalogGlue.flowRow(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16, 12, new app.drawing.DrawLambda(list, 14, (MutableState) this.onSelect), composer, 0);
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 4), composer, 0);
                    // This header counts the selection list, which in this branch plays no part
                    // beyond its size.
                    CollectionUtils2.SetBuilder.sectionHeader(StringResources_androidKt.stringResource(R.string.section_all_widgets, composer, 0), ThemeValues.padding(modifierCompanion, 16, 0.0f), String.valueOf(((List) this.selection).size()), null, composer, 48, 8);
                    // Closes the column; every child above was emitted inside it.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.FlowRowScope FlowRow = (androidx.compose.foundation.layout.FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
                if ((iIntValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The cards follow the order of the valid-size list, one card per pair.
                    for (kotlin.Pair pair2 : (List<kotlin.Pair>) (List) com.cyvinix.one4widgets.studio.WidgetDesignCodec.INSTANCE.getValidSizes()) {
                        Modifier.Companion modifierCompanion2 = Modifier.Companion;
                        float f2 = this.itemWidth;
                        Modifier modifierWidth = ThemeValues.width(modifierCompanion2, f2);
                        Modifier modifierSizeIn = com.cyvinix.one4widgets.studio.StudioUiGlue.heightIn(modifierWidth, 84, 0.0f, 2);
                        // In this branch items must be the palette; it supplies the card fill,
                        // border and cell colors.
                        AppPalette palette = (AppPalette) this.items;
                        Modifier modifierCardModifier = com.cyvinix.one4widgets.studio.StudioControls.clipCard(modifierSizeIn, palette.cardRaised);
                        kotlin.Pair pair22 = (kotlin.Pair) this.selection;
                        // Intrinsics.areEqual tolerates a null selection, in which case no card
                        // gets the accent border.
                        long j = Intrinsics.areEqual(pair22, pair2) ? palette.accent : palette.outline;
                        Modifier modifierBorder = ThemeValues.border(modifierCardModifier, 1, j, com.cyvinix.one4widgets.studio.StudioUiGlue.rounded(18));
                        Composer composer3 = composer2;
                        composer3.startReplaceableGroup(-1374826526);
                        Function1 function1 = (Function1) this.onSelect;
                        // The non-short-circuit OR makes both changed calls run every time, which
                        // keeps the composer's slot reads in step even when the first already
                        // reports a change.
                        boolean zChanged = composer3.changed(function1) | composer3.changed(pair2);
                        Object objRememberedValue = composer3.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            // The callback captures this iteration's pair, so each card reports
                            // its own size to onSelect.
                            objRememberedValue = new WidgetActions(function1, 21, pair2);
                            composer3.updateRememberedValue(objRememberedValue);
                        }
                        Function0 function0 = (Function0) objRememberedValue;
                        composer3.endReplaceableGroup();
                        // Click handling is applied outside the padding, so the whole bordered
                        // card, including its padding, responds to taps.
                        Modifier modifierPaddingAll = ThemeValues.padding(com.cyvinix.one4widgets.studio.StudioUiGlue.clickable(modifierBorder, true, function0), 8);
                        // The card's row spaces its children by 6, placing the preview box beside
                        // the caption.
                        MeasurePolicy measurePolicyMeasure2 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ThemeValues.spacedBy(6), Alignment.Companion.getTop(), composer3, 54);
                        int iCurrentCompoundKeyHash2 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMapCurrentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer3, modifierPaddingAll);
                        Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        Function2 nodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ThemeValues.set(composer3, measurePolicyMeasure2, nodeSetter2);
                        Function2 nodeSetter3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ThemeValues.set(composer3, localMapCurrentCompositionLocalMap2, nodeSetter3);
                        Function2 nodeSetter4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash2))) {
                            ThemeValues.set(composer3, iCurrentCompoundKeyHash2, nodeSetter4);
                        }
                        Function2 nodeSetter5 = ComposeUiNode.Companion.getSetModifier();
                        ThemeValues.set(composer3, modifierMaterialize2, nodeSetter5);
                        // A box 40 high filling the card's width holds the miniature grid.
                        Modifier modifierHeight = ThemeValues.height(modifierCompanion2, 40);
                        Modifier modifierThen = modifierHeight.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                        MeasurePolicy responseWrapperBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int iCurrentCompoundKeyHash3 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMapCurrentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer3, modifierThen);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        ThemeValues.set(composer3, responseWrapperBoxPolicy, nodeSetter2);
                        ThemeValues.set(composer3, localMapCurrentCompositionLocalMap3, nodeSetter3);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash3))) {
                            ThemeValues.set(composer3, iCurrentCompoundKeyHash3, nodeSetter4);
                        }
                        ThemeValues.set(composer3, modifierMaterialize3, nodeSetter5);
                        // The stack of cell rows is spaced by 2 and centered vertically within the
                        // box.
                        MeasurePolicy measurePolicyMeasure3 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ThemeValues.spacedBy(2), Alignment.Companion.getCenterVertically(), composer3, 6);
                        int iCurrentCompoundKeyHash4 = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMapCurrentCompositionLocalMap4 = composer3.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion2);
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeFactory2);
                        } else {
                            composer3.useNode();
                        }
                        ThemeValues.set(composer3, measurePolicyMeasure3, nodeSetter2);
                        ThemeValues.set(composer3, localMapCurrentCompositionLocalMap4, nodeSetter3);
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash4))) {
                            ThemeValues.set(composer3, iCurrentCompoundKeyHash4, nodeSetter4);
                        }
                        ThemeValues.set(composer3, modifierMaterialize4, nodeSetter5);
                        composer3.startReplaceableGroup(-1844672699);
                        // The pair's second value sets how many rows are drawn.
                        int iIntValue3 = ((Number) pair2.getSecond()).intValue();
                        int i = 0;
                        // One row of cells per unit of the second dimension, each row as wide as the first.
                        while (i < iIntValue3) {
                            // Each row of cells is spaced by 2 and bottom-aligned.
                            MeasurePolicy healthStatsMeasure = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ThemeValues.spacedBy(2), Alignment.Companion.getBottom(), composer3, 6);
                            int iCurrentCompoundKeyHash5 = composer3.getCompoundKeyHash();
                            CompositionLocalMap localMapCurrentCompositionLocalMap5 = composer3.getCurrentCompositionLocalMap();
                            Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion2);
                            Function0 nodeFactory3 = ComposeUiNode.Companion.getConstructor();
                            composer3.startReusableNode();
                            if (composer3.getInserting()) {
                                composer3.createNode(nodeFactory3);
                            } else {
                                composer3.useNode();
                            }
                            ThemeValues.set(composer3, healthStatsMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
                            ThemeValues.set(composer3, localMapCurrentCompositionLocalMap5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Function2 nodeSetter6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash5))) {
                                ThemeValues.set(composer3, iCurrentCompoundKeyHash5, nodeSetter6);
                            }
                            ThemeValues.set(composer3, modifierMaterialize5, ComposeUiNode.Companion.getSetModifier());
                            // The cell loop sits in its own replaceable group because the number
                            // of cells differs from pair to pair.
                            composer3.startReplaceableGroup(-885605581);
                            int iIntValue4 = ((Number) pair2.getFirst()).intValue();
                            for (int i2 = 0; i2 < iIntValue4; i2++) {
                                // Each cell is a square of size 9; a pair of 4 and 2 draws 2 rows
                                // of 4, giving eight cells, all accent-colored if that pair is
                                // selected and tertiary-text-colored otherwise.
                                androidx.compose.foundation.layout.BoxKt.Box(ThemeValues.background(ThemeValues.size(modifierCompanion2, 9), Intrinsics.areEqual(pair22, pair2) ? palette.accent : palette.textTertiary, com.cyvinix.one4widgets.studio.StudioUiGlue.rounded(2)), composer3, 0);
                            }
                            composer3.endReplaceableGroup();
                            composer3.endNode();
                            i++;
                        }
                        // After the row loop's group ends, the next two endNode calls close the
                        // cell stack and then the box, in reverse of their opening order.
                        composer3.endReplaceableGroup();
                        composer3.endNode();
                        composer3.endNode();
                        // The caption sits next to the box inside the card row and reads
                        // first×second, for example "4×2".
                        com.cyvinix.one4widgets.studio.StudioControls.captionText(pair2.getFirst() + "×" + pair2.getSecond(), null, false, 12, true, composer3, 27648, 6);
                        // Closes the card row, ending this pair's card before the loop moves to
                        // the next size.
                        composer3.endNode();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
