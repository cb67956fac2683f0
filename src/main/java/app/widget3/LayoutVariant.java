package app.widget3;

/**
 * The size variants of a responsive widget (WidgetUtils.buildResponsiveViews): the portrait size,
 * the landscape size, and shorter "stacked" portrait heights; the ordinals pick the builder.
 * Slot.kind holds it; the first commit also names it StudioView (Slot, FullscreenActivity) and
 * Orientation (RemoteViewsSupplier).
 */
public enum LayoutVariant {
    PORTRAIT,
    LANDSCAPE,
    STACK
}
