package com.cyvinix.one4widgets.studio;

/**
 * Single composable slot wrapping BaseWidgetProvider.alternateContent, created once when the class
 * loads.
 */
public abstract class ComposableConstants {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl alternateContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1573403272, false, BaseWidgetProvider.alternateContent);
}
