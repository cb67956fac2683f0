/*
 * An empty subclass whose behavior comes entirely from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthPulseWidget extends WidgetProviderBase {
}
