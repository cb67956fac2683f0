/*
 * Holds twenty-five static composable lambdas, each built once in the static initializer. Each one
 * wraps a singleton from StudioActionLambda3 or ForecastSource with composableLambdaInstance,
 * using its own integer key and false as the second argument. Callers read the fields directly,
 * and nothing recomputes them, so every use of a field shares one wrapper instance. The field
 * names do not describe what they wrap, so pick a field by the instance it wraps, not by its name.
 */
package com.cyvinix.one4widgets.studio;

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

    /*
     * Which instance each field wraps is inferred, not given. The nineteen menu labels (Function2) are
     * StudioActionLambda3's indices 2 to 20, which no other file names: taken in the order the
     * shrinker sorts the holder's lambdas (lambda-1, lambda-10, lambda-11, lambda-17 ... lambda-2,
     * lambda-20 ...), they line up with every entry whose action shows its label: value duplicates
     * (GroupAction 1), time pastes a copied style (shown only while pendingEdit holds one), weather
     * moves into a group, music ungroups, caption is the leading icon (Rounded.SaveAs), footnote
     * opens the home setup and overline the permission screen. The six TextButton contents
     * (Function3 with a RowScope) are ForecastSource's: accent (the error dialog's button, which
     * acknowledges it) and highlight (the button that only clears the pending dialog) are its OK
     * labels; the four that no file reads take the run around accent (18 to 23).
     */
    static {
        // The first read of StudioActionLambda3 triggers that class's initialization. If that
        // throws, this initializer fails, and every field here becomes unusable for the rest of
        // the process.
        StudioActionLambda3 styleBlock = StudioActionLambda3.versions;
        // The integer first argument is the key Compose uses for this lambda's group; all
        // twenty-five keys in this block are distinct, so copying a line without changing its key
        // would give two wrappers the same key.
        titleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1908811922, false, styleBlock);
        StudioActionLambda3 styleBlock2 = StudioActionLambda3.saveNewPreset;
        subtitleStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2039764791, false, styleBlock2);
        StudioActionLambda3 styleBlock3 = StudioActionLambda3.saveAsIcon;
        captionStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1955918732, false, styleBlock3);
        StudioActionLambda3 styleBlock4 = StudioActionLambda3.exportDesign;
        bodyStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1278446090, false, styleBlock4);
        StudioActionLambda3 styleBlock5 = StudioActionLambda3.exportImage;
        labelStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(301689675, false, styleBlock5);
        StudioActionLambda3 styleBlock6 = StudioActionLambda3.homePreview;
        hintStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-675066740, false, styleBlock6);
        StudioActionLambda3 styleBlock7 = StudioActionLambda3.homeSetup;
        footnoteStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1651823155, false, styleBlock7);
        StudioActionLambda3 styleBlock8 = StudioActionLambda3.permissions;
        overlineStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1666387726, false, styleBlock8);
        StudioActionLambda3 styleBlock9 = StudioActionLambda3.linkedStyles;
        // buttonStyle wraps linkedStyles, and chipStyle further down wraps
        // personalizationControls; neither name says so.
        buttonStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(689631311, false, styleBlock9);
        StudioActionLambda3 styleBlock10 = StudioActionLambda3.personalize;
        headerStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-287125104, false, styleBlock10);
        StudioActionLambda3 styleBlock11 = StudioActionLambda3.personalizationControls;
        chipStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1263881519, false, styleBlock11);
        // Emphasis, strong, muted, accent, highlight and steps take a ForecastSource constant
        // rather than a StudioActionLambda3. The other nineteen styles use StudioActionLambda3.
        ForecastSource baseWidgetProvider = ForecastSource.INSTANCE_18;
        // ForecastSource constants are taken out of numeric order: 18, 19, 20 and 21 here, then 25
        // and 23 further down. Constants 22 and 24 are not used in this block.
        emphasisStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1382682633, false, baseWidgetProvider);
        ForecastSource baseWidgetProvider2 = ForecastSource.INSTANCE_19;
        strongStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2118617658, false, baseWidgetProvider2);
        ForecastSource baseWidgetProvider3 = ForecastSource.INSTANCE_20;
        mutedStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1007070156, false, baseWidgetProvider3);
        ForecastSource baseWidgetProvider4 = ForecastSource.INSTANCE_21;
        accentStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(366352198, false, baseWidgetProvider4);
        ForecastSource baseWidgetProvider5 = ForecastSource.INSTANCE_25;
        // highlightStyle is the only wrapper over INSTANCE_25.
        highlightStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(921703663, false, baseWidgetProvider5);
        // The remaining StudioActionLambda3 wrappers map one to one: duplicate to value,
        // copyAppearance to unit, pasteAppearance to time, groupWith to date, moveToGroup to
        // weather, ungroup to music, deleteMenu to battery and groupWithAlt to heart.
        StudioActionLambda3 styleBlock12 = StudioActionLambda3.duplicate;
        valueStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(967768107, false, styleBlock12);
        StudioActionLambda3 styleBlock13 = StudioActionLambda3.copyAppearance;
        unitStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(828982700, false, styleBlock13);
        StudioActionLambda3 styleBlock14 = StudioActionLambda3.pasteAppearance;
        timeStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1805560143, false, styleBlock14);
        StudioActionLambda3 styleBlock15 = StudioActionLambda3.groupWith;
        dateStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(412626479, false, styleBlock15);
        StudioActionLambda3 styleBlock16 = StudioActionLambda3.moveToGroup;
        weatherStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1005133690, false, styleBlock16);
        StudioActionLambda3 styleBlock17 = StudioActionLambda3.ungroup;
        musicStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1143919097, false, styleBlock17);
        StudioActionLambda3 styleBlock18 = StudioActionLambda3.deleteMenu;
        // batteryStyle wraps the delete menu entry, not anything about a battery.
        batteryStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(273841072, false, styleBlock18);
        ForecastSource baseWidgetProvider6 = ForecastSource.INSTANCE_23;
        // stepsStyle is the one ForecastSource wrapper set after the StudioActionLambda3 run
        // resumes.
        stepsStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-985383738, false, baseWidgetProvider6);
        // groupWithAlt gets its own wrapper and key, separate from groupWith under dateStyle, so
        // swapping the two fields changes which key each piece of content is composed under.
        StudioActionLambda3 styleBlock19 = StudioActionLambda3.groupWithAlt;
        heartStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-170436979, false, styleBlock19);
    }
}
