/*
 * Draws one item of a studio picker inside a lazy list or lazy grid, with the layout chosen by the
 * variant that each constructor fixes. The three constructors fill the same six fields with
 * different types, and invoke casts each field back according to the variant. Variant 0 draws a
 * label row with a check mark on the selected key. Variant 1 draws a grid card holding a document
 * preview or an add icon, with a captioned title. Any other variant draws a label, the setting's
 * current value from a DataSnapshot and a check mark. Every branch either skips when the composer
 * reports no change, or opens groups and nodes that it must close in matching order.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.navigation.AppPalette;

import java.util.ArrayList;
import java.util.List;

// Row content for the studio pickers; the variant selects which list layout is drawn.
public final class SettingRowContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Fixed by the constructor as 0, 1 or 2; invoke switches on it, and any value other than 0 or
     * 1 falls to the default branch, so 2 reaches that branch.
     */
    public final int variant;
    /**
     * In variants 0 and 2 this is compared with each item's first pair element to mark the
     * selected row; in variant 1 it is not compared but passed with the template id to
     * WidgetImporter.buildDocument.
     */
    public final Object selected;
    public final AppPalette colors;
    /**
     * Holds a MutableState in variants 0 and 1 and a DataSnapshot in variant 2; invoke casts it
     * per branch, so a wrong type here fails only when a row is drawn.
     */
    public final Object state;
    /**
     * Each element must be a kotlin.Pair; variants 0 and 2 also cast the list to ArrayList, which
     * their constructors guarantee by taking an ArrayList.
     */
    public final List items;
    /**
     * A Function1 for variants 0 and 2, but a MutableState for variant 1, so its declared type is
     * Object.
     */
    public final Object callback;

    public SettingRowContent(ArrayList list, Object selectedValue, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.MutableState selectionState, AppPalette palette) {
        // The arity of 4 matches invoke's four arguments: item scope, index, composer and changed
        // flags.
        super(4);
        this.variant = 0;
        this.items = list;
        this.selected = selectedValue;
        this.callback = onSelect;
        this.state = selectionState;
        this.colors = palette;
    }

    public SettingRowContent(ArrayList list, String selectedKey, kotlin.jvm.functions.Function1 onSelect, AppPalette palette, DataSnapshot snapshot) {
        // Variant 2 stores the DataSnapshot in state, where the default branch reads current
        // values by setting key.
        super(4);
        this.variant = 2;
        this.items = list;
        this.selected = selectedKey;
        this.callback = onSelect;
        this.colors = palette;
        this.state = snapshot;
    }

    /**
     * Variant 1 reuses the shared fields differently. The selected template state goes into state
     * and the second state object goes into callback. f casts callback back to androidx.compose.runtime.MutableState in this
     * variant, so it is never a kotlin.jvm.functions.Function1 here.
     */
    public SettingRowContent(List list, String selectedName, AppPalette palette, androidx.compose.runtime.MutableState selectedTemplate, androidx.compose.runtime.MutableState otherState) {
        // Here the list may be any List, because the variant 1 branch reads it with List.get and
        // never casts it to ArrayList.
        super(4);
        this.variant = 1;
        this.items = list;
        this.selected = selectedName;
        this.colors = palette;
        this.state = selectedTemplate;
        this.callback = otherState;
    }

    /**
     * Called once per visible item with the scope, the boxed index, the Composer and the boxed
     * changed bitmask; it returns Unit whether it draws or skips.
     */
    @Override
    public final Object invoke(Object scope, Object indexObj, Object composerObj, Object changedObj) {
        // Sentinel that rememberedValue returns for an empty slot; the remember blocks compare
        // against it to build a value on first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppPalette palette = colors;
        Object stateValue = this.state;
        Object callbackValue = this.callback;
        Object selectedValue = this.selected;
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        List itemList = this.items;
        // Set when the composer reports that the index changed; the default branch ORs it in, and
        // the other branches use the literal 32.
        int changedIntFlag = 32;
        // ORed into the dirty flags when the composer reports that the item scope changed;
        // otherwise 2 marks it as unchanged.
        int changedFlag = 4;
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    int index = ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    // The changed bits under mask 6 are zero when the caller gives no verdict on
                    // the scope, so the composer is asked directly.
                    if ((changed & 6) == 0) {
                        dirty = changed | (!composer.changed(itemScope) ? 2 : changedFlag);
                    } else {
                        dirty = changed;
                    }
                    // The skip test works on the changed bits; 0x93 is 147 (128 + 16 + 2 + 1) and
                    // 146 is 128 + 16 + 2. So the row is skipped only when bits 1, 4 and 7 are set
                    // and bit 0 is clear, and composer.getSkipping() also agrees. Any other bit pattern
                    // redraws the row.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        // Example: changed = 128 with the scope unchanged gives 130, and an
                        // unchanged index adds 16 for 146; 146 & 0x93 is 146, so the row is
                        // skipped. With changed = 0, bit 7 is never set, so the row is redrawn.
                        composer.skipToGroupEnd();
                    } else {
                        // Throws if index is outside the list; the pair holds the item key first
                        // and its display label second.
                        kotlin.Pair pair = (kotlin.Pair) ((ArrayList) itemList).get(index);
                        // Opens the group that the last endReplaceGroup in this branch closes;
                        // every path through the else block must reach that call.
                        composer.startReplaceGroup(-2050799455);
                        Object key = pair.getFirst();
                        String label = (String) pair.getSecond();
                        androidx.compose.ui.Modifier rowModifier = StudioUiGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                52, 0.0F, 2);
                        // Intrinsics.areEqual is a null-tolerant equals, so a null key matches a
                        // null selected value.
                        boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(key, selectedValue);
                        int role = 3;
                        androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) stateValue;
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) callbackValue;
                        // Unlike the other branches, the click object is created anew on each
                        // recomposition rather than remembered; it carries onSelect, the key and
                        // the selection state to C.PickerRowClick.
                        androidx.compose.ui.Modifier paddedModifier = app.navigation.ThemeValues.padding(StudioUiGlue.selectable(rowModifier,
                                isSelected, role, new C.PickerRowClick(20, onSelect, key, selectionState)), 0.0F, 12);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // Measure policy for a start-arranged row with children centered
                        // vertically, which lines the label and check icon up.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // startReusableNode opens the row node that endNode closes below; the node
                        // is created only while inserting and reused otherwise.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // applied to the node in this order before any child is emitted.
                        app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is rewritten only on insertion or when the stored value
                        // differs from the current compound key hash.
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // A weight of 1 with fill set lets the label take all width left after the
                        // check icon, which pushes the icon to the row's end.
                        float weight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero").toString();
                            throw new IllegalArgumentException(message);
                        }
                        float clampedWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                        // The label is drawn inside the row node, so it must come after the node
                        // setup above and before endNode.
                        StudioControls.captionText(label, new LayoutWeightElement(clampedWeight, true), false, 14, false, composer, 3072, 20);
                        // The optional check icon sits in its own group, so adding or removing it
                        // does not shift the slots that follow.
                        composer.startReplaceGroup(509827942);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(key, selectedValue)) {
                            StudioUiGlue.icon(androidx.compose.material.icons.rounded.CheckKt.getCheck(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 22), palette.accent, 0,
                                    composer, 432);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node first, then the replace group, in reverse order of
                        // opening.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.grid.LazyGridItemScope gridScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope;
                    int index = ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (!composer.changed(gridScope) ? 2 : changedFlag);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each grid item pairs a template id with a string resource id for its
                        // title.
                        kotlin.Pair pair = (kotlin.Pair) itemList.get(index);
                        composer.startReplaceGroup(-1003661335);
                        String templateId = (String) pair.getFirst();
                        int titleRes = ((Number) pair.getSecond()).intValue();
                        List templates = StudioDialogUi.blockTypes;
                        androidx.compose.runtime.State selectedTemplate = (androidx.compose.runtime.MutableState) stateValue;
                        // Selection here comes from the MutableState's current value, not from the
                        // selected field, so changing that state re-marks the card.
                        boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) selectedTemplate.getValue(), templateId);
                        composer.startReplaceGroup(-1972037677);
                        WidgetDocument document;
                        // The "blank" template has no document, and the card shows an add icon
                        // instead of a preview.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(templateId, "blank")) {
                            document = null;
                        } else {
                            composer.startReplaceGroup(-1972036747);
                            boolean idChanged = composer.changed(templateId);
                            String selectedName = (String) selectedValue;
                            // The built document is reused until the template id or the selected
                            // name changes, or the slot is still empty.
                            boolean invalid = idChanged | composer.changed(selectedName);
                            Object remembered = composer.rememberedValue();
                            if (invalid || remembered == empty) {
                                List documentTemplates = WidgetImporter.INSTANCE.getBlockSpecs();
                                // The document is built from the template id and the selected
                                // name, with an empty map as its third argument.
                                remembered = WidgetImporter.INSTANCE.buildDocument(templateId, selectedName, kotlin.collections.MapsKt.emptyMap());
                                composer.updateRememberedValue(remembered);
                            }
                            document = (WidgetDocument) remembered;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        androidx.compose.ui.Modifier cardModifier = StudioControls.clipCard(fillWidth, palette.cardRaised);
                        // A selected card gets a 2-wide accent border and an unselected one a
                        // 1-wide outline border, both with corner radius 18.
                        float borderWidth = isSelected ? (float) 2 : 1;
                        long accent = palette.accent;
                        androidx.compose.ui.Modifier borderedModifier = app.navigation.ThemeValues.border(cardModifier, borderWidth, !isSelected ? palette.outline : accent, StudioUiGlue.rounded(18));
                        int role = 3;
                        composer.startReplaceGroup(-1972026334);
                        // The click handler is rebuilt whenever either state object or the
                        // template id changes, so it never holds stale references.
                        boolean stateChanged = composer.changed(selectedTemplate) | composer.changed(templateId);
                        androidx.compose.runtime.MutableState otherState = (androidx.compose.runtime.MutableState) callbackValue;
                        boolean invalidClick = stateChanged | composer.changed(otherState);
                        Object onClick = composer.rememberedValue();
                        if (invalidClick || onClick == empty) {
                            // C.PickerRowClick, given tag 22, the template id and both
                            // MutableStates, serves as the card's Function0 click action.
                            onClick = new C.PickerRowClick(22, templateId, selectedTemplate, otherState);
                            composer.updateRememberedValue(onClick);
                        }
                        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) onClick;
                        composer.endReplaceGroup();
                        androidx.compose.ui.Modifier clickableModifier = app.navigation.ThemeValues.padding(StudioUiGlue.selectable(borderedModifier,
                                isSelected, role, clickAction), 10);
                        // The card is a start-aligned column whose children are spaced by 8, with
                        // the preview area above and the caption below.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(8), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Opens the card's column node, which the endNode just before the final
                        // endReplaceGroup closes.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, localMap, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, materialized, setModifier);
                        // Both sides of this branch fill a height of 60, so blank and non-blank
                        // cards keep the same size in the grid.
                        if (document != null) {
                            composer.startReplaceGroup(-968706716);
                            StudioPanels.DocumentPreview(document, app.navigation.ThemeValues.height(fillWidth, 60), composer, 56);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-968703582);
                            androidx.compose.ui.Modifier boxModifier = app.navigation.ThemeValues.height(fillWidth, 60);
                            // The placeholder box centers its one child, the add icon.
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                            int boxKeyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                // Reuses the node constructor fetched for the outer column, since
                                // every layout node here is a ComposeUiNode.
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            app.navigation.ThemeValues.set(composer, boxPolicy, setMeasurePolicy);
                            app.navigation.ThemeValues.set(composer, boxLocalMap, setLocals);
                            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                k1.OutlinedSnippets.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            app.navigation.ThemeValues.set(composer, boxMaterialized, setModifier);
                            // The add icon is tinted with the accent when its card is selected and
                            // with the secondary text color otherwise.
                            StudioUiGlue.icon(androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 28), isSelected ? accent : palette.textSecondary,
                                    0, composer, 432);
                            // Closes the box node; the enclosing column stays open for the
                            // caption.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // The title is resolved from the resource id at composition time and drawn
                        // under the preview or placeholder.
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 0), null, false, 12, true, composer, 27648, 6);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                    int index = ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (!composer.changed(itemScope) ? 2 : changedFlag);
                    } else {
                        dirty = changed;
                    }
                    // Same skip test as the other branches, with the ternary written the other way
                    // round: 16 when the index is unchanged, 32 when it changed.
                    if ((((changed & 0x30) == 0 ? dirty | (!composer.changed(index) ? 16 : changedIntFlag) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        kotlin.Pair pair = (kotlin.Pair) ((ArrayList) itemList).get(index);
                        composer.startReplaceGroup(1807062853);
                        String key = (String) pair.getFirst();
                        String label = (String) pair.getSecond();
                        androidx.compose.ui.Modifier rowModifier = StudioUiGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                52, 0.0F, 2);
                        // The selected key must be a String here; the constructor for this variant
                        // only accepts one.
                        String selectedKey = (String) selectedValue;
                        boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(key, selectedKey);
                        int role = 3;
                        composer.startReplaceGroup(58296177);
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) callbackValue;
                        // The remembered click is rebuilt only when the callback or the row key
                        // changes.
                        boolean invalid = composer.changed(onSelect) | composer.changed(key);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            // StringCallbackAction with tag 1 holds the key and onSelect; invoking
                            // it as a Function0 is how a tap reports the chosen key.
                            remembered = new StringCallbackAction(1, key, onSelect);
                            composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
                        composer.endReplaceGroup();
                        // The same full-width selectable row as variant 0, but padded by 10
                        // instead of 12.
                        androidx.compose.ui.Modifier paddedModifier = app.navigation.ThemeValues.padding(StudioUiGlue.selectable(rowModifier,
                                isSelected, role, clickAction), 0.0F, 10);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, localMap, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, materialized, setModifier);
                        float weight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero").toString();
                            throw new IllegalArgumentException(message);
                        }
                        float clampedWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                        // Here the weight goes to an inner column rather than to the label, so the
                        // label and value stack together and the check stays at the row's end.
                        LayoutWeightElement element = new LayoutWeightElement(clampedWeight, true);
                        // The inner column is a second node nested in the row; the first endNode
                        // below closes it and the second closes the row.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, element);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, columnLocalMap, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, columnMaterialized, setModifier);
                        // The label is always drawn as the first line of the column, whether or
                        // not a value follows.
                        StudioControls.captionText(label, null, false, 13, false, composer, 3072, 22);
                        composer.startReplaceGroup(-548797337);
                        // Only settings with a readable current value show it under the label.
                        if (MetricCatalog.metricsByKey.containsKey(key) || StudioData.keyLabels.containsKey(key)) {
                            // The value comes from the snapshot's values by the same key, and an
                            // absent entry is shown as an em dash.
                            String currentValue = ((DataSnapshot) stateValue).values.get(key);
                            StudioControls.captionText(currentValue == null ? "\u2014" : currentValue, null, true, 11, false, composer, 3456, 18);
                        }
                        composer.endReplaceGroup();
                        // Closes the column before the check icon is emitted, so the icon becomes
                        // a sibling of the column inside the row.
                        composer.endNode();
                        composer.startReplaceGroup(-1774128838);
                        // The same comparison as isSelected, repeated to decide whether the check
                        // icon is drawn.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(key, selectedKey)) {
                            StudioUiGlue.icon(androidx.compose.material.icons.rounded.CheckKt.getCheck(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 22), palette.accent, 0,
                                    composer, 432);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node and then the outer group, matching the order in
                        // which they were opened.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
        }
    }
}
