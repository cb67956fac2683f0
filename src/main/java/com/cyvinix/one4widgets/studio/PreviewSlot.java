/*
 * Composable text-button slot whose index, fixed at construction, selects one of five preset
 * ComposableLambdas. invoke passes the stored content and that lambda to StudioUiGlue.textButton,
 * or skips when Compose reports nothing changed.
 */
package com.cyvinix.one4widgets.studio;

/**
 * No file builds this group; its two slots whose holders no file gives (a settings key, a preview
 * content) point at the shared done and close labels of StudioKeys3.
 */
public final class PreviewSlot extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   /**
    * Chooses the case in invoke: values 0 to 3 pick specific lambdas, and any other value,
    * negatives included, falls through to localTint.
    */
   public final int index;
   /**
    * Passed as the first argument of the textButton call, whichever case runs.
    */
   public final kotlin.jvm.functions.Function0 content;

   public PreviewSlot(kotlin.jvm.functions.Function0 content, int index) {
      // Arity 2 matches Function2: the composer and the change bits.
      super(2);
      this.index = index;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      switch (this.index) {
      case 0:
         composer = (androidx.compose.runtime.Composer) composerArg;
         // The slot is skipped when the change bits under mask 11 equal 2 and the composer allows
         // skipping; skipToGroupEnd keeps the earlier output. Every case repeats this check.
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambda emphasis = StudioStyles.emphasisStyle;
            // Apart from the lambda, every case passes the same arguments: null, false, 510, the
            // composer and 0.
            StudioUiGlue.textButton(this.content, null, false, emphasis, 510, composer, 0);
         }

         return kotlin.Unit.INSTANCE;
      case 1:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambda lambda = ComposableConstants.alternateContent;
            StudioUiGlue.textButton(this.content, null, false, lambda, 510, composer, 0);
         }

         return kotlin.Unit.INSTANCE;
      case 2:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambda settingKey = StudioKeys3.doneButtonContent;
            StudioUiGlue.textButton(this.content, null, false, settingKey, 510, composer, 0);
         }

         return kotlin.Unit.INSTANCE;
      case 3:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambda slotContent = StudioKeys3.closeButtonContent;
            StudioUiGlue.textButton(this.content, null, false, slotContent, 510, composer, 0);
         }

         return kotlin.Unit.INSTANCE;
      default:
         composer = (androidx.compose.runtime.Composer) composerArg;
         if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            androidx.compose.runtime.internal.ComposableLambda tint = StudioThemeLocals.localTint;
            StudioUiGlue.textButton(this.content, null, false, tint, 510, composer, 0);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
