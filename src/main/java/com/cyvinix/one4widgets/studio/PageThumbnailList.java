/*
 * Lazy-list item body that draws one row of a page-thumbnail grid. rows maps the row index to a
 * list of entry indexes, and each index selects a key and label pair from pageEntries and an id
 * from pageIds. The page id is turned into a WidgetDocument, which is remembered per page key.
 * Each cell is a weighted clickable card with a document preview and caption, and its click runs a
 * SectionAction bound to the three shared states, while short rows are padded with weighted
 * spacers so every cell keeps the same width.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;

public final class PageThumbnailList extends Lambda implements Function4 {
   /**
    * Each element is a List of Number indexes into pageEntries and pageIds, and rowArg picks the
    * element, so rowArg must be within the bounds of rows.
    */
   public final ArrayList rows;

   /**
    * Sets both the number of padding spacers and the preview height, which is 128 for one column
    * and 94 otherwise.
    */
   public final int columns;

   /**
    * Each entry is a kotlin.Pair of a page key and a string-resource id for the caption, kept at
    * the same index as the matching page id.
    */
   public final List pageEntries;

   public final AppPalette colors;

   /**
    * These three states are handed to each SectionAction and also serve as keys for remembering
    * it, so a new state object rebuilds the action.
    */
   public final MutableState selectionState;

   public final MutableState hoverState;

   public final MutableState dragState;

   public final List pageIds;

   /**
    * studioName and bundle are passed unchanged to WidgetImporter.buildDocument together with each
    * page id.
    */
   public final String studioName;

   public final LinkedHashMap bundle;

   public PageThumbnailList(ArrayList rows, int columns, List pageEntries, AppPalette colors, MutableState selectionState, MutableState hoverState, MutableState dragState, List pageIds, String studioName, LinkedHashMap bundle) {
      super(4);
      this.rows = rows;
      this.columns = columns;
      this.pageEntries = pageEntries;
      this.colors = colors;
      this.selectionState = selectionState;
      this.hoverState = hoverState;
      this.dragState = dragState;
      this.pageIds = pageIds;
      this.studioName = studioName;
      this.bundle = bundle;
   }

   @Override
   public final Object invoke(Object scopeArg, Object rowArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
      int rowIndex = ((Number) rowArg).intValue();
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // When changed has neither bit of 6 set, composer.changed(scope) supplies the scope bits: 4 if it
      // returns true, else 2. The row index bits work the same way, with mask 0x30 and values 32
      // or 16.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // The row is skipped only when the masked flags equal 146 (0x92) and composer.getSkipping() is true.
      // Any other combination draws the row.
      if ((((changed & 0x30) == 0 ? dirty | (composer.changed(rowIndex) ? 32 : 16) : dirty) & 0x93) != 146 || !composer.getSkipping()) {
         // rows.get throws IndexOutOfBoundsException if the lazy list reports more items than rows
         // holds.
         List row = (List) this.rows.get(rowIndex);
         // The replace-group keys are fixed integers that identify each group to the composer, and
         // every start must be matched by an end in nested order, as at the bottom of this method.
         composer.startReplaceGroup(-1122832903);
         // The value 10 serves both as the gap between cells and as each cell's inner padding.
         float spacing = 10;
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.navigation.ThemeValues.spacedBy(spacing);
         // The row fills the width and takes its minimum intrinsic height, so fillMaxHeight on
         // each cell makes all cells as tall as the tallest one.
         androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.IntrinsicKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.layout.IntrinsicSize.Min);
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
         int rowKeyHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
         kotlin.jvm.functions.Function0 rowFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         // This expands a Row layout: the node is created on first insertion or reused afterwards,
         // then the measure policy, composition locals, key hash and modifier are pushed into it.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(rowFactory);
         } else {
            composer.useNode();
         }
         app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setRowKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only when inserting or when the remembered hash differs, which
         // avoids a write on every pass.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            k1.OutlinedSnippets.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
         }
         app.navigation.ThemeValues.set(composer, rowMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
         composer.startReplaceGroup(328658935);
         Iterator iterator = row.iterator();
         int columns;
         while (true) {
            boolean hasNext = iterator.hasNext();
            // columns is reloaded before the exit test so the spacer count after the loop can use
            // it.
            columns = this.columns;
            if (!hasNext) {
               break;
            }
            int entryIndex = ((Number) iterator.next()).intValue();
            kotlin.Pair entry = (kotlin.Pair) this.pageEntries.get(entryIndex);
            String pageKey = (String) entry.getFirst();
            int labelRes = ((Number) entry.getSecond()).intValue();
            composer.startReplaceGroup(-1137370744);
            boolean keyChanged = composer.changed(pageKey);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The document is loaded once per page key and kept in the composition.
            if (keyChanged || remembered == empty) {
               // A rebuild happens only when composer.changed reports a new page key or nothing
               // has been remembered yet; otherwise the stored document is reused.
               String pageId = (String) this.pageIds.get(entryIndex);
               remembered = WidgetImporter.INSTANCE.buildDocument(pageId, this.studioName, this.bundle);
               composer.updateRememberedValue(remembered);
            }
            WidgetDocument document = (WidgetDocument) remembered;
            composer.endReplaceGroup();
            // Weight 1 with fill set to true gives each cell an equal share of the row width, and
            // clipCard applies the cardRaised colour.
            androidx.compose.ui.Modifier cardModifier = StudioControls.clipCard(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), 1.0F), this.colors.cardRaised);
            composer.startReplaceGroup(-1137364676);
            boolean selectionChanged = composer.changed(this.selectionState);
            boolean hoverChanged = selectionChanged | composer.changed(this.hoverState);
            // A change to any of the three states or to the page key builds a new SectionAction;
            // otherwise the remembered one is reused.
            boolean clickChanged = hoverChanged | composer.changed(this.dragState) | composer.changed(pageKey);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
               SectionAction action = new SectionAction(pageKey, this.selectionState, this.hoverState, this.dragState, 3);
               composer.updateRememberedValue(action);
               rememberedClick = action;
            }
            Function0 onClick = (Function0) rememberedClick;
            composer.endReplaceGroup();
            // Padding is applied after clickable, so the touch target covers the whole card,
            // including its inner padding of 10.
            androidx.compose.ui.Modifier cellModifier = app.navigation.ThemeValues.padding(app.catalog.CatalogGlue.clickable(cardModifier,
                    onClick), spacing);
            // Each cell is a column that puts 8 between the preview and the caption and aligns
            // them to the start.
            androidx.compose.ui.layout.MeasurePolicy cellPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(8), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int cellKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap cellLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier cellMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cellModifier);
            kotlin.jvm.functions.Function0 cellFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(cellFactory);
            } else {
               composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, cellPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, cellLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCellKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cellKeyHash)) {
               k1.OutlinedSnippets.setCompositeKeyHash(cellKeyHash, composer, cellKeyHash, setCellKeyHash);
            }
            app.navigation.ThemeValues.set(composer, cellMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            StudioPanels.DocumentPreview(document,
                    app.navigation.ThemeValues.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                    columns == 1 ? 128 : 94), composer, 8);
            // labelRes is resolved through stringResource, so it must be a valid string resource
            // id.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), null, false, 12, true, composer, 27648, 6);
            // Closes the cell node opened in this iteration, while the row node stays open until
            // after the spacers.
            composer.endNode();
         }
         composer.endReplaceGroup();
         composer.startReplaceGroup(328679784);
         // Empty cells keep the last row aligned with the full ones.
         int fillerCount = columns - row.size();
         // With 3 columns and a last row of 1 entry, two weighted spacers are added; a full row
         // gives 0, and a negative count adds none.
         for (int i = 0; i < fillerCount; i++) {
            androidx.compose.foundation.layout.SpacerKt.Spacer(rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), composer, 0);
         }
         composer.endReplaceGroup();
         composer.endNode();
         composer.endReplaceGroup();
      } else {
         // When skipping, the whole row group is left as it was last composed.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
