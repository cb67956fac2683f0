/*
 * Applies a colour chosen from the colour panel's preset list. It holds the panel's six
 * MutableState objects themselves, not their values, so whatever applyChannel writes shows at once
 * in every control that reads them. A preset pick therefore moves the colour, its hex text and all
 * four channel sliders in one step.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The colour panel's preset pick (StudioUiKit.ColorPresets): the picked ARGB colour sets the
 * colour, its hex text and the hue, saturation, brightness and opacity channels.
 */
public final class ColorPresetUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState colorState;
    public final androidx.compose.runtime.MutableState hexState;
    public final androidx.compose.runtime.MutableState hueState;
    public final androidx.compose.runtime.MutableState saturationState;
    public final androidx.compose.runtime.MutableState brightnessState;
    public final androidx.compose.runtime.MutableState alphaState;

    public ColorPresetUpdater(androidx.compose.runtime.MutableState colorState, androidx.compose.runtime.MutableState hexState, androidx.compose.runtime.MutableState hueState,
            androidx.compose.runtime.MutableState saturationState, androidx.compose.runtime.MutableState brightnessState, androidx.compose.runtime.MutableState alphaState) {
        super(1);
        this.colorState = colorState;
        this.hexState = hexState;
        this.hueState = hueState;
        this.saturationState = saturationState;
        this.brightnessState = brightnessState;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object preset) {
        // The preset comes in as a boxed Number and is widened to a long. Passing all six states
        // in one call sets the colour and the values derived from it from the same pick.
        StudioEditorHelpers.applyChannel(this.colorState, this.hexState, this.hueState, this.saturationState, this.brightnessState, this.alphaState, ((Number) preset).longValue());
        return kotlin.Unit.INSTANCE;
    }
}
