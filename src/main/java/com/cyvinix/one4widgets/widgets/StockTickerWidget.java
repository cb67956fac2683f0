/*
 * Widget provider that inherits everything from WidgetProviderBase and only adds a zero revision
 * constant.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class StockTickerWidget extends WidgetProviderBase {
    public static final int revision = 0;
}
