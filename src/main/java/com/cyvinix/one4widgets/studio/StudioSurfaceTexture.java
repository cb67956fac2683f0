/*
 * Seven surface texture choices; getEntries gives them in declaration order from a list built
 * once.
 */
package com.cyvinix.one4widgets.studio;

public enum StudioSurfaceTexture {
   GRAIN,
   PAPER,
   DOTS,
   LINES,
   CARBON,
   BRUSHED,
   HALFTONE;

   private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return ENTRIES;
   }
}
