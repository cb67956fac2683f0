package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class SplitHourClockWidget extends WidgetProviderBase { }
