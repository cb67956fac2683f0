/*
 * Drives the darkness slider. While the user drags, each new progress value is previewed with
 * CustomizeFragment.applyStoredTint. When the drag ends, the value is saved to preferences, a
 * widget refresh is scheduled and the fragment's rows are refreshed.
 */
package app.widget;

import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import java.util.concurrent.ExecutorService;

public final class DarknessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Context $ctx;
    public final View $rootView;
    public final SeekBar $darknessSeek;
    public final CustomizeFragment $helper;
    public final View $dialog;

    public DarknessSeekBarListener(CustomizeFragment customizeFragment, Context context, View view, View view2, SeekBar seekBar) {
        super();
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$ctx = context;
        this.$rootView = view;
        this.$darknessSeek = seekBar;
        this.$helper = customizeFragment;
        this.$dialog = view2;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Programmatic progress changes are ignored, so only user input triggers a preview.
        if (z) {
            ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
            CustomizeFragment.applyStoredTint(i, this.$ctx, this.$rootView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        int alpha = this.$darknessSeek.getProgress();
        // Progress is kept within 0..100 before being stored under my_darkness.
        this.$ctx.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("my_darkness", kotlin.ranges.RangesKt.coerceIn(alpha, 0, 100)).apply();
        ExecutorService executor = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(this.$ctx);
        this.$helper.refreshRows(this.$dialog);
    }
}
