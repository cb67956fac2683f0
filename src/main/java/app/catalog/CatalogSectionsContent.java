package app.catalog;

import app.navigation.AppPalette;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import app.widget.action.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import app.widget.action.RowMeasurer;
import app.widget.action.Spacers;

import androidx.compose.runtime.Composer;
import app.runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import app.runtime.SnapshotStateFactory;

import app.nodes.ComposeNodes;
import app.nodes.NodeFactory;
import app.nodes.NodeSetter;
import app.nodes.NodeSetters;


import app.modifiers.Alignments;
import app.modifiers.ComposedModifiers;
import androidx.compose.ui.Modifier;
import app.modifiers.ModifierCompanion;

import app.flow.StockSync;
import app.strings.StringResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.intrinsics.KotlinIntrinsics;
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
    public final int branch;
    public final float itemWidth;
    public final Object items;
    public final Object selection;
    public final Object onSelect;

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
                KotlinIntrinsics.checkNotNullParameter(item, "$this$item");
                // Skips only when the flags equal 16 under mask 81 and the composer allows
                // skipping.
                if ((iIntValue & 81) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    float f = this.itemWidth;
                    Modifier modifierPadding = androidx.compose.foundation.layout.c_2.i(f);
                    MeasurePolicy measurePolicyMeasure = RowMeasurer.policy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 0);
                    int iCurrentCompoundKeyHash = composer.currentCompoundKeyHash;
                    LocalMap localMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifiers.materialize(composer, modifierPadding);
                    ComposeNodes.companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.createNode;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    SnapshotStateFactory.set(composer, measurePolicyMeasure, NodeSetters.setPolicy);
                    SnapshotStateFactory.set(composer, localMapCurrentCompositionLocalMap, NodeSetters.setLocalMap);
                    NodeSetter nodeSetter = NodeSetters.setIndex;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.inserting || !KotlinIntrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash))) {
                        LabelFormatter.MathUtils.setIfDifferent(iCurrentCompoundKeyHash, composer, iCurrentCompoundKeyHash, nodeSetter);
                    }
                    SnapshotStateFactory.set(composer, modifierMaterialize, NodeSetters.setModifier);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4));
                    String strStringResource = StringResources.stringResource(R.string.section_categories, composer);
                    Modifier modifierPaddingSymmetric = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16, 0.0f, 2);
                    List list = (List) this.items;
                    // Both headers show a list size as text, so an empty list shows "0".
                    CollectionUtils2.SetBuilder.sectionHeader(strStringResource, modifierPaddingSymmetric, String.valueOf(list.size()), composer, 48, 8);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10));
                    StockSync.flowRow(androidx.compose.foundation.layout.c_2.a, null, androidx.compose.foundation.layout.a_2.a(2, 16), Arrangements.spacedBy(12), null, null, false, new app.drawing.DrawLambda(list, 14, (MutableState) this.onSelect), composer, 24966);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4));
                    CollectionUtils2.SetBuilder.sectionHeader(StringResources.stringResource(R.string.section_all_widgets, composer), androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16, 0.0f, 2), String.valueOf(((List) this.selection).size()), composer, 48, 8);
                    // Closes the row node opened at 502.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
        }
        // The other branch is built by no file of the app (CatalogSectionsContentUncalled).
        throw new IllegalStateException("CatalogSectionsContent branch " + this.branch);
    }
}
