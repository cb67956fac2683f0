package com.cyvinix.one4widgets.studio;

public abstract class StudioThemeLocals {
    public static final e0.a_2 localTint;
    public static final e0.a_2 localContentColor;
    public static final e0.a_2 localIconSize;
    public static final e0.a_2 localSpacing;
    public static final e0.a_2 localTextStyle;
    public static final e0.a_2 localShape;
    public static final e0.a_2 localElevation;
    public static final e0.a_2 localDensity;
    public static final e0.a_2 localAlpha;
    static {
        ForecastSource forecastSource = ForecastSource.tintBlock;
        localTint = new e0.a_2(forecastSource, false, -1221203208);
        StudioShapeValues studioShapeValues = StudioShapeValues.contentColorBlock;
        localContentColor = new e0.a_2(studioShapeValues, false, 888739985);
        ForecastSource forecastSource2 = ForecastSource.iconSizeBlock;
        localIconSize = new e0.a_2(forecastSource2, false, -204669781);
        ForecastSource forecastSource3 = ForecastSource.spacingBlock;
        localSpacing = new e0.a_2(forecastSource3, false, 1676474132);
        StudioShapeValues studioShapeValues2 = StudioShapeValues.textStyleBlock;
        localTextStyle = new e0.a_2(studioShapeValues2, false, -215987472);
        ForecastSource forecastSource4 = ForecastSource.shapeBlock;
        localShape = new e0.a_2(forecastSource4, false, -325837197);
        ForecastSource forecastSource5 = ForecastSource.elevationBlock;
        localElevation = new e0.a_2(forecastSource5, false, 1966818770);
        ForecastSource forecastSource6 = ForecastSource.densityBlock;
        localDensity = new e0.a_2(forecastSource6, false, -35492559);
        ForecastSource forecastSource7 = ForecastSource.alphaBlock;
        localAlpha = new e0.a_2(forecastSource7, false, -126924524);
    }
}
