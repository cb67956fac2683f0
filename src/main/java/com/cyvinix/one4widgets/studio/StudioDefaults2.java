package com.cyvinix.one4widgets.studio;

public abstract class StudioDefaults2 {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final e0.a_2 defaultStyle = new e0.a_2(ComposableContent.EMPTY, false, -205016604);
}
