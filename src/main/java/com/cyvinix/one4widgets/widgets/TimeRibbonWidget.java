/*
 * Final WidgetProviderBase subclass that declares nothing of its own.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class TimeRibbonWidget extends WidgetProviderBase {}
