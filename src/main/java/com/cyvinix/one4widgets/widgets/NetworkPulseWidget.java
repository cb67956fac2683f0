/*
 * Declares a widget provider whose behaviour comes entirely from WidgetProviderBase.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class NetworkPulseWidget extends WidgetProviderBase {}
