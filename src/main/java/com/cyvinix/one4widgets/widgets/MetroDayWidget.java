/*
 * Declares a provider that inherits everything from WidgetProviderBase and adds nothing.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MetroDayWidget extends WidgetProviderBase {
}
