package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class StackedTimeWidget extends WidgetProviderBase {
    public static final int revision = 0;
}
