/*
 * Composable lambda bodies chosen by variant. All of them share one MutableState whose content
 * depends on the variant. It is an int step read through StudioDialogUi.readInt for the button
 * labels, a List of kotlin.Pair for the title lookup, and the selected tab index for the strip.
 * The strip remembers a BringIntoViewRequester and a click handler for each tab index and launches
 * a StripSelectEffect keyed on the selected index. Every variant returns Unit except the lookup,
 * which returns a String.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.List;

// Variants 0 and 1 draw text button labels, 2 maps a key to its title, the rest draws the studio tab strip.
public final class StudioStripContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
   /**
    * Chooses the switch branch in invoke.
    */
   public final int variant;
   public final androidx.compose.runtime.MutableState state;

   public StudioStripContent(int variant, androidx.compose.runtime.MutableState state) {
      super(3);
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.variant) {
         case 0: {
            androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) first;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
            int changed = ((Number) third).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            // Mask 81 keeps bits 0, 4 and 6. Only the value 16 in those bits, together with
            // composer.getSkipping(), takes the composer.skipToGroupEnd() path, and that path draws no label.
            if ((changed & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               int label;
               // Step 1 shows the start-building label, and any other step shows continue.
               if (StudioDialogUi.readInt(this.state) == 1) {
                  label = R.string.studio_start_building;
               } else {
                  label = R.string.studio_continue;
               }

               StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) first;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
            int changed = ((Number) third).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               int label;
               // Step 0 shows cancel, and any other step shows back.
               if (StudioDialogUi.readInt(this.state) == 0) {
                  label = R.string.studio_cancel;
               } else {
                  label = R.string.studio_back;
               }

               StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            String key = (String) first;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
            ((Number) third).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            // composer.Q and composer.endReplaceGroup() bracket the lookup. They must stay paired on every
            // path, including the early break.
            composer.startReplaceGroup(-313122274);
            // The state must hold a List of kotlin.Pair entries. The first entry whose m matches the key
            // supplies its n as the title.
            Iterator iterator = ((List) this.state.getValue()).iterator();
            // Example: with state [("a","Alpha"), ("b", null)], key "a" returns "Alpha". Key "b"
            // returns "b" because the title is null, and key "c" returns "c" because nothing
            // matches.
            Object found;

            while (true) {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               if (kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) found).getFirst(), key)) {
                  break;
               }
            }

            kotlin.Pair entry = (kotlin.Pair) found;
            if (entry != null) {
               String title = (String) entry.getSecond();
               if (title != null) {
                  key = title;
               }
            }

            composer.endReplaceGroup();
            return key;
         }
         default: {
            androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) first;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) second;
            int changed = ((Number) third).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$StudioStrip");
            if ((changed & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Tab order fixes the indices: 0 designs, 1 templates, 2 packs.
               Integer[] tabs = new Integer[]{R.string.studio_designs, R.string.studio_templates, R.string.studio_packs};
               List tabList = kotlin.collections.CollectionsKt.listOf(tabs);
               int index = 0;
               Iterator iterator = tabList.iterator();

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextIndex = index + 1;
                  // With three tabs the index stays between 0 and 2, so this overflow throw is not
                  // reached.
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  int labelRes = ((Number) item).intValue();
                  // Each pass through the loop has its own group key usage, so the requester
                  // remembered here belongs to this tab's index.
                  composer.startReplaceGroup(2096631973);
                  boolean indexChanged = composer.changed(index);
                  Object remembered = composer.rememberedValue();
                  Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                  // A new requester is made only when composer.changed(index) reports true or the stored
                  // slot equals the empty marker. Otherwise the stored one is reused.
                  if (indexChanged || remembered == empty) {
                     remembered = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                     composer.updateRememberedValue(remembered);
                  }

                  androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) remembered;
                  composer.endReplaceGroup();
                  androidx.compose.runtime.MutableState selected = this.state;
                  // The effect restarts whenever the selected index changes. Each tab's effect
                  // gets its own index, requester and state.
                  androidx.compose.runtime.EffectsKt.LaunchedEffect(((Number) selected.getValue()).intValue(), new StripSelectEffect(index, requester, selected, null), composer, 0);
                  // Example: a selected value of 2 marks only the packs chip as selected.
                  boolean isSelected = ((Number) selected.getValue()).intValue() == index;
                  composer.startReplaceGroup(2096637768);
                  // The click handler is rebuilt when the state object or the index changes.
                  // Otherwise the remembered instance is reused, which keeps the chip's lambda
                  // stable.
                  boolean inputsChanged = composer.changed(selected) | composer.changed(index);
                  Object clickHandler = composer.rememberedValue();
                  if (inputsChanged || clickHandler == empty) {
                     clickHandler = new M.IndexClickAction(index, selected);
                     composer.updateRememberedValue(clickHandler);
                  }

                  kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickHandler;
                  composer.endReplaceGroup();
                  // The requester is attached to the chip's modifier, so bring-into-view requests
                  // made through it target this chip.
                  androidx.compose.material3.ChipKt.FilterChip(isSelected, onClick, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(665495, true, new labels.ResourceLabel(labelRes, 8), composer, 54), androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(androidx.compose.ui.Modifier.Companion, requester), false, null, null, null, null, null, null, null, composer, 384, 0, 4080);
                  index = nextIndex;
               }
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
