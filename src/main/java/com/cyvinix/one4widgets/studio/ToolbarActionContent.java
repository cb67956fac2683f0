/*
 * Two-argument composable body that draws one toolbar icon chosen by kind and reads the editor
 * model each time it draws. Kind 0 shows undo and kind 1 shows redo, each in the normal text
 * colour when the model allows that step and in the tertiary colour otherwise. Kind 2 shows the
 * gesture icon with the lasso label, in the accent colour while lasso mode is on and the secondary
 * colour otherwise. Any other kind switches icon, label and colour together based on
 * isLockedHidden. All branches skip drawing when the changed flags and the composer allow it.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;

public final class ToolbarActionContent extends Lambda implements Function2 {
   /**
    * Fixed at construction, so each toolbar slot needs its own instance.
    */
   public final int kind;

   public final StudioEditorViewModel model;

   public final AppPalette colors;

   public ToolbarActionContent(StudioEditorViewModel model, AppPalette colors, int kind) {
      super(2);
      this.kind = kind;
      this.model = model;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Unit and the two captured fields are copied to locals once, before the switch, so every
      // branch uses the same values.
      Unit unit = Unit.INSTANCE;
      AppPalette colors = this.colors;
      StudioEditorViewModel model = this.model;
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // K() runs instead of drawing only when changedArg & 0xb equals 2 and composer.getSkipping() is
            // true. For example, 6 & 0xb = 2, while 3 & 0xb = 3 always draws.
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.automirrored.rounded.UndoKt.getUndo(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
               // canUndo is read only inside the drawing branch: true picks colors.text and false
               // picks colors.textTertiary.
               StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_undo, composer, 0), null,
                       model.canUndo.getValue().booleanValue() ? colors.text : colors.textTertiary, 0, composer, 0);
            }
            return unit;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.automirrored.rounded.RedoKt.getRedo(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
               // Follows the same colour rule as the undo branch, driven by canRedo and the
               // studio_redo label.
               StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_redo, composer, 0), null,
                       model.canRedo.getValue().booleanValue() ? colors.text : colors.textTertiary, 0, composer, 0);
            }
            return unit;
         }
         case 2: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.rounded.GestureKt.getGesture(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
               // When inactive, the lasso icon uses textSecondary rather than textTertiary, unlike
               // undo and redo.
               StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_lasso, composer, 0), null,
                       model.isLassoActive() ? colors.accent : colors.textSecondary, 0, composer, 0);
            }
            return unit;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // isLockedHidden is called three times. When it is true the result is
               // VisibilityOff, the studio_show_locked label and the accent colour; when false it
               // is Visibility, studio_hide_locked and textSecondary.
               StudioUiGlue.icon(model.isLockedHidden() ? androidx.compose.material.icons.rounded.VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                       androidx.compose.ui.res.StringResources_androidKt.stringResource(model.isLockedHidden() ? R.string.studio_show_locked : R.string.studio_hide_locked, composer, 0), null,
                       model.isLockedHidden() ? colors.accent : colors.textSecondary, 0, composer, 0);
            }
            return unit;
         }
      }
   }
}
