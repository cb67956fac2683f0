package com.cyvinix.one4widgets.studio;

public abstract class StudioThemeLocals {
    public static final androidx.compose.runtime.internal.ComposableLambda localTint;
    public static final androidx.compose.runtime.internal.ComposableLambda localContentColor;
    public static final androidx.compose.runtime.internal.ComposableLambda localIconSize;
    public static final androidx.compose.runtime.internal.ComposableLambda localSpacing;
    public static final androidx.compose.runtime.internal.ComposableLambda localTextStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda localShape;
    public static final androidx.compose.runtime.internal.ComposableLambda localElevation;
    public static final androidx.compose.runtime.internal.ComposableLambda localDensity;
    public static final androidx.compose.runtime.internal.ComposableLambda localAlpha;
    static {
        ForecastSource forecastSource = ForecastSource.tintBlock;
        localTint = new androidx.compose.runtime.internal.ComposableLambda(forecastSource, false, -1221203208);
        StudioShapeValues studioShapeValues = StudioShapeValues.contentColorBlock;
        localContentColor = new androidx.compose.runtime.internal.ComposableLambda(studioShapeValues, false, 888739985);
        ForecastSource forecastSource2 = ForecastSource.iconSizeBlock;
        localIconSize = new androidx.compose.runtime.internal.ComposableLambda(forecastSource2, false, -204669781);
        ForecastSource forecastSource3 = ForecastSource.spacingBlock;
        localSpacing = new androidx.compose.runtime.internal.ComposableLambda(forecastSource3, false, 1676474132);
        StudioShapeValues studioShapeValues2 = StudioShapeValues.textStyleBlock;
        localTextStyle = new androidx.compose.runtime.internal.ComposableLambda(studioShapeValues2, false, -215987472);
        ForecastSource forecastSource4 = ForecastSource.shapeBlock;
        localShape = new androidx.compose.runtime.internal.ComposableLambda(forecastSource4, false, -325837197);
        ForecastSource forecastSource5 = ForecastSource.elevationBlock;
        localElevation = new androidx.compose.runtime.internal.ComposableLambda(forecastSource5, false, 1966818770);
        ForecastSource forecastSource6 = ForecastSource.densityBlock;
        localDensity = new androidx.compose.runtime.internal.ComposableLambda(forecastSource6, false, -35492559);
        ForecastSource forecastSource7 = ForecastSource.alphaBlock;
        localAlpha = new androidx.compose.runtime.internal.ComposableLambda(forecastSource7, false, -126924524);
    }
}
