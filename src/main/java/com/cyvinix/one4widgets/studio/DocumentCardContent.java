/*
 * Renders one cell of a lazy grid of widget documents. From the grid item scope and an index it
 * takes the document at that index and emits a padded, clipped card column holding a fixed-height
 * preview, a spacer, the title, the canvas size and a full-width copy button. The captured palette
 * is read for the card colour. The callback, context, coroutine scope and both mutable states are
 * handed unchanged to the button's StudioDocumentAction. The group and node calls must stay
 * paired: startReplaceGroup with endReplaceGroup, and startReusableNode with endNode, with the
 * children emitted in between.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;

public final class DocumentCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final ArrayList documents;
    public final app.navigation.AppPalette theme;
    public final kotlin.jvm.functions.Function1 onCopy;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope state;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState sizeState;

    public DocumentCardContent(ArrayList documents, app.navigation.AppPalette theme, kotlin.jvm.functions.Function1 onCopy, Context context, kotlinx.coroutines.CoroutineScope state, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState sizeState) {
        super(4);
        this.documents = documents;
        this.theme = theme;
        this.onCopy = onCopy;
        this.context = context;
        this.state = state;
        this.titleState = titleState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // dirty starts from the caller's change bits. It gains a bit from composer.changed only
        // for an argument whose bits the caller left unset.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // When the collected bits show that neither the item scope nor the index changed and the
        // composer is skipping, the previous output is kept and nothing below runs.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within documents, or ArrayList.get throws IndexOutOfBoundsException.
            WidgetDocument document = (WidgetDocument) this.documents.get(index);
            composer.startReplaceGroup(-1242154010);
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            // fillElement is reused as the card base, as the base of the 118-high preview and as
            // the button modifier, so all three fill the cell width.
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Modifier cardModifier = StudioControls.clipCard(fillElement, this.theme.card);
            // The same 12 serves as the card's inner padding and as the spacer height below the
            // preview.
            float spacing = 12;
            androidx.compose.ui.Modifier paddedModifier = app.navigation.ThemeValues.padding(cardModifier, spacing);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKey = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A node is created only on first insertion. On recomposition the existing node is
            // reused and only its properties are set again below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current key.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            StudioPanels.DocumentPreview(document, app.navigation.ThemeValues.height(fillElement, 118), composer, 56);
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.height(companion, spacing), composer, 0);
            StudioControls.captionText(document.getTitle(), null, false, 13, true, composer, 27648, 6);
            // Each lowercase 'x' in the canvas size is replaced with char 215. The ignoreCase
            // argument is false, so an uppercase 'X' stays as it is.
            StudioControls.captionText(kotlin.text.StringsKt.replace(document.getCanvas().getSize(), 'x', (char) 215, false), null, true, 11, false, composer, 3456, 18);
            String copyLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_copy, composer, 0);
            kotlinx.coroutines.CoroutineScope state = this.state;
            androidx.compose.runtime.MutableState titleState = this.titleState;
            androidx.compose.runtime.MutableState sizeState = this.sizeState;
            kotlin.jvm.functions.Function1 onCopy = this.onCopy;
            Context context = this.context;
            // The action gets this cell's document together with every captured callback and state
            // value, so a copy always targets the document shown in this cell.
            StudioControls.actionButton(copyLabel, fillElement, false, false, new StudioDocumentAction(document, onCopy, context, state, titleState, sizeState, 3), composer, 48, 12);
            // endNode closes the column opened by startReusableNode, and endReplaceGroup then
            // closes the group opened before the modifiers were built.
            composer.endNode();
            composer.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
