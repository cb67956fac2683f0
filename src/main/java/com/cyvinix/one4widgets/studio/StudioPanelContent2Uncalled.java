// Variants of StudioPanelContent2 that no file of the program constructs, moved verbatim; left out of the build
// (README): the constructors that fix variants 4, 3, 2 and 1 and their branches of invoke (the default branch, a
// single StudioButtonAction button; the collection buttons; the preview panel; the phone-data picker). They name
// classes that no file holds and whose behaviour can't be read off their calls (StudioStore, InstalledAssets,
// BundledAssets, ExtraAssets, PreviewSpec, PreviewViewFactory, NodeMessage, StudioButtonAction, CollectionLabel,
// PreviewComposables, SelectCategoryAction). Only variant 0, the colour panel (ColorPicker), is built.
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Renders one of four Compose panels, chosen by the variant number that each constructor fixes: a
 * category-filtered, searchable list of entries (1), a preview panel with a header action, a
 * status message and a hint (2), a scrolling column of collection buttons (3), and a single action
 * button (4, or any other value). The eight Object and MutableState fields are shared slots whose
 * meaning depends on the variant, so each branch casts them back to the types its constructor
 * stored. A mismatch shows up as a ClassCastException during composition. Compose calls invoke
 * with a Composer and a change mask. Each branch emits its layout nodes by hand in the same order:
 * start a reusable node, create or reuse it, set the measure policy, composition locals, key hash
 * and modifier, and later close it with endNode in reverse nesting order.
 */
