/*
 * Declares an app widget provider whose behaviour all comes from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class ActivityBandsWidget extends WidgetProviderBase {
}
