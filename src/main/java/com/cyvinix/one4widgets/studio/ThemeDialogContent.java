/*
 * Composable content for a theme confirmation dialog, where one class serves two slots chosen by
 * kind: kind 0 renders the message text, and any other kind renders the confirm button.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

public final class ThemeDialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final StudioViewModel viewModel;

   public ThemeDialogContent(StudioViewModel viewModel, int kind) {
      super(2);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      switch (kind) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               // When the change flags masked with 11 equal 2 and the composer is skipping, the
               // message is not recomposed.
               if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // The message formats studio_project_theme_confirm with the view model's
                  // collection count; for example, four collections pass 4.
                  StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_theme_confirm, new Object[]{this.viewModel.getCollections().size()}, composer, 0), null,
                          0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
               }
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               // Uses the same skip test as kind 0, so the button is left unchanged when nothing
               // it reads has changed.
               if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // The button runs ThemeDialogAction with kind 3 and is labelled with
                  // StudioKeys3.applyButtonContent.
                  StudioUiGlue.textButton(new ThemeDialogAction(this.viewModel, 3), null, false, StudioKeys3.applyButtonContent, 510, composer, 0);
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
