/*
 * Turns a user drag on the hue, saturation, value or alpha bar into an ARGB color. It reads every
 * bar, not just the one that moved, rebuilds the shared hsv array and color holder, and then calls
 * TileConfig.updatePickerViews with the source tag "slider" so the other picker views can follow.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Listens for SeekBar drags and live-updates the color preview.
 */
public final class SliderColorListener implements SeekBar.OnSeekBarChangeListener {
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final float[] hsv;
    public final boolean hasAlpha;
    public final kotlin.jvm.internal.Ref.IntRef color;
    public final EditText hexInput;
    public final SeekBar hueBar, satBar, valBar, alphaBar;
    public final TextView valText;
    public final Context context;
    public final ImageView colorPreview;
    public final float density;

    public SliderColorListener(float density, Context context, EditText hexInput, ImageView colorPreview,
                               SeekBar hueBar, SeekBar satBar, SeekBar valBar, SeekBar alphaBar,
                               TextView valText, kotlin.jvm.internal.Ref.BooleanRef state, kotlin.jvm.internal.Ref.IntRef color,
                               boolean hasAlpha, float[] hsv) {
        this.state = state; this.hsv = hsv; this.hasAlpha = hasAlpha;
        this.color = color; this.hexInput = hexInput;
        this.hueBar = hueBar; this.satBar = satBar; this.valBar = valBar; this.alphaBar = alphaBar;
        this.valText = valText; this.context = context; this.colorPreview = colorPreview; this.density = density;
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Only user drags are handled. Programmatic progress changes and updates while state.element is
        // set are skipped, so syncing the bars cannot loop.
        if (state.element || !fromUser) return;
        // Hue progress is used as-is, while saturation and value progress are divided by 100 to
        // get fractions; a value bar at 50 gives hsv[2] = 0.5.
        hsv[0] = hueBar.getProgress();
        hsv[1] = satBar.getProgress() / 100f;
        hsv[2] = valBar.getProgress() / 100f;
        // Alpha progress is scaled to 0..255 with integer math, so 50 gives 50*255/100 = 127;
        // without an alpha channel the color is fully opaque (255).
        int a = hasAlpha ? alphaBar.getProgress() * 255 / 100 : 255;
        color.element = Color.HSVToColor(a, hsv);
        TileConfig.updatePickerViews(state, color, hexInput, hasAlpha, hsv,
            hueBar, satBar, valBar, alphaBar, valText, context, colorPreview, density, "slider");
    }

    /**
     * Touch start and stop need no handling; only progress changes matter.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
