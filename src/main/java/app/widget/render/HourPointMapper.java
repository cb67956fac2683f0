package app.widget.render;

import kotlin.jvm.functions.Function1;
import numeric.MathUtils;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an hour index to its HourPoint. Hours without a temperature give an empty
 * point at the base position.
 */
public final class HourPointMapper extends Lambda implements Function1 {
    public final Double[] temps;
    public final TextStyle ink;
    public final float x;
    public final float y;
    public final double minTemp;
    public final double maxTemp;
    public final int currentHour;
    public final RoundedShape shape;

    public HourPointMapper(Double[] temps, TextStyle ink, float x, float y, double minTemp, double
            maxTemp, int currentHour, RoundedShape shape) {
        super(1);
        this.temps = temps;
        this.ink = ink;
        this.x = x;
        this.y = y;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.currentHour = currentHour;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index must lie within temps. A null entry gives an "hour_empty" point at (x, y) in
        // divider colour 64.
        int i = ((Number) obj).intValue();
        Double temp = temps[i];
        if (temp != null) {
            double doubleValue = temp.doubleValue();
            float f = 0.5f;
            // f stays 0.5 unless maxTemp − minTemp is at least 0.5. In that case f = (maxTemp −
            // temp) / (maxTemp − minTemp).
            double range = maxTemp - minTemp;
            if (!(range < 0.5d)) {
                f = (float) ((maxTemp - doubleValue) / range);
            }
            // The current hour gets key "now" and colour hyphenation. Every other hour gets "hour"
            // and colour limit.
            return new HourPoint(i == currentHour ? "now" : "hour", i == currentHour ? ink.hyphenation : ink.limit, MathUtils.scaleAndOffset(shape.shortSide, 0.1f, f, x), y);
        }
        return new HourPoint("hour_empty", ink.getDividerColor(64), x, y);
    }
}
