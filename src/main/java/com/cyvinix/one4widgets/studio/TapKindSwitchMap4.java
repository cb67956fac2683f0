/*
 * Builds a table from TapKind ordinals to switch case numbers 1 to 3 for the three home tap kinds,
 * and every other ordinal stays 0.
 */
package com.cyvinix.one4widgets.studio;

public abstract class TapKindSwitchMap4 {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TapKind;

   static {
      int[] mapping = new int[TapKind.values().length];
      try {
         mapping[TapKind.HOME_PAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TapKind.HOME_FOLDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TapKind.HOME_SCENE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$TapKind = mapping;
   }
}
