package com.cyvinix.one4widgets.studio;

/**
 * Both styles are built once, during class initialization, from content held on
 * BaseWidgetProvider.
 */
public abstract class StudioStyles {
    public static final e0.a_2 emphasisStyle;
    public static final e0.a_2 normalStyle;

    static {
        BaseWidgetProvider property1;
        BaseWidgetProvider property12;
        property1 = BaseWidgetProvider.normalStyleContent;
        normalStyle = new e0.a_2(property1, false, 735136529);
        property12 = BaseWidgetProvider.emphasisStyleContent;
        emphasisStyle = new e0.a_2(property12, false, 579155987);
    }
}
