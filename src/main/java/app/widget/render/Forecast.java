/*
 * Immutable holder for one gauge reading: a progress fraction plus value and label strings, with
 * null strings rejected at construction.
 */
package app.widget.render;

public final class Forecast {

    public final String value;
    public final String label;
    public final float progress;

    public Forecast(float progress, String value, String label) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.value = value;
        this.label = label;
        this.progress = progress;
    }
}
