package app.widget.render;

/**
 * Controls shown under or beside a drawn widget's picture; the order picks the canvas layout
 * (widget_canvas, widget_canvas_music, widget_canvas_music_inline, widget_canvas_volume).
 */
public enum StudioShapeValues {
    NONE,
    BOTTOM,
    INLINE,
    VOLUME
}
