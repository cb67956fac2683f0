package com.cyvinix.one4widgets.studio;

/**
 * Composable lambda singletons used by the studio screens.
 */
public abstract class StudioLambdas {

    /**
     * Each wrapper is built once at class load and shared by every caller. Entries 1, 5 and 7 wrap
     * palette content; the others wrap shape content.
     */
    public static final e0.a_2 lambda1 = new e0.a_2(StudioPaletteValues.lambda1Content, false, -1207980586);

    public static final e0.a_2 lambda2 = new e0.a_2(StudioShapeValues.lambda2Content, false, -582361889);

    public static final e0.a_2 lambda3 = new e0.a_2(StudioShapeValues.lambda3Content, false, 1087419831);

    public static final e0.a_2 lambda4 = new e0.a_2(StudioShapeValues.lambda4Content, false, -397400710);

    public static final e0.a_2 lambda5 = new e0.a_2(StudioPaletteValues.lambda5Content, false, 1590617791);

    public static final e0.a_2 lambda6 = new e0.a_2(StudioShapeValues.lambda6Content, false, 174391686);

    public static final e0.a_2 lambda7 = new e0.a_2(StudioPaletteValues.lambda7Content, false, -1475410667);

}
