/*
 * Turns the three HSV sliders into a color. On each user change it reads all three sliders, stores
 * the resulting color in the shared holder, tints the preview and writes the hex field. The guard
 * is handed to the hex setter.
 */
package app.widget;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class HsvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final kotlin.jvm.internal.Ref.BooleanRef $guard;
    public final kotlin.jvm.internal.Ref.IntRef $colorHolder;
    public final SeekBar $hueSeek;
    public final SeekBar $satSeek;
    public final SeekBar $valSeek;
    public final ImageView $preview;
    public final float $density;
    public final EditText $hex;

    public HsvSeekBarListener(kotlin.jvm.internal.Ref.BooleanRef guard, kotlin.jvm.internal.Ref.IntRef colorHolder, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, ImageView imageView, float f, EditText editText) {
        super();
        this.$guard = guard;
        this.$colorHolder = colorHolder;
        this.$hueSeek = seekBar;
        this.$satSeek = seekBar2;
        this.$valSeek = seekBar3;
        this.$preview = imageView;
        this.$density = f;
        this.$hex = editText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        float[] hsv;
        // Reacts only to user-driven changes, and not while $guard.element is true.
        if (z && !this.$guard.element) {
            // Hue progress is used directly as degrees. Saturation and value progress are
            // percentages scaled to 0..1, so 120, 100 and 50 give a fully saturated green at half
            // brightness.
            hsv = new float[]{this.$hueSeek.getProgress(), this.$satSeek.getProgress() / 100.0f, this.$valSeek.getProgress() / 100.0f};
            // HSVToColor returns an opaque color. It replaces the holder before the preview and
            // hex field read it.
            this.$colorHolder.element = Color.HSVToColor(hsv);
            CustomizeFragment.tintCircle(this.$preview, this.$density, this.$colorHolder.element);
            CustomizeFragment.setHexText(this.$guard, this.$hex, this.$colorHolder.element);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
