package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class TomorrowWidget extends WidgetProviderBase {
    public static final int styleId;

    static {
        styleId = 0;
    }
}
