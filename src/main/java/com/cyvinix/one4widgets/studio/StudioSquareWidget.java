/*
 * Empty subclass of StudioWidgetProvider, so all of its behaviour is inherited.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioSquareWidget extends StudioWidgetProvider {
}
