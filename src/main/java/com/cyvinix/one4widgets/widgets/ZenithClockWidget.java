/*
 * Widget provider whose behavior comes wholly from WidgetProviderBase; it adds no members.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class ZenithClockWidget extends WidgetProviderBase {}
