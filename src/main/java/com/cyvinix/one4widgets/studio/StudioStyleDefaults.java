package com.cyvinix.one4widgets.studio;

public abstract class StudioStyleDefaults {

    /**
     * Built once at class load, each with a fixed key.
     */
    public static final e0.a_2 startLambda;

    public static final e0.a_2 endLambda;

    static {
        BaseWidgetProvider icon = BaseWidgetProvider.START;
        startLambda = new e0.a_2(icon, false, -1450985758);
        Placement icon2 = Placement.END;
        endLambda = new e0.a_2(icon2, false, 1586884219);
    }
}
