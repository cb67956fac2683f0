/*
 * Relies wholly on WidgetProviderBase; the class body is empty.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthPosterWidget extends WidgetProviderBase {
}
