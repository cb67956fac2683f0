/*
 * Holds the fixed drawing settings for one widget kind; WidgetProviderBase looks each one up by
 * its class's simple name to draw the widget, wire taps and decide whether to run the minute
 * alarm.
 */
package app.widget.render;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DrawnSpecs {
    public final String name;
    public final int layoutRes;
    public final CanvasPainter face;
    public final boolean showSeconds;
    public final Function2 clickIntent;
    public final StudioShapeValues musicMode;
    public final boolean showDate;
    public final boolean showWeather;
    public final boolean compact;
    public final TapZones tapZones;
    public final actions.ActionProvider extraInfo;

    // Set bits in mask select defaults or flags for the optional settings.
    public DrawnSpecs(String name, int layoutRes, CanvasPainter face,
                      Function2 clickIntent, StudioShapeValues musicMode,
                      TapZones extraData, actions.ActionProvider extraInfo, int mask) {
        // Bits act in two ways. 0x8 turns showSeconds on, while 0x40, 0x80 and 0x100 turn
        // showDate, showWeather and compact off. 0x20, 0x10, 0x200 and 0x400 discard the passed
        // musicMode (to NONE), clickIntent, extraData and extraInfo (to null). Mask 0x48 gives
        // seconds on, date off, and weather and compact on.
        StudioShapeValues musicMode2 = (mask & 0x20) != 0 ? StudioShapeValues.NONE : musicMode;
        Intrinsics.checkNotNullParameter(face, "face");
        this.name = name;
        this.layoutRes = layoutRes;
        this.face = face;
        this.showSeconds = (mask & 0x8) != 0;
        this.clickIntent = (mask & 0x10) != 0 ? null : clickIntent;
        this.musicMode = musicMode2;
        this.showDate = (mask & 0x40) == 0;
        this.showWeather = (mask & 0x80) == 0;
        this.compact = (mask & 0x100) == 0;
        // The extraData parameter is what ends up stored as tapZones.
        this.tapZones = (mask & 0x200) != 0 ? null : extraData;
        this.extraInfo = (mask & 0x400) != 0 ? null : extraInfo;
    }
}
