/*
 * Accepts input only after trimming spaces and one leading #, and only when exactly six hex digits
 * remain; shorter forms such as #abc are ignored. Valid input is applied in a fixed order: holder,
 * then preview, then sliders. The guard is handed to the slider setter.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Parses a hex color typed into a field and pushes it to the color holder, the preview and the RGB
 * sliders. It does nothing while $guard.element is true or the text is null.
 */
public final class HexColorWatcher implements TextWatcher {
    public final kotlin.jvm.internal.Ref.BooleanRef $guard;
    public final kotlin.jvm.internal.Ref.IntRef $colorHolder;
    public final ImageView $preview;
    public final float $density;
    public final SeekBar $redSeek;
    public final SeekBar $greenSeek;
    public final SeekBar $blueSeek;

    public HexColorWatcher(kotlin.jvm.internal.Ref.BooleanRef guard, kotlin.jvm.internal.Ref.IntRef colorHolder, ImageView imageView, float f, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3) {
        super();
        this.$guard = guard;
        this.$colorHolder = colorHolder;
        this.$preview = imageView;
        this.$density = f;
        this.$redSeek = seekBar;
        this.$greenSeek = seekBar2;
        this.$blueSeek = seekBar3;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String hex;
        if (!this.$guard.element && editable != null) {
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) editable.toString()).toString();
            // removePrefix strips a single leading #, so ##123456 leaves #123456, which fails the
            // length check.
            if (trimmed != null && (hex = kotlin.text.StringsKt.removePrefix(trimmed, "#")).length() == 6) {
                int length = hex.length();
                boolean valid = true;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    char c = hex.charAt(i);
                    // Digits and a-f pass here, and A-F pass in the inner check. Anything else
                    // stops the loop with valid set to false.
                    if (!Character.isDigit(c) && ('a' > c || c >= 'g')) {
                        if ('A' <= c && c < 'G') {
                            i++;
                        } else {
                            valid = false;
                            break;
                        }
                    } else {
                        i++;
                    }
                }
                // Example: " #1a2B3c " trims to 1a2B3c and parses to 0x1A2B3C, giving 0xFF1A2B3C.
                if (valid) {
                    kotlin.text.CharsKt.checkRadix(16);
                    // Parsed RGB with a fully opaque alpha
                    int color = -16777216 | Integer.parseInt(hex, 16);
                    // The holder is set before the views so it already holds the new color when
                    // they update.
                    this.$colorHolder.element = color;
                    CustomizeFragment.tintCircle(this.$preview, this.$density, color);
                    CustomizeFragment.setSlidersFromColor(this.$guard, this.$redSeek, this.$greenSeek, this.$blueSeek, color);
                }
            }
        }
    }
}
