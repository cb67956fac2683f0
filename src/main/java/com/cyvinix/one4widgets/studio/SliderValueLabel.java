/*
 * Draws the slider's current value, followed by the optional suffix, as plain text inside the
 * value button. The value is read from the shared MutableState on every run, so the text follows
 * the slider as it moves.
 */
package com.cyvinix.one4widgets.studio;

/**
 * The value button of StudioControls.sliderField: the slider's value as numberField writes it
 * (12.0 as "12"), followed by the suffix when there is one.
 */
public final class SliderValueLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final String suffix;
    public final app.navigation.AppPalette palette;
    public final androidx.compose.runtime.MutableState value;

    public SliderValueLabel(String suffix, app.navigation.AppPalette palette, androidx.compose.runtime.MutableState value) {
        super(3);
        this.suffix = suffix;
        this.palette = palette;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the flag bits mask to 16 and the composer can skip, the group is skipped and the
        // last text stays on screen.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        float current = ((Number) this.value.getValue()).floatValue();
        int whole = (int) current;
        // Whole numbers lose the decimal, so 12.0 shows "12" and 12.5 shows "12.5". A value past
        // the int range is clamped by the cast, fails the comparison and keeps float form, such as
        // "1.0E10". NaN casts to 0 and shows "NaN".
        String shown = current == whole ? String.valueOf(whole) : String.valueOf(current);
        // With a null suffix the number is shown alone; with the suffix "%", 12 becomes "12%".
        StudioUiGlue.plainText(this.suffix == null ? shown : shown + this.suffix, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
