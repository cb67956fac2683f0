/*
 * A Compose item body for a lazy list, run once per index. It reads the string at that index and
 * draws a full-width clickable row containing a radio button, a caption and a TextView preview.
 * Each item remembers a state holding a typeface, which starts as null and is rebuilt whenever the
 * entry or the selected flag changes. That state is handed both to a LaunchedEffect running
 * LoadTypefaceTask and to the preview's update callback, StudioPreviewLambda2 variant 0. A click
 * runs a remembered C.PickerRowClick built from onSelect, the entry and selectionState, and the
 * radio shows as on when the entry equals selectedName.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

public final class TemplateRowContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List list;
    public final boolean selected;
    /**
     * The Function1 argument is cast to Lambda, so the constructor throws ClassCastException for
     * any Function1 that is not a Lambda subclass.
     */
    public final kotlin.jvm.internal.Lambda onSelect;
    public final androidx.compose.runtime.MutableState selectionState;
    public final Context context;
    /**
     * The entry whose radio button shows as on; it is compared by equality, and null matches no
     * non-null entry.
     */
    public final String selectedName;
    public final WidgetDocument document;
    /**
     * Passed to the preview as the title shown above the time and date.
     */
    public final String packageName;
    /**
     * The snapshot whose "clock.time" and "date.full" values appear in each preview.
     */
    public final DataSnapshot store;
    public final app.navigation.AppPalette colors;

    public TemplateRowContent(List list, boolean selected, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.MutableState selectionState, Context context, String selectedName, WidgetDocument document, String packageName, DataSnapshot store, app.navigation.AppPalette colors) {
        super(4);
        this.list = list;
        this.selected = selected;
        this.onSelect = (kotlin.jvm.internal.Lambda) onSelect;
        this.selectionState = selectionState;
        this.context = context;
        this.selectedName = selectedName;
        this.document = document;
        this.packageName = packageName;
        this.store = store;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int changed;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changedInput = ((Number) obj4).intValue();
        // When the caller left the itemScope bits of the mask unset, the composer is asked and
        // records 4 for changed or 2 for unchanged. The next check does the same for index, using
        // 32 or 16.
        if ((changedInput & 6) == 0) {
            changed = (composer.changed(itemScope) ? 4 : 2) | changedInput;
        } else {
            changed = changedInput;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skip recomposition when no input changed.
        if ((changed & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The lazy list's item count must not exceed the size of list, or get throws
            // IndexOutOfBoundsException.
            String str = (String) this.list.get(index);
            composer.startReplaceGroup(1579125722);
            composer.startReplaceGroup(1852054169);
            // Uses | rather than || so that both changed() calls run every time. Each call uses a
            // slot, and skipping one would shift later slots.
            boolean typefaceInputsChanged = composer.changed(str) | composer.changed(this.selected);
            Object typefaceSlot = composer.rememberedValue();
            Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new null state is made on first composition and whenever the entry or the selected
            // flag changes. A typeface held for a previous entry is then no longer read by this
            // row.
            if (typefaceInputsChanged || typefaceSlot == emptySlot) {
                typefaceSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(typefaceSlot);
            }
            androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) typefaceSlot;
            composer.endReplaceGroup();
            // The effect is keyed on the same two values as the remembered state, so it restarts
            // exactly when that state is replaced and receives the new state.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(str, Boolean.valueOf(this.selected), new LoadTypefaceTask(this.context, str, this.selected, mutableState, null), composer, 0);
            // The same full-width modifier is the base for the clickable row and also for the
            // preview view below.
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            composer.startReplaceGroup(1852062574);
            kotlin.jvm.internal.Lambda lambda = this.onSelect;
            // The click handler is rebuilt only when onSelect, the entry or selectionState
            // changes. Otherwise the remembered instance is reused, so the clickable modifier
            // keeps a stable callback.
            boolean clickInputsChanged = composer.changed(lambda) | composer.changed(str) | composer.changed(this.selectionState);
            Object clickSlot = composer.rememberedValue();
            if (clickInputsChanged || clickSlot == emptySlot) {
                clickSlot = new C.PickerRowClick(20, (kotlin.jvm.functions.Function1) lambda, str, this.selectionState);
                composer.updateRememberedValue(clickSlot);
            }
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) clickSlot;
            composer.endReplaceGroup();
            // The clickable wraps the whole row, so taps on the radio, caption or preview all run
            // the same handler.
            androidx.compose.ui.Modifier rowModifier = app.navigation.ThemeValues.padding(StudioUiGlue.clickable(fillElement, true, callback), 0.0F, 8);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emits the row's layout node. A new node is created on first insertion, and the
            // existing one is reused after that. The measure policy, composition locals, key hash
            // and modifier are then set on it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insertion or when the remembered value
            // differs, so an unchanged hash is not set again.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                app.navigation.ThemeValues.set(composer, rowHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, rowMaterialized, setModifier);
            // The radio button gets a null onClick, so it reacts to nothing itself, and only the
            // row's clickable handles taps.
            androidx.compose.material3.RadioButtonKt.RadioButton(kotlin.jvm.internal.Intrinsics.areEqual(str, this.selectedName), null, null, false, null, null, composer, 48, 60);
            float f = 1.0f;
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException(k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero").toString());
            }
            if (1.0f > Float.MAX_VALUE) {
                f = Float.MAX_VALUE;
            }
            // Weight 1 with fill set to true lets the column take all the row width left after the
            // radio button.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(f, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, layoutWeightElement);
            // The column's node is emitted the same way as the row's, reusing the nodeFactory and
            // the setters fetched for the row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                app.navigation.ThemeValues.set(composer, columnHash, setHash);
            }
            app.navigation.ThemeValues.set(composer, columnMaterialized, setModifier);
            // The caption shows the display name resolved for this entry, the same name the
            // preview uses in its content description.
            StudioControls.captionText(StudioStyleApplier.displayName(this.document, this.context, str), null, false, 12, false, composer, 3072, 22);
            StudioLambdaFunction studioLambdaFunction = StudioLambdaFunction.CREATE_TEXT_VIEW;
            // The view is created once through CREATE_TEXT_VIEW. A new update callback is built on
            // each composition with the current typeface state, and because the callback reads
            // that state, a later change to the typeface reaches the TextView.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(studioLambdaFunction, fillElement, new StudioPreviewLambda2(this.packageName, this.store, this.colors, str, mutableState, this.document, this.context), composer, 54, 0);
            // Closes the column node first and then the row node, the reverse of the order they
            // were opened. The outer replace group closes after both.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
