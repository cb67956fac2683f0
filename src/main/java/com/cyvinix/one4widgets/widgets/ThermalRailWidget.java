/*
 * Final provider adding only a zero DEFAULT_VALUE to WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class ThermalRailWidget extends WidgetProviderBase {
    public static final int DEFAULT_VALUE = 0;
}
