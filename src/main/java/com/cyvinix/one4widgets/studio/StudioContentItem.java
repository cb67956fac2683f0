/*
 * Composes the header item of a lazy grid for the Studio screen, as a three-argument composable
 * lambda over captured MutableState objects. It emits one outer column containing: a title row
 * with up to two icon buttons; a guided-create card when tabIndex is 0; a strip fed by tabIndex; a
 * width-capped column with a search field and design filters; and a progress bar while working is
 * true. Both icon buttons and the card are enabled only while working is false. Each callback is
 * remembered per state object and rebuilt only when that object changes, so recompositions reuse
 * the same instances.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.ui.Modifier;

import com.cyvinix.one4widgets.R;

public final class StudioContentItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.MutableState $contentFilter;
    public final androidx.compose.runtime.MutableState $expanded;
    public final androidx.compose.runtime.MutableState $materialFilter;
    public final androidx.compose.runtime.MutableState $searchKeyword;
    public final androidx.compose.runtime.MutableState $searchText;
    /**
     * Holds an int. A value of 0 shows the guided card and hides the button bound to expanded; any
     * other value does the reverse.
     */
    public final androidx.compose.runtime.MutableState $tabIndex;
    /**
     * Holds a Boolean. True disables both icon buttons and the card and shows the progress bar.
     */
    public final androidx.compose.runtime.MutableState $working$delegate;
    /**
     * Handed to ImportPickLauncher, which backs the import button.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher $navigator;
    /**
     * Null gives the title tab_studio and shows the import button. Non-null gives
     * studio_choose_for_widget and hides that button.
     */
    public final kotlin.jvm.functions.Function1 $onSavedToastDelegate;
    public final app.navigation.AppPalette $theme;

    public StudioContentItem(app.navigation.AppPalette theme, androidx.compose.runtime.MutableState expanded, kotlin.jvm.functions.Function1 onSavedToastDelegate, androidx.compose.runtime.MutableState tabIndex, androidx.compose.runtime.MutableState working$delegate, androidx.activity.compose.ManagedActivityResultLauncher navigator, androidx.compose.runtime.MutableState searchText, androidx.compose.runtime.MutableState contentFilter, androidx.compose.runtime.MutableState materialFilter, androidx.compose.runtime.MutableState searchKeyword) {
        super(3);
        this.$theme = theme;
        this.$expanded = expanded;
        this.$onSavedToastDelegate = onSavedToastDelegate;
        this.$tabIndex = tabIndex;
        this.$working$delegate = working$delegate;
        this.$navigator = navigator;
        this.$searchText = searchText;
        this.$contentFilter = contentFilter;
        this.$materialFilter = materialFilter;
        this.$searchKeyword = searchKeyword;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope item = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // intValue carries the Compose changed bits for this call's parameters.
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the bits selected by 81 equal 16 and the composer reports skipping, the whole body
        // is skipped with skipToGroupEnd; otherwise everything below recomposes.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            // The gap of 8 is shared by the outer column, the strip and the search column.
            float spacing = 8;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = app.navigation.ThemeValues.spacedBy(spacing);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            // Outer column: children spaced by 8 and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacedBy, horizontalAlignment, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized against this composer, so composed modifiers are
            // resolved before they are set on the node.
            androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Node emission pattern, repeated for every layout below. Open a reusable node, create
            // it on first insertion or reuse the existing one, then set measure policy,
            // composition locals, key hash and modifier. The matching endNode closes it, and these
            // pairs must stay nested in exactly this order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.navigation.ThemeValues.set(composer, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs from
            // it, which skips a redundant update on recomposition.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, modifierMaterialize, setModifier);
            // fillMaxWidth is shared by the title row, the guided card chain and the progress bar.
            Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Title row: children laid out from the start and centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
            int keyHash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
            app.navigation.ThemeValues.set(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                k1.OutlinedSnippets.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            app.navigation.ThemeValues.set(composer, modifierMaterialize2, setModifier);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            kotlin.jvm.functions.Function1 onPick = this.$onSavedToastDelegate;
            int titleRes = onPick == null ? R.string.tab_studio : R.string.studio_choose_for_widget;
            // The title takes weight 1 with fill, which pushes the icon buttons to the row's end.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 0), rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), false, 26, true, composer, 27648, 4);
            // Replace groups wrap each conditional block, so its slots are swapped as a unit when
            // the condition flips. Every start must meet its end on both branches, or the slot
            // table misaligns.
            composer.startReplaceGroup(1813131577);
            androidx.compose.runtime.MutableState tabIndex = this.$tabIndex;
            // Read once here for the button; the card check below reads tabIndex again.
            int tabValue = ((Number) tabIndex.getValue()).intValue();
            // The composer's sentinel for a slot never written: seeing it means the remembered
            // callback has to be created now.
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            app.navigation.AppPalette theme = this.$theme;
            androidx.compose.runtime.MutableState expanded = this.$expanded;
            androidx.compose.runtime.MutableState working = this.$working$delegate;
            // The button bound to expanded appears on every tab except 0, where the guided card
            // takes its place.
            if (tabValue != 0) {
                composer.startReplaceGroup(1813132177);
                // The setter is rebuilt only when composer.changed(expanded) reports a change or the
                // slot still holds emptyMarker. Otherwise the stored instance is reused, so the
                // button gets the same callback on every pass.
                boolean expandedChanged = composer.changed(expanded);
                Object remembered = composer.rememberedValue();
                if (expandedChanged || remembered == emptyMarker) {
                    remembered = new StateSetter2(5, expanded);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onExpand = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                // Enabled only while working is false; its icon is a remembered composable lambda
                // keyed by a fixed id.
                StudioUiGlue.iconButton(onExpand, null, !((Boolean) working.getValue()).booleanValue(), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-223561749, true, new V6.TintedIconContent(theme, 14), composer, 54), 26, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1813139474);
            // The import button appears only when no pick callback was supplied, and uses the same
            // working guard.
            if (onPick == null) {
                StudioUiGlue.iconButton(new ImportPickLauncher(this.$navigator, 1), null, !((Boolean) working.getValue()).booleanValue(), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1616423724, true, new V6.TintedIconContent(theme, 15), composer, 54), 26, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the title row.
            composer.endNode();
            composer.startReplaceGroup(1033191497);
            // Guided-create card, composed only while tabIndex is 0.
            if (((Number) tabIndex.getValue()).intValue() == 0) {
                // Chain order matters: clip with the card color, add a 1-unit outline border on an
                // 18 rounded shape, then make it clickable, then pad by 14. Because clickable
                // comes before padding, the padded area is part of the click target.
                androidx.compose.ui.Modifier modifierCardModifier = StudioControls.clipCard(fillMaxWidth, theme.card);
                androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape = StudioUiGlue.rounded(18);
                androidx.compose.ui.Modifier modifierBorder = app.navigation.ThemeValues.border(modifierCardModifier, 1, theme.outline, roundedCornerShape);
                boolean enabled = !((Boolean) working.getValue()).booleanValue();
                composer.startReplaceGroup(1033195090);
                // Same remember pattern as the button above, keyed on expanded, but with
                // StateSetter2 kind 6 instead of 5.
                boolean expandedChanged = composer.changed(expanded);
                Object remembered = composer.rememberedValue();
                if (expandedChanged || remembered == emptyMarker) {
                    remembered = new StateSetter2(6, expanded);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onGuidedClick = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                androidx.compose.ui.Modifier clickableModifier = StudioUiGlue.clickable(modifierBorder, enabled, onGuidedClick);
                float cardPadding = 14;
                androidx.compose.ui.Modifier paddedModifier = app.navigation.ThemeValues.padding(clickableModifier, cardPadding);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
                int keyHash3 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierMaterialize3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.navigation.ThemeValues.set(composer, rowPolicy3, setMeasurePolicy);
                app.navigation.ThemeValues.set(composer, localMap3, setLocalMap);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                    k1.OutlinedSnippets.setCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHash);
                }
                app.navigation.ThemeValues.set(composer, modifierMaterialize3, setModifier);
                // Card row content, in order: a 28-size accent icon, a spacer 14 wide that reuses
                // cardPadding, a weighted text column and a trailing chevron.
                StudioUiGlue.icon(androidx.compose.material.icons.rounded.AutoAwesomeKt.getAutoAwesome(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(companion, 28), theme.accent, 0, composer, 0);
                androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(companion, cardPadding), composer, 0);
                androidx.compose.ui.Modifier weightModifier = rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true);
                // The text column uses a spacing of 5 and takes the remaining row width through
                // weight 1.
                androidx.compose.ui.layout.MeasurePolicy columnPolicy4 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(5), horizontalAlignment, composer, 6);
                int keyHash4 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierMaterialize4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                app.navigation.ThemeValues.set(composer, columnPolicy4, setMeasurePolicy);
                app.navigation.ThemeValues.set(composer, localMap4, setLocalMap);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                    k1.OutlinedSnippets.setCompositeKeyHash(keyHash4, composer, keyHash4, setKeyHash);
                }
                app.navigation.ThemeValues.set(composer, modifierMaterialize4, setModifier);
                // Two resource captions: the guided-create title, then its hint.
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_guided_create, composer, 0), null, false, 16, true, composer, 27648, 6);
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_guided_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
                // Closes the text column; the chevron then joins the card row, which closes next.
                composer.endNode();
                StudioUiGlue.icon(androidx.compose.material.icons.rounded.ChevronRightKt.getChevronRight(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, theme.textTertiary, 0, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The strip below the header receives the tabIndex state through StudioStripContent
            // kind 3, along with 20 and the shared gap of 8.
            StudioControls.bleedRow(20, null, spacing, 0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-320496420, true, new StudioStripContent(3, tabIndex), composer, 54), composer, 24966, 10);
            // The search column's width is capped by widthIn with bounds 0 and 760.
            androidx.compose.ui.Modifier widthModifier = StudioUiGlue.widthIn(companion, 0.0F, 760, 1);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy5 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), horizontalAlignment, composer, 6);
            int keyHash5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, widthModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, columnPolicy5, setMeasurePolicy);
            app.navigation.ThemeValues.set(composer, localMap5, setLocalMap);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash5)) {
                k1.OutlinedSnippets.setCompositeKeyHash(keyHash5, composer, keyHash5, setKeyHash);
            }
            app.navigation.ThemeValues.set(composer, modifierMaterialize5, setModifier);
            String searchLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_search, composer, 0);
            androidx.compose.runtime.MutableState searchText = this.$searchText;
            // Reading the value during composition subscribes this item, so each edit recomposes
            // it with the new text.
            String searchValue = (String) searchText.getValue();
            composer.startReplaceGroup(1813208333);
            // Edits go back through a remembered StateUpdater of kind 0, rebuilt only when the
            // searchText state object changes.
            boolean searchChanged = composer.changed(searchText);
            Object rememberedSearch = composer.rememberedValue();
            if (searchChanged || rememberedSearch == emptyMarker) {
                rememberedSearch = new StateUpdater(0, searchText);
                composer.updateRememberedValue(rememberedSearch);
            }
            kotlin.jvm.functions.Function1 onSearchChange = (kotlin.jvm.functions.Function1) rememberedSearch;
            composer.endReplaceGroup();
            StudioControls.textField(searchLabel, searchValue, onSearchChange, null, false, 0, composer, 0, 56);
            androidx.compose.runtime.MutableState contentFilter = this.$contentFilter;
            // All three filter values are read here, so a change to any one of them recomposes
            // this item.
            StudioDesignFilters.Content contentValue = (StudioDesignFilters.Content) contentFilter.getValue();
            androidx.compose.runtime.MutableState materialFilter = this.$materialFilter;
            StudioDesignFilters.Material materialValue = (StudioDesignFilters.Material) materialFilter.getValue();
            androidx.compose.runtime.MutableState searchKeyword = this.$searchKeyword;
            String keywordValue = (String) searchKeyword.getValue();
            // One remembered updater per filter state, kinds 1 to 3, each rebuilt only when its
            // own state object changes.
            composer.startReplaceGroup(1813211700);
            boolean contentChanged = composer.changed(contentFilter);
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == emptyMarker) {
                rememberedContent = new StateUpdater(1, contentFilter);
                composer.updateRememberedValue(rememberedContent);
            }
            kotlin.jvm.functions.Function1 onContentChange = (kotlin.jvm.functions.Function1) rememberedContent;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1813212469);
            boolean materialChanged = composer.changed(materialFilter);
            Object rememberedMaterial = composer.rememberedValue();
            if (materialChanged || rememberedMaterial == emptyMarker) {
                rememberedMaterial = new StateUpdater(2, materialFilter);
                composer.updateRememberedValue(rememberedMaterial);
            }
            kotlin.jvm.functions.Function1 onMaterialChange = (kotlin.jvm.functions.Function1) rememberedMaterial;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1813213265);
            boolean keywordChanged = composer.changed(searchKeyword);
            Object rememberedKeyword = composer.rememberedValue();
            if (keywordChanged || rememberedKeyword == emptyMarker) {
                rememberedKeyword = new StateUpdater(3, searchKeyword);
                composer.updateRememberedValue(rememberedKeyword);
            }
            kotlin.jvm.functions.Function1 onKeywordChange = (kotlin.jvm.functions.Function1) rememberedKeyword;
            composer.endReplaceGroup();
            // Receives the three current values and their three updaters in matching order:
            // content, material, keyword.
            StudioEditorHelpers.showDesignFilters(contentValue, materialValue, keywordValue, onContentChange, onMaterialChange, onKeywordChange, composer, 0);
            // Closes the search column.
            composer.endNode();
            composer.startReplaceGroup(1033252075);
            // A full-width progress bar, shown only while working is true.
            if (((Boolean) working.getValue()).booleanValue()) {
                StudioUiGlue.linearProgress(0.0F, 0, 28, theme.accent, 0L, fillMaxWidth, composer, 6);
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the top of this item.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
