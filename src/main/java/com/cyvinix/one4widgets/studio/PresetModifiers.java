package com.cyvinix.one4widgets.studio;

/**
 * Field names follow declaration order, not the constant they wrap; for example, secondPreset
 * wraps ForecastSource.INSTANCE_2. The pack screen's: its three field labels are StudioContentLambda7's
 * pack key password, pack version and source token; its buttons ForecastSource's run of apply, cancel,
 * continue, delete, delete with the source token and close (inferred by use and order, not proven).
 */
public abstract class PresetModifiers {
    /**
     * Every entry passes false and its own integer, and no two fields share the same integer.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(1823114704, false, StudioContentLambda7.PACK_KEY_PASSWORD_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-250240776, false, ForecastSource.INSTANCE_2);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1058680867, false, ForecastSource.INSTANCE_3);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1013645869, false, ForecastSource.INSTANCE_4);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(364569866, false, ForecastSource.INSTANCE_5);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sixthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1929251654, false, StudioContentLambda7.SOURCE_TOKEN_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl seventhPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-191264689, false, ForecastSource.INSTANCE_6);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl eighthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(22352397, false, ForecastSource.INSTANCE_7);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ninthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1862665056, false, ForecastSource.INSTANCE_4);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tenthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(758712354, false, ForecastSource.INSTANCE_0);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl eleventhPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(1606293944, false, StudioContentLambda7.PACK_VERSION_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl twelfthPreset = new androidx.compose.runtime.internal.ComposableLambdaImpl(172429271, false, ForecastSource.INSTANCE_1);
}
