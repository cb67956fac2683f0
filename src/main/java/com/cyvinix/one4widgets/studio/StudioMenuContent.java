/*
 * One Function3 class serves four composable contents, and kind picks which one; kind is fixed by
 * the constructor that ran. Kind 0 draws a lazy-list header for a block panel: a title row with
 * two icon buttons, an optional search field, and a bleed row of panel content. Kind 1 fills a
 * dropdown menu of actions for one StudioNode, and kind 2 fills a second dropdown menu whose
 * entries mostly share one MutableState. Any other kind draws a pending-pin card in a lazy grid.
 * The generic fields hold different types per kind, so each branch casts them back to what its
 * constructor stored.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;


import com.cyvinix.one4widgets.studio.PaletteLambda;
import app.catalog.StudioPanelContent;
import kotlin.Pair;
import kotlin.Unit;
import com.cyvinix.one4widgets.studio.ItemLambda;
import app.navigation.AppPalette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.List;

public final class StudioMenuContent extends Lambda implements Function3 {
    /**
     * Set only by the constructors to 0, 1, 2 or 3; invoke's switch sends any value other than 0,
     * 1 and 2 to the pin-card branch.
     */
    public final int kind;
    /**
     * Holds a StudioEditorViewModel for kinds 0 to 2 but an kotlinx.coroutines.CoroutineScope for kind 3.
     */
    public final Object editor;
    /**
     * These three state names fit kind 0 only. In kind 1, searchText is passed to every node
     * action, and in kinds 2 and 3 the three states go to their own handlers.
     */
    public final androidx.compose.runtime.MutableState searchText;
    public final androidx.compose.runtime.MutableState tab;
    public final androidx.compose.runtime.MutableState searchVisible;
    /**
     * Holds a String for kind 0, a WidgetDocument for 1, a StudioEditorCallback for 2 and a
     * StudioPinRequest for 3; a branch's cast fails if kind and constructor disagree.
     */
    public final Object payload;
    /**
     * A List of key/resource pairs for kind 0, a StudioNode for 1, a androidx.compose.runtime.MutableState for 2 and a Context for
     * 3.
     */
    public final Object node;
    /**
     * Holds an AppPalette for kinds 0 and 3, StudioCallbacks for kind 1 and a Context for kind 2.
     */
    public final Object extra;

    /**
     * Kind 0 constructor. The list must hold Pairs of a tab key String and an Integer string
     * resource id, and the String is handed to SectionAction.
     */
    public StudioMenuContent(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, String str, List list, AppPalette palette, StudioEditorViewModel studioEditorViewModel) {
        super(3);
        this.kind = 0;
        this.searchText = mutableState;
        this.tab = mutableState2;
        this.searchVisible = mutableState3;
        this.payload = str;
        this.node = list;
        this.extra = palette;
        this.editor = studioEditorViewModel;
    }

    /**
     * Kind 2 constructor. The fourth state is stored in node and shared by most menu entries, the
     * callback goes to payload, and the Context goes to extra.
     */
    public StudioMenuContent(androidx.compose.runtime.MutableState mutableState, StudioEditorViewModel studioEditorViewModel, androidx.compose.runtime.MutableState mutableState2, StudioEditorCallback studioEditorCallback, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Context context) {
        super(3);
        this.kind = 2;
        this.searchText = mutableState;
        this.editor = studioEditorViewModel;
        this.tab = mutableState2;
        this.payload = studioEditorCallback;
        this.searchVisible = mutableState3;
        this.node = mutableState4;
        this.extra = context;
    }

    /**
     * Kind 1 constructor. The document is used for grouping and layer-order entries, and
     * searchText receives the state that every node action gets.
     */
    public StudioMenuContent(StudioEditorViewModel studioEditorViewModel, WidgetDocument document, StudioNode studioNode, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, StudioCallbacks studioCallbacks) {
        super(3);
        this.kind = 1;
        this.editor = studioEditorViewModel;
        this.payload = document;
        this.node = studioNode;
        this.searchText = mutableState;
        this.tab = mutableState2;
        this.searchVisible = mutableState3;
        this.extra = studioCallbacks;
    }

    /**
     * Kind 3 constructor. The coroutine scope is stored in editor and the Context in node, which
     * is why those fields are typed Object.
     */
    public StudioMenuContent(AppPalette palette, StudioPinRequest studioPinRequest, Context context, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        super(3);
        this.kind = 3;
        this.extra = palette;
        this.payload = studioPinRequest;
        this.node = context;
        this.searchText = mutableState;
        this.editor = scope;
        this.tab = mutableState2;
        this.searchVisible = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch reads obj2 as the Composer and obj3 as change flags. obj is a lazy item
        // scope for kind 0, a ColumnScope for kinds 1 and 2, and a grid item scope for kind 3.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                    int iIntValue = ((Number) obj3).intValue();
                    // Mask 81 keeps bits 1, 16 and 64. Only an exact result of 16 with a composer
                    // that is skipping reuses the previous output; any other flags recompose the
                    // header.
                    if ((iIntValue & 81) != 16 || !composer2.getSkipping()) {
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(8);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        // The outer Column uses 8-unit spacing and wraps the title row, the
                        // optional search field and the bleed row; its node is closed by the last
                        // endNode in this branch.
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer2, 6);
                        int iIntValue2 = composer2.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                        kotlin.jvm.functions.Function0 composeUiNodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Every startReusableNode must be matched by an endNode, or the composer's
                        // group stack is left unbalanced.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeUiNodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer2, columnMeasurePolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer2, compositionLocalMap, setCompositionLocals);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is rewritten only on insert or when the remembered hash
                        // differs from the current one.
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(iIntValue2))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(iIntValue2, composer2, iIntValue2, setCompositeKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer2, modifierMaterialize, setModifier);
                        // The inner Row is full width and vertically centred, and holds the
                        // optional icon button, the title and the toggle button; it is closed by
                        // the first endNode in this branch.
                        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        androidx.compose.ui.Alignment.Vertical vertical2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), vertical2, composer2, 48);
                        int iIntValue3 = composer2.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillElement);
                        // The same node constructor is reused for the Row, with its own measure
                        // policy, locals and modifier applied below.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeUiNodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        app.navigation.ThemeValues.set(composer2, rowMeasurePolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer2, compositionLocalMap2, setCompositionLocals);
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(iIntValue3))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(iIntValue3, composer2, iIntValue3, setCompositeKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer2, modifierMaterialize2, setModifier);
                        composer2.startReplaceGroup(-1137468380);
                        androidx.compose.runtime.MutableState mutableState3 = this.tab;
                        // The first icon button is drawn only when tab is not "pick". Its replace
                        // group lets the button appear and disappear without shifting the later
                        // slots.
                        boolean zEquals = Intrinsics.areEqual((String) mutableState3.getValue(), "pick");
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        androidx.compose.runtime.MutableState mutableState = this.searchText;
                        androidx.compose.runtime.MutableState mutableState2 = this.searchVisible;
                        AppPalette palette = (AppPalette) this.extra;
                        if (!zEquals) {
                            composer2.startReplaceGroup(-1137467457);
                            // The changed() results are combined with non-short-circuit |, so
                            // every call runs and records its slot. The SectionAction is rebuilt
                            // only when one of the three states or the String changes, or on first
                            // composition when the slot is empty.
                            boolean zChanged = composer2.changed(mutableState3) | composer2.changed(mutableState) | composer2.changed(mutableState2);
                            String str = (String) this.payload;
                            boolean zChanged2 = zChanged | composer2.changed(str);
                            Object objRememberedValue = composer2.rememberedValue();
                            if (zChanged2 || objRememberedValue == empty) {
                                SectionAction sectionAction = new SectionAction(str, mutableState3, mutableState, mutableState2, 1);
                                composer2.updateRememberedValue(sectionAction);
                                objRememberedValue = sectionAction;
                            }
                            Function0 onClick = (Function0) objRememberedValue;
                            composer2.endReplaceGroup();
                            // The button content is a remembered composable lambda keyed by a
                            // fixed group key, with PaletteLambda variant 1 drawing the icon in
                            // the palette.
                            com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(onClick, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1655423444, true, new PaletteLambda(palette, 1), composer2, 54), 30, composer2, 0);
                        }
                        composer2.endReplaceGroup();
                        List list = (List) this.node;
                        Iterator it = list.iterator();
                        Object obj4;
                        // Find the entry whose key matches the selected tab
                        while (true) {
                            if (it.hasNext()) {
                                obj4 = it.next();
                                if (Intrinsics.areEqual(((Pair) obj4).getFirst(), (String) mutableState3.getValue())) {
                                    break;
                                }
                            } else {
                                // If no entry matches, obj4 is left null and the fallback below
                                // picks the title.
                                obj4 = null;
                                break;
                            }
                        }
                        Pair pair = (Pair) obj4;
                        int iIntValue4;
                        // The title resource comes from the matching pair's second value, read as
                        // a Number. Otherwise it falls back by tab name: an unmatched "templates"
                        // gives studio_blocks_templates, and any other unmatched tab, "pick"
                        // included, gives studio_block_library.
                        if (pair != null) {
                            iIntValue4 = ((Number) pair.getSecond()).intValue();
                        } else {
                            String strTab = (String) mutableState3.getValue();
                            iIntValue4 = Intrinsics.areEqual(strTab, "elements") ? R.string.studio_blocks_elements
                                    : Intrinsics.areEqual(strTab, "templates") ? R.string.studio_blocks_templates
                                    : R.string.studio_block_library;
                        }
                        String strTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(iIntValue4, composer2, 0);
                        if (!(1.0F > 0.0)) {
                            String strError = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero").toString();
                            throw new IllegalArgumentException(strError);
                        }
                        float f = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                        // Weight 1 with fill true gives the title all the row width left over
                        // after the buttons.
                        StudioControls.captionText(strTitle, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, f, true), false, 16, true, composer2, 27648, 4);
                        composer2.startReplaceGroup(-1137449606);
                        // The toggle handler is keyed on the same three states as SectionAction
                        // and is rebuilt only when one of them changes or the slot is empty.
                        boolean zChanged3 = composer2.changed(mutableState2) | composer2.changed(mutableState3) | composer2.changed(mutableState);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        if (zChanged3 || objRememberedValue2 == empty) {
                            objRememberedValue2 = new FilterToggleAction(mutableState2, mutableState3, mutableState, 0);
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onToggle = (Function0) objRememberedValue2;
                        composer2.endReplaceGroup();
                        // The second icon button is always shown, with PaletteLambda variant 2 as
                        // its content.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(onToggle, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-846305967, true, new PaletteLambda(palette, 2), composer2, 54), 30, composer2, 0);
                        composer2.endNode();
                        composer2.startReplaceGroup(328592871);
                        // The search field is shown only while searchVisible holds true; the value
                        // is unboxed, so it must be a non-null Boolean.
                        if ((Boolean) mutableState2.getValue()) {
                            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_search, composer2, 0);
                            String str = (String) mutableState.getValue();
                            composer2.startReplaceGroup(328595164);
                            // The setter is built from searchText alone, so that state is its only
                            // key.
                            boolean zChanged4 = composer2.changed(mutableState);
                            Object objRememberedValue3 = composer2.rememberedValue();
                            if (zChanged4 || objRememberedValue3 == empty) {
                                objRememberedValue3 = new H0.FieldValueSetter(15, mutableState);
                                composer2.updateRememberedValue(objRememberedValue3);
                            }
                            Function1 onValueChange = (Function1) objRememberedValue3;
                            composer2.endReplaceGroup();
                            // The text field takes the localised search label, the current
                            // searchText value and the remembered setter.
                            StudioControls.textField(strStringResource, str, onValueChange, null, false, 0, composer2, 0, 56);
                        }
                        composer2.endReplaceGroup();
                        StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.editor;
                        // StudioPanelContent gets the same list, editor, palette and three states
                        // as the header. The bleed row's content is a remembered composable
                        // lambda, so it persists across recompositions.
                        StudioControls.bleedRow(16, null, 0.0F, 0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1797097701, true, new StudioPanelContent(list, studioEditorViewModel, mutableState3, mutableState, mutableState2, palette), composer2, 54), composer2,
                                24582, 14);
                        composer2.endNode();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.ColumnScope dropdownMenuScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                    int iIntValue5 = ((Number) obj3).intValue();
                    // The same skip rule as kind 0: masked flags of exactly 16 with a composer
                    // that is skipping keep the previous menu.
                    if ((iIntValue5 & 81) == 16 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        // node holds the StudioNode this menu acts on, and searchText is the state
                        // given to every action built below.
                        StudioNode studioNode = (StudioNode) this.node;
                        androidx.compose.runtime.internal.ComposableLambda layerContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1999791668, true, new LayerActionContent(studioNode, 0), composer3, 54);
                        androidx.compose.runtime.MutableState mutableState = this.searchText;
                        StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.editor;
                        // StudioNodeAction is reused with codes 1, 2, 3, 4 and 0 for different
                        // entries. Each code is tied to the label drawn beside it here, so when
                        // moving entries keep each pair together.
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) layerContent, new StudioNodeAction(studioEditorViewModel, studioNode, mutableState, 1), null, null, null, false, null, null, null, composer3, 6, 508);
                        androidx.compose.runtime.internal.ComposableLambda valueStyle = StudioTextStyles2.valueStyle;
                        WidgetDocument widgetDocument = (WidgetDocument) this.payload;
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) valueStyle, new GroupAction(studioEditorViewModel, widgetDocument, studioNode, mutableState, 1), null, null, null, false, null, null, null, composer3, 6, 508);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.unitStyle, new StudioNodeAction(studioEditorViewModel, studioNode, mutableState, 2), null, null, null, false, null, null, null, composer3, 6, 508);
                        composer3.startReplaceGroup(-817740850);
                        // This entry exists only while editor.pendingEdit is non-null; its replace
                        // group keeps the later entries' slots aligned.
                        if (studioEditorViewModel.pendingEdit.getValue() != null) {
                            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.timeStyle, new StudioNodeAction(studioEditorViewModel, studioNode, mutableState, 3), null, null, null, false, null, null, null, composer3, 6, 508);
                        }
                        Object objRememberedValue = S6.OutlinedCalls.nextReplaceGroup(composer3, false, -817732874);
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The handler has no key, so a C.ShowHideAction is built only when the
                        // slot is empty and is then kept with the searchText instance from first
                        // composition.
                        if (objRememberedValue == empty) {
                            objRememberedValue = new C.ShowHideAction(25, mutableState);
                            composer3.updateRememberedValue(objRememberedValue);
                        }
                        Function0 onDismiss = (Function0) objRememberedValue;
                        composer3.endReplaceGroup();
                        // LayerOrderMenu gets the document, the node, the editor and the dismiss
                        // handler built once above.
                        StudioEditorHelpers.LayerOrderMenu(widgetDocument, studioNode, (StudioEditorViewModel) this.editor, onDismiss, composer3, 3656);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(690197293, true, new LayerActionContent(studioNode, 1), composer3, 54), new StudioNodeAction(studioEditorViewModel, studioNode, mutableState, 4), null, null, null, false, null, null, null, composer3, 6, 508);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(551411886, true, new LayerActionContent(studioNode, 2), composer3, 54), new StudioNodeAction(studioEditorViewModel, studioNode, mutableState, 0), null, null, null, false, null, null, null, composer3, 6, 508);
                        androidx.compose.runtime.internal.ComposableLambda dateStyle = StudioTextStyles2.dateStyle;
                        composer3.startReplaceGroup(-817715129);
                        Object objRememberedValue4 = composer3.rememberedValue();
                        // This handler has no changed() check, so it keeps the searchText and tab
                        // instances captured on first composition.
                        if (objRememberedValue4 == empty) {
                            objRememberedValue4 = new ResetFieldsLambda(mutableState, this.tab, 1);
                            composer3.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 onDateClick = (Function0) objRememberedValue4;
                        composer3.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) dateStyle, onDateClick, null, null, null, false, null, null, null, composer3, 54, 508);
                        composer3.startReplaceGroup(-817713298);
                        // Shown when findUnrelatedGroups returns any group for this node's id, or
                        // when the node has a parent. For example, a top-level node with no
                        // unrelated groups gets no entry.
                        if (!StudioPanels.findUnrelatedGroups(widgetDocument, studioNode.getId()).isEmpty() || studioNode.getParentId() != null) {
                            androidx.compose.runtime.internal.ComposableLambda weatherStyle = StudioTextStyles2.weatherStyle;
                            composer3.startReplaceGroup(-817707316);
                            Object objRememberedValue5 = composer3.rememberedValue();
                            // Like the entry above, this is built once with no key, capturing
                            // searchText and searchVisible.
                            if (objRememberedValue5 == empty) {
                                objRememberedValue5 = new ResetFieldsLambda(mutableState, this.searchVisible, 2);
                                composer3.updateRememberedValue(objRememberedValue5);
                            }
                            Function0 onWeatherClick = (Function0) objRememberedValue5;
                            composer3.endReplaceGroup();
                            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) weatherStyle, onWeatherClick, null, null, null, false, null, null, null, composer3, 54, 508);
                        }
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(-817705257);
                        // Shown for GROUP nodes and for any node that has a parent; a top-level
                        // node of any other kind lacks it.
                        if (studioNode.getKind() == NodeKind.GROUP || studioNode.getParentId() != null) {
                            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.musicStyle, new GroupAction(studioEditorViewModel, widgetDocument, studioNode, mutableState, 0), null, null, null, false, null, null, null, composer3, 6, 508);
                        }
                        composer3.endReplaceGroup();
                        androidx.compose.runtime.internal.ComposableLambda batteryStyle = StudioTextStyles2.batteryStyle;
                        StudioCallbacks studioCallbacks = (StudioCallbacks) this.extra;
                        // The last entry passes StudioCallbacks, the node and searchText to
                        // C.PickerRowClick and is built anew on each composition.
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) batteryStyle, new C.PickerRowClick(24, studioCallbacks, studioNode, mutableState), null, null, null, false, null, null, null, composer3, 6, 508);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.ColumnScope dropdownMenuScope2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                    androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj2;
                    int iIntValue6 = ((Number) obj3).intValue();
                    // The same skip rule as the other branches; the scope argument plays no part
                    // in the check.
                    if ((iIntValue6 & 81) == 16 && composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                    } else {
                        // node holds the androidx.compose.runtime.MutableState (mutableState5) that almost every entry in this
                        // menu shares.
                        androidx.compose.runtime.internal.ComposableLambda titleStyle = StudioTextStyles2.titleStyle;
                        composer4.startReplaceGroup(1344348985);
                        androidx.compose.runtime.MutableState mutableState = this.searchText;
                        // Only searchText is a key here. mutableState5 is read from node each time
                        // but not compared, so a different state instance in node alone keeps the
                        // old handler.
                        boolean zChanged = composer4.changed(mutableState);
                        Object objRememberedValue = composer4.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) this.node;
                        if (zChanged || objRememberedValue == empty) {
                            objRememberedValue = new ResetFieldsLambda(mutableState5, mutableState, 3);
                            composer4.updateRememberedValue(objRememberedValue);
                        }
                        Function0 onTitleClick = (Function0) objRememberedValue;
                        composer4.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) titleStyle, onTitleClick, null, null, null, false, null, null, null, composer4, 6, 508);
                        StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.editor;
                        // Read once per composition and given only to the subtitle entry, which is
                        // enabled only while the editor is not loading.
                        boolean zEnabled = !studioEditorViewModel.isLoading();
                        androidx.compose.runtime.internal.ComposableLambda subtitleStyle = StudioTextStyles2.subtitleStyle;
                        composer4.startReplaceGroup(1344356893);
                        androidx.compose.runtime.MutableState mutableState2 = this.tab;
                        boolean zChanged2 = composer4.changed(mutableState2);
                        Object objRememberedValue2 = composer4.rememberedValue();
                        // This handler is keyed on tab alone and captures mutableState5 together
                        // with tab.
                        if (zChanged2 || objRememberedValue2 == empty) {
                            objRememberedValue2 = new ResetFieldsLambda(mutableState5, mutableState2, 4);
                            composer4.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onSubtitleClick = (Function0) objRememberedValue2;
                        composer4.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) subtitleStyle, onSubtitleClick, null, null, null, zEnabled, null, null, null, composer4, 3078, 468);
                        androidx.compose.runtime.internal.ComposableLambda bodyStyle = StudioTextStyles2.bodyStyle;
                        composer4.startReplaceGroup(1344361689);
                        StudioEditorCallback studioEditorCallback = (StudioEditorCallback) this.payload;
                        // The body and label entries share the callback as their key but build
                        // BooleanToggleAction with flags 0 and 1, each remembered in its own
                        // replace group.
                        boolean zChanged3 = composer4.changed(studioEditorCallback);
                        Object objRememberedValue3 = composer4.rememberedValue();
                        if (zChanged3 || objRememberedValue3 == empty) {
                            objRememberedValue3 = new BooleanToggleAction(studioEditorCallback, mutableState5, 0);
                            composer4.updateRememberedValue(objRememberedValue3);
                        }
                        Function0 onBodyClick = (Function0) objRememberedValue3;
                        composer4.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) bodyStyle, onBodyClick, null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.runtime.internal.ComposableLambda labelStyle = StudioTextStyles2.labelStyle;
                        composer4.startReplaceGroup(1344366328);
                        boolean zChanged4 = composer4.changed(studioEditorCallback);
                        Object objRememberedValue4 = composer4.rememberedValue();
                        if (zChanged4 || objRememberedValue4 == empty) {
                            objRememberedValue4 = new BooleanToggleAction(studioEditorCallback, mutableState5, 1);
                            composer4.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 onLabelClick = (Function0) objRememberedValue4;
                        composer4.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) labelStyle, onLabelClick, null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.runtime.internal.ComposableLambda hintStyle = StudioTextStyles2.hintStyle;
                        composer4.startReplaceGroup(1344370940);
                        androidx.compose.runtime.MutableState mutableState3 = this.searchVisible;
                        boolean zChanged5 = composer4.changed(mutableState3);
                        Object objRememberedValue5 = composer4.rememberedValue();
                        // The hint handler is keyed on searchVisible alone and pairs it with
                        // mutableState5.
                        if (zChanged5 || objRememberedValue5 == empty) {
                            objRememberedValue5 = new ResetFieldsLambda(mutableState5, mutableState3, 5);
                            composer4.updateRememberedValue(objRememberedValue5);
                        }
                        Function0 onHintClick = (Function0) objRememberedValue5;
                        composer4.endReplaceGroup();
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) hintStyle, onHintClick, null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.runtime.internal.ComposableLambda footnoteStyle = StudioTextStyles2.footnoteStyle;
                        Context context = (Context) this.extra;
                        // These two StudioNavigationAction entries, flags 0 and 1, are created
                        // anew on each composition rather than remembered.
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) footnoteStyle, new StudioNavigationAction(context, mutableState5, 0), null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.overlineStyle, new StudioNavigationAction(context, mutableState5, 1), null, null, null, false, null, null, null, composer4, 6, 508);
                        composer4.startReplaceGroup(1344389006);
                        // Five entries, indices 0 to 4, each with an ItemLambda for its own index;
                        // the 5 is the label class's kind (its other calls pass kinds 8 and 10).
                        for (int i2 = 0; i2 < 5; i2++) {
                            // Each iteration uses the same composable-lambda key inside one
                            // replace group; the fixed count of five keeps slot positions stable
                            // from one composition to the next.
                            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(281704610, true, new labels.ResourceLabel(i2, 5), composer4, 54), new ItemLambda(i2, mutableState5, studioEditorViewModel), null, null, null, false, null, null, null, composer4, 6, 508);
                        }
                        composer4.endReplaceGroup();
                        // The last three EditorActionHandler2 entries use codes 3, 1 and 2 in that
                        // order, all built from mutableState5 and the editor on each composition.
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.buttonStyle, new EditorActionHandler2(3, mutableState5, studioEditorViewModel), null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.headerStyle, new EditorActionHandler2(1, mutableState5, studioEditorViewModel), null, null, null, false, null, null, null, composer4, 6, 508);
                        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) StudioTextStyles2.chipStyle, new EditorActionHandler2(2, mutableState5, studioEditorViewModel), null, null, null, false, null, null, null, composer4, 6, 508);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.grid.LazyGridItemScope lazyColumnItemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
                    androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj2;
                    int iIntValue7 = ((Number) obj3).intValue();
                    // The same skip rule again; flags of exactly 16 under a composer that is
                    // skipping keep the card as it is.
                    if ((iIntValue7 & 81) == 16 && composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                    } else {
                        // The card column is clipped with the palette's card colour, padded by 16,
                        // and stacks its children from the top.
                        androidx.compose.ui.Modifier modifierCardModifier = app.navigation.ThemeValues.padding(StudioControls.clipCard(androidx.compose.ui.Modifier.Companion, ((AppPalette) this.extra).card), 16);
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer5, 0);
                        int iIntValue8 = composer5.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap3 = composer5.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifierMaterialize3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer5, modifierCardModifier);
                        kotlin.jvm.functions.Function0 composeUiNodeConstructor2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(composeUiNodeConstructor2);
                        } else {
                            composer5.useNode();
                        }
                        app.navigation.ThemeValues.set(composer5, columnMeasurePolicy2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.navigation.ThemeValues.set(composer5, compositionLocalMap3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 composeUiNodeSetter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(iIntValue8))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(iIntValue8, composer5, iIntValue8, composeUiNodeSetter2);
                        }
                        app.navigation.ThemeValues.set(composer5, modifierMaterialize3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // The localised pending-pin heading is drawn first, then the pending
                        // document's title below it.
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pin_pending, composer5, 0), null, false, 13, false, composer5, 3072, 22);
                        StudioPinRequest studioPinRequest = (StudioPinRequest) this.payload;
                        // The title is read from the pin request's document on each composition,
                        // so a changed title shows on the next recomposition.
                        StudioControls.captionText(studioPinRequest.document.getTitle(), null, true, 12, false, composer5, 3456, 18);
                        androidx.compose.runtime.MutableState mutableState = this.searchText;
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.editor;
                        Context context = (Context) this.node;
                        androidx.compose.runtime.MutableState mutableState2 = this.tab;
                        androidx.compose.runtime.MutableState mutableState3 = this.searchVisible;
                        // The button's StudioActionTask receives the Context, the pin request, the
                        // coroutine scope and all three states, and is created anew on each
                        // composition.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioActionTask(context, studioPinRequest, mutableState, scope, mutableState2, mutableState3), null, false, StudioKeys3.settingKey1, 510, composer5, 0);
                        composer5.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
