/*
 * Draws one row of a lazy list of library items. Each call receives the item scope, an index into
 * items, the Composer and change flags, and looks up the key/label Pair at that index. It then
 * emits a horizontal row with three parts: a 36-unit image once the ResultStateCoroutine producer
 * yields a non-null Bitmap for the key, the label text, and a Checkbox when selectable is true.
 * Clicks go to a StudioSelectionAction built from the same key, label, editor and selectedIds, and
 * the clickable is passed !editor.isLoading().
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * A Function4 that the lazy list calls once per visible index; the four captured fields are shared
 * by every row it draws.
 */
public final class LibraryItemRow extends Lambda implements Function4 {
    /**
     * Indexed by the row index argument; each element must be a Pair of two Strings, key first and
     * label second, or the casts in invoke throw ClassCastException.
     */
    public final ArrayList items;
    public final StudioEditorViewModel editor;
    public final Context context;
    public final boolean selectable;
    /**
     * Must hold a List; each row's Checkbox is checked when this list contains the row's key, and
     * the same state is handed to StudioSelectionAction.
     */
    public final androidx.compose.runtime.MutableState selectedIds;

    public LibraryItemRow(ArrayList arrayList, StudioEditorViewModel studioEditorViewModel, Context context, boolean z, androidx.compose.runtime.MutableState mutableState) {
        super(4);
        this.items = arrayList;
        this.editor = studioEditorViewModel;
        this.context = context;
        this.selectable = z;
        this.selectedIds = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int iIntValue;
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int iIntValue2 = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int iIntValue3 = ((Number) obj4).intValue();
        // The scope's change bits are in mask 6; when the caller left them 0, the composer is
        // asked and 4 (changed) or 2 (same) is OR-ed in, so flags 0 with an unchanged scope become
        // 2.
        if ((iIntValue3 & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | iIntValue3;
        } else {
            i = iIntValue3;
        }
        // The index change bits are in mask 48, handled the same way with 32 or 16; flags 2 with
        // an unchanged index become 18.
        if ((iIntValue3 & 48) == 0) {
            iIntValue = (composer.changed(iIntValue2) ? 32 : 16) | i;
        } else {
            iIntValue = i;
        }
        // The body is skipped only when the masked flags equal 146 (scope 2, index 16, bit 128
        // set, bit 1 clear) and composer.getSkipping() returns true; any other value draws the row.
        if ((iIntValue & 147) != 146 || !composer.getSkipping()) {
            // An index at or past items.size() throws, so the list's item count must match items.
            Pair pair = (Pair) this.items.get(iIntValue2);
            composer.startReplaceGroup(-925052137);
            String str = (String) pair.getFirst();
            String str2 = (String) pair.getSecond();
            // produceState starts at null and restarts ResultStateCoroutine whenever the key
            // string changes, so a row reused for a new key shows no image until the new Bitmap
            // arrives.
            androidx.compose.runtime.State stateProduceState = androidx.compose.runtime.SnapshotStateKt.produceState(null, str, new ResultStateCoroutine(this.context, str, null), composer, 518);
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The modifier chain, from the inside out: full width, a height bound of 56, the click
            // handler with its enabled flag, and then padding.
            androidx.compose.ui.Modifier modifierPadding = app.navigation.ThemeValues.padding(StudioUiGlue.clickable(StudioUiGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 56, 0.0F, 2), !this.editor.isLoading(), new StudioSelectionAction(this.selectable, str, this.editor, str2, this.selectedIds)), 0.0F, 6);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(12), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
            int iIntValue4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPadding);
            kotlin.jvm.functions.Function0 composeUiNodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The first composition creates the layout node and later ones reuse it; this
            // startReusableNode is closed by the endNode after the Checkbox.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeConstructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insert or when the remembered hash differs,
            // so unchanged rows skip the setter.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iIntValue4))) {
                k1.OutlinedSnippets.setCompositeKeyHash(iIntValue4, composer, iIntValue4, composeUiNodeSetter);
            }
            app.navigation.ThemeValues.set(composer, modifierMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            Bitmap bitmap = (Bitmap) stateProduceState.getValue();
            // The optional image gets its own replace group, so the row's later slots keep their
            // positions whether or not a bitmap has loaded.
            composer.startReplaceGroup(77096950);
            if (bitmap != null) {
                StudioUiGlue.image(new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap), null, app.navigation.ThemeValues.size(modifierCompanion, 36), composer, 0);
            }
            composer.endReplaceGroup();
            float f = 1.0F;
            // Row weight validation; a weight of 1.0 always passes
            if (!(1.0F > 0.0)) {
                String s = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(s.toString());
            }
            StudioControls.captionText(str2, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), false, 13, false,
                    composer, 3072, 20);
            composer.startReplaceGroup(77102054);
            if (this.selectable) {
                // The checked value is recomputed from selectedIds on each composition;
                // onCheckedChange is null, so the box changes only through the row's click action.
                androidx.compose.material3.CheckboxKt.Checkbox(((List) this.selectedIds.getValue()).contains(str), null, null, false, null, null, composer, 48, 60);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Nothing relevant changed and the composer allows skipping, so the previous output of
            // this row is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
