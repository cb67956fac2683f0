/*
 * Widget provider that inherits all behaviour from WidgetProviderBase, unchanged.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class GridClockWidget extends WidgetProviderBase {
}
