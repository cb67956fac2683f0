package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

/**
 * All behaviour comes from WidgetProviderBase; this class only names the provider.
 */
public final class DayTileWidget extends WidgetProviderBase {
    // Read by the refresh actions before they update this provider (the shrinker kept it as the
    // class-initialisation trigger).
    public static final int $stable = 0;

}
