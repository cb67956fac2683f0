/*
 * Builds a table from GlassKind ordinal to a case number: CLEAR gives 1, FROSTED 2, TINTED 3, and
 * any other constant 0. Each store catches NoSuchFieldError, so a constant missing at run time
 * leaves its slot at 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class GlassKindSwitchMap {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$GlassKind;

   static {
      int[] mapping = new int[GlassKind.values().length];

      try {
         mapping[GlassKind.CLEAR.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[GlassKind.FROSTED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[GlassKind.TINTED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $SwitchMap$com$cyvinix$one4widgets$studio$GlassKind = mapping;
   }
}
