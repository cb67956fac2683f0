/*
 * Maps each StudioPreviewBackground constant's ordinal to a switch case number: DARK gives 1,
 * LIGHT 2 and WALLPAPER 3.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over StudioPreviewBackground.
public abstract class PreviewBackgroundMap {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioPreviewBackground;

   static {
      // Unlisted or absent constants keep 0, and the catches stop a missing constant from breaking
      // class initialisation.
      int[] table = new int[StudioPreviewBackground.values().length];
      try {
         table[StudioPreviewBackground.DARK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[StudioPreviewBackground.LIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[StudioPreviewBackground.WALLPAPER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$StudioPreviewBackground = table;
   }
}
