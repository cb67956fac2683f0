/*
 * Holds a fixed set of tile renderers created once in the static initializer when the class loads,
 * so every caller shares the same instances. Five ToggleTileIcon fields each pair a drawable
 * resource with a RingDataMapper state, and five WidgetRenderer2 fields are built from the integer
 * codes 11 to 15.
 */
package app.widget.render;

import com.cyvinix.one4widgets.R;

/** Tile renderers and circle toggle tiles. */
public abstract class TileIcons {
    public static final ToggleTileIcon flashlightTile;
    public static final ToggleTileIcon cameraTile;
    public static final ToggleTileIcon wifiTile;
    public static final ToggleTileIcon bluetoothTile;
    public static final ToggleTileIcon dndTile;
    public static final WidgetRenderer2 emptyTileA;
    public static final WidgetRenderer2 emptyTileB;
    public static final WidgetRenderer2 emptyTileC;
    public static final WidgetRenderer2 emptyTileD;
    public static final WidgetRenderer2 emptyTile;
    static {
        // emptyTile is created first and takes code 11; emptyTileA to emptyTileD take 12 to 15
        // further down.
        emptyTile = new WidgetRenderer2(11);
        RingDataMapper flashlightState = RingDataMapper.Companion.getFLASHLIGHT_ON();
        // ToggleTileIcon.draw casts this state to kotlin.jvm.functions.Function1 and reads a Boolean from it, so every
        // RingDataMapper passed here must support that cast. onAction would instead need a
        // SideSheetBehavior.
        flashlightTile = new ToggleTileIcon(R.drawable.ic_w_flashlight, flashlightState);
        // cameraTile takes the ALWAYS_FALSE mapper, not one that reads device state like the wifi,
        // bluetooth and DND tiles do.
        cameraTile = new ToggleTileIcon(R.drawable.ic_w_camera, RingDataMapper.Companion.getALWAYS_FALSE());
        wifiTile = new ToggleTileIcon(R.drawable.ic_w_wifi, RingDataMapper.Companion.getWIFI_CONNECTED());
        RingDataMapper bluetoothState = RingDataMapper.Companion.getBLUETOOTH_ENABLED();
        bluetoothTile = new ToggleTileIcon(R.drawable.ic_w_bluetooth, bluetoothState);
        RingDataMapper dndState = RingDataMapper.Companion.getDO_NOT_DISTURB();
        dndTile = new ToggleTileIcon(R.drawable.ic_w_dnd, dndState);
        emptyTileA = new WidgetRenderer2(12);
        emptyTileB = new WidgetRenderer2(13);
        emptyTileC = new WidgetRenderer2(14);
        emptyTileD = new WidgetRenderer2(15);
    }
}
