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
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Skips only when the flags equal 16 under mask 81 and the composer allows
                // skipping.
                if ((iIntValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    float f = this.itemWidth;
                    // At most the box's width (a SizeKt bound with the receiver dropped).
                    Modifier modifierPadding = ThemeValues.widthIn(Modifier.Companion, Float.NaN, f);
                    // A column: its children are stacked with height spacers between them.
                    MeasurePolicy measurePolicyMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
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
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompoundKeyHash))) {
                        ThemeValues.set(composer, iCurrentCompoundKeyHash, nodeSetter);
                    }
                    ThemeValues.set(composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 4), composer, 0);
                    String strStringResource = StringResources_androidKt.stringResource(R.string.section_categories, composer, 0);
                    Modifier modifierPaddingSymmetric = ThemeValues.padding(modifierCompanion, 16, 0.0f);
                    List list = (List) this.items;
                    // Both headers show a list size as text, so an empty list shows "0".
                    CollectionUtils2.SetBuilder.sectionHeader(strStringResource, modifierPaddingSymmetric, String.valueOf(list.size()), null, composer, 48, 8);
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 10), composer, 0);
                    CatalogGlue.flowRow(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16, 12, new app.drawing.DrawLambda(list, 14, (MutableState) this.onSelect), composer, 0);
                    SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 4), composer, 0);
                    CollectionUtils2.SetBuilder.sectionHeader(StringResources_androidKt.stringResource(R.string.section_all_widgets, composer, 0), ThemeValues.padding(modifierCompanion, 16, 0.0f), String.valueOf(((List) this.selection).size()), null, composer, 48, 8);
                    // Closes the row node opened at 502.
                    composer.endNode();
                }
                return Unit.INSTANCE;
        }
        // The other branch is built by no file of the app (CatalogSectionsContentUncalled).
        throw new IllegalStateException("CatalogSectionsContent branch " + this.branch);
    }
}
