package app.widget.render;

public final class Forecast {

    public final String value;
    public final String label;
    public final float progress;

    /**
     * progress is stored unclamped; the gauge and bar drawing clamp it to [0, 1].
     */
    public Forecast(float progress, String value, String label) {
        v8.k.f(value, "value");
        v8.k.f(label, "label");
        this.value = value;
        this.label = label;
        this.progress = progress;
    }
}
