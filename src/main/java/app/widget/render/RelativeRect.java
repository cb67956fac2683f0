package app.widget.render;

/**
 * An area of a drawn widget as fractions of its width and height (0..1): a tap region of the
 * clock-detail overlay (CanvasWidgets.buildRemoteViews pads each region view to it).
 */
public final class RelativeRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RelativeRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "RelativeRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ')';
    }
}
