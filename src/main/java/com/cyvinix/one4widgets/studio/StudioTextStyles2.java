package com.cyvinix.one4widgets.studio;

/**
 * Holds one shared style per text role. The class is abstract and declares only static fields.
 */
public abstract class StudioTextStyles2 {
    public static final androidx.compose.runtime.internal.ComposableLambda accentStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda batteryStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda buttonStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda captionStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda chipStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda dateStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda emphasisStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda footnoteStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda headerStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda heartStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda hintStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda highlightStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda labelStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda musicStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda mutedStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda overlineStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda stepsStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda strongStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda subtitleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda timeStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda titleStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda unitStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda valueStyle;
    public static final androidx.compose.runtime.internal.ComposableLambda weatherStyle;

    static {
        StyleBlock styleBlock = StyleBlock.TITLE;
        // Every style passes false and its own int, and no two fields share the same int.
        titleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1908811922, false, styleBlock);
        StyleBlock styleBlock2 = StyleBlock.SUBTITLE;
        subtitleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2039764791, false, styleBlock2);
        StyleBlock styleBlock3 = StyleBlock.CAPTION;
        captionStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1955918732, false, styleBlock3);
        StyleBlock styleBlock4 = StyleBlock.BODY;
        bodyStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1278446090, false, styleBlock4);
        StyleBlock styleBlock5 = StyleBlock.LABEL;
        labelStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(301689675, false, styleBlock5);
        StyleBlock styleBlock6 = StyleBlock.HINT;
        hintStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-675066740, false, styleBlock6);
        StyleBlock styleBlock7 = StyleBlock.FOOTNOTE;
        footnoteStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1651823155, false, styleBlock7);
        StyleBlock styleBlock8 = StyleBlock.OVERLINE;
        overlineStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1666387726, false, styleBlock8);
        StyleBlock styleBlock9 = StyleBlock.BUTTON;
        buttonStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(689631311, false, styleBlock9);
        StyleBlock styleBlock10 = StyleBlock.HEADER;
        headerStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-287125104, false, styleBlock10);
        StyleBlock styleBlock11 = StyleBlock.CHIP;
        chipStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1263881519, false, styleBlock11);
        // Emphasis, strong, muted, accent, highlight and steps take a BaseWidgetProvider constant
        // rather than a StyleBlock. The other nineteen styles use StyleBlock.
        BaseWidgetProvider baseWidgetProvider = BaseWidgetProvider.EMPHASIS;
        emphasisStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1382682633, false, baseWidgetProvider);
        BaseWidgetProvider baseWidgetProvider2 = BaseWidgetProvider.STRONG;
        strongStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2118617658, false, baseWidgetProvider2);
        BaseWidgetProvider baseWidgetProvider3 = BaseWidgetProvider.MUTED;
        mutedStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1007070156, false, baseWidgetProvider3);
        BaseWidgetProvider baseWidgetProvider4 = BaseWidgetProvider.ACCENT;
        accentStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(366352198, false, baseWidgetProvider4);
        BaseWidgetProvider baseWidgetProvider5 = BaseWidgetProvider.HIGHLIGHT;
        highlightStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(921703663, false, baseWidgetProvider5);
        StyleBlock styleBlock12 = StyleBlock.VALUE;
        valueStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(967768107, false, styleBlock12);
        StyleBlock styleBlock13 = StyleBlock.UNIT;
        unitStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(828982700, false, styleBlock13);
        StyleBlock styleBlock14 = StyleBlock.TIME;
        timeStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1805560143, false, styleBlock14);
        StyleBlock styleBlock15 = StyleBlock.DATE;
        dateStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(412626479, false, styleBlock15);
        StyleBlock styleBlock16 = StyleBlock.WEATHER;
        weatherStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1005133690, false, styleBlock16);
        StyleBlock styleBlock17 = StyleBlock.MUSIC;
        musicStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1143919097, false, styleBlock17);
        StyleBlock styleBlock18 = StyleBlock.BATTERY;
        batteryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(273841072, false, styleBlock18);
        BaseWidgetProvider baseWidgetProvider6 = BaseWidgetProvider.STEPS;
        stepsStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985383738, false, baseWidgetProvider6);
        StyleBlock styleBlock19 = StyleBlock.HEART;
        heartStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-170436979, false, styleBlock19);
    }
}
