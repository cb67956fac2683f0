/*
 * A one-argument function that maps an int value to an HourPoint by comparing it with threshold,
 * where mode picks the labelling. Modes other than 1 mark values below threshold in palette.limit,
 * and the value equal to threshold as an enlarged "now" mark in palette.hyphenation. Values above
 * it become "ahead" marks in divider colour 69. Mode 1 is a two-state bar of lit and unlit marks.
 */
package app.widget.render;

public final class TickStateMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final int threshold;
    public final TextStyle palette;
    public final float width;
    public final float height;

    /**
     * The argument order here (width, height, threshold, mode, palette) differs from the field
     * order, so callers must pass threshold before mode.
     */
    public TickStateMapper(final float width, final float height, final int threshold, final int mode, final TextStyle palette) {
        super(1);
        this.mode = mode;
        this.threshold = threshold;
        this.palette = palette;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.mode) {
            case 0: {
                final int hour = ((Number) value).intValue();
                final float height = this.height;
                final float width = this.width;
                final TextStyle palette = this.palette;
                final int threshold = this.threshold;
                // For example, with threshold 9: value 8 gives "minute", 9 gives "now" at 1.4
                // times width and 1.25 times height, and 10 gives "ahead" at normal size.
                if (hour < threshold) {
                    return new HourPoint("minute", palette.limit, width, height);
                } else if (hour == threshold) {
                    return new HourPoint("now", palette.hyphenation, width * 1.4f, height * 1.25f);
                }
                return new HourPoint("ahead", palette.getDividerColor(69), width, height);
            }
            case 1: {
                final int progress = ((Number) value).intValue();
                final int last = this.threshold;
                // Strict less-than: with threshold 3, values 0 to 2 are lit and 3 onward are
                // unlit. A threshold of 0 leaves every value unlit.
                final boolean filled = progress < last;
                final float height2 = this.height;
                final float width2 = this.width;
                final TextStyle palette2 = this.palette;
                if (filled) {
                    return new HourPoint("lit", palette2.hyphenation, width2, height2);
                }
                return new HourPoint("unlit", palette2.getDividerColor(64), width2, height2);
            }
            // This branch handles mode 2 and any other mode except 0 and 1. It matches mode 0
            // except that earlier values are labelled "past".
            default: {
                final int hour2 = ((Number) value).intValue();
                final float height3 = this.height;
                final float width3 = this.width;
                final TextStyle palette3 = this.palette;
                final int threshold2 = this.threshold;
                if (hour2 < threshold2) {
                    return new HourPoint("past", palette3.limit, width3, height3);
                } else if (hour2 == threshold2) {
                    return new HourPoint("now", palette3.hyphenation, width3 * 1.4f, height3 * 1.25f);
                }
                return new HourPoint("ahead", palette3.getDividerColor(69), width3, height3);
            }
        }
    }

}
