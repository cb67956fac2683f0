package app.widget3;

/**
 * One size of a responsive widget: its variant, its size in pixels, and the size (fitWidth,
 * fitHeight) under which its RemoteViews are registered, a little inside the pixel size so the
 * launcher picks it for the cell (WidgetUtils.createLayoutSize).
 */
public final class LayoutSize {
    public final LayoutVariant variant;
    public final int width;
    public final int height;
    public final float fitWidth;
    public final float fitHeight;

    public LayoutSize(LayoutVariant variant, int width, int height, float fitWidth, float fitHeight) {
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.fitWidth = fitWidth;
        this.fitHeight = fitHeight;
    }
}
