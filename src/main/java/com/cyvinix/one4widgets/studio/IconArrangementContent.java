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
      W.p_2 composer = (W.p_2) o;
      // When the change flags masked with 11 equal 2 and composer.x() holds, the whole body is
      // skipped.
      if ((((Number) changed).intValue() & 11) == 2 && composer.x()) {
         composer.K();
      } else {
         B.f_2 spacing = B.i_2.g(10);
         i0.n_2 modifier = androidx.compose.ui.Modifier.Companion;
         B.y_2 measurePolicy = B.w_2.a(spacing, i0.b_2.y, composer, 6);
         int compositeKey = composer.P_2;
         W.f0_2 localMap = composer.m();
         androidx.compose.ui.Modifier materialized = i0.a_2.c(composer, modifier);
         G0.i_2 nodeFactory = G0.j.b;
         composer.U();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.d0();
         }

         // Measure policy, locals, composite key and modifier are set in this order. The key is
         // written only for a new node or when the stored key differs.
         W.d_2.W(composer, measurePolicy, G0.j.f);
         W.d_2.W(composer, localMap, G0.j.e);
         G0.h_2 setCompositeKey = G0.j.g;
         if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), compositeKey)) {
            k1.f_2.x(compositeKey, composer, compositeKey, setCompositeKey);
         }

         W.d_2.W(composer, materialized, G0.j.d);
         String arrangeLabel = R4.f_2.q0(R.string.studio_icons_arrange, composer);
         StudioEditorViewModel viewModel = this.viewModel;
         StudioStateSetter onArrangeChange = new StudioStateSetter(viewModel, 0);
         boolean arrange = this.arrange;
         StudioControls.switchField(arrangeLabel, arrange, onArrangeChange, composer, 0);
         // Each composer.Q call here is closed by a composer.p(false) reached on every path. This
         // one closes after the arrange branch, whether or not that branch ran.
         composer.Q(-1737151198);
         W.P empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         androidx.compose.runtime.MutableState selectionState = this.selectionState;
         // The arrangement picker and the selection count appear only while arrange is on.
         if (arrange) {
            String arrangementLabel = R4.f_2.q0(R.string.studio_icons_arrange, composer);
            androidx.compose.runtime.MutableState arrangementState = this.arrangementState;
            IconArrangement arrangement = (IconArrangement) arrangementState.getValue();
            List arrangements = kotlin.collections.ArraysKt.toList(IconArrangement.values());
            ForecastSource arrangementNames = ForecastSource.INSTANCE_27;
            composer.Q(-1737134128);
            Object onArrangementChange = composer.G();
            // The callback is built only when composer.G() yields the androidx.compose.runtime.Composer.Companion.getEmpty() marker. After that
            // the stored object is reused, still bound to arrangementState.
            if (onArrangementChange == empty) {
               onArrangementChange = new H0.T_2(13, arrangementState);
               composer.a0(onArrangementChange);
            }

            composer.p(false);
            StudioControls.selectField(arrangementLabel, arrangement, arrangements, arrangementNames, (kotlin.jvm.functions.Function1) onArrangementChange, composer, 25088);
            // The caption is formatted with the size of the current selection list.
            StudioControls.captionText(R4.f_2.r0(R.string.studio_icons_selection, new Object[]{((List) selectionState.getValue()).size()}, composer), null, true, 12, false, composer, 3456, 18);
         }

         composer.p(false);
         String searchLabel = R4.f_2.q0(R.string.studio_search, composer);
         androidx.compose.runtime.MutableState searchState = this.searchState;
         String query = (String) searchState.getValue();
         composer.Q(-1737126870);
         Object onQueryChange = composer.G();
         // Same reuse rule as the arrangement callback, bound to searchState.
         if (onQueryChange == empty) {
            onQueryChange = new H0.T_2(14, searchState);
            composer.a0(onQueryChange);
         }

         composer.p(false);
         StudioControls.textField(searchLabel, query, (kotlin.jvm.functions.Function1) onQueryChange, null, false, 0, composer, 384, 56);
         composer.Q(-1737125913);
         androidx.compose.runtime.MutableState loadedState = this.loadedState;
         // The progress indicator shows while the icons are not yet loaded or while the view model
         // reports loading.
         if (!(Boolean) loadedState.getValue() || viewModel.isLoading()) {
            T.y1_2.b(0.0F, 0, 6, 30, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.a);
         }

         composer.p(false);
         // The list receives the icons together with arrange, selection and loaded state, so its
         // rows can react to them.
         h3.A_2.e(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, 0.0F, 320, 1),
                 null, null, null, null, null, false, new I.z_2(this.icons, viewModel, context, arrange, selectionState, loadedState), composer, 6, 254);
         composer.p(true);
      }
      return kotlin.Unit.INSTANCE;
   }
}
