package com.cyvinix.one4widgets.studio;

public final class PreviewSlot extends v8.l_2 implements u8.e_2 {
   public final int index;
   public final u8.a_2 content;

   public PreviewSlot(u8.a_2 content, int index) {
      super(2);
      this.index = index;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      W.p_2 composer;
      // The index picks which slot content is drawn: cases 0 to 3 each have their own, and any
      // other index uses the tint slot.
      switch (this.index) {
      case 0:
         composer = (W.p_2) composerArg;
         // The composable is skipped only when the change bits masked with 11 equal exactly 2 and
         // the composer allows skipping. Otherwise the content is drawn.
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
            composer.K();
         } else {
            e0.a_2 emphasis = StudioStyles.emphasisStyle;
            T.A0_2.i(this.content, null, false, null, null, null, emphasis, composer, 805306368, 510);
         }

         return h8.z_2.a;
      case 1:
         composer = (W.p_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
            composer.K();
         } else {
            e0.a_2 lambda = ComposableConstants.lambda;
            T.A0_2.i(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
         }

         return h8.z_2.a;
      case 2:
         composer = (W.p_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
            composer.K();
         } else {
            e0.a_2 settingKey = StudioKeys3.settingKey25;
            T.A0_2.i(this.content, null, false, null, null, null, settingKey, composer, 805306368, 510);
         }

         return h8.z_2.a;
      case 3:
         composer = (W.p_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
            composer.K();
         } else {
            e0.a_2 slotContent = StudioComposables.previewContent;
            T.A0_2.i(this.content, null, false, null, null, null, slotContent, composer, 805306368, 510);
         }

         return h8.z_2.a;
      default:
         composer = (W.p_2) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.x()) {
            composer.K();
         } else {
            e0.a_2 tint = StudioThemeLocals.localTint;
            T.A0_2.i(this.content, null, false, null, null, null, tint, composer, 805306368, 510);
         }

         return h8.z_2.a;
      }
   }
}
