/*
 * Maps each StudioDesignFilters.Material constant's ordinal to a switch case number from 1 to 4,
 * built once when the class is initialised.
 */
package com.cyvinix.one4widgets.studio;

// Ordinal lookup table for switches over StudioDesignFilters$Material.
public abstract class MaterialFilterMap {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioDesignFilters$Material;

   static {
      // The table is sized by the current constant count, and unlisted constants keep 0. Each
      // store is guarded, so a constant absent at run time leaves its slot at 0 instead of failing
      // initialisation.
      int[] table = new int[StudioDesignFilters.Material.values().length];
      try {
         table[StudioDesignFilters.Material.ALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[StudioDesignFilters.Material.ANIMATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[StudioDesignFilters.Material.TRANSPARENT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         table[StudioDesignFilters.Material.PHOTO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$StudioDesignFilters$Material = table;
   }
}
