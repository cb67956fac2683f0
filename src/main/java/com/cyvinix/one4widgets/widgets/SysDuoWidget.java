/*
 * Final WidgetProviderBase subclass adding only a public zero DEFAULT_VALUE.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class SysDuoWidget extends WidgetProviderBase {
    public static final int DEFAULT_VALUE = 0;
}
