package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public final class BoxConstraintsContent2 extends v8.l_2 implements u8.f_2 {
   public final float bottomPadding;
   public final u8.c_2 onChange;
   public final ArrayList items;
   public final d7.g_2 scope;
   public final W.V_2 titleState;
   public final W.V_2 subtitleState;
   public final W.V_2 sizeState;
   public final d.h_2 launcher;
   public final W.V_2 colorState;
   public final W.V_2 fontState;
   public final W.V_2 shapeState;
   public final W.V_2 alphaState;
   public final W.V_2 borderState;
   public final Context context;
   public final W.V_2 backgroundState;
   public final L8.e_2 dispatcher;
   public final W.V_2 iconState;
   public final StudioCollection collection;
   public final W.V_2 labelState;
   public final W.V_2 widthState;
   public final W.V_2 heightState;
   public final W.V_2 lineState;
   public final W.V_2 spacingState;
   public final W.V_2 gridState;
   public final W.V_2 fillState;
   public final W.V_2 strokeState;
   public final W.V_2 textState;
   public final W.V_2 imageState;
   public final W.V_2 actionState;
   public final String collectionId;
   public final Map labels;
   public final W.V_2 tagState;
   public final W.V_2 flagState;
   public final W.V_2 backdropState;
   public final W.V_2 sliderState;
   public final W.V_2 toggleState;


   public BoxConstraintsContent2(float bottomPadding, u8.c_2 onChange, ArrayList items, d7.g_2 scope, W.V_2 titleState,
         W.V_2 subtitleState, W.V_2 sizeState, d.h_2 launcher, W.V_2 colorState, W.V_2 fontState, W.V_2 shapeState,
         W.V_2 alphaState, W.V_2 borderState, Context context, W.V_2 backgroundState, L8.e_2 dispatcher,
         W.V_2 iconState, StudioCollection collection, W.V_2 labelState, W.V_2 widthState, W.V_2 heightState,
         W.V_2 lineState, W.V_2 spacingState, W.V_2 gridState, W.V_2 fillState, W.V_2 strokeState, W.V_2 textState,
         W.V_2 imageState, W.V_2 actionState, String collectionId, Map labels, W.V_2 tagState, W.V_2 flagState,
         W.V_2 backdropState, W.V_2 sliderState, W.V_2 toggleState) {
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
   public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
      B.v_2 constraints = (B.v_2) scopeArg;
      W.p_2 composer = (W.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      v8.k.f(constraints, "$this$BoxWithConstraints");
      int columns = 2;
      int dirty;
      // When the caller has not fixed the constraints bits, the value 4 marks the constraints as
      // changed and 2 marks them as unchanged.
      if ((changed & 14) == 0) {
         byte bits;
         if (composer.f(constraints)) {
            bits = 4;
         } else {
            bits = 2;
         }

         dirty = changed | bits;
      } else {
         dirty = changed;
      }

      // Recomposition is skipped only when the masked dirty bits show nothing changed and the
      // composer allows skipping.
      if ((dirty & 91) == 18 && composer.x()) {
         composer.K();
      } else {
         // Column count grows with the available width.
         if (Float.compare(constraints.b(), 900) >= 0) {
            columns = 4;
         } else if (Float.compare(constraints.b(), 600) >= 0) {
            columns = 3;
         } else if (Float.compare(constraints.b(), 330) < 0) {
            columns = 1;
         }

         D.a_2 cells = new D.a_2(columns);
         i0.q_2 sizedModifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.c, 0.0F, 1120, 1);
         i0.i_2 alignment = i0.b_2.n;
         i0.q_2 alignedModifier = androidx.compose.foundation.layout.b_2.a.a(sizedModifier, alignment);
         float horizontalPadding = 20;
         float gap = 12;
         float bottom = this.bottomPadding;
         // Padding is 20 on both sides, 12 on top, and the caller's bottomPadding at the bottom.
         // The same 12 is used as the gap between rows and between columns.
         B.h0_2 padding = new B.h0_2(horizontalPadding, gap, horizontalPadding, bottom);
         B.f_2 verticalArrangement = B.i_2.g(gap);
         B.f_2 horizontalArrangement = B.i_2.g(gap);
         F5.y_2.a(cells, alignedModifier, null, padding, verticalArrangement, horizontalArrangement, null, false,
               new StudioGridContent(this.onChange, this.items, this.scope, this.titleState, this.subtitleState,
               this.sizeState, this.launcher, this.colorState, this.fontState, this.shapeState, this.alphaState,
               this.borderState, this.context, this.backgroundState, this.dispatcher, this.iconState, this.collection,
               this.labelState, this.widthState, this.heightState, this.lineState, this.spacingState, this.gridState,
               this.fillState, this.strokeState, this.textState, this.imageState, this.actionState, this.collectionId,
               this.labels, this.tagState, this.flagState, this.backdropState, this.sliderState, this.toggleState),
               composer, 1769472, 404);
      }

      return h8.z_2.a;
   }
}
