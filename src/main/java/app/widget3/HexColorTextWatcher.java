/*
 * Parses text typed into a color picker's hex field and, when it forms a valid color, stores it in
 * colorHolder and passes all picker views to TileConfig.updatePickerViews with the source tag
 * "hex". The flag, color holder and hsv array are mutable holders handed in by the caller, and
 * SliderColorListener takes the same set of arguments. Text that is incomplete or invalid changes
 * nothing.
 */
package app.widget3;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Listens for hex text changes and syncs the color picker UI.
 */
public final class HexColorTextWatcher implements TextWatcher {
    /**
     * Only read here; it is also passed on to updatePickerViews.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final EditText hexInput;
    /**
     * Holds the current ARGB color and is written only when the text parses.
     */
    public final kotlin.jvm.internal.Ref.IntRef colorHolder;
    public final boolean hasAlpha;
    /**
     * Not read or written by this class; it is only passed through to updatePickerViews.
     */
    public final float[] hsv;
    public final SeekBar hueBar, satBar, valBar, alphaBar;
    public final TextView valText;
    public final Context context;
    public final ImageView colorPreview;
    public final float density;

    public HexColorTextWatcher(float density, Context context, EditText hexInput, ImageView colorPreview,
                               SeekBar hueBar, SeekBar satBar, SeekBar valBar, SeekBar alphaBar,
                               TextView valText, kotlin.jvm.internal.Ref.BooleanRef state, kotlin.jvm.internal.Ref.IntRef colorHolder,
                               boolean hasAlpha, float[] hsv) {
        this.state = state; this.hexInput = hexInput; this.colorHolder = colorHolder;
        this.hasAlpha = hasAlpha; this.hsv = hsv;
        this.hueBar = hueBar; this.satBar = satBar; this.valBar = valBar; this.alphaBar = alphaBar;
        this.valText = valText; this.context = context; this.colorPreview = colorPreview; this.density = density;
    }

    /**
     * Only afterTextChanged reacts; TextWatcher requires these two callbacks, and they do nothing.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Edits are ignored while state.element is true; SliderColorListener checks the same flag, so
        // both inputs stop reacting together.
        if (state.element) return;
        // A null Editable is handled like unparsable text: newColor stays null and nothing is
        // updated.
        String input = s != null ? s.toString() : null;
        Integer newColor = null;
        if (input != null) {
            // Surrounding whitespace and one leading '#' are removed, so " #ff8800 " becomes
            // "ff8800".
            String hex = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.trim((CharSequence) input).toString(), "#");
            // RRGGBB is always accepted; AARRGGBB only when the picker has an alpha channel
            boolean validLength = hasAlpha
                    ? kotlin.collections.SetsKt.setOf(new Integer[]{6, 8}).contains(hex.length())
                    : hex.length() == 6;
            if (validLength) {
                // Each char is checked by hand because parseInt also accepts a leading '+' or '-',
                // which would let text like "-12345" through.
                boolean allHex = true;
                for (int i = 0; i < hex.length(); i++) {
                    char c = hex.charAt(i);
                    if (!Character.isDigit(c) && (c < 'a' || c > 'f') && (c < 'A' || c > 'F')) {
                        allHex = false;
                        break;
                    }
                }
                if (allHex) {
                    try {
                        if (hex.length() == 6) {
                            // six digits carry no alpha, so the color is made fully opaque
                            newColor = Integer.parseInt(hex, 16) | 0xff000000;
                        } else {
                            // Eight digits can exceed Integer.MAX_VALUE, so they are parsed as a
                            // long and narrowed; "ff000000" gives 4278190080, and the cast keeps
                            // its low 32 bits as the ARGB int 0xff000000.
                            newColor = (int) Long.parseLong(hex, 16);
                        }
                    } catch (Exception e) {
                        // Any parse failure is treated as invalid input.
                        newColor = null;
                    }
                }
            }
        }
        // While the user is partway through typing, as with "ff88", nothing is written and the
        // last good color stays.
        if (newColor != null) {
            // The holder is updated first because updatePickerViews receives the holder, not the
            // color value.
            colorHolder.element = newColor;
            TileConfig.updatePickerViews(state, colorHolder, hexInput,
                hasAlpha, hsv, hueBar, satBar, valBar, alphaBar, valText,
                context, colorPreview, density, "hex");
        }
    }
}
