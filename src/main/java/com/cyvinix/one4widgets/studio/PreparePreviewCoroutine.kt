package com.cyvinix.one4widgets.studio

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat

/**
 * Asks the Home app for the intent that prepares its preview of widget [widgetId]; the Home app
 * comes back through [returnIntent]. Written from its one caller (pinWidget), through the same
 * "studio_home_action" request and "launch" answer as StudioHomeActionIntent. Null when the Home
 * app gives no intent.
 */
internal fun PreparePreviewCoroutine(context: Context, returnIntent: PendingIntent?, widgetId: Int): PendingIntent? {
    val request = Bundle()
    request.putString("action", "prepare_preview")
    request.putString("target", widgetId.toString())
    request.putParcelable("return", returnIntent)
    val response = HomeWidgetStore.queryHomeWidgetBundle(context, "studio_home_action", request) ?: return null
    return BundleCompat.getParcelable(response, "launch", PendingIntent::class.java)
}
