/*
 * Adds only a public constant of zero; everything else is inherited from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MinuteGridWidget extends WidgetProviderBase {
    public static final int requestCode = 0;
}
