package com.cyvinix.one4widgets.studio;

/**
 * Single composable slot wrapping BaseWidgetProvider.alternateContent, created once when the class
 * loads.
 */
public abstract class ComposableConstants {

    public static final e0.a_2 alternateContent = new e0.a_2(BaseWidgetProvider.alternateContent, false, 1573403272);
}
