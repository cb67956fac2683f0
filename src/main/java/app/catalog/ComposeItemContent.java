/*
 * Draws one item of a lazy list or grid, picked by index from items, in one of three forms: a
 * selectable filter chip, a template card with a preview, or a saved checkpoint with its name,
 * time and two buttons. invoke reads the scope, index, composer and changed flags, decides whether
 * the item can be skipped, and otherwise fetches the item and emits its UI. Click actions are
 * remembered in the composer and rebuilt only when their inputs change. The three Object fields
 * hold different types per kind, and each case casts them back.
 */
package app.catalog;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.CompositionLocalMap;



import app.navigation.AppPalette;

import androidx.compose.foundation.layout.BoxKt;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.List;
import java.util.Map;

public final class ComposeItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * 0 draws a chip, 1 a template card, any other value a checkpoint. The first constructor
     * stores the value it is given; the second fixes it at 1.
     */
    public final int kind;
    public final List items;
    /**
     * Kind 0 keeps the selected key String here, kind 1 the Map from template key to
     * WidgetDocument, and other kinds the StudioEditorViewModel.
     */
    public final Object selected;
    /**
     * Kind 0 keeps the Function1 called with the chosen item here. Kind 1 and the checkpoint kind
     * keep the MutableState handed to the remembered click action.
     */
    public final Object callback;
    /**
     * Kinds 0 and 1 keep the AppPalette used for colors here. The checkpoint kind keeps a second
     * MutableState for the trailing button.
     */
    public final Object state;

    public ComposeItemContent(List list, Object selected, Object callback, Object state, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.selected = selected;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes kind at 1 and stores the palette in state and the MutableState in callback, which is
     * the reverse of their argument order.
     */
    public ComposeItemContent(List list, Map map, AppPalette palette, androidx.compose.runtime.MutableState mutableState) {
        super(4);
        this.kind = 1;
        this.items = list;
        this.selected = map;
        this.state = palette;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Compose "unchanged" flag, replaced by 4 when the scope changed
        int sameFlag = 2;
        // rememberedValue returns this sentinel when nothing is stored in the slot yet. Comparing
        // against it makes each click action get built on first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        List list = this.items;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope gridScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // The scope bits under mask 6 are tested against the composer only when the caller
                // left them at zero; otherwise the caller's bits are kept.
                if ((changed & 6) == 0) {
                    if (composer.changed(gridScope)) {
                        sameFlag = 4;
                    }
                    dirty = sameFlag | changed;
                } else {
                    dirty = changed;
                }
                // The index bits under mask 48 work the same way: 16 when unchanged, 32 when
                // changed. With both inputs unchanged, dirty holds at least 2 | 16 = 18.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The item is skipped only when the bits under mask 147 read exactly 146 and the
                // composer is skipping. That needs bit 0 clear and the same-flags 2 and 16 set; in
                // any other case the whole item is emitted again.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // index comes from the lazy list and must lie within items, or list.get throws
                    // IndexOutOfBoundsException.
                    Chip2 selectableItem = (Chip2) list.get(index);
                    composer.startReplaceGroup(414799441);
                    // areEqual treats two nulls as equal, so an item with a null key counts as
                    // selected when the stored key is also null.
                    boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(selectableItem.key, (String) this.selected);
                    composer.startReplaceGroup(-1094995485);
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.callback;
                    // The | operator, not ||, makes both changed calls run on every pass, so the
                    // composer records both inputs each time.
                    boolean inputsChanged = composer.changed(onSelect) | composer.changed(selectableItem);
                    Object remembered = composer.rememberedValue();
                    // A new WidgetActions wrapping the handler and the item is built on first
                    // composition or when either input changed. Otherwise the stored instance is
                    // reused, which keeps the chip's onClick the same object.
                    if (inputsChanged || remembered == empty) {
                        remembered = new WidgetActions(onSelect, 0, selectableItem);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // The label is a remembered composable lambda built from the item, so the
                    // label content follows the current item.
                    androidx.compose.runtime.internal.ComposableLambda label = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1789271529, true, new B.ChipLabelContent(19, selectableItem), composer, 54);
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                    float ignored = CatalogGlue.filterChipHeight();
                    AppPalette palette = (AppPalette) this.state;
                    // The chip colors come from four palette entries passed through
                    // filterChipColors, and the chip uses a full circle shape.
                    androidx.compose.material3.ChipKt.FilterChip(isSelected, onClick, (kotlin.jvm.functions.Function2) label, null, false, null, null, shape, CatalogGlue.filterChipColors(palette.card, palette.textSecondary, palette.accent, palette.onAccent, composer, 0), null, null, null, composer, 384, 6, 2680);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope gridScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    if (composer.changed(gridScope)) {
                        sameFlag = 4;
                    }
                    dirty = sameFlag | changed;
                } else {
                    dirty = changed;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 1 renders one StudioTemplate as a clickable card.
                    com.cyvinix.one4widgets.studio.StudioTemplate widgetTemplate = (com.cyvinix.one4widgets.studio.StudioTemplate) list.get(index);
                    composer.startReplaceGroup(1973117580);
                    // MapsKt.getValue throws NoSuchElementException when the key is absent, so the
                    // map in selected must hold a document for every template shown.
                    WidgetDocument widgetDocument = (WidgetDocument) kotlin.collections.MapsKt.getValue((Map) this.selected, widgetTemplate.key);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // fillModifier is used both for the card and for the inner preview box, so
                    // both span the full width.
                    Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Modifier cardModifier = com.cyvinix.one4widgets.studio.StudioControls.clipCard(fillModifier, ((AppPalette) this.state).card);
                    composer.startReplaceGroup(1033483645);
                    boolean templateChanged = composer.changed(widgetTemplate);
                    Object remembered = composer.rememberedValue();
                    // Only the template is compared here, not the MutableState, so a new state
                    // object by itself does not rebuild the click action.
                    if (templateChanged || remembered == empty) {
                        remembered = new WidgetActions(widgetTemplate, 17, (androidx.compose.runtime.MutableState) this.callback);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    Modifier clickableModifier = com.cyvinix.one4widgets.studio.StudioUiGlue.clickable(cardModifier, true, onClick);
                    // The value 12 serves twice: as the card's inner padding and as the height of
                    // the spacer under the preview.
                    float padding = 12;
                    Modifier paddedModifier = ThemeValues.padding(clickableModifier, padding);
                    // The Column is emitted directly as a layout node. The node is created or
                    // reused, and then its measure policy, composition locals, key hash and
                    // modifier are set in that order.
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On first composition a node is created from the factory; on later passes the
                    // existing node is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ThemeValues.set(composer, columnLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while inserting or when the remembered hash
                    // differs from the current one, so an unchanged hash is not rewritten on every
                    // pass.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ThemeValues.set(composer, columnModifier, setModifier);
                    // A Box anchored top-start is nested inside the column; it holds the preview
                    // and the optional badge.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ThemeValues.set(composer, boxPolicy, setMeasurePolicy);
                    ThemeValues.set(composer, boxLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    ThemeValues.set(composer, boxModifier, setModifier);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The preview is drawn full width at a height of 118.
                    com.cyvinix.one4widgets.studio.StudioPanels.widgetPreview(widgetDocument, ThemeValues.height(fillModifier, 118), composer, 56);
                    composer.startReplaceGroup(2096898905);
                    // Only premium templates get the "PRO" badge at the top end. The replace group
                    // around it keeps the slots lined up whether or not the badge is drawn.
                    if (widgetTemplate.premium) {
                        com.cyvinix.one4widgets.studio.StudioStyleApplier.badge("PRO", boxScope.align(modifierCompanion, Alignment.Companion.getTopEnd()), true, composer, 390, 0);
                    }
                    composer.endReplaceGroup();
                    // This endNode pairs with the box's sequence. The spacer and both labels after
                    // it fall under the column, which the second endNode pairs with.
                    composer.endNode();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.height(modifierCompanion, padding), composer, 0);
                    com.cyvinix.one4widgets.studio.StudioControls.captionText(widgetTemplate.title, null, false, 13, true, composer, 27648, 6);
                    // The size reads as columns×rows; for example, 4 and 2 give "4×2". The label
                    // has one padded side of 8.
                    com.cyvinix.one4widgets.studio.StudioControls.captionText(widgetTemplate.columns + "×" + widgetTemplate.rows, ThemeValues.padding(modifierCompanion, 0.0f, 8, 0.0f, 0.0f), true, 11, false, composer, 3504, 16);
                    composer.endNode();
                    // Closes the replace group opened for this template card.
                    composer.endReplaceGroup();
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope gridScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    if (composer.changed(gridScope)) {
                        sameFlag = 4;
                    }
                    dirty = sameFlag | changed;
                } else {
                    dirty = changed;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Any kind other than 0 and 1 renders a StudioCheckpoint as a column: its
                    // name, its creation time, then a row holding two buttons.
                    com.cyvinix.one4widgets.studio.StudioCheckpoint studioCheckpoint = (com.cyvinix.one4widgets.studio.StudioCheckpoint) list.get(index);
                    composer.startReplaceGroup(2098677213);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ThemeValues.set(composer, columnLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ThemeValues.set(composer, columnModifier, setModifier);
                    com.cyvinix.one4widgets.studio.StudioControls.captionText(studioCheckpoint.name, null, false, 0, true, composer, 24576, 14);
                    // createdAt is read as milliseconds since the epoch. Style 3 is
                    // DateFormat.SHORT for both date and time, in the default locale.
                    String createdText = java.text.DateFormat.getDateTimeInstance(3, 3).format(new java.util.Date(studioCheckpoint.createdAt));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createdText, "format(...)");
                    com.cyvinix.one4widgets.studio.StudioControls.captionText(createdText, null, true, 11, false, composer, 3456, 18);
                    // The row is a third node nested inside the column. The two endNode calls at
                    // the end close the row first and then the column.
                    MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ThemeValues.set(composer, rowModifier, setModifier);
                    composer.startReplaceGroup(-1673786564);
                    boolean checkpointChanged = composer.changed(studioCheckpoint);
                    Object remembered = composer.rememberedValue();
                    if (checkpointChanged || remembered == empty) {
                        // The leading action wraps the checkpoint, the MutableState held in
                        // callback and the int 0. It is rebuilt only when the checkpoint changes.
                        remembered = new com.cyvinix.one4widgets.studio.StateAssigner(studioCheckpoint, (androidx.compose.runtime.MutableState) this.callback, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 leadingAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioEditorViewModel studioEditorViewModel = (com.cyvinix.one4widgets.studio.StudioEditorViewModel) this.selected;
                    // Both buttons are disabled while the view model reports that it is loading.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(leadingAction, null, !studioEditorViewModel.isLoading(), com.cyvinix.one4widgets.studio.StudioComposables2.studioBodyContent, 506, composer, 0);
                    composer.startReplaceGroup(-1673781957);
                    boolean checkpointChangedAgain = composer.changed(studioCheckpoint);
                    Object rememberedTrailing = composer.rememberedValue();
                    if (checkpointChangedAgain || rememberedTrailing == empty) {
                        // The trailing action uses the MutableState held in state with the int 1.
                        // Its own replace group keeps its slot separate from the leading action's.
                        rememberedTrailing = new com.cyvinix.one4widgets.studio.StateAssigner(studioCheckpoint, (androidx.compose.runtime.MutableState) this.state, 1);
                        composer.updateRememberedValue(rememberedTrailing);
                    }
                    Function0 trailingAction = (Function0) rememberedTrailing;
                    composer.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(trailingAction, null, !studioEditorViewModel.isLoading(), com.cyvinix.one4widgets.studio.StudioComposables2.studioToolbarContent, 506, composer, 0);
                    // Closes the row and then the column, in the reverse order of opening.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return unit;
            }
        }
    }
}
