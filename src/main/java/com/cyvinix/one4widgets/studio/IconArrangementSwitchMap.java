/*
 * Builds a table from IconArrangement ordinals to fixed case numbers 1 to 6, which switches on
 * that enum use to pick their branch.
 */
package com.cyvinix.one4widgets.studio;

public abstract class IconArrangementSwitchMap {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$IconArrangement;

   static {
      int[] map = new int[IconArrangement.values().length];
      // A constant missing at runtime raises NoSuchFieldError, which is caught, leaving its slot
      // at 0 like any unlisted constant.
      try {
         map[IconArrangement.CIRCLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[IconArrangement.SEMICIRCLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[IconArrangement.TRIANGLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[IconArrangement.SQUARE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[IconArrangement.ROW.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[IconArrangement.GRID.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$IconArrangement = map;
   }
}
