package com.cyvinix.one4widgets.studio;

public abstract class ToolbarIconHolder {
    /**
     * Built once at class load and shared by every toolbar that uses it.
     */
    public static final e0.a_2 more;

    static {
        more = new e0.a_2(IconId.MORE, false, 1714607791);
    }
}
