/*
 * An empty subclass of WidgetProviderBase; all its behavior comes from that base.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MemorySplitWidget extends WidgetProviderBase {
}
