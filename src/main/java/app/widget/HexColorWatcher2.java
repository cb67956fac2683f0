/*
 * Parses the hex field after each edit. When the field holds a valid color, the watcher moves the
 * four sliders and the opacity label to it, redraws the preview, stores it as the custom
 * background color and schedules a widget refresh. Invalid or partial input is ignored, so the
 * last valid color stays in effect. Edits made while the shared flag is set are skipped entirely.
 */
package app.widget;

import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.text.CharsKt;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

// Live-updates the sliders, the preview and the persisted custom background color during typing.
public final class HexColorWatcher2 implements TextWatcher {

    public final Ref.BooleanRef guard;
    public final SeekBar hueBar;
    public final SeekBar saturationBar;
    public final SeekBar valueBar;
    public final SeekBar alphaBar;
    public final TextView opacityLabel;
    public final CustomizeFragment fragment;
    public final ImageView previewView;
    public final Context context;

    public HexColorWatcher2(Ref.BooleanRef booleanRef, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, TextView textView, CustomizeFragment customizeFragment, ImageView imageView, Context context) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.guard = booleanRef;
        this.hueBar = seekBar;
        this.saturationBar = seekBar2;
        this.valueBar = seekBar3;
        this.alphaBar = seekBar4;
        this.opacityLabel = textView;
        this.fragment = customizeFragment;
        this.previewView = imageView;
        this.context = context;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The hex setters in CustomizeFragment raise this flag while they write text, so their own
        // edits do not loop back into the sliders.
        if (this.guard.element) {
            return;
        }
        Integer parsedColorOrNull = null;
        String input = editable != null ? editable.toString() : null;
        if (input != null) {
            // Surrounding whitespace and one leading # are removed, so "  #ff8800 " becomes
            // "ff8800".
            String hex = StringsKt.removePrefix(StringsKt.trim((CharSequence) input).toString(), "#");
            if (hex.length() != 0) {
                boolean isHex = true;
                for (int i = 0; i < hex.length(); i++) {
                    char c = hex.charAt(i);
                    // Only 0-9, a-f and A-F pass; any other character rejects the whole string.
                    if (!Character.isDigit(c) && ('a' > c || c >= 'g') && ('A' > c || c >= 'G')) {
                        isHex = false;
                        break;
                    }
                }
                // RRGGBB is made opaque, AARRGGBB is taken as is
                if (isHex) {
                    int length = hex.length();
                    if (length == 6) {
                        CharsKt.checkRadix(16);
                        // Example: ff8800 parses to 0x00FF8800, and OR with 0xff000000 gives the
                        // opaque color 0xFFFF8800.
                        parsedColorOrNull = Integer.parseInt(hex, 16) | 0xff000000;
                    } else if (length == 8) {
                        CharsKt.checkRadix(16);
                        // Eight digits can exceed int range, so they are parsed as a long.
                        // 80FF0000 is 2164195328, and the cast keeps the low 32 bits, giving
                        // 0x80FF0000 as a negative int. Any length other than 6 or 8 leaves the
                        // result null.
                        parsedColorOrNull = (int) Long.parseLong(hex, 16);
                    }
                }
            }
        }
        if (parsedColorOrNull != null) {
            int intValue = parsedColorOrNull.intValue();
            // The setProgress calls inside reach ColorSliderListener with fromUser false, so the
            // hex text being typed is not rewritten.
            CustomizeFragment.syncSlidersToColor(this.hueBar, this.saturationBar, this.valueBar, this.alphaBar, this.opacityLabel, this.fragment, intValue);
            CustomizeFragment.applyBgPreview(this.previewView, this.fragment, intValue, false);
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            Context context = this.context;
            WidgetTheme.setCustomBackgroundColor(context, intValue);
            WidgetRefresher2.scheduleRefreshOnce(context);
        }
    }
}
