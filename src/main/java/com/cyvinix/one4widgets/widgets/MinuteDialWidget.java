/*
 * A bare subclass of WidgetProviderBase with no overrides of its own.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MinuteDialWidget extends WidgetProviderBase {
}
