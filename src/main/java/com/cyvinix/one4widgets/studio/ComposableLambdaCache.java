package com.cyvinix.one4widgets.studio;

/**
 * Composable lambdas are built once at class initialization, so every caller shares the same
 * instances instead of creating new ones.
 */
public abstract class ComposableLambdaCache {
   public static final e0.a_2 primaryLabelLambda;
   public static final e0.a_2 secondaryLabelLambda;
   public static final e0.a_2 tertiaryLabelLambda;
   public static final e0.a_2 quaternaryLabelLambda;
   public static final e0.a_2 quinaryLabelLambda;

   static {
      BaseWidgetProvider primaryContent = BaseWidgetProvider.PRIMARY_LABEL;
      primaryLabelLambda = new e0.a_2(primaryContent, false, 1332846587);
      BaseWidgetProvider secondaryContent = BaseWidgetProvider.SECONDARY_LABEL;
      secondaryLabelLambda = new e0.a_2(secondaryContent, false, -1776502727);
      LabelContent tertiaryContent = LabelContent.TERTIARY_LABEL;
      tertiaryLabelLambda = new e0.a_2(tertiaryContent, false, -614368651);
      LabelContent quaternaryContent = LabelContent.QUATERNARY_LABEL;
      quaternaryLabelLambda = new e0.a_2(quaternaryContent, false, -782537314);
      LabelContent quinaryContent = LabelContent.QUINARY_LABEL;
      quinaryLabelLambda = new e0.a_2(quinaryContent, false, -858375875);
   }
}
