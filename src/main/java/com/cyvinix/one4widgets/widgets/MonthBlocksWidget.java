/*
 * An empty subclass; every provider behavior comes from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthBlocksWidget extends WidgetProviderBase {
}
