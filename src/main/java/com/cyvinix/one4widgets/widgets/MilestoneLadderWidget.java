/*
 * A subclass of WidgetProviderBase with no overrides and no members.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetProviderBase;

public final class MilestoneLadderWidget extends WidgetProviderBase {
}
