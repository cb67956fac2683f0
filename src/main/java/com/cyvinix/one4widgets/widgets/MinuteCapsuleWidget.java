/*
 * All behavior comes from WidgetProviderBase; this subclass adds nothing.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MinuteCapsuleWidget extends WidgetProviderBase {
}
