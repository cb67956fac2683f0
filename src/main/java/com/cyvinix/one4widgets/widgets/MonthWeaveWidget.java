/*
 * Adds nothing to WidgetProviderBase, which supplies all provider behavior.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthWeaveWidget extends WidgetProviderBase {
}
