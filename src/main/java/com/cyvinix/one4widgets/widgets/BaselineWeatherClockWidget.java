/*
 * Provider adding only a zero constant; everything else comes from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class BaselineWeatherClockWidget extends WidgetProviderBase {
    public static final int defaultValue = 0;
}
