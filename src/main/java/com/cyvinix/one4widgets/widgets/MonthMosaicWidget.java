/*
 * A subclass of WidgetProviderBase with no overrides or fields.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthMosaicWidget extends WidgetProviderBase {
}
