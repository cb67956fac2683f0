/*
 * Widget provider built on WidgetProviderBase that adds only a public zero constant.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class ZoneBarWidget extends WidgetProviderBase {
    public static final int ZERO_VALUE = 0;

}
