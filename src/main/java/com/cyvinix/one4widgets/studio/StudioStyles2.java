package com.cyvinix.one4widgets.studio;

/**
 * Three shared styles, built once when the class loads, so every use gets the same instances.
 */
public abstract class StudioStyles2 {
    public static final e0.a_2 titleStyle;
    public static final e0.a_2 bodyStyle;
    public static final e0.a_2 captionStyle;

    static {
        BaseWidgetProvider baseWidgetProvider = BaseWidgetProvider.TITLE;
        titleStyle = new e0.a_2(baseWidgetProvider, false, -1396143568);
        BaseWidgetProvider baseWidgetProvider2 = BaseWidgetProvider.BODY;
        bodyStyle = new e0.a_2(baseWidgetProvider2, false, -1404142542);
        StudioCaptionContent captionContent = StudioCaptionContent.CAPTION;
        captionStyle = new e0.a_2(captionContent, false, -1711454793);
    }
}
