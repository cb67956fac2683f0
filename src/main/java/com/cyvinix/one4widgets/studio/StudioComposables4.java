package com.cyvinix.one4widgets.studio;

public abstract class StudioComposables4 {
   /**
    * Both holders are built once at class load and shared by all callers, each with its own fixed
    * key.
    */
   public static final e0.a_2 pageContent;
   public static final e0.a_2 pageContentAlt;

   static {
      StudioContentBlocks pageBlock = StudioContentBlocks.pageContent;
      pageContent = new e0.a_2(pageBlock, false, 520285996);
      StudioContentBlocks pageAltBlock = StudioContentBlocks.pageContentAlt;
      pageContentAlt = new e0.a_2(pageAltBlock, false, 1423206574);
   }
}
