package com.cyvinix.one4widgets.studio;

public abstract class StudioComposables4 {
   /**
    * Both holders are built once at class load and shared by all callers, each with its own fixed
    * key.
    */
   public static final androidx.compose.runtime.internal.ComposableLambda pageContent;
   public static final androidx.compose.runtime.internal.ComposableLambda pageContentAlt;

   static {
      StudioContentBlocks pageBlock = StudioContentBlocks.pageContent;
      pageContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(520285996, false, pageBlock);
      StudioContentBlocks pageAltBlock = StudioContentBlocks.pageContentAlt;
      pageContentAlt = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1423206574, false, pageAltBlock);
   }
}
