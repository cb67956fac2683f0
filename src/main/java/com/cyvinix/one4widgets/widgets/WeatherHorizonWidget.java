/*
 * Inherits all behaviour from WidgetProviderBase and only adds a constant styleIndex of 0.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class WeatherHorizonWidget extends WidgetProviderBase {
    public static final int styleIndex = 0;
}
