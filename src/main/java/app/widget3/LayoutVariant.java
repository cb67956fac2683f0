package app.widget3;

/**
 * The size variants of a responsive widget (WidgetUtils.buildResponsiveViews): the portrait size,
 * the landscape size, and shorter "stacked" portrait heights; the ordinals pick the builder.
 */
public enum LayoutVariant {
    PORTRAIT,
    LANDSCAPE,
    STACK
}
