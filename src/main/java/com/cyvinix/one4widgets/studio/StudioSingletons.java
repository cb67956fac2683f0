package com.cyvinix.one4widgets.studio;

public abstract class StudioSingletons {
    /**
     * Built once when the class initialises, so every caller shares the same three instances.
     */
    public static final e0.a_2 disabledStyle;
    public static final e0.a_2 selectedStyle;
    public static final e0.a_2 toggleStyle;

    static {
        StudioStyleLambda toggleLambda = StudioStyleLambda.TOGGLE;
        toggleStyle = new e0.a_2(toggleLambda, false, 1274116663);
        StudioStyleLambda selectedLambda = StudioStyleLambda.SELECTED;
        selectedStyle = new e0.a_2(selectedLambda, false, 1801510713);
        StudioDisabledLambda disabledLambda = StudioDisabledLambda.INSTANCE;
        disabledStyle = new e0.a_2(disabledLambda, false, -336197570);
    }
}
