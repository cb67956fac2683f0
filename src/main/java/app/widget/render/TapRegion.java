package app.widget.render;

import app.widget3.TileType;

/** A tap region of a drawn widget: the tile action bound there and its area (fractions). */
public final class TapRegion {
    public final TileType action;
    public final RelativeRect area;

    public TapRegion(TileType action, RelativeRect area) {
        this.action = action;
        this.area = area;
    }
}
