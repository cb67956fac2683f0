/*
 * Inherits all provider behavior from WidgetProviderBase and declares nothing else.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MinuteArcWidget extends WidgetProviderBase {
}
