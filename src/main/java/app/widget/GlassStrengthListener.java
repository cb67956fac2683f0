/*
 * Lets the user pick a glass strength level with a zero-based slider, where level equals progress
 * + 1. During user drags, the preview background and the strength label follow the level, but
 * nothing is stored. When the touch ends, the level is clamped to 1..5 and written as glass_level
 * in theme_prefs. A widget refresh is then scheduled and the fragment's rows are redrawn from the
 * root view.
 */
package app.widget;

import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;


import java.util.concurrent.ExecutorService;

// Listens to glass strength theme configuration SeekBar adjustments.
public final class GlassStrengthListener implements SeekBar.OnSeekBarChangeListener {

    public final View previewView;
    public final TextView strengthLabel;
    public final CustomizeFragment fragment;
    public final Context context;
    public final SeekBar strengthBar;
    public final View rootView;

    public GlassStrengthListener(View view, TextView textView, CustomizeFragment customizeFragment, Context context, SeekBar seekBar, View view2) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.previewView = view;
        this.strengthLabel = textView;
        this.fragment = customizeFragment;
        this.context = context;
        this.strengthBar = seekBar;
        this.rootView = view2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            // Example: progress 0 is level 1 and progress 4 is level 5.
            int i2 = i + 1;
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            this.previewView.setBackgroundResource(WidgetTheme.getGlassDrawable(i2));
            this.strengthLabel.setText(this.fragment.getString(R.string.glass_strength_value, Integer.valueOf(i2)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        Context context = this.context;
        // Reads the held bar rather than the callback argument; a progress of 7 would give 8,
        // which is clamped to 5 before saving.
        int progress = this.strengthBar.getProgress() + 1;
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("glass_level", kotlin.ranges.RangesKt.coerceIn(progress, 1, 5)).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        this.fragment.refreshRows(this.rootView);
    }
}
