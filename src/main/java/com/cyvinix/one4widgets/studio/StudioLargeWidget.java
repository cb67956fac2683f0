/*
 * Widget provider subclass that adds nothing to StudioWidgetProvider.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioLargeWidget extends StudioWidgetProvider {
    public StudioLargeWidget() {
    }
}
