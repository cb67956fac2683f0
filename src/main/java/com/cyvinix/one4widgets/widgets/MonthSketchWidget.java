/*
 * Declares no members; WidgetProviderBase supplies all of its behavior.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthSketchWidget extends WidgetProviderBase {
}
