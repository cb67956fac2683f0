/*
 * A provider whose behavior comes wholly from WidgetProviderBase, with nothing added.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class LumenClockWidget extends WidgetProviderBase {
}
