/*
 * All provider behavior is inherited unchanged from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthPathWidget extends WidgetProviderBase {
}
