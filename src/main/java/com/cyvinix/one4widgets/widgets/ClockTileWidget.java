package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

/**
 * Declares nothing; all behaviour is inherited from WidgetProviderBase.
 */
public final class ClockTileWidget extends WidgetProviderBase {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int revision = 0;

}
