package app.catalog;




import app.navigation.AppPalette;
import androidx.compose.material3.ChipKt;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;


import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.SelectionToggle;
import com.cyvinix.one4widgets.studio.SetStringStateAction;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNodeAction;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.LayerActionContent;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.EditorActionHandler;
import com.cyvinix.one4widgets.studio.SectionAction;
import com.cyvinix.one4widgets.studio.ConditionalActionCoroutine;
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.ResetFieldsLambda;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;



/**
 * One three-argument callback that runs one of the bodies chosen by variant: 1 the block filter
 * strip, 3 the project filter strip, 4 a node's dropdown menu (the other variants, which no file
 * builds, stand in StudioPanelContentUncalled). The
 * six object slots mean something different in each body, so a slot's name says nothing about what
 * it holds.
 */
public final class StudioPanelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Each constructor fills these slots in the places its variant's body in invoke reads them
     * from. A value in the wrong slot fails with a ClassCastException when invoke casts it, not at
     * construction.
     */
    public final Object fifth;
    public final Object sixth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the project strip (variant 3). The collection list state goes in fifth and the
     * selected id in sixth. The two field states reset by the add chip go in first and second, the
     * state that disables the add chip goes in third, and the palette goes in fourth.
     */
    public StudioPanelContent(MutableState collectionsState, MutableState selectedState, MutableState firstFieldState,
            MutableState secondFieldState, MutableState flagState, AppPalette palette) {
        // The 3 matches the three arguments invoke takes.
        super(3);
        variant = 3;
        fifth = collectionsState;
        sixth = selectedState;
        first = firstFieldState;
        second = secondFieldState;
        third = flagState;
        fourth = palette;
    }

    /**
     * Takes the slots as given, so the caller must put each value where the chosen variant's body
     * expects it. Any variant other than 1 and 3 runs the node menu.
     */
    public StudioPanelContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        super(3);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }


    /**
     * Builds the block strip (variant 1). The view model goes in first and the (key, label
     * resource) list in third. The selected-key state goes in fifth, and the two further states go
     * in sixth and second; both are passed to each chip's click handler.
     */
    public StudioPanelContent(List blocks, StudioEditorViewModel viewModel, MutableState selectedState, MutableState secondState,
            MutableState thirdState, AppPalette palette) {
        super(3);
        variant = 1;
        third = blocks;
        first = viewModel;
        fifth = selectedState;
        sixth = secondState;
        second = thirdState;
        fourth = palette;
    }

    /**
     * Dropdown menu for one node (variant 4). Slots: first the view model, second the document,
     * third the node, fourth the palette, fifth the menu state, sixth a state handed to the second
     * item's toggle. The three fixed items are disabled while the view model is read-only.
     */
    private final Object menuContent(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope menuScope = (androidx.compose.foundation.layout.ColumnScope) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // When the changed flags report nothing new for this call and the composer can skip, the
        // previous output is kept and none of the body runs.
        if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioEditorViewModel viewModel = (StudioEditorViewModel) this.first;
            boolean firstEnabled = !viewModel.isReadOnly();
            StudioNode node;
            MutableState menuState;
            // node and menuState are assigned inside the argument list so the later items reuse
            // the same casts. The item label is remembered under its own fixed key.
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1184441692, true, new LayerActionContent(node = (StudioNode) third, 3), composer, 54),
                    new StudioNodeAction(viewModel, node, menuState = (MutableState) this.fifth, 6),
                    null, com.cyvinix.one4widgets.studio.NodeMenuLabels.firstItemIcon, null, firstEnabled, null, null, null, composer, 3078, 468);
            // onChange is created once for this place in the composition and kept across
            // recompositions. It is not rebuilt when menuState changes.
            composer.startReplaceGroup(-1652623932);
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StateSetter2(14, menuState);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onChange = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            WidgetDocument document = (WidgetDocument) this.second;
            // The artwork entries sit between the first item and the optional second item.
            ArtworkChangeApplier.content(document, (StudioNode) third, (StudioEditorViewModel) this.first, onChange, composer, 3656);
            composer.startReplaceGroup(-1652622097);
            // The second item appears only for a node that has children in the document or sits
            // under a parent; a top-level node with no children gets none. Its replace group keeps
            // the following items in the same slots whether or not it shows.
            if (!StudioPanels.childrenOf(document, node.getId()).isEmpty() || node.getParentId() != null) {
                boolean secondEnabled = !viewModel.isReadOnly();
                androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(com.cyvinix.one4widgets.studio.NodeMenuLabels.secondItemText,
                        new SelectionToggle(node, menuState, (MutableState) sixth, 1), null,
                        com.cyvinix.one4widgets.studio.NodeMenuLabels.secondItemIcon, null, secondEnabled, null, null, null, composer, 3078, 468);
            }
            composer.endReplaceGroup();
            // A divider in the palette's divider color separates the last item from the rest.
            StudioUiGlue.divider(null, 0.0F, ((AppPalette) fourth).outline, composer, 0, 3);
            boolean lastEnabled = !viewModel.isReadOnly();
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(417062291, true, new LayerActionContent(node, 4), composer, 54),
                    new StudioNodeAction(viewModel, node, menuState, 7), null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-969097130, true, new LayerActionContent(node, 5), composer, 54), null, lastEnabled, null, null, null,
                    composer, 3078, 468);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. All slots are read into locals up front, and each body casts only the
     * ones it uses. Composable bodies take (scope, composer, changed flags). Every path returns the
     * Unit instance.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object thirdValue = third;
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (this.variant) {
            case 1:
                {
                    androidx.compose.foundation.layout.RowScope stripScope = (androidx.compose.foundation.layout.RowScope) o;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) firstValue;
                        ChipKt.FilterChip(false, new EditorActionHandler(viewModel, 2),
                                com.cyvinix.one4widgets.studio.BlockStripLabels.firstChipLabel, null, false, null, null,
                                null, null, null, null, null, composer, 390, 0, 4088);
                        // An "all" entry is appended after the listed blocks, so its chip always
                        // comes last.
                        Integer allLabel = R.string.studio_blocks_all;
                        kotlin.Pair allEntry = new kotlin.Pair("all", allLabel);
                        for (kotlin.Pair entry : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.plus((java.util.Collection) thirdValue, allEntry)) {
                            String key = (String) entry.getFirst();
                            int labelRes = ((Number) entry.getSecond()).intValue();
                            // The groups below run once per chip. Every remembered value and
                            // changed() check must stay in the same order on each pass, or the
                            // composer pairs them with another chip's slots.
                            composer.startReplaceGroup(1359729814);
                            boolean keyChanged = composer.changed(key);
                            Object requesterValue = composer.rememberedValue();
                            // A new requester is made when the key at this position changes, so a
                            // requester never stays tied to a different chip.
                            if (keyChanged || requesterValue == empty) {
                                requesterValue = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                                composer.updateRememberedValue(requesterValue);
                            }
                            androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) requesterValue;
                            composer.endReplaceGroup();
                            MutableState selected = (MutableState) fifthValue;
                            // The effect restarts whenever the selected key changes. It gets this
                            // chip's key, its requester and the selected state.
                            androidx.compose.runtime.EffectsKt.LaunchedEffect((String) selected.getValue(),
                                    new ConditionalActionCoroutine(key, requester, selected, null), composer, 0);
                            boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) selected.getValue(), key);
                            composer.startReplaceGroup(1359736283);
                            boolean selectedChanged = composer.changed(selected);
                            MutableState secondState = (MutableState) sixthValue;
                            // The click handler is rebuilt if any of the three states or the key
                            // differs from the last pass, so it never keeps stale ones. The
                            // non-short-circuit | makes every changed() call run, which keeps the
                            // slot order fixed.
                            boolean statesChanged = selectedChanged | composer.changed(secondState);
                            MutableState thirdState = (MutableState) secondValue;
                            boolean invalid = statesChanged | composer.changed(thirdState) | composer.changed(key);
                            Object clickValue = composer.rememberedValue();
                            if (invalid || clickValue == empty) {
                                clickValue = new SectionAction(key, selected, secondState, thirdState, 2);
                                composer.updateRememberedValue(clickValue);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
                            composer.endReplaceGroup();
                            androidx.compose.runtime.internal.ComposableLambda chipLabel = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(61533025, true, new labels.ResourceLabel(labelRes, 2), composer, 54);
                            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(androidx.compose.ui.Modifier.Companion, requester);
                            float chipHeight = CatalogGlue.filterChipHeight();
                            ChipKt.FilterChip(isSelected, onClick, (kotlin.jvm.functions.Function2) chipLabel, modifier, false, null, null, null,
                                    StudioUiGlue.filterChipColors(((AppPalette) fourthValue).card, composer, 0), null,
                                    null, null, composer, 384, 0, 3824);
                        }
                    }
                    return unit;
                }
            // Project filter strip (variant 3).
            case 3:
                {
                    androidx.compose.foundation.layout.RowScope stripScope = (androidx.compose.foundation.layout.RowScope) o;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1813253182);
                        // The fixed "all" and "unfiled" chips always come before the collections,
                        // which follow in list order.
                        List fixedIds = kotlin.collections.CollectionsKt.listOf(new String[]{"all", "unfiled"});
                        State collectionsState = (MutableState) fifthValue;
                        Iterable value = (List) collectionsState.getValue();
                        // This is only a capacity hint for the id list; it does not cap the number
                        // of ids.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10);
                        ArrayList ids = new ArrayList<>(capacity);
                        for (StudioCollection collection : (Iterable<StudioCollection>) value) {
                            ids.add(collection.getId());
                        }
                        for (String id : (List<String>) kotlin.collections.CollectionsKt.plus((java.util.Collection) fixedIds, (Iterable) ids)) {
                            String title;
                            // Each title branch opens its own replace group with a distinct key,
                            // so switching a chip between branches does not reuse the other
                            // branch's slots.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(id, "all")) {
                                composer.startReplaceGroup(2096699912);
                                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_all, composer, 0);
                                composer.endReplaceGroup();
                            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(id, "unfiled")) {
                                composer.startReplaceGroup(2096705158);
                                composer.endReplaceGroup();
                                Iterator iterator = ((List) collectionsState.getValue()).iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((StudioCollection) candidate).getId(), id));
                                StudioCollection collection = (StudioCollection) candidate;
                                if (collection != null) {
                                    title = collection.getTitle();
                                } else {
                                    title = null;
                                }
                                if (title == null) {
                                    title = "";
                                }
                            } else {
                                composer.startReplaceGroup(2096701772);
                                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_unfiled, composer, 0);
                                composer.endReplaceGroup();
                            }
                            MutableState selected = (MutableState) sixthValue;
                            boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) selected.getValue(), id);
                            // The click handler is rebuilt when the selected state or the id
                            // changes, so it always holds this chip's current id.
                            composer.startReplaceGroup(2096707471);
                            boolean invalid = composer.changed(selected) | composer.changed(id);
                            Object clickValue = composer.rememberedValue();
                            if (invalid || clickValue == empty) {
                                clickValue = new SetStringStateAction(id, selected, 2);
                                composer.updateRememberedValue(clickValue);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
                            composer.endReplaceGroup();
                            // Only real collections get the trailing icon; the two fixed chips
                            // have none.
                            ChipKt.FilterChip(isSelected, onClick,
                                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1183415369, true, new GroupLabelComposable(title, 9, (byte) 0), composer, 54), null, false,
                                    !kotlin.jvm.internal.Intrinsics.areEqual(id, "all") && !kotlin.jvm.internal.Intrinsics.areEqual(id, "unfiled")
                                    ? com.cyvinix.one4widgets.studio.ProjectStripLabels.collectionTrailingIcon : null, null, null, null, null, null, null, composer, 384,
                                    0, 4056);
                        }
                        // The add handler is remembered with no change keys, so it keeps the two
                        // field states it was first built with.
                        composer.endReplaceGroup(); composer.startReplaceGroup(1813272355); Object addValue = composer.rememberedValue();
                        if (addValue == empty) {
                            MutableState firstField = (MutableState) firstValue;
                            MutableState secondField = (MutableState) secondValue;
                            addValue = new ResetFieldsLambda(firstField, secondField, 8);
                            composer.updateRememberedValue(addValue);
                        }
                        kotlin.jvm.functions.Function0 onAdd = (kotlin.jvm.functions.Function0) addValue;
                        composer.endReplaceGroup();
                        androidx.compose.runtime.internal.ComposableLambda addLabel = com.cyvinix.one4widgets.studio.ProjectStripLabels.addButtonLabel;
                        // The add chip is disabled while the state in the third slot is active.
                        boolean enabled = !FormulaUtils.isActive((MutableState) thirdValue);
                        AppPalette palette = (AppPalette) fourthValue;
                        ChipKt.AssistChip(onAdd, (kotlin.jvm.functions.Function2) addLabel, null, enabled,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1869355520, true, new PaletteContent(palette, 16), composer, 54), null, null, null, null, null, null, composer,
                                24630, 0, 2020);
                    }
                    return unit;
                }
            // The menu body lives in its own method.
            default:
                return menuContent(o, o1, o2);
        }
    }
}
