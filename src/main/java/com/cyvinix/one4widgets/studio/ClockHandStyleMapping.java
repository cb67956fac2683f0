/*
 * Builds a table that turns each ClockHandStyle ordinal into a fixed case number from 1 to 4, so a
 * switch on the style does not depend on the order of the enum constants.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ClockHandStyleMapping {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$ClockHandStyle;

   static {
      int[] map = new int[ClockHandStyle.values().length];
      // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot stays
      // 0, which matches no case.
      try {
         map[ClockHandStyle.ROUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ClockHandStyle.TAPER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ClockHandStyle.SWORD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ClockHandStyle.OUTLINE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$ClockHandStyle = map;
   }
}
