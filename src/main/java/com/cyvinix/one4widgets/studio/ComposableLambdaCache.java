/*
 * Holds five composable lambdas, each wrapping one StudioSlotLabel constant. They are created once
 * in the static initializer, so every caller shares the same instances instead of building new
 * ones on each composition.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ComposableLambdaCache {
   public static final androidx.compose.runtime.internal.ComposableLambda primaryLabelLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda secondaryLabelLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda tertiaryLabelLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda quaternaryLabelLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda quinaryLabelLambda;

   static {
      StudioSlotLabel primaryContent = StudioSlotLabel.PRIMARY_LABEL;
      // Each ComposableLambdaImpl gets its own integer key, tracking turned off (false) and the
      // label constant as its block; keys must stay distinct between the five lambdas.
      primaryLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1332846587, false, primaryContent);
      StudioSlotLabel secondaryContent = StudioSlotLabel.SECONDARY_LABEL;
      secondaryLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1776502727, false, secondaryContent);
      StudioSlotLabel tertiaryContent = StudioSlotLabel.TERTIARY_LABEL;
      tertiaryLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-614368651, false, tertiaryContent);
      StudioSlotLabel quaternaryContent = StudioSlotLabel.QUATERNARY_LABEL;
      quaternaryLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-782537314, false, quaternaryContent);
      StudioSlotLabel quinaryContent = StudioSlotLabel.QUINARY_LABEL;
      quinaryLabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-858375875, false, quinaryContent);
   }
}
