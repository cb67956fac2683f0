/*
 * Holds a widget's width, height, grid columns and rows, display density and padding, and derives
 * pixel sizes from them. scaleValue is computed once, on first access, through a deferred callback
 * that receives this spec. scaleToSize multiplies density and non-negative padding by a factor.
 * getDensityPixels turns the smaller side into a clamped size scaled by the display density.
 */
package app.widget3;

import android.content.Context;

import java.util.Set;

import app.widget.callbacks.WallpaperClickAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Widget size values with a lazily computed scale value.
 */
public final class WidgetSizeSpec {
    public final int width;
    public final int height;
    public final int columns;
    public final int rows;
    public final float density;
    public final float padding;

    public final Lazy scaleValue;
    public static final ThreadLocal threadLocalFirst = new ThreadLocal();
    public static final ThreadLocal threadLocalSecond = new ThreadLocal();
    /**
     * Fixed immutable set of nine widget names held as a shared constant.
     */
    public static final Set WIDGET_NAMES = SetsKt.setOf(new String[]{
            "SplitFlapWidget",
            "MusicWheelWidget",
            "PhotoClockWidget",
            "ArcBatteryWidget",
            "ArcStepsWidget",
            "ArcStorageWidget",
            "ArcRamWidget",
            "ArcDayWidget",
            "ArcHumidityWidget"
    });

    public WidgetSizeSpec(int width, int height, int columns, int rows, float density, float padding) {
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
        this.density = density;
        this.padding = padding;
        this.scaleValue = LazyKt.lazy(new WallpaperClickAction(15, this));
    }

    public final float getScaleValue() {
        return ((Number) this.scaleValue.getValue()).floatValue();
    }

    /**
     * Returns (round(density*spec), round(max(padding, 0)*spec)). For example, density 2.75,
     * padding -1 and spec 10 give (28, 0), because 27.5 rounds up and negative padding becomes 0.
     */
    public final Pair scaleToSize(float spec) {
        Integer width = MathKt.roundToInt(this.density * spec);
        float pad = this.padding - 0.0f;
        if (pad < 0.0f) {
            pad = 0.0f;
        }
        return new Pair(width, MathKt.roundToInt(pad * spec));
    }

    // Smaller side minus 24 (or 120 when unknown), clamped to 48..240 and converted to pixels
    public final int getDensityPixels(Context context) {
        int size;
        // A zero or negative side is treated as unknown. For example, 200 by 150 gives 150-24 =
        // 126, which is inside the range. A 60 by 60 widget gives 36, which is raised to 48.
        if (this.width <= 0 || this.height <= 0) {
            size = 120;
        } else {
            size = Math.min(this.width, this.height) - 24;
        }
        // The int cast truncates the fractional part. For example, 48 at density 1.3 gives 62.4
        // and returns 62, and 126 at density 2.0 returns 252.
        return (int) (RangesKt.coerceIn(size, 48, 240) * context.getResources().getDisplayMetrics().density);
    }
}
