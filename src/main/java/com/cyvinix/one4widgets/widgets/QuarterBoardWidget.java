/*
 * Widget provider with no members of its own, relying entirely on WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class QuarterBoardWidget extends WidgetProviderBase {
}
