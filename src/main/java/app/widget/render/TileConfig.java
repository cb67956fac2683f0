/*
 * Pairs a tile type with a list of ids; the varargs array is kept as passed, not copied.
 */
package app.widget.render;

import app.widget3.TileType;

import kotlin.jvm.internal.Intrinsics;

public final class TileConfig {
    public final TileType tile;
    public final int[] ids;

    public TileConfig(TileType tile, int... ids) {
        Intrinsics.checkNotNullParameter(tile, "tile");
        this.tile = tile;
        this.ids = ids;
    }
}
