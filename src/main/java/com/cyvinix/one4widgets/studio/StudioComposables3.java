package com.cyvinix.one4widgets.studio;

/**
 * Fixed composable slots for the theme, icon and cover contents of BaseWidgetProvider.
 */
public abstract class StudioComposables3 {

    public static final e0.a_2 themeContent = new e0.a_2(BaseWidgetProvider.theme, false, 1714181240);

    public static final e0.a_2 iconContent = new e0.a_2(BaseWidgetProvider.icon, false, 1844045818);

    public static final e0.a_2 coverContent = new e0.a_2(BaseWidgetProvider.cover, false, -1018911714);
}