final class StudioPanelContent2Uncalled extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke: 1 is the list picker, 2 the preview panel, 3 the collection
     * buttons, and every other value falls to the default single-button branch. It is set once per
     * constructor and never changes, so one instance always draws the same panel.
     */
    public final int variant;
    /**
     * Holds the coroutine scope in variant 4, the Context in variant 3, the StudioEditor in
     * variant 2 and the AppPalette in variant 1; invoke casts it accordingly.
     */
    public final Object owner;
    /**
     * Holds the state passed straight to the button action in variant 4, the list of collections
     * in 3, the bitmap in 2 and the selected category string in 1.
     */
    public final androidx.compose.runtime.MutableState primaryState;
    /**
     * Holds the Context in variant 4, a MutableState in 3, the header click callback in 2 and the
     * InstalledAssets in 1.
     */
    public final Object support;
    /**
     * Holds the StudioStore in variants 4 and 3, the Context in 2 and the List of category strings
     * in 1.
     */
    public final Object environment;
    /**
     * Holds the second state handed to the button action in variant 4, the target state in 3, the
     * PreviewSpec state in 2 and the search query state in 1.
     */
    public final androidx.compose.runtime.MutableState secondaryState;
    /**
     * Holds the Function1 callback in variant 4, the coroutine scope in 3, the WidgetDocument in 2
     * and the item-selection callback in 1.
     */
    public final Object handler;
    /**
     * Holds a MutableState in variants 4 and 3, the error-message state in 2 and the ArrayList of
     * kotlin.Pair entries in 1.
     */
    public final Object payload;
    /**
     * Holds a MutableState in variants 4 and 3, the state with the list of node messages in 2 and
     * the plain selected-key String in 1.
     */
    public final Object selection;

    /**
     * Fixes variant 4, so invoke takes the default branch. The scope goes to owner, the context to
     * support and the store to environment, which are the slots that branch reads back.
     */
    public StudioPanelContent2Uncalled(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, androidx.compose.runtime.MutableState payloadState,
            androidx.compose.runtime.MutableState selectionState, Context context, StudioStore store, kotlin.jvm.functions.Function1 callback) {
        // Arity 2 matches invoke(composer, changed), the two arguments Compose passes to a
        // Function2 content lambda.
        super(2);
        this.variant = 4;
        this.owner = scope;
        this.primaryState = primaryState;
        this.support = context;
        this.environment = store;
        this.secondaryState = secondaryState;
        this.handler = callback;
        this.payload = payloadState;
        this.selection = selectionState;
    }

    /**
     * Fixes variant 3. The context goes to owner and the scope to handler, the reverse of the
     * variant 4 slots, so a slot can only be read correctly together with the variant.
     */
    public StudioPanelContent2Uncalled(androidx.compose.runtime.MutableState collectionsState, androidx.compose.runtime.MutableState targetState, Context context, StudioStore store,
            androidx.compose.runtime.MutableState payloadState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState supportState) {
        super(2);
        this.variant = 3;
        this.primaryState = collectionsState;
        this.secondaryState = targetState;
        this.owner = context;
        this.environment = store;
        this.payload = payloadState;
        this.handler = scope;
        this.selection = selectionState;
        this.support = supportState;
    }

    /**
     * Variant 2 renders the preview panel. support must be a kotlin.jvm.functions.Function0, because the header action
     * passes it as its click callback.
     */
    public StudioPanelContent2Uncalled(StudioEditor editor, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.MutableState bitmapState, androidx.compose.runtime.MutableState previewState,
            androidx.compose.runtime.MutableState errorState, Context context, androidx.compose.runtime.MutableState messagesState, WidgetDocument document) {
        super(2);
        this.variant = 2;
        this.owner = editor;
        this.support = onAction;
        this.primaryState = bitmapState;
        this.secondaryState = previewState;
        this.payload = errorState;
        // Unlike variants 4 and 3, the Context sits in environment here; branch 2 reads it only
        // when it builds the preview view.
        this.environment = context;
        this.selection = messagesState;
        this.handler = document;
    }


    /**
     * Fixes variant 1. selectedKey is stored as a plain String rather than a state, so branch 1
     * keeps showing the key captured here until a new instance is constructed.
     */
    public StudioPanelContent2Uncalled(ArrayList items, String selectedKey, InstalledAssets installed, List categories,
            androidx.compose.runtime.MutableState categoryState, app.navigation.AppPalette colors, androidx.compose.runtime.MutableState queryState, kotlin.jvm.functions.Function1 onSelect) {
        super(2);
        this.variant = 1;
        this.payload = items;
        this.selection = selectedKey;
        this.support = installed;
        this.environment = categories;
        this.primaryState = categoryState;
        this.owner = colors;
        this.secondaryState = queryState;
        this.handler = onSelect;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                    // Masking the change flags with 0xb and comparing to 2 is the Compose test for
                    // "no input reported changed". Together with getSkipping(), it lets the whole
                    // body be skipped and the previous output reused.
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer column spaces its children by the arrangement from spacedBy(8)
                        // and aligns them to the start; it holds the chip row, search field,
                        // captions and list.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(8), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        int columnKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        // The same node factory and, further down, the same setters are reused for
                        // the row node, so they are fetched only once.
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Opens the column's layout node. createNode is used on the first
                        // composition and useNode on later passes to reattach the existing node;
                        // each start needs a matching endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is only written when the node is new or the
                        // remembered hash differs, which avoids an update on every recomposition.
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                        // The chip row fills the width and scrolls horizontally with a scroll
                        // state remembered from position 0, so a long category list does not wrap
                        // or clip.
                        androidx.compose.ui.Modifier chipRowScroll = androidx.compose.foundation.ScrollKt.horizontalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(6), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                        int rowKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, chipRowScroll);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                        // A replace group under a fixed key wraps the loop, so a change in the
                        // number of categories only reshapes this group and leaves later siblings
                        // in their slots.
                        composer.startReplaceGroup(-889333028);
                        androidx.compose.runtime.MutableState categoryState = primaryState;
                        Iterator categoryIterator = ((List) environment).iterator();
                        // Composer.Empty is the sentinel rememberedValue returns when nothing is
                        // stored yet in that slot.
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        app.navigation.AppPalette colors = (app.navigation.AppPalette) owner;
                        while (categoryIterator.hasNext()) {
                            String category = (String) categoryIterator.next();
                            // The chip is marked selected when the category state's current string
                            // equals this chip's category; reading the state here also subscribes
                            // this scope to its changes.
                            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual((String) categoryState.getValue(), category);
                            composer.startReplaceGroup(58251056);
                            // The non-short-circuit | makes both changed calls run on every pass,
                            // so each one records its value in the slot table even when the first
                            // already reports a change.
                            boolean inputsChanged = composer.changed(categoryState) | composer.changed(category);
                            Object selectCallback = composer.rememberedValue();
                            // The callback is rebuilt when the state object or the category
                            // changes, or on first composition; otherwise the remembered instance
                            // is reused so the chip sees a stable lambda.
                            if (inputsChanged || selectCallback == empty) {
                                selectCallback = new SelectCategoryAction(category, categoryState, 0);
                                composer.updateRememberedValue(selectCallback);
                            }
                            kotlin.jvm.functions.Function0 onSelectCategory = (kotlin.jvm.functions.Function0) selectCallback;
                            composer.endReplaceGroup();
                            // The chip label is a remembered composable lambda built around the
                            // category string.
                            androidx.compose.runtime.internal.ComposableLambda chipLabel = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1017320025, true, new ChipLabel(category, 4, (byte) 0), composer, 54);
                            float chipHeight = T.k0_2.a;
                            // The unselected container uses the palette's card colour and the
                            // selected one uses c_3.
                            long containerColor = colors.card;
                            long selectedContainerColor = colors.c_3;
                            T.F1_2 chipColors = com.cyvinix.one4widgets.studio.StudioUiGlue.chipColors(containerColor, selectedContainerColor, composer, 0);
                            // This repeats the selected test so the border switches to the accent
                            // colour exactly when the chip is selected, and to the outline colour
                            // otherwise.
                            boolean borderSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) categoryState.getValue(), category);
                            long selectedBorderColor = colors.accent;
                            w.u_2 chipBorder = com.cyvinix.one4widgets.studio.StudioUiGlue.chipBorder(borderSelected, colors.outline, selectedBorderColor, composer, 0);
                            // The selected flag, select callback, label, colours and border
                            // computed above are handed on to draw this category's chip.
                            T.Q.c(selected, onSelectCategory, chipLabel, null, false, null, null, chipColors, null,
                                    chipBorder, composer, 384, 0, 2808);
                        }
                        composer.endReplaceGroup();
                        // Closes the chip row only; the outer column stays open for the search
                        // field and list below.
                        composer.endNode();
                        String searchLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_search, composer, 0);
                        androidx.compose.runtime.MutableState queryState = secondaryState;
                        String query = (String) queryState.getValue();
                        composer.startReplaceGroup(-1640391344);
                        Object queryCallback = composer.rememberedValue();
                        // The query setter is remembered with no keys, so it is built once on
                        // first composition and keeps the queryState captured at that time.
                        if (queryCallback == empty) {
                            queryCallback = new H0.FieldValueSetter(21, queryState);
                            composer.updateRememberedValue(queryCallback);
                        }
                        kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) queryCallback;
                        composer.endReplaceGroup();
                        // The search field shows the current query and writes edits back through
                        // the remembered setter, which triggers recomposition and a new filter
                        // pass.
                        StudioControls.textField(searchLabel, query, onQueryChange, null, false, 0, composer,
                                384, 56);
                        // Keeps entries matching the selected category (or "all") and the search query.
                        ArrayList results = new ArrayList<>();
                        for (Object item : (ArrayList) payload) {
                            kotlin.Pair entry = (kotlin.Pair) item;
                            // Because && binds tighter than ||, an entry is skipped when it fails
                            // the category test or the query test. The category test passes for
                            // "all" or a blank key. The query test passes for a blank query or a
                            // case-insensitive match in the second or first value. Example with
                            // category "all" and query "bat": ("battery","Battery") is kept,
                            // ("clock","Time") is skipped.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual((String) categoryState.getValue(), "all")
                                    && !kotlin.text.StringsKt.isBlank((CharSequence) entry.getFirst())
                                    && !StudioUiKit.categoryOf((String) entry.getFirst()).equals((String) categoryState.getValue())
                                    || !kotlin.text.StringsKt.isBlank((String) queryState.getValue())
                                    && !kotlin.text.StringsKt.contains((CharSequence) entry.getSecond(), (String) queryState.getValue(), true)
                                    && !kotlin.text.StringsKt.contains((CharSequence) entry.getFirst(), (String) queryState.getValue(), true)) {
                                continue;
                            }
                            // Kept entries stay in their original order; results is rebuilt from
                            // payload on every recomposition.
                            results.add(item);
                        }
                        composer.startReplaceGroup(-1640382674);
                        // The no-results caption appears only when the filter kept nothing; the
                        // surrounding replace group keeps its slots stable whether it shows or
                        // not.
                        if (results.isEmpty()) {
                            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_no_results, composer, 0), null, true,
                                    12, false, composer, 3456, 18);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1640378560);
                        Map bundled = BundledAssets.entries;
                        String selectedKey = (String) selection;
                        boolean bundledKey = bundled.containsKey(selectedKey);
                        InstalledAssets installed = (InstalledAssets) support;
                        // The availability caption appears when the selected key is listed in
                        // BundledAssets.entries or ExtraAssets.keys but is missing from the
                        // installed entries. A key found in neither list never shows it.
                        if ((bundledKey || ExtraAssets.keys.contains(selectedKey))
                                && !installed.entries.containsKey(selectedKey)) {
                            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_phone_availability, composer, 0), null,
                                    true, 10, false, composer, 3456, 18);
                        }
                        composer.endReplaceGroup();
                        // The list height is bounded with NaN and 280 as the two bounds, so the
                        // lazy list gets a finite height inside the outer column.
                        androidx.compose.ui.Modifier listModifier = app.catalog.CatalogGlue.heightIn(baseModifier, Float.NaN, 280);
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) handler;
                        // The filtered results, selected key, selection callback, palette and
                        // installed assets are passed into the list content object, which builds
                        // the rows.
                        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false,
                                new I.k0_2(results, selectedKey, onSelect, colors, installed, 3), composer, 6, 510);
                        // Closes the outer column opened for this variant.
                        composer.endNode();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // The root column fills the screen and pads itself by the system bars, so
                        // the header and hints stay clear of the status and navigation bars.
                        androidx.compose.ui.Modifier rootModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(fillMaxSize);
                        androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        int columnKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        float padding = 16;
                        // The header row fills the width; padding 16 is reused later for the hint
                        // caption's padding.
                        androidx.compose.ui.Modifier headerModifier = app.navigation.ThemeValues.padding(fillWidth, padding, 0, 0, 0);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // The header row centres its children vertically, so the title caption and
                        // action button line up.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_home_preview, composer, 0);
                        // With the literal weight 1.0 this check always passes, and the clamp
                        // below keeps the value at 1.0. Weight with fill true lets the title take
                        // all the row width the action button leaves.
                        if (!(1.0F > 0.0)) {
                            String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero")
                                    .toString();
                            throw new IllegalArgumentException(message);
                        }
                        float weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE;
                        LayoutWeightElement weightModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, true);
                        StudioControls.captionText(title, weightModifier, false, 0, true, composer, 24576, 12);
                        androidx.compose.runtime.internal.ComposableLambda actionIcon = PreviewComposables.actionIcon;
                        // The icon content comes from PreviewComposables.actionIcon; support is
                        // cast at every recomposition, so it must keep holding the Function0 given
                        // to the constructor.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton((kotlin.jvm.functions.Function0) support, null, false, actionIcon, 30, composer, 0);
                        // Closes the header row before the preview box opens, so the box becomes
                        // the next child of the root column rather than of the row.
                        composer.endNode();
                        androidx.compose.ui.Modifier boxBaseModifier = androidx.compose.foundation.layout.ColumnScope.a(baseModifier).c(fillWidth);
                        // The preview box centres whatever it shows: the error, the preview view
                        // or the progress indicator.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int boxKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxBaseModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, boxPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, boxLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(boxKey, composer, boxKey, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, boxModifier, setModifier);
                        // Both states are read on every pass, so setting either value recomposes
                        // this panel and can move it from the progress indicator to the preview.
                        Bitmap bitmap = (Bitmap) primaryState.getValue();
                        PreviewSpec preview = (PreviewSpec) secondaryState.getValue();
                        androidx.compose.runtime.MutableState errorState = (androidx.compose.runtime.MutableState) payload;
                        // A non-null error wins even when a bitmap and preview are ready; each of
                        // the three outcomes has its own replace-group key so switching between
                        // them keeps slots aligned.
                        if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(-815674929);
                            String error = (String) errorState.getValue();
                            // The state is read a second time here, so checkNotNull turns a value
                            // cleared between the two reads into an immediate
                            // NullPointerException.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                            androidx.compose.ui.Modifier errorModifier = app.navigation.ThemeValues.padding(baseModifier, 24);
                            StudioControls.captionText(error, errorModifier, true, 0, false, composer, 432, 24);
                            composer.endReplaceGroup();
                        } else if (preview != null && bitmap != null) {
                            composer.startReplaceGroup(-815668991);
                            PreviewViewFactory factory = PreviewViewFactory.INSTANCE;
                            Context context = (Context) environment;
                            // The view is produced by PreviewViewFactory at full size; the
                            // preview, bitmap and context are handed to the callback object passed
                            // alongside.
                            androidx.compose.ui.viewinterop.a_2.a(factory, fillMaxSize,
                                    new B.PickedValueCallbacks(22, preview, bitmap, context), composer, 54);
                            composer.endReplaceGroup();
                        } else {
                            // While either the preview or the bitmap is still null and there is no
                            // error, a progress indicator fills the box.
                            composer.startReplaceGroup(-815670935);
                            com.cyvinix.one4widgets.studio.StudioUiGlue.progress(composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the preview box; the message and hint captions below belong to
                        // the root column.
                        composer.endNode();
                        // firstOrNull takes the first element of the messages list, or null when
                        // it is empty, in which case no message caption is drawn.
                        NodeMessage lastMessage = (NodeMessage) kotlin.collections.CollectionsKt.firstOrNull((List) ((androidx.compose.runtime.MutableState) selection).getValue());
                        composer.startReplaceGroup(-1724102787);
                        if (lastMessage != null) {
                            // Searches the document's nodes linearly for the one whose id equals
                            // the message's node id.
                            Iterator<StudioNode> nodeIterator = ((WidgetDocument) handler).getNodes().iterator();
                            Object match;
                            // The loop ends either with match set to the first node whose id
                            // equals nodeId, or with match null after the iterator runs out.
                            do {
                                if (!nodeIterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = nodeIterator.next();
                            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((StudioNode) match).getId(), lastMessage.nodeId));
                            StudioNode node = (StudioNode) match;
                            String name;
                            if (node != null) {
                                name = node.getName();
                            } else {
                                name = null;
                            }
                            // The caption reads "name: text". For a node named "Clock" with text
                            // "missing font" it shows "Clock: missing font"; with no matching node
                            // or a null name it shows ": missing font".
                            StudioControls.captionText((name == null ? "" : name) + ": " + lastMessage.text,
                                    app.navigation.ThemeValues.padding(baseModifier, 20, 6), true, 11, false,
                                    composer, 3504, 16);
                        }
                        composer.endReplaceGroup();
                        // The draft hint is shown while the editor has no saved widget, and the
                        // regular preview hint once getSavedWidget returns a value.
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(((StudioEditor) owner).getSavedWidget() == null
                                ? R.string.studio_home_preview_draft_hint
                                : R.string.studio_home_preview_hint, composer, 0),
                                app.navigation.ThemeValues.padding(baseModifier, padding), true, 11, false,
                                composer, 3504, 16);
                        // Closes the root column opened at the start of this variant.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column is bounded with NaN and 400 and scrolls vertically, so a long
                        // collection list stays within that height and can be scrolled.
                        androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(
                                app.catalog.CatalogGlue.heightIn(baseModifier, Float.NaN, 400),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int columnKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.navigation.ThemeValues.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(1345500946);
                        // A single null is put before the collections, so the first button always
                        // gets a null collection and the rest follow in list order. With two
                        // collections, three buttons are drawn.
                        for (StudioCollection collection : (List<StudioCollection>) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(null),
                                (List) primaryState.getValue())) {
                            // The shared slots are cast back to the types the variant 3
                            // constructor stored; these casts run again for every button.
                            StudioStore store = (StudioStore) environment;
                            androidx.compose.runtime.MutableState payloadState = (androidx.compose.runtime.MutableState) payload;
                            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) handler;
                            Context context = (Context) owner;
                            androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) selection;
                            androidx.compose.runtime.MutableState supportState = (androidx.compose.runtime.MutableState) support;
                            // Each full-width button gets a new StudioButtonAction built from the
                            // shared states, scope, context, store and its own collection (null
                            // for the first one). Its label comes from CollectionLabel for that
                            // collection.
                            com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioButtonAction(secondaryState, context, store, collection, payloadState,
                                    scope, selectionState, supportState, 2),
                                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), false,
                                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1010121979, true, new CollectionLabel(collection, 0), composer, 54), 508, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the scrolling column after the loop's replace group has ended.
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This branch serves variant 4 and any other value; the slots are cast to
                        // the types the variant 4 constructor stored.
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) owner;
                        StudioStore store = (StudioStore) environment;
                        androidx.compose.runtime.MutableState payloadState = (androidx.compose.runtime.MutableState) payload;
                        androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) selection;
                        Context context = (Context) support;
                        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) handler;
                        // Draws one text button whose action wraps the scope, both primary and
                        // secondary states, the payload and selection states, the context, the
                        // store and the callback. Its content is StudioComposables.buttonContent.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioButtonAction(scope, primaryState, secondaryState, payloadState,
                                selectionState, context, store, callback), null, false,
                                StudioComposables.buttonContent, 510, composer, 0);
                    }
                    return unit;
                }
        }
    }
}
