package com.cyvinix.one4widgets.studio;

/**
 * Field names follow declaration order, not the constant they wrap; for example, secondPreset
 * wraps PresetContentLambda.THIRD.
 */
public abstract class PresetModifiers {
    /**
     * Every entry passes false and its own integer, and no two fields share the same integer.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(1823114704, false, StudioContentLambda7.FIRST);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-250240776, false, PresetContentLambda.THIRD);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1058680867, false, PresetContentLambda.FOURTH);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1013645869, false, PresetContentLambda.FIFTH);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(364569866, false, PresetContentLambda.SIXTH);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sixthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1929251654, false, StudioContentLambda7.THIRD);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl seventhPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-191264689, false, ForecastSource.FIRST);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl eighthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(22352397, false, ForecastSource.SECOND);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ninthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1862665056, false, ForecastSource.THIRD);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tenthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(758712354, false, PresetContentLambda.FIRST);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl eleventhPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(1606293944, false, StudioContentLambda7.SECOND);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl twelfthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(172429271, false, PresetContentLambda.SECOND);
}
