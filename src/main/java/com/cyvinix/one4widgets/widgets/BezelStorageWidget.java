/*
 * Widget provider adding nothing to what WidgetProviderBase already provides.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class BezelStorageWidget extends WidgetProviderBase {
}
