package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class SplitMeridianWidget extends WidgetProviderBase { }
