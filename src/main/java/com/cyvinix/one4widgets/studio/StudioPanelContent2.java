/*
 * Draws a scrollable color editor in Jetpack Compose from a group of MutableState objects that the
 * constructor stores in generically named fields and invoke casts back for variant 0. A row shows
 * a swatch of the current color next to its hex code. Below it come hue, saturation, brightness
 * and opacity gradient sliders, a hex text field, a switch that reveals red, green and blue
 * sliders, color presets and a hint. The color state holds a packed ARGB long; hue runs from 0 to
 * 360, while saturation, brightness and alpha are multiplied by 100 onto 0 to 100 sliders. Any
 * variant other than 0 returns Unit and emits nothing.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class serves five studio panels. The constructor used fixes variant, and invoke casts
 * the shared fields by that variant, so a field's runtime type depends entirely on which
 * constructor built the instance. Variants 1 to 4, which no file constructs, stand in
 * StudioPanelContent2Uncalled.
 */
public final class StudioPanelContent2 extends Lambda implements Function2 {

    // Selects which studio panel this composable lambda renders.
    public final int variant;
    /**
     * Holds the AppPalette in variant 0; invoke reads its cardRaised and outline colors for the
     * swatch.
     */
    public final Object owner;
    /**
     * Holds the current color as a packed ARGB number read through longValue(). The swatch, the
     * hex caption, the opacity gradient and the RGB sliders all derive from it.
     */
    public final androidx.compose.runtime.MutableState primaryState;
    /**
     * Holds the brightness state in variant 0. Its value is passed straight into HSVToColor, so it
     * is a fraction rather than a percentage.
     */
    public final Object support;
    /**
     * Holds the hex text state in variant 0; invoke casts its value to String for the text field.
     */
    public final Object environment;
    /**
     * Holds the hue state in degrees; the hue slider range is 0 to 360.
     */
    public final androidx.compose.runtime.MutableState secondaryState;
    /**
     * Holds the Boolean state behind the RGB switch; when true, the red, green and blue sliders
     * are composed.
     */
    public final Object handler;
    /**
     * Holds the alpha state in variant 0. It is shown multiplied by 100, so 0.5 sits at 50 on the
     * opacity slider.
     */
    public final Object payload;
    /**
     * Holds the saturation state in variant 0. It is used both as an HSV fraction and, multiplied
     * by 100, as a slider position.
     */
    public final Object selection;

