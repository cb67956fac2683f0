/*
 * Widget provider with no members, relying entirely on WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class ChargeDialWidget extends WidgetProviderBase {
}
