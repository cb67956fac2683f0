/*
 * Composable body for the icon picker panel, laid out as a column. It shows an arrange switch;
 * then, only while arranging is on, an arrangement picker and a caption with the selected count;
 * then a search field, a progress bar while icons load, and a lazy list of icons. The switch
 * reports to the view model through StudioStateSetter, while the picker and search field get
 * callbacks remembered in the composition and built over the captured MutableState objects. The
 * column node is opened with startReusableNode and closed with endNode, and every
 * startReplaceGroup has a matching endReplaceGroup on each path, which Compose needs to keep its
 * slot table in step.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Column with the arrange switch, the arrangement picker, the search field and the icon list.
 */
public final class IconArrangementContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final boolean arrange;
   public final StudioEditorViewModel viewModel;
   public final androidx.compose.runtime.MutableState arrangementState;
   public final androidx.compose.runtime.MutableState selectionState;
   public final androidx.compose.runtime.MutableState searchState;
   public final androidx.compose.runtime.MutableState loadedState;
   public final ArrayList icons;
   public final Context context;

   public IconArrangementContent(boolean arrange, StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState arrangementState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState loadedState, ArrayList icons, Context context) {
      super(2);
      this.arrange = arrange;
      this.viewModel = viewModel;
      this.arrangementState = arrangementState;
      this.selectionState = selectionState;
      this.searchState = searchState;
      this.loadedState = loadedState;
      this.icons = icons;
      this.context = context;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      // When the change flags masked with 11 equal 2 and composer.getSkipping() holds, the whole body is
      // skipped.
      if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(10);
         androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
         // Children are placed start-aligned, with the spacing from ThemeValues.spacedBy(10)
         // between them.
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
         int compositeKey = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         // On first insertion a new layout node is created from the ComposeUiNode constructor; on
         // recomposition useNode reuses the existing one.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The measure policy, the resolved composition locals and, below, the modifier are pushed
         // into the node through ThemeValues.set, paired with the matching ComposeUiNode setter.
         app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The composite key hash is written only when inserting or when the remembered value
         // differs, which avoids rewriting an unchanged key.
         if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
         }

         app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         String arrangeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_icons_arrange, composer, 0);
         StudioEditorViewModel viewModel = this.viewModel;
         // The switch displays the arrange flag captured when this lambda was built, so a change
         // made through StudioStateSetter shows only once the lambda is rebuilt with the new flag.
         StudioStateSetter onArrangeChange = new StudioStateSetter(viewModel, 0);
         boolean arrange = this.arrange;
         StudioControls.switchField(arrangeLabel, arrange, onArrangeChange, composer, 0);
         // Each composer.Q call here is closed by a composer.endReplaceGroup() reached on every path. This
         // one closes after the arrange branch, whether or not that branch ran.
         composer.startReplaceGroup(-1737151198);
         // The empty marker is fetched once and compared with each remembered value below, to tell
         // a first composition from a later one.
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         androidx.compose.runtime.MutableState selectionState = this.selectionState;
         if (arrange) {
            // The picker label reuses the same studio_icons_arrange string as the switch.
            String arrangementLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_icons_arrange, composer, 0);
            androidx.compose.runtime.MutableState arrangementState = this.arrangementState;
            IconArrangement arrangement = (IconArrangement) arrangementState.getValue();
            // The options list holds every IconArrangement value in declaration order.
            List arrangements = kotlin.collections.ArraysKt.toList(IconArrangement.values());
            ForecastSource arrangementNames = ForecastSource.INSTANCE_27;
            // This nested group wraps only the remembered callback and is closed before
            // selectField runs.
            composer.startReplaceGroup(-1737134128);
            Object onArrangementChange = composer.rememberedValue();
            // The callback is built only when composer.rememberedValue() yields the androidx.compose.runtime.Composer.Companion.getEmpty() marker. After that
            // the stored object is reused, still bound to arrangementState.
            if (onArrangementChange == empty) {
               onArrangementChange = new H0.FieldValueSetter(13, arrangementState);
               composer.updateRememberedValue(onArrangementChange);
            }

            composer.endReplaceGroup();
            StudioControls.selectField(arrangementLabel, arrangement, arrangements, arrangementNames, (kotlin.jvm.functions.Function1) onArrangementChange, composer, 25088);
            // The caption formats studio_icons_selection with the size of the selection list; for
            // example, three selected icons pass 3.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_icons_selection, new Object[]{((List) selectionState.getValue()).size()}, composer, 0), null, true, 12, false, composer, 3456, 18);
         }

         composer.endReplaceGroup();
         String searchLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_search, composer, 0);
         androidx.compose.runtime.MutableState searchState = this.searchState;
         String query = (String) searchState.getValue();
         // The search callback is remembered the same way as the arrangement callback, so it is
         // built once per composition slot.
         composer.startReplaceGroup(-1737126870);
         Object onQueryChange = composer.rememberedValue();
         if (onQueryChange == empty) {
            onQueryChange = new H0.FieldValueSetter(14, searchState);
            composer.updateRememberedValue(onQueryChange);
         }

         composer.endReplaceGroup();
         // The query is read from searchState on every composition, so the field shows whatever
         // that state currently holds.
         StudioControls.textField(searchLabel, query, (kotlin.jvm.functions.Function1) onQueryChange, null, false, 0, composer, 384, 56);
         composer.startReplaceGroup(-1737125913);
         androidx.compose.runtime.MutableState loadedState = this.loadedState;
         // The full-width progress bar shows while icons are not yet marked loaded or while the
         // view model reports loading; either condition is enough.
         if (!(Boolean) loadedState.getValue() || viewModel.isLoading()) {
            StudioUiGlue.linearProgress(0.0F, 0, 30, 0L, 0L, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), composer, 6);
         }

         composer.endReplaceGroup();
         // The list spans the full width, with its height passed through StudioUiGlue.heightIn
         // with 320; its content gets the icons, view model, context, arrange flag and the
         // selection and loaded states.
         androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(StudioUiGlue.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F, 320, 1),
                 null, null, false, null, null, null, false, new I.IconArrangementAppList(this.icons, viewModel, context, arrange, selectionState, loadedState), composer, 6, 254);
         // Closes the node opened by startReusableNode; leaving this out would unbalance the
         // composition.
         composer.endNode();
      }
      return kotlin.Unit.INSTANCE;
   }
}
