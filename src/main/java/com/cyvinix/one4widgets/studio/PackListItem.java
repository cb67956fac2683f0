/*
 * Draws one lazy-grid item for the pack section: a header row with a caption and an icon button,
 * then either a card for the selected installed pack or an empty-state card. The pack list and the
 * selected collection id come from MutableState fields, and a chooser row appears above the card
 * when more than one pack exists. The card shows the title, the author and version details, the
 * description, a copy hint, a full-width copy button run by StudioSaveAction and an optional
 * home-setup button. Every node opened with startReusableNode is closed by endNode in nesting
 * order, and every replace group is closed on each branch.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.ui.Modifier;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Function3 that the lazy grid calls with the item scope, the Composer and the changed-flags
 * int. The constructor only captures states and callbacks, and invoke reads their current values
 * each time it composes.
 */
public final class PackListItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Context context;
    public final app.navigation.AppPalette theme;
    public final androidx.compose.runtime.MutableState projectState;
    public final androidx.compose.runtime.MutableState pageState;
    /**
     * Coroutine scope handed on to PackRescanAction and StudioSaveAction.
     */
    public final kotlinx.coroutines.CoroutineScope nodeState;
    public final androidx.compose.runtime.MutableState showImport;
    /**
     * Holds a List of InstalledPack, read on every composition to choose between the empty card
     * and the pack card.
     */
    public final androidx.compose.runtime.MutableState packs;
    /**
     * Only tested against null here. When it is null, the empty card offers an import button that
     * goes through importLauncher.
     */
    public final kotlin.jvm.functions.Function1 onImport;
    public final androidx.activity.result.ActivityResultLauncher importLauncher;
    /**
     * Holds the collection id that picks which pack's card is drawn. It is also handed to the
     * chooser row.
     */
    public final androidx.compose.runtime.MutableState selectedId;
    /**
     * Passed with the chosen pack to the open button's action.
     */
    public final androidx.compose.runtime.MutableState onOpen;
    /**
     * Passed unchanged to StudioSaveAction for the copy button.
     */
    public final String copyTarget;
    public final androidx.compose.runtime.MutableState copyState;
    public final androidx.compose.runtime.MutableState copyFlag;
    public final androidx.compose.runtime.MutableState openState;
    public final androidx.compose.runtime.MutableState launchState;

    public PackListItem(app.navigation.AppPalette theme,
                        Context context,
                        androidx.compose.runtime.MutableState projectState,
                        androidx.compose.runtime.MutableState pageState,
                        kotlinx.coroutines.CoroutineScope nodeState, androidx.compose.runtime.MutableState showImport, androidx.compose.runtime.MutableState packs, kotlin.jvm.functions.Function1 onImport, androidx.activity.result.ActivityResultLauncher importLauncher, androidx.compose.runtime.MutableState selectedId, androidx.compose.runtime.MutableState onOpen, String copyTarget, androidx.compose.runtime.MutableState copyState, androidx.compose.runtime.MutableState copyFlag, androidx.compose.runtime.MutableState openState, androidx.compose.runtime.MutableState launchState) {
        // Arity 3 matches the three arguments that invoke receives.
        super(3);
        this.theme = theme;
        this.context = context;
        this.projectState = projectState;
        this.pageState = pageState;
        this.nodeState = nodeState;
        this.showImport = showImport;
        this.packs = packs;
        this.onImport = onImport;
        this.importLauncher = importLauncher;
        this.selectedId = selectedId;
        this.onOpen = onOpen;
        this.copyTarget = copyTarget;
        this.copyState = copyState;
        this.copyFlag = copyFlag;
        this.openState = openState;
        this.launchState = launchState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) first;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
        int changed = ((Number) third).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The whole item is skipped only when the masked flags equal 16 and the composer allows
        // skipping. In every other case the full tree below is emitted again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Spacing 10 is shared by the outer column and both cards. Only the inner info column
            // uses 3.
            float spacing = 10;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = app.navigation.ThemeValues.spacedBy(spacing);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            // The outer column stacks the header row above the card with 10 between them and
            // aligns children to the start.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, horizontalAlignment, composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved here so the node receives a plain modifier chain.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The same node constructor serves the outer column, the header row and the empty
            // card.
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // composer.getInserting() chooses between composer.createNode(constructor) and composer.useNode(). Both paths
            // then run the same setters, so new and reused nodes get the same policy, locals, hash
            // and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.navigation.ThemeValues.set(composer, columnPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only when composer.getInserting() is true or the stored value differs from
            // columnHash.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }

            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
            // This full-width modifier is reused by the header row, the empty card and the import
            // button.
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Header row: children are packed from the start and centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            app.navigation.ThemeValues.set(composer, rowPolicy, setPolicy);
            app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }

            app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // The caption takes weight 1 with fill, so it fills the free width and pushes the icon
            // button to the row's end.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_originals, composer, 0), rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), false, 18, true, composer, 27648, 4);
            // The rescan action receives the context, the project and page states, the scope and
            // showImport. The trailing 3 is passed as is.
            b8.PackRescanAction importAction = new b8.PackRescanAction(this.context, this.projectState, this.pageState, this.nodeState, this.showImport, 3);
            // The header button is enabled only while FormulaUtils.readBoolean(showImport) returns
            // false.
            boolean importEnabled = !FormulaUtils.readBoolean(this.showImport);
            StudioUiGlue.iconButton(importAction, null, importEnabled, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1484935746, true, new V6.TintedIconContent(this.theme, 12), composer, 54), 26, composer, 0);
            // Each composer.startReusableNode() for a layout is matched by a later composer.endNode(). This one
            // pairs with the header row's.
            composer.endNode();
            // The list is read once here to choose the branch and read again inside the non-empty
            // branch.
            boolean empty = ((List) this.packs.getValue()).isEmpty();
            long cardColor = this.theme.card;
            if (!empty) {
                // The outer group wraps the whole non-empty branch. The inner group wraps only the
                // optional chooser, so adding or removing the chooser does not shift the slots of
                // the card after it.
                composer.startReplaceGroup(1975679202);
                composer.startReplaceGroup(1033561130);
                // With exactly one pack no chooser is drawn, but the card still appears only if
                // selectedId matches that pack's id.
                if (((List) this.packs.getValue()).size() > 1) {
                    StudioControls.bleedRow(20, null, 0.0F, 0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1475965607, true, new I.PackChooserContent(this.packs, 7, this.selectedId), composer, 54), composer, 24582, 14);
                }

                composer.endReplaceGroup();
                // A linear search for the first pack whose manifest collection id equals
                // selectedId. For example, with packs whose ids are "a" and "b" and a selection of
                // "b", the second pack is found. With no match, or with a null selection, found
                // stays null.
                Iterator iterator = ((List) this.packs.getValue()).iterator();
                Object found;

                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((InstalledPack) found).manifest.getCollection().getId(), (String) this.selectedId.getValue())) {
                        break;
                    }
                }

                InstalledPack pack = (InstalledPack) found;
                // When no pack matches, this item shows only the header row and, with two or more
                // packs, the chooser.
                if (pack != null) {
                    StudioCollection collection = pack.manifest.getCollection();
                    // The card modifier is full width, then clipCard with the theme's card color,
                    // then padding 16.
                    androidx.compose.ui.Modifier cardModifier = app.navigation.ThemeValues.padding(StudioControls.clipCard(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), cardColor), 16);
                    androidx.compose.ui.layout.MeasurePolicy cardPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), horizontalAlignment, composer, 6);
                    int cardHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 cardConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cardConstructor);
                    } else {
                        composer.useNode();
                    }

                    kotlin.jvm.functions.Function2 cardSetPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, cardPolicy, cardSetPolicy);
                    kotlin.jvm.functions.Function2 cardSetLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, cardLocals, cardSetLocals);
                    kotlin.jvm.functions.Function2 cardSetHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(cardHash, composer, cardHash, cardSetHash);
                    }

                    kotlin.jvm.functions.Function2 cardSetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, cardMaterialized, cardSetModifier);
                    // The card's top row holds the icon, a 12-wide spacer, the weighted info
                    // column and the open button.
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int headerHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier headerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cardConstructor);
                    } else {
                        composer.useNode();
                    }

                    app.navigation.ThemeValues.set(composer, headerPolicy, cardSetPolicy);
                    app.navigation.ThemeValues.set(composer, headerLocals, cardSetLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(headerHash, composer, headerHash, cardSetHash);
                    }

                    app.navigation.ThemeValues.set(composer, headerModifier, cardSetModifier);
                    // A 28-sized Inventory2 icon tinted with the theme accent.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.Inventory2Kt.getInventory2(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 28), this.theme.accent, 0, composer, 432);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifier, 12), composer, 0);
                    // Weight 1 with fill gives the info column all the width left between the icon
                    // and the open button.
                    androidx.compose.ui.Modifier infoWeight = rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true);
                    // The title and details lines are stacked with spacing 3.
                    androidx.compose.ui.layout.MeasurePolicy infoPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(3), horizontalAlignment, composer, 6);
                    int infoHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier infoModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, infoWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(cardConstructor);
                    } else {
                        composer.useNode();
                    }

                    app.navigation.ThemeValues.set(composer, infoPolicy, cardSetPolicy);
                    app.navigation.ThemeValues.set(composer, infoLocals, cardSetLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), infoHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(infoHash, composer, infoHash, cardSetHash);
                    }

                    app.navigation.ThemeValues.set(composer, infoModifier, cardSetModifier);
                    // The collection title is drawn at size 15.
                    StudioControls.captionText(collection.getTitle(), null, false, 15, true, composer, 27648, 6);
                    // Author and version entries for which kotlin.text.StringsKt.isBlank is true are dropped. The rest
                    // go to joinToString with the separator " · ".
                    Iterable details = kotlin.collections.CollectionsKt.listOf(new String[]{collection.getAuthor(), collection.getVersionName()});
                    ArrayList nonBlank = new ArrayList<>();

                    for (Object detail : details) {
                        if (!kotlin.text.StringsKt.isBlank((String) detail)) {
                            nonBlank.add(detail);
                        }
                    }

                    StudioControls.captionText(kotlin.collections.CollectionsKt.joinToString(nonBlank, " \u00b7 ", "", "", -1, "...", null), null, true, 11, false, composer, 3456, 18);
                    // Closes the info column.
                    composer.endNode();
                    // The open button's action captures this pack and the onOpen state.
                    StudioUiGlue.iconButton(new V6.ValueHandOffActions(pack, 18, this.onOpen), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1953307056, true, new V6.TintedIconContent(this.theme, 13), composer, 54), 30, composer, 0);
                    // Closes the card's top row.
                    composer.endNode();
                    // The group keeps the slots stable whether or not the description line
                    // appears.
                    composer.startReplaceGroup(2097020500);
                    // The description line is skipped under the same kotlin.text.StringsKt.isBlank test used for the
                    // details.
                    if (!kotlin.text.StringsKt.isBlank(collection.getDescription())) {
                        StudioControls.captionText(collection.getDescription(), null, true, 12, false, composer, 3456, 18);
                    }

                    composer.endReplaceGroup();
                    // A copy hint is drawn at size 11 above the copy button.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_copy_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
                    String copyLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_project_copy, composer, 0);
                    Modifier buttonWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The copy button is enabled only while showImport holds false.
                    boolean copyEnabled = !(Boolean) this.showImport.getValue();
                    // The click handler receives the selected pack, copyTarget and the copy, open,
                    // launch, page, project and showImport states, together with the scope and the
                    // context.
                    StudioSaveAction saveAction = new StudioSaveAction(this.context, pack, this.copyTarget, this.copyState, this.copyFlag, this.openState, this.launchState, this.pageState, this.nodeState, this.showImport, this.projectState);
                    StudioControls.actionButton(copyLabel, buttonWidth, true, copyEnabled, saveAction, composer, 432, 0);
                    // A blank homeSetup becomes null, so a single null check decides whether the
                    // second button appears. For example, " " gives no button.
                    String homeSetup = collection.getHomeSetup();
                    if (kotlin.text.StringsKt.isBlank(homeSetup)) {
                        homeSetup = null;
                    }

                    composer.startReplaceGroup(2097052881);
                    if (homeSetup != null) {
                        // The home-setup button's action receives the context and the non-blank
                        // homeSetup string. The leading 0 is passed as is.
                        HealthBindingAction homeAction = new HealthBindingAction(0, this.context, homeSetup);
                        StudioControls.actionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_home_pack_open, composer, 0), buttonWidth, false, false, homeAction, composer, 48, 12);
                    }

                    composer.endReplaceGroup();
                    // Closes the card column opened for the selected pack.
                    composer.endNode();
                }

                // Closes the composer.startReplaceGroup(1975679202) group. It runs whether or not a matching pack
                // was found.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1033536339);
                // The empty card uses the same card color but padding 20 instead of 16.
                androidx.compose.ui.Modifier emptyCard = app.navigation.ThemeValues.padding(StudioControls.clipCard(fillWidth, cardColor), 20);
                androidx.compose.ui.layout.MeasurePolicy emptyPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), horizontalAlignment, composer, 6);
                int emptyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap emptyLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyCard);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                app.navigation.ThemeValues.set(composer, emptyPolicy, setPolicy);
                app.navigation.ThemeValues.set(composer, emptyLocals, setLocals);
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), emptyHash)) {
                    k1.OutlinedSnippets.setCompositeKeyHash(emptyHash, composer, emptyHash, setHash);
                }

                app.navigation.ThemeValues.set(composer, emptyModifier, setModifier);
                StudioUiGlue.icon(androidx.compose.material.icons.rounded.Inventory2Kt.getInventory2(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 28), this.theme.accent, 0, composer, 432);
                // Shows a title and a short empty-state message under the icon.
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_packs, composer, 0), null, false, 14, true, composer, 27648, 6);
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_empty, composer, 0), null, true, 12, false, composer, 3456, 18);
                composer.startReplaceGroup(1813513747);
                // The import button appears only when onImport is null. Its enabled state follows
                // showImport, the same as the copy button.
                if (this.onImport == null) {
                    String importLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_import, composer, 0);
                    boolean pickEnabled = !(Boolean) this.showImport.getValue();
                    // Wraps importLauncher so that clicking starts its picker.
                    ImportPickLauncher pickLauncher = new ImportPickLauncher(this.importLauncher, 0);
                    StudioControls.actionButton(importLabel, fillWidth, false, pickEnabled, pickLauncher, composer, 48, 4);
                }

                composer.endReplaceGroup();
                // Closes the empty card's column.
                composer.endNode();
                // Closes the composer.startReplaceGroup(1033536339) group, after p(true) has closed the empty
                // card's column.
                composer.endReplaceGroup();
            }

            // Closes the outer column, the first node opened in this method.
            composer.endNode();
        }

        // Returns Unit on both the skip path and the drawing path.
        return kotlin.Unit.INSTANCE;
    }
}
