/*
 * Widget provider that inherits WidgetProviderBase and declares a zero constant.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class BezelStepsWidget extends WidgetProviderBase {

    public static final int DEFAULT_VALUE = 0;
}
