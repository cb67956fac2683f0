/*
 * Widget provider that inherits all behaviour from WidgetProviderBase and adds defaultValue.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class GlanceLineWidget extends WidgetProviderBase {
    public static final int defaultValue = 0;
}
