/*
 * Provider behavior is wholly inherited from WidgetProviderBase; this class adds nothing.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MeridianPanelWidget extends WidgetProviderBase {
}
