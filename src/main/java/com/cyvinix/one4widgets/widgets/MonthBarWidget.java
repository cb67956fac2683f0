/*
 * Adds a zero-valued public constant and otherwise relies entirely on WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthBarWidget extends WidgetProviderBase {
    public static final int requestCode = 0;
}
