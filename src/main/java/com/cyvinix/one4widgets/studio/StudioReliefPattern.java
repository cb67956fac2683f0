package com.cyvinix.one4widgets.studio;

/**
 * Constant order fixes ordinals, and getEntries lists them in that order.
 */
public enum StudioReliefPattern {
   DIMPLE,
   PERFORATED,
   BUBBLES,
   HONEYCOMB,
   LEATHER,
   KNURLED,
   HAMMERED,
   QUILTED,
   FABRIC,
   RIBBED,
   PUFFY,
   ENGRAVED,
   FROSTED;

   private static final o8.a_2 ENTRIES = a.a_2.d0(values());

   public static o8.a_2 getEntries() {
      return ENTRIES;
   }
}
