package app.widget.render;

// Kinds/members of PhotoDrawing that no file of the program constructs or calls, moved verbatim;
// left out of the build (README): the two ring gauges (GaugeDrawable) and their getters.

public abstract class PhotoDrawingUncalled {
    public static final GaugeDrawable paintPrimary;

    public static final GaugeDrawable paintSecondary;

    static {
        // Touches the ring mapper first so its class is initialised before the gauges are built.
        RingDataSource ringData = RingDataMapper.INSTANCE;
        paintPrimary = new GaugeDrawable(RingType.RING_HABIT);
        paintSecondary = new GaugeDrawable(RingType.RING_BLUETOOTH);
    }

    public static GaugeDrawable getPaintPrimary() {
        return paintPrimary;
    }

    public static GaugeDrawable getPaintSecondary() {
        return paintSecondary;
    }

}
