package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

/**
 * Drawn on a canvas from its DrawnSpecs entry; all behaviour comes from WidgetProviderBase.
 */
public final class CoverGlassWidget extends WidgetProviderBase {}
