package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;

/**
 * Content for four toolbar buttons: kind 0 is undo, 1 is redo, 2 is lasso, and any other value is
 * the locked-items toggle. Each draws one icon with a localized label and a tint taken from model
 * state.
 */
public final class ToolbarActionContent extends Lambda implements Function2 {
   public final int kind;

   public final StudioEditorModel model;

   public final StudioPalette colors;

   public ToolbarActionContent(StudioEditorModel model, StudioPalette colors, int kind) {
      super(2);
      this.kind = kind;
      this.model = model;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      StudioPalette colors = this.colors;
      StudioEditorModel model = this.model;
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // K() runs instead of drawing only when changedArg & 0xb equals 2 and composer.getSkipping() is
            // true. For example, 6 & 0xb = 2, while 3 & 0xb = 3 always draws.
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The icon is built on first use and cached.
               v0.e_2 icon = i8.D_2.a;
               // The cache is a static field, so the first icon built serves every instance for
               // the rest of the process. Once it is set, edits to the path below have no effect.
               if (icon == null) {
                  v0.d_2 builder = new v0.d_2("AutoMirrored.Rounded.Undo", true);
                  int fillType = v0.z_2.a;
                  androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                  androidx.compose.ui.graphics.vector.PathBuilder path = B.H_2.e(12.5F, 8.0F);
                  path.h(-2.65F, 0.0F, -5.05F, 0.99F, -6.9F, 2.6F);
                  path.k(3.71F, 8.71F);
                  path.g(3.08F, 8.08F, 2.0F, 8.52F, 2.0F, 9.41F);
                  path.r(15.0F);
                  path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                  path.j(5.59F);
                  path.h(0.89F, 0.0F, 1.34F, -1.08F, 0.71F, -1.71F);
                  path.l(-1.91F, -1.91F);
                  path.h(1.39F, -1.16F, 3.16F, -1.88F, 5.12F, -1.88F);
                  path.h(3.16F, 0.0F, 5.89F, 1.84F, 7.19F, 4.5F);
                  path.h(0.27F, 0.56F, 0.91F, 0.84F, 1.5F, 0.64F);
                  path.h(0.71F, -0.23F, 1.07F, -1.04F, 0.75F, -1.72F);
                  path.g(20.23F, 10.42F, 16.65F, 8.0F, 12.5F, 8.0F);
                  path.f();
                  v0.d_2.a(builder, path.m, 0, fill);
                  icon = builder.b();
                  i8.D_2.a = icon;
               }
               // Uses the full text color while undo is available and tertiary otherwise. canUndo
               // must hold a non-null Boolean, or unboxing throws.
               androidx.compose.material3.IconKt.a(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_undo, composer, 0), null,
                       ((Boolean) model.canUndo.getValue()).booleanValue() ? colors.text : colors.textTertiary, composer, 0, 4);
            }
            return unit;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Redo keeps its own static cache, separate from the undo icon's.
               v0.e_2 icon = i3.s_2.a_3;
               if (icon == null) {
                  v0.d_2 builder = new v0.d_2("AutoMirrored.Rounded.Redo", true);
                  int fillType = v0.z_2.a;
                  androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                  androidx.compose.ui.graphics.vector.PathBuilder path = B.H_2.e(18.4F, 10.6F);
                  path.g(16.55F, 8.99F, 14.15F, 8.0F, 11.5F, 8.0F);
                  path.h(-4.16F, 0.0F, -7.74F, 2.42F, -9.44F, 5.93F);
                  path.h(-0.32F, 0.67F, 0.04F, 1.47F, 0.75F, 1.71F);
                  path.h(0.59F, 0.2F, 1.23F, -0.08F, 1.5F, -0.64F);
                  path.h(1.3F, -2.66F, 4.03F, -4.5F, 7.19F, -4.5F);
                  path.h(1.95F, 0.0F, 3.73F, 0.72F, 5.12F, 1.88F);
                  path.l(-1.91F, 1.91F);
                  path.h(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                  path.i(21.0F);
                  path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                  path.r(9.41F);
                  path.h(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                  path.l(-1.89F, 1.9F);
                  path.f();
                  v0.d_2.a(builder, path.m, 0, fill);
                  icon = builder.b();
                  i3.s_2.a_3 = icon;
               }
               // Same tint rule as undo, driven by canRedo instead.
               androidx.compose.material3.IconKt.a(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_redo, composer, 0), null,
                       ((Boolean) model.canRedo.getValue()).booleanValue() ? colors.text : colors.textTertiary, composer, 0, 4);
            }
            return unit;
         }
         case 2: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The lasso icon is cached in its own static field, like undo and redo.
               v0.e_2 icon = n9.b_2.d;
               if (icon == null) {
                  v0.d_2 builder = new v0.d_2("Rounded.Gesture", false);
                  int fillType = v0.z_2.a;
                  androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                  androidx.compose.ui.graphics.vector.PathBuilder path = B.H_2.e(3.72F, 6.04F);
                  path.h(0.47F, 0.46F, 1.21F, 0.48F, 1.71F, 0.06F);
                  path.h(0.37F, -0.32F, 0.69F, -0.51F, 0.87F, -0.43F);
                  path.h(0.5F, 0.2F, 0.0F, 1.03F, -0.3F, 1.52F);
                  path.h(-0.25F, 0.42F, -2.86F, 3.89F, -2.86F, 6.31F);
                  path.h(0.0F, 1.28F, 0.48F, 2.34F, 1.34F, 2.98F);
                  path.h(0.75F, 0.56F, 1.74F, 0.73F, 2.64F, 0.46F);
                  path.h(1.07F, -0.31F, 1.95F, -1.4F, 3.06F, -2.77F);
                  path.h(1.21F, -1.49F, 2.83F, -3.44F, 4.08F, -3.44F);
                  path.h(1.63F, 0.0F, 1.65F, 1.01F, 1.76F, 1.79F);
                  path.h(-3.78F, 0.64F, -5.38F, 3.67F, -5.38F, 5.37F);
                  path.h(0.0F, 1.7F, 1.44F, 3.09F, 3.21F, 3.09F);
                  path.h(1.63F, 0.0F, 4.29F, -1.33F, 4.69F, -6.1F);
                  path.j(1.21F);
                  path.h(0.69F, 0.0F, 1.25F, -0.56F, 1.25F, -1.25F);
                  path.o(-0.56F, -1.25F, -1.25F, -1.25F);
                  path.j(-1.22F);
                  path.h(-0.15F, -1.65F, -1.09F, -4.2F, -4.03F, -4.2F);
                  path.h(-2.25F, 0.0F, -4.18F, 1.91F, -4.94F, 2.84F);
                  path.h(-0.58F, 0.73F, -2.06F, 2.48F, -2.29F, 2.72F);
                  path.h(-0.25F, 0.3F, -0.68F, 0.84F, -1.11F, 0.84F);
                  path.h(-0.45F, 0.0F, -0.72F, -0.83F, -0.36F, -1.92F);
                  path.h(0.35F, -1.09F, 1.4F, -2.86F, 1.85F, -3.52F);
                  path.h(0.78F, -1.14F, 1.3F, -1.92F, 1.3F, -3.28F);
                  path.g(8.95F, 3.69F, 7.31F, 3.0F, 6.44F, 3.0F);
                  path.h(-1.09F, 0.0F, -2.04F, 0.63F, -2.7F, 1.22F);
                  path.h(-0.53F, 0.48F, -0.53F, 1.32F, -0.02F, 1.82F);
                  path.f();
                  path.m(13.88F, 18.55F);
                  path.h(-0.31F, 0.0F, -0.74F, -0.26F, -0.74F, -0.72F);
                  path.h(0.0F, -0.6F, 0.73F, -2.2F, 2.87F, -2.76F);
                  path.h(-0.3F, 2.69F, -1.43F, 3.48F, -2.13F, 3.48F);
                  path.f();
                  v0.d_2.a(builder, path.m, 0, fill);
                  icon = builder.b();
                  n9.b_2.d = icon;
               }
               // The accent color marks the lasso as active; otherwise the icon uses the secondary
               // text color.
               androidx.compose.material3.IconKt.a(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_lasso, composer, 0), null,
                       model.isLassoActive() ? colors.accent : colors.textSecondary, composer, 0, 4);
            }
            return unit;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // isLockedHidden chooses icon, label and tint together. While locked items are
               // hidden, the label offers to show them and the tint is the accent.
               androidx.compose.material3.IconKt.a(model.isLockedHidden() ? g6.u0_2.r() : kotlin.text.CharsKt.z(),
                       androidx.compose.ui.res.StringResources_androidKt.stringResource(model.isLockedHidden() ? R.string.studio_show_locked : R.string.studio_hide_locked, composer, 0), null,
                       model.isLockedHidden() ? colors.accent : colors.textSecondary, composer, 0, 4);
            }
            return unit;
         }
      }
   }
}
