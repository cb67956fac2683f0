/*
 * Has no members or overrides; all behavior is inherited from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MonthApertureWidget extends WidgetProviderBase {
}
