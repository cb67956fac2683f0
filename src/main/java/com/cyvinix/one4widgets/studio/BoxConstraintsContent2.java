/*
 * Composable body for a BoxWithConstraints that reads the box's maximum width, picks a fixed
 * column count from one to four, and lays out a LazyVerticalGrid whose cells are filled by a
 * StudioGridContent. The constructor only stores its arguments. Every field except bottomPadding
 * is handed unchanged to StudioGridContent; bottomPadding becomes the grid's bottom content
 * padding. Compose calls invoke with the scope, the composer and the change bits, and invoke
 * either skips or emits the grid.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public final class BoxConstraintsContent2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   /**
    * Used as the bottom value of the grid's content padding; it is the only field read here rather
    * than forwarded.
    */
   public final float bottomPadding;
   public final kotlin.jvm.functions.Function1 onChange;
   public final ArrayList items;
   public final app.navigation.AppPalette scope;
   /**
    * These state holders are passed by reference, so StudioGridContent reads and writes the same
    * objects that the creator of this lambda holds.
    */
   public final androidx.compose.runtime.MutableState titleState;
   public final androidx.compose.runtime.MutableState subtitleState;
   public final androidx.compose.runtime.MutableState sizeState;
   public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
   public final androidx.compose.runtime.MutableState colorState;
   public final androidx.compose.runtime.MutableState fontState;
   public final androidx.compose.runtime.MutableState shapeState;
   public final androidx.compose.runtime.MutableState alphaState;
   public final androidx.compose.runtime.MutableState borderState;
   public final Context context;
   public final androidx.compose.runtime.MutableState backgroundState;
   public final kotlinx.coroutines.CoroutineScope dispatcher;
   public final androidx.compose.runtime.MutableState iconState;
   public final StudioCollection collection;
   public final androidx.compose.runtime.MutableState labelState;
   public final androidx.compose.runtime.MutableState widthState;
   public final androidx.compose.runtime.MutableState heightState;
   public final androidx.compose.runtime.MutableState lineState;
   public final androidx.compose.runtime.MutableState spacingState;
   public final androidx.compose.runtime.MutableState gridState;
   public final androidx.compose.runtime.MutableState fillState;
   public final androidx.compose.runtime.MutableState strokeState;
   public final androidx.compose.runtime.MutableState textState;
   public final androidx.compose.runtime.MutableState imageState;
   public final androidx.compose.runtime.MutableState actionState;
   public final String collectionId;
   public final Map labels;
   public final androidx.compose.runtime.MutableState tagState;
   public final androidx.compose.runtime.MutableState flagState;
   public final androidx.compose.runtime.MutableState backdropState;
   public final androidx.compose.runtime.MutableState sliderState;
   public final androidx.compose.runtime.MutableState toggleState;


   /**
    * Only stores references and checks nothing, so items and labels stay the caller's own list and
    * map rather than copies.
    */
   public BoxConstraintsContent2(float bottomPadding, kotlin.jvm.functions.Function1 onChange, ArrayList items, app.navigation.AppPalette scope, androidx.compose.runtime.MutableState titleState,
         androidx.compose.runtime.MutableState subtitleState, androidx.compose.runtime.MutableState sizeState, androidx.activity.compose.ManagedActivityResultLauncher launcher, androidx.compose.runtime.MutableState colorState, androidx.compose.runtime.MutableState fontState, androidx.compose.runtime.MutableState shapeState,
         androidx.compose.runtime.MutableState alphaState, androidx.compose.runtime.MutableState borderState, Context context, androidx.compose.runtime.MutableState backgroundState, kotlinx.coroutines.CoroutineScope dispatcher,
         androidx.compose.runtime.MutableState iconState, StudioCollection collection, androidx.compose.runtime.MutableState labelState, androidx.compose.runtime.MutableState widthState, androidx.compose.runtime.MutableState heightState,
         androidx.compose.runtime.MutableState lineState, androidx.compose.runtime.MutableState spacingState, androidx.compose.runtime.MutableState gridState, androidx.compose.runtime.MutableState fillState, androidx.compose.runtime.MutableState strokeState, androidx.compose.runtime.MutableState textState,
         androidx.compose.runtime.MutableState imageState, androidx.compose.runtime.MutableState actionState, String collectionId, Map labels, androidx.compose.runtime.MutableState tagState, androidx.compose.runtime.MutableState flagState,
         androidx.compose.runtime.MutableState backdropState, androidx.compose.runtime.MutableState sliderState, androidx.compose.runtime.MutableState toggleState) {
      // Arity 3 matches Function3: the scope, the composer and the change bits.
      super(3);
      this.bottomPadding = bottomPadding;
      this.onChange = onChange;
      this.items = items;
      this.scope = scope;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.sizeState = sizeState;
      this.launcher = launcher;
      this.colorState = colorState;
      this.fontState = fontState;
      this.shapeState = shapeState;
      this.alphaState = alphaState;
      this.borderState = borderState;
      this.context = context;
      this.backgroundState = backgroundState;
      this.dispatcher = dispatcher;
      this.iconState = iconState;
      this.collection = collection;
      this.labelState = labelState;
      this.widthState = widthState;
      this.heightState = heightState;
      this.lineState = lineState;
      this.spacingState = spacingState;
      this.gridState = gridState;
      this.fillState = fillState;
      this.strokeState = strokeState;
      this.textState = textState;
      this.imageState = imageState;
      this.actionState = actionState;
      this.collectionId = collectionId;
      this.labels = labels;
      this.tagState = tagState;
      this.flagState = flagState;
      this.backdropState = backdropState;
      this.sliderState = sliderState;
      this.toggleState = toggleState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // Compose passes untyped arguments, so these casts fix their types; checkNotNullParameter
      // throws if the receiver scope is null.
      androidx.compose.foundation.layout.BoxWithConstraintsScope constraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scopeArg;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraints, "$this$BoxWithConstraints");
      // Two columns is the default, kept for widths from 330 up to, but not including, 600.
      int columns = 2;
      int dirty;
      // When the caller has left the scope's change bits (mask 14) at zero, the composer is asked
      // directly, and the result is recorded as 4 for changed or 2 for unchanged.
      if ((changed & 14) == 0) {
         byte bits;
         if (composer.changed(constraints)) {
            bits = 4;
         } else {
            bits = 2;
         }

         dirty = changed | bits;
      } else {
         dirty = changed;
      }

      // The work is skipped only when the bits under mask 91 equal 18, the pattern for inputs
      // reported unchanged, and the composer also allows skipping; skipToGroupEnd then keeps the
      // grid emitted last time.
      if ((dirty & 91) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Column count grows with the available width.
         if (Float.compare(app.navigation.ThemeValues.maxWidth(constraints), 900) >= 0) {
            // Worked cases: a max width of 1000 gives 4 columns, 700 gives 3, 450 keeps the
            // default 2, and 320 gives 1. The 330 test runs only after both larger tests fail, so
            // the bands never overlap.
            columns = 4;
         } else if (Float.compare(app.navigation.ThemeValues.maxWidth(constraints), 600) >= 0) {
            columns = 3;
         } else if (Float.compare(app.navigation.ThemeValues.maxWidth(constraints), 330) < 0) {
            columns = 1;
         }

         // Fixed keeps exactly this many columns, and they share the available width equally.
         androidx.compose.foundation.lazy.grid.GridCells.Fixed cells = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(columns);
         // The grid fills the box, and 0 and 1120 are passed to widthIn as the lower and upper
         // width bounds.
         androidx.compose.ui.Modifier sizedModifier = StudioUiGlue.widthIn(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F, 1120, 1);
         androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopCenter();
         // Top-center alignment keeps a width-limited grid horizontally centred in a wider box and
         // pinned to its top.
         androidx.compose.ui.Modifier alignedModifier = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(sizedModifier, alignment);
         // The 20 is used on both horizontal sides. The gap of 12 serves as the top padding and as
         // the spacing between both rows and columns.
         float horizontalPadding = 20;
         float gap = 12;
         float bottom = this.bottomPadding;
         androidx.compose.foundation.layout.PaddingValues padding = app.catalog.CatalogGlue.paddingValues(horizontalPadding, gap, horizontalPadding, bottom);
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.navigation.ThemeValues.spacedBy(gap);
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = app.navigation.ThemeValues.spacedBy(gap);
         // A new StudioGridContent is built on every call that is not skipped. It receives the
         // forwarded fields in the same order as this constructor's, minus bottomPadding.
         androidx.compose.foundation.lazy.grid.LazyGridDslKt.LazyVerticalGrid(cells, alignedModifier, null, padding, false, verticalArrangement, horizontalArrangement, null, false,
               new StudioGridContent(this.onChange, this.items, this.scope, this.titleState, this.subtitleState,
               this.sizeState, this.launcher, this.colorState, this.fontState, this.shapeState, this.alphaState,
               this.borderState, this.context, this.backgroundState, this.dispatcher, this.iconState, this.collection,
               this.labelState, this.widthState, this.heightState, this.lineState, this.spacingState, this.gridState,
               this.fillState, this.strokeState, this.textState, this.imageState, this.actionState, this.collectionId,
               this.labels, this.tagState, this.flagState, this.backdropState, this.sliderState, this.toggleState),
               composer, 1769472, 404);
      }

      return kotlin.Unit.INSTANCE;
   }
}
