package com.cyvinix.one4widgets.studio;

/**
 * Field names follow declaration order, not the constant they wrap; for example, secondPreset
 * wraps PresetContentLambda.THIRD.
 */
public abstract class PresetModifiers {
    /**
     * Every entry passes false and its own integer, and no two fields share the same integer.
     */
    public static final e0.a_2 firstPreset = new e0.a_2(StudioContentLambda7.FIRST, false, 1823114704);
    public static final e0.a_2 secondPreset = new e0.a_2(PresetContentLambda.THIRD, false, -250240776);
    public static final e0.a_2 thirdPreset = new e0.a_2(PresetContentLambda.FOURTH, false, -1058680867);
    public static final e0.a_2 fourthPreset = new e0.a_2(PresetContentLambda.FIFTH, false, -1013645869);
    public static final e0.a_2 fifthPreset = new e0.a_2(PresetContentLambda.SIXTH, false, 364569866);
    public static final e0.a_2 sixthPreset = new e0.a_2(StudioContentLambda7.THIRD, false, -1929251654);
    public static final e0.a_2 seventhPreset = new e0.a_2(ForecastSource.FIRST, false, -191264689);
    public static final e0.a_2 eighthPreset = new e0.a_2(ForecastSource.SECOND, false, 22352397);
    public static final e0.a_2 ninthPreset = new e0.a_2(ForecastSource.THIRD, false, -1862665056);
    public static final e0.a_2 tenthPreset = new e0.a_2(PresetContentLambda.FIRST, false, 758712354);
    public static final e0.a_2 eleventhPreset = new e0.a_2(StudioContentLambda7.SECOND, false, 1606293944);
    public static final e0.a_2 twelfthPreset = new e0.a_2(PresetContentLambda.SECOND, false, 172429271);
}
