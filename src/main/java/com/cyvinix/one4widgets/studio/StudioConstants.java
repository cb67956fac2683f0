package com.cyvinix.one4widgets.studio;

/**
 * Both values are built once at class load and shared by every use.
 */
public abstract class StudioConstants {
    public static final e0.a_2 stylePrimary = new e0.a_2(StudioContentBodies.primary, false, -157130994);
    public static final e0.a_2 styleSecondary = new e0.a_2(StudioSheetBodies.secondary, false, 1735313133);
}
