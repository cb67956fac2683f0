/*
 * A widget provider that relies fully on WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class FocusRingWidget extends WidgetProviderBase {
}
