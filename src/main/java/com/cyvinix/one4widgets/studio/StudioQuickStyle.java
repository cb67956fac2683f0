package com.cyvinix.one4widgets.studio;

/**
 * The editor's quick-style sheet: the sections it shows and the node roles it styles together
 * (a clock, its texts, its icons, its accents).
 */
public final class StudioQuickStyle {
   private StudioQuickStyle() {
   }

   /**
    * Constant order fixes ordinals, and getEntries lists them in that order.
    */
   public enum Role {
      CLOCK,
      TEXT,
      ICONS,
      ACCENT;

      private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

      public static kotlin.enums.EnumEntries getEntries() {
         return ENTRIES;
      }
   }

   /**
    * Constant order fixes ordinals, and getEntries lists them in that order.
    */
   public enum Section {
      MATERIAL,
      COLORS,
      FONT,
      SIZE;

      private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

      public static kotlin.enums.EnumEntries getEntries() {
         return ENTRIES;
      }
   }
}
