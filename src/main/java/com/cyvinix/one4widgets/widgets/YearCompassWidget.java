/*
 * Declares a widget provider that takes all its behaviour from WidgetProviderBase unchanged.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class YearCompassWidget extends WidgetProviderBase {
}
