package com.cyvinix.one4widgets.studio;

/**
 * The colour panel's channel edits (StudioPanelContent2's colour editor). Kinds 0 to 3 take a
 * slider position: the hue in degrees (0), the saturation, brightness or opacity in percent (1 to
 * 3); they set that channel and make the colour and its hex text from the four channels. Kind 4
 * takes the hex field's text: it keeps the text as typed and, once it reads as #RRGGBB or
 * #AARRGGBB, sets the colour and the channels from it.
 */
public final class HsvChannelUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState channel;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;
    public final androidx.compose.runtime.MutableState third;
    public final androidx.compose.runtime.MutableState fourth;
    public final androidx.compose.runtime.MutableState fifth;
    public final int kind;

    public HsvChannelUpdater(androidx.compose.runtime.MutableState channel, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second,
            androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth, androidx.compose.runtime.MutableState fifth, int kind) {
        super(1);
        this.channel = channel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 4) {
            // channel is the hex text, first the colour, then hue, saturation, brightness, opacity.
            String text = (String) value;
            String digits = kotlin.text.StringsKt.removePrefix(text.trim(), "#");
            if ((digits.length() == 6 || digits.length() == 8) && digits.matches("[0-9a-fA-F]+")) {
                long argb = Long.parseLong(digits, 16) | (digits.length() == 6 ? 0xFF000000L : 0L);
                StudioEditorHelpers.applyChannel(this.first, this.channel, this.second, this.third, this.fourth, this.fifth, argb);
            }
            this.channel.setValue(text);
            return kotlin.Unit.INSTANCE;
        }
        float position = ((Number) value).floatValue();
        // The other states come in the caller's order: opacity first unless opacity is the channel,
        // then the remaining ones of hue, saturation, brightness; fourth is the colour, fifth its hex.
        androidx.compose.runtime.MutableState hue;
        androidx.compose.runtime.MutableState saturation;
        androidx.compose.runtime.MutableState brightness;
        androidx.compose.runtime.MutableState alpha;
        if (this.kind == 0) {
            this.channel.setValue(position);
            hue = this.channel;
            alpha = this.first;
            saturation = this.second;
            brightness = this.third;
        } else if (this.kind == 1) {
            this.channel.setValue(position / 100f);
            saturation = this.channel;
            alpha = this.first;
            hue = this.second;
            brightness = this.third;
        } else if (this.kind == 2) {
            this.channel.setValue(position / 100f);
            brightness = this.channel;
            alpha = this.first;
            hue = this.second;
            saturation = this.third;
        } else {
            this.channel.setValue(position / 100f);
            alpha = this.channel;
            hue = this.first;
            saturation = this.second;
            brightness = this.third;
        }
        int rgb = android.graphics.Color.HSVToColor(new float[]{((Number) hue.getValue()).floatValue(),
                ((Number) saturation.getValue()).floatValue(), ((Number) brightness.getValue()).floatValue()});
        long argb = ((long) Math.round(((Number) alpha.getValue()).floatValue() * 255) << 24) | (rgb & 0xFFFFFFL);
        this.fourth.setValue(argb);
        this.fifth.setValue(String.format("#%08X", argb));
        return kotlin.Unit.INSTANCE;
    }
}
