/*
 * Widget provider with no members; all behaviour comes from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class BeatGridWidget extends WidgetProviderBase {
}