    public StudioPanelContent2(app.navigation.AppPalette colors, androidx.compose.runtime.MutableState colorState, androidx.compose.runtime.MutableState hueState, androidx.compose.runtime.MutableState alphaState,
            androidx.compose.runtime.MutableState saturationState, androidx.compose.runtime.MutableState brightnessState, androidx.compose.runtime.MutableState hexState, androidx.compose.runtime.MutableState rgbState) {
        // The arity of 2 matches invoke, which takes the composer and the changed flags.
        super(2);
        // Only variant 0 has drawing code in invoke, so an instance built here renders the color
        // editor.
        this.variant = 0;
        this.owner = colors;
        this.primaryState = colorState;
        this.secondaryState = hueState;
        this.payload = alphaState;
        this.selection = saturationState;
        this.support = brightnessState;
        this.environment = hexState;
        this.handler = rgbState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Used as the start of the chain for the swatch, spacer and scroll modifiers.
        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                    // When the changed flags masked with 0xb equal 2 and composer.getSkipping() holds, K is
                    // called and nothing below is emitted for this pass.
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column is capped at a maximum height of 480 and scrolls vertically.
                        // Its scroll state is remembered, so the offset survives recomposition and
                        // starts at 0 on first composition.
                        androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(
                                app.catalog.CatalogGlue.heightIn(baseModifier, Float.NaN, 480),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // The same 12 is used as the gap between column children and as the spacer
                        // width between the swatch and its hex caption.
                        float spacing = 12;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        // The hash and locals are read before the node starts, because they
                        // describe the position in the composition where the node is placed.
                        int columnKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Starts the column's layout node. On first insertion a new node is
                        // created from the ComposeUiNode factory; on later passes the existing
                        // node is reused. The matching endNode is the last call in this branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written on insertion, or when the stored hash no longer
                        // matches the current position, so an unchanged node skips the write.
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                        // The row spans the full width and centers its children vertically.
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
                        // Starts the row's node inside the column. It is closed right after the
                        // hex caption, so the sliders that follow become column children, not row
                        // children.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                        androidx.compose.ui.Modifier swatchSize = app.navigation.ThemeValues.size(baseModifier, 56);
                        app.navigation.AppPalette colors = (app.navigation.AppPalette) owner;
                        long backgroundColor = colors.cardRaised;
                        float cornerRadius = 16;
                        // The swatch is first filled with the card color and then with the current
                        // color. A translucent color is therefore seen over cardRaised rather than
                        // over whatever lies behind the panel.
                        androidx.compose.ui.Modifier swatchBackground = app.navigation.ThemeValues.background(swatchSize, backgroundColor,
                                app.catalog.CatalogGlue.rounded(cornerRadius));
                        Object[] formatArgs = new Object[1];
                        androidx.compose.runtime.MutableState colorState = primaryState;
                        androidx.compose.ui.Modifier swatchColor = app.navigation.ThemeValues.background(swatchBackground,
                                androidx.compose.ui.graphics.ColorKt.Color(((Number) colorState.getValue()).longValue()), app.catalog.CatalogGlue.rounded(cornerRadius));
                        androidx.compose.ui.graphics.Shape swatchShape = app.catalog.CatalogGlue.rounded(cornerRadius);
                        androidx.compose.foundation.layout.BoxKt.Box(app.navigation.ThemeValues.border(swatchColor, 1, colors.outline, swatchShape), composer, 0);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(baseModifier, spacing), composer, 0);
                        // Fills the single format argument only now, from the same color state.
                        // For example 0xFF2196F3 prints as #FF2196F3, and %08X left-pads shorter
                        // values with zeros to eight digits.
                        formatArgs[0] = ((Number) colorState.getValue()).longValue();
                        StudioControls.captionText(String.format("#%08X", Arrays.copyOf(formatArgs, 1)), null, false,
                                13, true, composer, 27648, 6);
                        // Closes the row started above; everything from the hue slider on sits
                        // directly in the column.
                        composer.endNode();
                        String hueLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_color_hue, composer, 0);
                        androidx.compose.runtime.MutableState hueState = secondaryState;
                        float hue = StudioUiKit.floatOf(hueState);
                        kotlin.ranges.ClosedFloatingPointRange hueRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 360.0F);
                        // Seven steps, 0 through 6, each multiplied by 60 give hues 0, 60, 120,
                        // 180, 240, 300 and 360 at full saturation and value, forming the stops of
                        // the hue gradient.
                        kotlin.ranges.IntProgression hueSteps = new kotlin.ranges.IntRange(0, 6);
                        // IntRange is not a Collection, so the default of 10 is used; it is only
                        // the list's initial capacity.
                        int stepCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(hueSteps, 10);
                        ArrayList huePalette = new ArrayList<>(stepCount);
                        Iterator stepIterator = hueSteps.iterator();
                        while (((kotlin.ranges.IntProgressionIterator) stepIterator).hasNext()) {
                            long hueColor = androidx.compose.ui.graphics.ColorKt.Color(Color.HSVToColor(
                                    new float[]{((kotlin.collections.IntIterator) stepIterator).nextInt() * 60.0F, 1.0F, 1.0F}));
                            huePalette.add(com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(hueColor));
                        }
                        // Each callback is remembered in its own replace group with a fixed key,
                        // so it is found in the same slot on every pass.
                        composer.startReplaceGroup(-314836704);
                        Object hueCallback = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        androidx.compose.runtime.MutableState alphaState = (androidx.compose.runtime.MutableState) payload;
                        androidx.compose.runtime.MutableState saturationState = (androidx.compose.runtime.MutableState) selection;
                        androidx.compose.runtime.MutableState brightnessState = (androidx.compose.runtime.MutableState) support;
                        androidx.compose.runtime.MutableState hexState = (androidx.compose.runtime.MutableState) environment;
                        // rememberedValue returns the Empty marker only when nothing is stored
                        // yet. The callback is therefore built once and then reused, holding the
                        // MutableState objects, not their values, so it reads fresh values when
                        // run.
                        if (hueCallback == empty) {
                            // The slider's own state is passed first, followed by the other
                            // states; the trailing 0 to 4 differs for each slider.
                            hueCallback = new HsvChannelUpdater(hueState, alphaState, saturationState,
                                    brightnessState, colorState, hexState, 0);
                            composer.updateRememberedValue(hueCallback);
                        }
                        kotlin.jvm.functions.Function1 onHueChange = (kotlin.jvm.functions.Function1) hueCallback;
                        composer.endReplaceGroup();
                        StudioUiKit.GradientSlider(hueLabel, hue, hueRange, huePalette, onHueChange, composer, 28672);
                        String saturationLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_saturation, composer, 0);
                        float saturation = ((Number) saturationState.getValue()).floatValue();
                        float percent = 100;
                        // The stored fraction is scaled for display; a saturation of 0.4 places
                        // the thumb at 40 on the 0 to 100 range.
                        float saturationPercent = saturation * percent;
                        kotlin.ranges.ClosedFloatingPointRange saturationRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 100.0F);
                        float hueValue = ((Number) hueState.getValue()).floatValue();
                        float brightnessValue = ((Number) brightnessState.getValue()).floatValue();
                        Object[] saturationGradient = new Object[2];
                        // The saturation gradient runs from gray at zero saturation to the full
                        // hue, both at the current hue and brightness, so the track tracks the
                        // other two channels.
                        long desaturated = androidx.compose.ui.graphics.ColorKt.Color(Color.HSVToColor(new float[]{hueValue, 0.0F, brightnessValue}));
                        saturationGradient[0] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(desaturated);
                        long saturated = androidx.compose.ui.graphics.ColorKt.Color(Color.HSVToColor(new float[]{
                                ((Number) hueState.getValue()).floatValue(), 1.0F,
                                ((Number) brightnessState.getValue()).floatValue()}));
                        saturationGradient[1] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(saturated);
                        List saturationColors = kotlin.collections.CollectionsKt.listOf(saturationGradient);
                        composer.startReplaceGroup(-314830771);
                        Object saturationCallback = composer.rememberedValue();
                        if (saturationCallback == empty) {
                            saturationCallback = new HsvChannelUpdater(saturationState, alphaState, hueState,
                                    brightnessState, colorState, hexState, 1);
                            composer.updateRememberedValue(saturationCallback);
                        }
                        kotlin.jvm.functions.Function1 onSaturationChange = (kotlin.jvm.functions.Function1) saturationCallback;
                        composer.endReplaceGroup();
                        StudioUiKit.GradientSlider(saturationLabel, saturationPercent, saturationRange,
                                saturationColors, onSaturationChange, composer, 24576);
                        String brightnessLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_brightness, composer, 0);
                        float brightnessPercent = ((Number) brightnessState.getValue()).floatValue() * percent;
                        kotlin.ranges.ClosedFloatingPointRange brightnessRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 100.0F);
                        Object[] brightnessGradient = new Object[2];
                        // 0xFF000000 is an int literal, so the Int overload reads it as opaque
                        // black for the dark end of the brightness track.
                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                        brightnessGradient[0] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(black);
                        // The bright end uses the current hue and saturation at value 1.
                        long fullBrightness = androidx.compose.ui.graphics.ColorKt.Color(Color.HSVToColor(new float[]{
                                ((Number) hueState.getValue()).floatValue(),
                                ((Number) saturationState.getValue()).floatValue(), 1.0F}));
                        brightnessGradient[1] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(fullBrightness);
                        List brightnessColors = kotlin.collections.CollectionsKt.listOf(brightnessGradient);
                        composer.startReplaceGroup(-314824851);
                        Object brightnessCallback = composer.rememberedValue();
                        if (brightnessCallback == empty) {
                            brightnessCallback = new HsvChannelUpdater(brightnessState, alphaState, hueState,
                                    saturationState, colorState, hexState, 2);
                            composer.updateRememberedValue(brightnessCallback);
                        }
                        kotlin.jvm.functions.Function1 onBrightnessChange = (kotlin.jvm.functions.Function1) brightnessCallback;
                        composer.endReplaceGroup();
                        StudioUiKit.GradientSlider(brightnessLabel, brightnessPercent, brightnessRange,
                                brightnessColors, onBrightnessChange, composer, 24576);
                        String opacityLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_opacity, composer, 0);
                        float alphaPercent = ((Number) alphaState.getValue()).floatValue() * percent;
                        kotlin.ranges.ClosedFloatingPointRange alphaRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 100.0F);
                        Object[] alphaGradient = new Object[2];
                        // Both opacity stops are the current color, with alpha 0 at one end and
                        // alpha 1 at the other.
                        long transparent = app.navigation.ThemeValues.withAlpha(0.0F, androidx.compose.ui.graphics.ColorKt.Color(((Number) colorState.getValue()).longValue()));
                        alphaGradient[0] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(transparent);
                        long opaque = app.navigation.ThemeValues.withAlpha(1.0F, androidx.compose.ui.graphics.ColorKt.Color(((Number) colorState.getValue()).longValue()));
                        alphaGradient[1] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(opaque);
                        List alphaColors = kotlin.collections.CollectionsKt.listOf(alphaGradient);
                        composer.startReplaceGroup(-314818390);
                        Object alphaCallback = composer.rememberedValue();
                        if (alphaCallback == empty) {
                            alphaCallback = new HsvChannelUpdater(alphaState, hueState, saturationState,
                                    brightnessState, colorState, hexState, 3);
                            composer.updateRememberedValue(alphaCallback);
                        }
                        kotlin.jvm.functions.Function1 onAlphaChange = (kotlin.jvm.functions.Function1) alphaCallback;
                        composer.endReplaceGroup();
                        StudioUiKit.GradientSlider(opacityLabel, alphaPercent, alphaRange, alphaColors, onAlphaChange,
                                composer, 24576);
                        String hexLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_color_hex, composer, 0);
                        // The cast requires the hex state to hold a String.
                        String hexText = (String) hexState.getValue();
                        composer.startReplaceGroup(-314814728);
                        Object hexCallback = composer.rememberedValue();
                        if (hexCallback == empty) {
                            hexCallback = new HsvChannelUpdater(hexState, colorState, hueState, saturationState,
                                    brightnessState, alphaState, 4);
                            composer.updateRememberedValue(hexCallback);
                        }
                        kotlin.jvm.functions.Function1 onHexChange = (kotlin.jvm.functions.Function1) hexCallback;
                        composer.endReplaceGroup();
                        StudioControls.textField(hexLabel, hexText, onHexChange, null, false, 0, composer, 0,
                                56);
                        String rgbLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_color_rgb, composer, 0);
                        androidx.compose.runtime.MutableState rgbState = (androidx.compose.runtime.MutableState) handler;
                        // Unboxing requires the state to hold a non-null Boolean; a null would
                        // throw a NullPointerException here.
                        boolean rgbEnabled = (Boolean) rgbState.getValue();
                        composer.startReplaceGroup(-314806767);
                        Object rgbToggleCallback = composer.rememberedValue();
                        // Remembered once, like the slider callbacks, and handed to the switch as
                        // its change handler.
                        if (rgbToggleCallback == empty) {
                            rgbToggleCallback = new H0.FieldValueSetter(16, rgbState);
                            composer.updateRememberedValue(rgbToggleCallback);
                        }
                        kotlin.jvm.functions.Function1 onRgbToggle = (kotlin.jvm.functions.Function1) rgbToggleCallback;
                        composer.endReplaceGroup();
                        StudioControls.switchField(rgbLabel, rgbEnabled, onRgbToggle, composer, 384);
                        composer.startReplaceGroup(-314805250);
                        // The replace group isolates the slots of the RGB sliders, so flipping the
                        // switch adds or removes them without shifting the slots of the calls
                        // after it.
                        if ((Boolean) rgbState.getValue()) {
                            // Each entry: label resource, bit shift inside the ARGB value, current channel value.
                            kotlin.Triple[] channels = new kotlin.Triple[3];
                            // Casting to int keeps the low 32 bits, which hold the ARGB value read
                            // by Color.red, green and blue.
                            int argb = (int) ((Number) colorState.getValue()).longValue();
                            Integer redLabel = R.string.studio_color_red;
                            Integer redShift = 16;
                            Integer red = Color.red(argb);
                            channels[0] = new kotlin.Triple(redLabel, redShift, red);
                            Integer greenLabel = R.string.studio_color_green;
                            Integer greenShift = 8;
                            Integer green = Color.green(argb);
                            channels[1] = new kotlin.Triple(greenLabel, greenShift, green);
                            Integer blueLabel = R.string.studio_color_blue;
                            Integer blueShift = 0;
                            Integer blue = Color.blue(argb);
                            channels[2] = new kotlin.Triple(blueLabel, blueShift, blue);
                            Iterator channelIterator = kotlin.collections.CollectionsKt.listOf(channels).iterator();
                            while (channelIterator.hasNext()) {
                                Object[] channelGradient = new Object[2];
                                kotlin.Triple channel = (kotlin.Triple) channelIterator.next();
                                int labelRes = ((Number) channel.getFirst()).intValue();
                                int shift = ((Number) channel.getSecond()).intValue();
                                int channelValue = ((Number) channel.getThird()).intValue();
                                // For red, the shift is 16 and the mask is 0xFF0000. Clearing
                                // those bits from 0x80336699 leaves 0x80006699 as the other
                                // channels.
                                long mask = 255L << shift;
                                long otherChannels = ((Number) colorState.getValue()).longValue() & ~mask;
                                String channelLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                                float channelPosition = channelValue;
                                kotlin.ranges.ClosedFloatingPointRange channelRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 255.0F);
                                // Both ends of a channel track are forced opaque. With the red
                                // example, the tracks run from 0xFF006699 to 0xFFFF6699, so the
                                // gradient shows only the red channel changing.
                                long channelMin = androidx.compose.ui.graphics.ColorKt.Color(otherChannels | 0xff000000L);
                                channelGradient[0] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(channelMin);
                                long channelMax = androidx.compose.ui.graphics.ColorKt.Color(mask | otherChannels | 0xff000000L);
                                channelGradient[1] = com.cyvinix.one4widgets.studio.StudioUiGlue.boxColor(channelMax);
                                List channelColors = kotlin.collections.CollectionsKt.listOf(channelGradient);
                                composer.startReplaceGroup(520531004);
                                // The non-short-circuit | makes both changed() calls run on every
                                // pass, keeping the composer's slot positions aligned. The
                                // callback is rebuilt when the other channels or the shift change,
                                // so it always holds the current surrounding bits.
                                boolean inputsChanged = composer.changed(otherChannels) | composer.changed(shift);
                                Object channelCallback = composer.rememberedValue();
                                if (inputsChanged || channelCallback == empty) {
                                    channelCallback = new AlphaChannelUpdater(otherChannels, shift, colorState, hexState,
                                            hueState, saturationState, brightnessState, alphaState);
                                    composer.updateRememberedValue(channelCallback);
                                }
                                kotlin.jvm.functions.Function1 onChannelChange = (kotlin.jvm.functions.Function1) channelCallback;
                                composer.endReplaceGroup();
                                // The slider position is the raw channel value, from 0 to 255,
                                // with no percentage scaling.
                                StudioUiKit.GradientSlider(channelLabel, channelPosition, channelRange, channelColors,
                                        onChannelChange, composer, 0);
                            }
                        }
                        Object presetCallback = S6.OutlinedCalls.nextReplaceGroup(composer, false, -314781776);
                        if (presetCallback == empty) {
                            // Built once and kept, receiving the color, hex and every HSV and
                            // alpha state.
                            presetCallback = new ColorPresetUpdater(colorState, hexState, hueState, saturationState,
                                    brightnessState, alphaState);
                            composer.updateRememberedValue(presetCallback);
                        }
                        kotlin.jvm.functions.Function1 onPresetSelected = (kotlin.jvm.functions.Function1) presetCallback;
                        composer.endReplaceGroup();
                        // Rendered below the sliders with the remembered preset callback as its
                        // handler.
                        StudioUiKit.ColorPresets(onPresetSelected, composer, 6);
                        // The hint caption closes the column's content below the presets.
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_color_hint, composer, 0), null, true, 11,
                                false, composer, 3456, 18);
                        // Closes the column node opened at the top of this branch; the start and
                        // end calls must stay paired, or later nodes would attach to the wrong
                        // parent.
                        composer.endNode();
                    }
                    return unit;
                }
            // Any variant besides 0 has no drawing code and returns Unit.
            default:
                return unit;
        }
    }
}
