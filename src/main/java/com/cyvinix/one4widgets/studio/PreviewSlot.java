package com.cyvinix.one4widgets.studio;

public final class PreviewSlot extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final int index;
   public final kotlin.jvm.functions.Function0 content;

   public PreviewSlot(kotlin.jvm.functions.Function0 content, int index) {
      super(2);
      this.index = index;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      // The index picks which slot content is drawn: cases 0 to 3 each have their own, and any
      // other index uses the tint slot.
      switch (this.index) {
      case 0:
         composer = (androidx.compose.runtime.Composer) composerArg;
         // The composable is skipped only when the change bits masked with 11 equal exactly 2 and
         // the composer allows skipping. Otherwise the content is drawn.
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl emphasis = StudioStyles.emphasisStyle;
            T.A0_2.i(this.content, null, false, null, null, null, emphasis, composer, 805306368, 510);
         }

         return kotlin.Unit.INSTANCE;
      case 1:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl lambda = ComposableConstants.alternateContent;
            T.A0_2.i(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
         }

         return kotlin.Unit.INSTANCE;
      case 2:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl settingKey = StudioKeys3.settingKey25;
            T.A0_2.i(this.content, null, false, null, null, null, settingKey, composer, 805306368, 510);
         }

         return kotlin.Unit.INSTANCE;
      case 3:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl slotContent = StudioComposables.previewContent;
            T.A0_2.i(this.content, null, false, null, null, null, slotContent, composer, 805306368, 510);
         }

         return kotlin.Unit.INSTANCE;
      default:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambdaImpl tint = StudioThemeLocals.localTint;
            T.A0_2.i(this.content, null, false, null, null, null, tint, composer, 805306368, 510);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
