package app.widget.render;

/**
 * A tap zone of a drawn widget in px of the widget's view: the fixed zones (clock, date, ...) that
 * CanvasWidgets pads each tap view to.
 */
public final class TapRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public TapRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
