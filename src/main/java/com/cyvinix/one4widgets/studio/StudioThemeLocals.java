/*
 * Creates nine composable lambdas once, when the class is first initialized, and keeps them in
 * static fields shared by every composition that reads them. Seven wrap the ForecastSource
 * constants INSTANCE_8 through INSTANCE_14, and two wrap StudioContentLambda7 constants. Each gets
 * its own fixed integer key, all distinct within this class, and is created with tracking turned
 * off.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioThemeLocals {
    /**
     * Static and final, so the same lambda object is handed to every caller for as long as the
     * class stays loaded.
     */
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
        // All of this runs once under the class-initialization lock, so all nine fields are set
        // before any other thread can read them.
        ForecastSource forecastSource = ForecastSource.INSTANCE_8;
        localTint = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1221203208, false, forecastSource);
        // localContentColor and localTextStyle are the two fields backed by StudioContentLambda7
        // rather than ForecastSource, using its REFERENCE_TITLE and EXPRESSION_HELP_TEXT
        // constants.
        StudioContentLambda7 studioShapeValues = StudioContentLambda7.REFERENCE_TITLE;
        localContentColor = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(888739985, false, studioShapeValues);
        ForecastSource forecastSource2 = ForecastSource.INSTANCE_9;
        localIconSize = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-204669781, false, forecastSource2);
        ForecastSource forecastSource3 = ForecastSource.INSTANCE_10;
        localSpacing = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1676474132, false, forecastSource3);
        StudioContentLambda7 studioShapeValues2 = StudioContentLambda7.EXPRESSION_HELP_TEXT;
        localTextStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-215987472, false, studioShapeValues2);
        ForecastSource forecastSource4 = ForecastSource.INSTANCE_11;
        localShape = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-325837197, false, forecastSource4);
        ForecastSource forecastSource5 = ForecastSource.INSTANCE_12;
        localElevation = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1966818770, false, forecastSource5);
        ForecastSource forecastSource6 = ForecastSource.INSTANCE_13;
        localDensity = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-35492559, false, forecastSource6);
        ForecastSource forecastSource7 = ForecastSource.INSTANCE_14;
        localAlpha = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-126924524, false, forecastSource7);
    }
}
