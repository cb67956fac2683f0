/*
 * Builds the Studio home PendingIntent on the IO dispatcher and sends it from the activity, then
 * finishes the activity. A missing intent, a failed build or a cancelled intent shows a long toast
 * instead.
 */
package com.cyvinix.one4widgets.studio

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.widget.Toast
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the Studio home intent for [activity] and finishes it. */
internal class SendHomeActionIntentLambda(
    private val activity: StudioHomeActionActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form StudioHomeActionActivity builds (with no completion), launched in its lifecycle scope. */
    constructor(activity: StudioHomeActionActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) {
        // Any Throwable thrown while building the intent becomes null, so it takes the same toast
        // path as a missing intent.
        val baseIntent = try {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, StudioHomeActionIntent(activity, null) as suspend CoroutineScope.() -> PendingIntent?)
        } catch (_: Throwable) {
            null
        }
        try {
            if (baseIntent == null) {
                Toast.makeText(activity, R.string.studio_home_missing, Toast.LENGTH_LONG).show()
            } else {
                // From UPSIDE_DOWN_CAKE (API 34) on, the send carries ActivityOptions with a
                // background start mode that depends on the SDK level. For example, API 35 passes
                // 1 and API 36 passes 4. Below API 34 no options are passed.
                val opts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityOptions.makeBasic().run {
                        SdkCompat.setBackgroundStartMode(
                            this,
                            if (Build.VERSION.SDK_INT >= 36) 4 else 1,
                        )
                        toBundle()
                    }
                } else {
                    null
                }
                // The request code is 0, and the fill-in intent, callback, handler and permission
                // are all null. Only the options bundle varies.
                baseIntent.send(activity, 0, null, null, null, null, opts)
            }
        } catch (_: PendingIntent.CanceledException) {
            Toast.makeText(activity, R.string.studio_home_missing, Toast.LENGTH_LONG).show()
        } finally {
            // The activity is finished whether the send worked, failed or threw.
            activity.finish()
        }
        return Unit
    }
}
