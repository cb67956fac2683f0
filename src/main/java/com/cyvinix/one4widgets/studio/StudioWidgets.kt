package com.cyvinix.one4widgets.studio

import android.app.Application
import android.widget.RemoteViews

/**
 * The studio widget providers as the pin request (PinStudioWidgetRequest) names them: [PROVIDERS]
 * in the order of StudioWidgetSizes.SIZES (a design's columns x rows picks its provider), and the
 * preview the launcher shows while it asks to place one. (The editor's small composables that the
 * left-out studio screens call under this name are not built.)
 */
object StudioWidgets {
    @JvmField
    val PROVIDERS: List<Class<*>> = StudioWidgetManager.widgetClasses

    @JvmStatic
    fun buildPreview(application: Application, document: WidgetDocument): RemoteViews =
        StudioWidgetManager.buildPinPreview(application, document)
}
