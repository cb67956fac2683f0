package com.cyvinix.one4widgets.studio;

public abstract class StudioComposables4 {
   /**
    * Both holders are built once at class load and shared by all callers, each with its own fixed
    * key. Inferred: ForecastSource's done and cancel labels (app.jobs.StudioLambda closes a dialog
    * with the second).
    */
   public static final androidx.compose.runtime.internal.ComposableLambda pageContent;
   public static final androidx.compose.runtime.internal.ComposableLambda pageContentAlt;

   static {
      ForecastSource pageBlock = ForecastSource.INSTANCE_14;
      pageContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(520285996, false, pageBlock);
      ForecastSource pageAltBlock = ForecastSource.INSTANCE_15;
      pageContentAlt = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1423206574, false, pageAltBlock);
   }
}
