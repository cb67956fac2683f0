/*
 * Declares a widget provider that adds nothing to WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class NextUpWidget extends WidgetProviderBase {}
