package com.cyvinix.one4widgets.studio;

import persistent.map.ComposableLambda;

/**
 * Composable lambdas built once at class load. Each one pairs a content lambda with a fixed
 * integer key, which is passed as given.
 */
public abstract class StudioKeys {
    public static final ComposableLambda keyOne = new ComposableLambda(ForecastSource.keyOneContent, false, -326648852);
    public static final ComposableLambda keyTwo = new ComposableLambda(ForecastSource.keyTwoContent, false, -712112683);
    public static final ComposableLambda keyThree = new ComposableLambda(ForecastSource.keyThreeContent, false, 964110959);
    public static final ComposableLambda keyFour = new ComposableLambda(ForecastSource.keyFourContent, false, 1462667761);
    public static final ComposableLambda keyFive = new ComposableLambda(StudioContentLambda7.DELETE_SIZE_LAYOUT_DIALOG, false, -452115146);
    public static final ComposableLambda keySix = new ComposableLambda(StudioContentLambda7.DELETE_SIZE_LAYOUT_HINT, false, -202836745);
}
