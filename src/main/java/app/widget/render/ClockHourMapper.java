/*
 * A one-argument function that turns a tick index into an HourPoint for a clock face. Every index
 * divisible by 5 becomes an enlarged "hour" mark in palette.limit, and the rest become smaller
 * "minute" marks in a divider colour.
 */
package app.widget.render;

public final class ClockHourMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TextStyle palette;
    public final float width;
    public final float height;

    public ClockHourMapper(final float width, final float height, final TextStyle palette) {
        super(1);
        this.palette = palette;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object index) {
        // Every fifth tick marks an hour.
        final int value = ((Number) index).intValue() % 5;
        final float height = this.height;
        final float width = this.width;
        final TextStyle palette = this.palette;
        if (value == 0) {
            return new HourPoint("hour", palette.limit, width * 1.6f, height * 1.6f);
        }
        return new HourPoint("minute", palette.getDividerColor(112), width, height * 0.8f);
    }

}
