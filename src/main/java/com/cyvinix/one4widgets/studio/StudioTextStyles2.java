package com.cyvinix.one4widgets.studio;

/**
 * Holds one shared style per text role. The class is abstract and declares only static fields.
 */
public abstract class StudioTextStyles2 {
    public static final e0.a_2 accentStyle;
    public static final e0.a_2 batteryStyle;
    public static final e0.a_2 bodyStyle;
    public static final e0.a_2 buttonStyle;
    public static final e0.a_2 captionStyle;
    public static final e0.a_2 chipStyle;
    public static final e0.a_2 dateStyle;
    public static final e0.a_2 emphasisStyle;
    public static final e0.a_2 footnoteStyle;
    public static final e0.a_2 headerStyle;
    public static final e0.a_2 heartStyle;
    public static final e0.a_2 hintStyle;
    public static final e0.a_2 highlightStyle;
    public static final e0.a_2 labelStyle;
    public static final e0.a_2 musicStyle;
    public static final e0.a_2 mutedStyle;
    public static final e0.a_2 overlineStyle;
    public static final e0.a_2 stepsStyle;
    public static final e0.a_2 strongStyle;
    public static final e0.a_2 subtitleStyle;
    public static final e0.a_2 timeStyle;
    public static final e0.a_2 titleStyle;
    public static final e0.a_2 unitStyle;
    public static final e0.a_2 valueStyle;
    public static final e0.a_2 weatherStyle;

    static {
        StyleBlock styleBlock = StyleBlock.TITLE;
        // Every style passes false and its own int, and no two fields share the same int.
        titleStyle = new e0.a_2(styleBlock, false, 1908811922);
        StyleBlock styleBlock2 = StyleBlock.SUBTITLE;
        subtitleStyle = new e0.a_2(styleBlock2, false, -2039764791);
        StyleBlock styleBlock3 = StyleBlock.CAPTION;
        captionStyle = new e0.a_2(styleBlock3, false, 1955918732);
        StyleBlock styleBlock4 = StyleBlock.BODY;
        bodyStyle = new e0.a_2(styleBlock4, false, 1278446090);
        StyleBlock styleBlock5 = StyleBlock.LABEL;
        labelStyle = new e0.a_2(styleBlock5, false, 301689675);
        StyleBlock styleBlock6 = StyleBlock.HINT;
        hintStyle = new e0.a_2(styleBlock6, false, -675066740);
        StyleBlock styleBlock7 = StyleBlock.FOOTNOTE;
        footnoteStyle = new e0.a_2(styleBlock7, false, -1651823155);
        StyleBlock styleBlock8 = StyleBlock.OVERLINE;
        overlineStyle = new e0.a_2(styleBlock8, false, 1666387726);
        StyleBlock styleBlock9 = StyleBlock.BUTTON;
        buttonStyle = new e0.a_2(styleBlock9, false, 689631311);
        StyleBlock styleBlock10 = StyleBlock.HEADER;
        headerStyle = new e0.a_2(styleBlock10, false, -287125104);
        StyleBlock styleBlock11 = StyleBlock.CHIP;
        chipStyle = new e0.a_2(styleBlock11, false, -1263881519);
        // Emphasis, strong, muted, accent, highlight and steps take a BaseWidgetProvider constant
        // rather than a StyleBlock. The other nineteen styles use StyleBlock.
        BaseWidgetProvider baseWidgetProvider = BaseWidgetProvider.EMPHASIS;
        emphasisStyle = new e0.a_2(baseWidgetProvider, false, 1382682633);
        BaseWidgetProvider baseWidgetProvider2 = BaseWidgetProvider.STRONG;
        strongStyle = new e0.a_2(baseWidgetProvider2, false, 2118617658);
        BaseWidgetProvider baseWidgetProvider3 = BaseWidgetProvider.MUTED;
        mutedStyle = new e0.a_2(baseWidgetProvider3, false, -1007070156);
        BaseWidgetProvider baseWidgetProvider4 = BaseWidgetProvider.ACCENT;
        accentStyle = new e0.a_2(baseWidgetProvider4, false, 366352198);
        BaseWidgetProvider baseWidgetProvider5 = BaseWidgetProvider.HIGHLIGHT;
        highlightStyle = new e0.a_2(baseWidgetProvider5, false, 921703663);
        StyleBlock styleBlock12 = StyleBlock.VALUE;
        valueStyle = new e0.a_2(styleBlock12, false, 967768107);
        StyleBlock styleBlock13 = StyleBlock.UNIT;
        unitStyle = new e0.a_2(styleBlock13, false, 828982700);
        StyleBlock styleBlock14 = StyleBlock.TIME;
        timeStyle = new e0.a_2(styleBlock14, false, 1805560143);
        StyleBlock styleBlock15 = StyleBlock.DATE;
        dateStyle = new e0.a_2(styleBlock15, false, 412626479);
        StyleBlock styleBlock16 = StyleBlock.WEATHER;
        weatherStyle = new e0.a_2(styleBlock16, false, -1005133690);
        StyleBlock styleBlock17 = StyleBlock.MUSIC;
        musicStyle = new e0.a_2(styleBlock17, false, -1143919097);
        StyleBlock styleBlock18 = StyleBlock.BATTERY;
        batteryStyle = new e0.a_2(styleBlock18, false, 273841072);
        BaseWidgetProvider baseWidgetProvider6 = BaseWidgetProvider.STEPS;
        stepsStyle = new e0.a_2(baseWidgetProvider6, false, -985383738);
        StyleBlock styleBlock19 = StyleBlock.HEART;
        heartStyle = new e0.a_2(styleBlock19, false, -170436979);
    }
}
