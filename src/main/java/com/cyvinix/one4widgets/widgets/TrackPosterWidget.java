/*
 * Widget provider with an empty body that relies entirely on WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class TrackPosterWidget extends WidgetProviderBase {}
