/*
 * Change callback that turns an editor input into a StudioValue and binds it to a global for the
 * node through StudioEditorHelpers.bindGlobalInput. The kind, fixed at construction, decides how
 * the incoming object is read.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Arrays;

/**
 * Writes a color (kind 0) or a boolean (other kinds) as the value of a global input.
 */
public final class NodeValueLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final StudioEditorViewModel viewModel;
   public final StudioNode node;
   public final StudioGlobal global;

   public NodeValueLambda(StudioEditorViewModel viewModel, StudioNode node, StudioGlobal global, int kind) {
      super(1);
      this.kind = kind;
      this.viewModel = viewModel;
      this.node = node;
      this.global = global;
   }

   @Override
   public final Object invoke(Object o) {
      switch (kind) {
         case 0:
            {
               // The input must be a Number; its long value is treated as the color.
               long color = ((Number) o).longValue();
               Object[] args = new Object[1];
               // "#%08X" gives at least eight uppercase hex digits; for example 4278255360 gives
               // "#FF00FF00", and a value above 32 bits prints more digits.
               String value = String.format("#%08X", Arrays.copyOf(new Object[]{Long.valueOf(color)}, 1));
               args[0] = color;
               // The display string is formatted from the same color in the same way, so value and
               // display always match.
               String display = String.format("#%08X", Arrays.copyOf(args, 1));
               // Both kinds fill the remaining StudioValue fields with empty strings and pass true
               // for the flag.
               StudioValue studioValue = new StudioValue(value, "", "", display, "", true, "");
               StudioEditorHelpers.bindGlobalInput(viewModel, node, global, studioValue);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               // The input must be a Boolean, or the cast throws; the value is stored as "true" or
               // "false".
               boolean enabled = (Boolean) o;
               String value = String.valueOf(enabled);
               String display = String.valueOf(enabled);
               StudioValue studioValue = new StudioValue(value, "", "", display, "", true, "");
               StudioEditorHelpers.bindGlobalInput(viewModel, node, global, studioValue);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
