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
import theme.StudioPalette;

/**
 * Lays out one row of page thumbnails. Each entry of rows is a list of indices into both
 * pageEntries and pageIds, so those two lists must stay parallel and cover every index used.
 */
public final class PageThumbnailList extends Lambda implements Function4 {
   public final ArrayList rows;

   public final int columns;

   public final List pageEntries;

   public final StudioPalette colors;

   public final MutableState selectionState;

   public final MutableState hoverState;

   public final MutableState dragState;

   public final List pageIds;

   public final String studioName;

   public final LinkedHashMap bundle;

   public PageThumbnailList(ArrayList rows, int columns, List pageEntries, StudioPalette colors, MutableState selectionState, MutableState hoverState, MutableState dragState, List pageIds, String studioName, LinkedHashMap bundle) {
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
      C.d_2 scope = (C.d_2) scopeArg;
      int rowIndex = ((Number) rowArg).intValue();
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // When changed has neither bit of 6 set, composer.f(scope) supplies the scope bits: 4 if it
      // returns true, else 2. The row index bits work the same way, with mask 0x30 and values 32
      // or 16.
      if ((changed & 6) == 0) {
         dirty = (composer.f(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // The row is skipped only when the masked flags equal 146 (0x92) and composer.x() is true.
      // Any other combination draws the row.
      if ((((changed & 0x30) == 0 ? dirty | (composer.d(rowIndex) ? 32 : 16) : dirty) & 0x93) != 146 || !composer.x()) {
         // rowIndex must lie within rows, or get throws IndexOutOfBoundsException.
         List row = (List) this.rows.get(rowIndex);
         // Each Q call here is matched by a later p(false) in the same nesting order, and the row
         // and cell bodies each close with p(true). Adding or removing one call without its
         // partner breaks that pairing.
         composer.Q(-1122832903);
         // The same 10 serves as the gap between cells and as the padding inside each card.
         float spacing = 10;
         B.f_2 arrangement = B.i_2.g(spacing);
         androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.a);
         B.n0_2 rowPolicy = B.l0_2.b(arrangement, i0.b_2.v, composer, 6);
         int rowKeyHash = composer.P_2;
         W.f0_2 rowLocals = composer.m();
         androidx.compose.ui.Modifier rowMaterialized = i0.a_2.c(composer, rowModifier);
         G0.i_2 rowFactory = G0.j.b;
         composer.U();
         if (composer.O) {
            composer.l(rowFactory);
         } else {
            composer.d0();
         }
         W.d_2.W(composer, rowPolicy, G0.j.f);
         W.d_2.W(composer, rowLocals, G0.j.e);
         G0.h_2 setRowKeyHash = G0.j.g;
         // The stored key hash is rewritten only while inserting or when it differs from
         // rowKeyHash.
         if (composer.O || !Intrinsics.areEqual(composer.G(), rowKeyHash)) {
            k1.f_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
         }
         W.d_2.W(composer, rowMaterialized, G0.j.d);
         B.p0_2 rowScope = B.p0_2.a;
         composer.Q(328658935);
         // columns is re-read on every pass, so after the loop it still holds this.columns for the
         // filler count.
         Iterator iterator = row.iterator();
         int columns;
         while (true) {
            boolean hasNext = iterator.hasNext();
            columns = this.columns;
            if (!hasNext) {
               break;
            }
            int entryIndex = ((Number) iterator.next()).intValue();
            kotlin.Pair entry = (kotlin.Pair) this.pageEntries.get(entryIndex);
            String pageKey = (String) entry.getFirst();
            int labelRes = ((Number) entry.getSecond()).intValue();
            composer.Q(-1137370744);
            boolean keyChanged = composer.f(pageKey);
            Object remembered = composer.G();
            W.P empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The document is loaded once per page key and kept in the composition.
            if (keyChanged || remembered == empty) {
               // pageIds is read at the same entryIndex as pageEntries, so the loaded document
               // belongs to the page whose key and label are shown.
               String pageId = (String) this.pageIds.get(entryIndex);
               remembered = WidgetImporter.loadDocument(pageId, this.studioName, this.bundle);
               composer.a0(remembered);
            }
            WidgetDocument document = (WidgetDocument) remembered;
            composer.p(false);
            androidx.compose.ui.Modifier cardModifier = StudioControls.cardBackground(rowScope.a(1.0F).c(androidx.compose.foundation.layout.c_2.b), this.colors.cardRaised);
            composer.Q(-1137364676);
            boolean selectionChanged = composer.f(this.selectionState);
            boolean hoverChanged = selectionChanged | composer.f(this.hoverState);
            // The click action is rebuilt when any of the three states or the page key changes.
            // Otherwise the stored action is reused.
            boolean clickChanged = hoverChanged | composer.f(this.dragState) | composer.f(pageKey);
            Object rememberedClick = composer.G();
            if (clickChanged || rememberedClick == empty) {
               SectionAction action = new SectionAction(pageKey, this.selectionState, this.hoverState, this.dragState, 3);
               composer.a0(action);
               rememberedClick = action;
            }
            Function0 onClick = (Function0) rememberedClick;
            composer.p(false);
            androidx.compose.ui.Modifier cellModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(cardModifier, false,
                    null, null, onClick, 7), spacing);
            B.y_2 cellPolicy = B.w_2.a(B.i_2.g(8), i0.b_2.y, composer, 6);
            int cellKeyHash = composer.P_2;
            W.f0_2 cellLocals = composer.m();
            androidx.compose.ui.Modifier cellMaterialized = i0.a_2.c(composer, cellModifier);
            G0.i_2 cellFactory = G0.j.b;
            composer.U();
            if (composer.O) {
               composer.l(cellFactory);
            } else {
               composer.d0();
            }
            W.d_2.W(composer, cellPolicy, G0.j.f);
            W.d_2.W(composer, cellLocals, G0.j.e);
            G0.h_2 setCellKeyHash = G0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.G(), cellKeyHash)) {
               k1.f_2.x(cellKeyHash, composer, cellKeyHash, setCellKeyHash);
            }
            W.d_2.W(composer, cellMaterialized, G0.j.d);
            // Previews are 128 tall in a single-column layout and 94 otherwise.
            StudioEditorHelpers.DocumentPreview(document,
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.a,
                    columns == 1 ? 128 : 94), composer, 8);
            StudioControls.captionText(R4.f_2.q0(labelRes, composer), null, false, 12, true, composer, 27648, 6);
            composer.p(true);
         }
         composer.p(false);
         composer.Q(328679784);
         // Empty cells keep the last row aligned with the full ones.
         int fillerCount = columns - row.size();
         // A row of 2 entries with 3 columns gets one filler. A row longer than columns gives a
         // negative count, and no filler is added.
         for (int i = 0; i < fillerCount; i++) {
            B.b_2.b(composer, rowScope.a(1.0F));
         }
         composer.p(false);
         composer.p(true);
         composer.p(false);
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }
}
