package com.cyvinix.one4widgets.studio;

/**
 * Shared content holders, built once when the class loads; every caller gets the same instance.
 */
public abstract class ComposableLambdas {
    public static final e0.a_2 firstContent = new e0.a_2(ForecastSource.first, false, 2122048235);
    public static final e0.a_2 studioContent = new e0.a_2(StudioContentLambda7.content, false, -857919276);
    public static final e0.a_2 secondContent = new e0.a_2(ForecastSource.second, false, -734684142);
    public static final e0.a_2 thirdContent = new e0.a_2(ForecastSource.third, false, 119331718);
    public static final e0.a_2 fourthContent = new e0.a_2(ForecastSource.fourth, false, 1044997706);
}
