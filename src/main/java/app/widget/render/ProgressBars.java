package app.widget.render;

import android.graphics.Bitmap;

/**
 * The battery widgets' level bar (WidgetRenderer3's battery tower): a width x height bar with round
 * ends, filled to fraction in color over a track that is a faint white on a dark theme and a faint
 * black on a light one (the tracks of the drawn faces, WidgetRenderer.kt).
 */
public final class ProgressBars {
    private ProgressBars() {
    }

    public static Bitmap drawBar(int width, int height, float fraction, int color, boolean dark) {
        int track = dark ? 0x26FFFFFF : 0x14000000;
        return WidgetUpdater2.createWeekProgressBar(width, height, fraction, color, track);
    }
}
