package app.widget.render;

import kotlin.jvm.internal.Intrinsics;

/**
 * One mapped hourly sample: its key, color and two position values.
 */
public final class HourPoint {
    /**
     * HourPointMapper sets this to "now", "hour" or "hour_empty". The constructor rejects null.
     */
    public final String key;
    public final int color;
    public final float height;
    public final float offset;

    public HourPoint(String key, int color, float height, float offset) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.color = color;
        this.height = height;
        this.offset = offset;
    }
}
