/*
 * Drives a color picker from four sliders. While the user drags a slider, the hue, saturation,
 * value and alpha bars are combined into one ARGB color. That color updates the opacity label, a
 * round preview and the hex field. When the drag ends, the same color is stored as the custom
 * background color and a widget refresh is scheduled. All color math and view updates go through
 * static helpers on CustomizeFragment, and this listener only holds the views it passes to them.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Ref.BooleanRef;

import app.widget3.WidgetRefresher2;

// Listens to SeekBar interactions (hue, saturation, value, alpha).
public final class ColorSliderListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView opacityLabel;
    public final CustomizeFragment fragment;
    public final SeekBar alphaBar;
    public final SeekBar hueBar;
    public final SeekBar saturationBar;
    public final SeekBar valueBar;
    public final ImageView previewView;
    /**
     * Flag handed to the hex setter, which holds it true while it rewrites the field, so a text
     * watcher checking it can skip that edit.
     */
    public final BooleanRef guard;
    public final EditText hexInput;
    public final Context context;

    public ColorSliderListener(CustomizeFragment customizeFragment, Context context, EditText editText, ImageView imageView, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, TextView textView, BooleanRef booleanRef) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.opacityLabel = textView;
        this.fragment = customizeFragment;
        this.alphaBar = seekBar;
        this.hueBar = seekBar2;
        this.saturationBar = seekBar3;
        this.valueBar = seekBar4;
        this.previewView = imageView;
        this.guard = booleanRef;
        this.hexInput = editText;
        this.context = context;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Changes made by setProgress from code arrive with fromUser false and stop here, so
        // syncing the bars to a typed color does not rewrite the hex field.
        if (!z) {
            return;
        }
        // Example: hue 200, saturation 50, value 100 and alpha 50 give a half-saturated blue at
        // full brightness with alpha byte 127.
        int pickColor = CustomizeFragment.pickColor(this.hueBar, this.saturationBar, this.valueBar, this.alphaBar);
        this.opacityLabel.setText(this.fragment.getString(R.string.cfg_opacity_value, Integer.valueOf(this.alphaBar.getProgress())));
        CustomizeFragment.applyBgPreview(this.previewView, this.fragment, pickColor, false);
        // Passing false selects the full eight-digit #AARRGGBB text instead of the default label.
        CustomizeFragment.setHexTextOrDefault(this.guard, this.hexInput, this.fragment, pickColor, false);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The color is rebuilt from the bars' final positions rather than from the last progress
        // callback.
        int pickColor = CustomizeFragment.pickColor(this.hueBar, this.saturationBar, this.valueBar, this.alphaBar);
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        Context context = this.context;
        WidgetTheme.setCustomBackgroundColor(context, pickColor);
        WidgetRefresher2.scheduleRefreshOnce(context);
    }
}
