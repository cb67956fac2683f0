/*
 * Builds two lookup tables: one for NodeKind and one for StudioQuickStyle.Section. Each table
 * turns an enum ordinal into a fixed case number starting at 1. A switch indexes a table with
 * ordinal() and branches on the stored number, so reordering the enum constants does not change
 * which branch runs. Both tables are filled once in the static initializer and then stored in the
 * final fields.
 */
package com.cyvinix.one4widgets.studio;

public abstract class NodeKindMapping2 {
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind;
   public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section;

   static {
      // The table is sized by values().length so every ordinal has a slot; any slot not assigned
      // below stays 0 and matches no case.
      int[] kindMap = new int[NodeKind.values().length];
      try {
         kindMap[NodeKind.CLOCK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.TEXT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.LIST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.CHART.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.ICON.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.PATH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.PROGRESS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.RING.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.ARC.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         kindMap[NodeKind.LINE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$NodeKind = kindMap;
      // Numbering restarts at 1 because the two tables are independent, so NodeKind.CLOCK and
      // Section.MATERIAL both map to 1 without conflict.
      int[] sectionMap = new int[StudioQuickStyle.Section.values().length];
      try {
         sectionMap[StudioQuickStyle.Section.MATERIAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[StudioQuickStyle.Section.COLORS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[StudioQuickStyle.Section.SIZE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         sectionMap[StudioQuickStyle.Section.FONT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$cyvinix$one4widgets$studio$StudioQuickStyle$Section = sectionMap;
   }
}
