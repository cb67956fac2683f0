package com.cyvinix.one4widgets.studio;

/**
 * Single composable slot wrapping BaseWidgetProvider.defaultContent, created once when the class
 * loads.
 */
public abstract class StudioComposable {

    public static final e0.a_2 defaultContent = new e0.a_2(BaseWidgetProvider.defaultContent, false, -999551570);
}
