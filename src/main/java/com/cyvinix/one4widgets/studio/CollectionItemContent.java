/*
 * Builds the body of one lazy-grid item: a column that first shows a full-bleed row of
 * StudioPanelContent driven by five shared states and the palette, and then, only when a
 * collection is present, a full-width row with a weighted text button and an icon button acting on
 * that collection. Compose invokes it with the item scope, the composer and change flags, and it
 * emits layout nodes directly through the composer. Node calls must stay paired: each
 * startReusableNode is closed by endNode in reverse order, and the optional row sits inside its
 * own replace group.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.catalog.StudioPanelContent;
import app.catalog.WidgetActions;
import app.navigation.AppPalette;

public final class CollectionItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * May be null; when it is, the trailing button row is left out of the item.
     */
    public final StudioCollection collection;
    /**
     * firstState through fifthState and palette go unchanged to StudioPanelContent; sixthState
     * goes only to the icon button's WidgetActions.
     */
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState fourthState;
    public final androidx.compose.runtime.MutableState fifthState;
    public final AppPalette palette;
    /**
     * Used only to build the text button's WidgetActions.
     */
    public final Context context;
    public final androidx.compose.runtime.MutableState sixthState;

    public CollectionItemContent(StudioCollection collection, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState, AppPalette palette, Context context, androidx.compose.runtime.MutableState sixthState) {
        super(3);
        this.collection = collection;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.palette = palette;
        this.context = context;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When the change flags masked with 81 equal 16 and the composer reports it may skip,
        // nothing is emitted and the earlier output of this item is kept.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column children are spaced 8 apart and aligned to the start edge.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(8);
            androidx.compose.ui.Modifier baseModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created with the constructor; on
            // recomposition the existing node is reused, and the setters below update it.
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
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so an unchanged item skips that update.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
            // The panel lambda is remembered under a fixed key, so the panel keeps its identity
            // across recompositions of this item.
            StudioControls.bleedRow(20, null, 0.0f, 0.0f, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2146363354, true, new StudioPanelContent(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.palette), composer, 54), composer, 24582, 14);
            // The replace group keeps the group structure balanced whether or not the row below is
            // emitted, so switching collection between null and non-null replaces only this part.
            composer.startReplaceGroup(1033319403);
            // Read once into a local so the null check and both WidgetActions use the same
            // reference.
            StudioCollection studioCollection = this.collection;
            if (studioCollection != null) {
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                // Row children start at the leading edge and are centred vertically; with
                // fillMaxWidth the row spans the item's full width.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    k1.OutlinedSnippets.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                WidgetActions widgetActions = new WidgetActions(this.context, 19, studioCollection);
                float weight = 1.0f;
                if (!(1.0f > 0.0)) {
                    String message = k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero").toString();
                    throw new IllegalArgumentException(message);
                }
                float clampedWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                // A weight of 1 with fill true gives the text button all width left after the icon
                // button is measured; for example, a 300-wide row with a 48-wide icon button
                // leaves it 252.
                StudioUiGlue.textButton(widgetActions, new LayoutWeightElement(clampedWeight, true), true, StudioKeys3.settingKey4, 0, composer, 0);
                StudioUiGlue.iconButton(new WidgetActions(studioCollection, 20, this.sixthState), null, false, StudioKeys3.settingKey5, 30, composer, 0);
                // Closes the row node; the endNode after the replace group closes the column
                // opened above.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}
