package com.cyvinix.one4widgets.studio;

public abstract class StudioShapeLocals {
    public static final e0.a_2 localCornerShape;
    public static final e0.a_2 localBorder;
    static {
        ForecastSource forecastSource = ForecastSource.cornerShapeBlock;
        localCornerShape = new e0.a_2(forecastSource, false, -84878903);
        ForecastSource forecastSource2 = ForecastSource.borderBlock;
        localBorder = new e0.a_2(forecastSource2, false, -1032930869);
    }
}
