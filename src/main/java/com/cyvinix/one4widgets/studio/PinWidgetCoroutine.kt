/*
 * Feeds a Compose produced state with the home style for a widget: the first signal may send a
 * preview pending intent that leads back to this activity, and each later signal reloads the style
 * and writes a status message. Signals pass through a conflated channel that is seeded once here
 * and handed to the ResumeObserver registered on receiverRegistry. The loop runs until the
 * producing coroutine ends, and the finally block unregisters the observer and closes the channel
 * even on cancellation.
 */
package com.cyvinix.one4widgets.studio

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle as ReceiverRegistry
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<StudioHomeStyle?>.pinWidget(
    receiverRegistry: ReceiverRegistry,
    context: Context,
    widgetId: Int,
    document: WidgetDocument,
    statusSink: MutableState<String?>,
) {
    // Conflated, so signals that arrive while one iteration is still running collapse into a
    // single pending signal rather than queueing up.
    val resultChannel = Channel<Unit>(capacity = Channel.CONFLATED)
    val receiver = ResumeObserver(resultChannel, 0)
    receiverRegistry.addObserver(receiver)
    // Seeds the first signal so the loop body runs at once instead of waiting on the observer.
    resultChannel.trySend(Unit)
    try {
        // The first signal tries to send the pending intent once; every later signal reloads the state.
        var launchAttempted = false
        for (signal in resultChannel) {
            if (!launchAttempted) {
                launchAttempted = true
                // When context is not an Activity, no return intent is built and
                // PreparePreviewCoroutine gets null.
                val activity = context as? Activity
                val resultPendingIntent = activity?.let {
                    PendingIntent.getActivity(
                        context,
                        73019,
                        Intent(it.intent)
                            .setClass(context, it.javaClass)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                }
                val previewPendingIntent = withContext(Dispatchers.Default) {
                    PreparePreviewCoroutine(context, resultPendingIntent, widgetId)
                }
                // A null preview intent skips the launch and falls through to loading the style on
                // this same iteration.
                if (previewPendingIntent != null) {
                    val previewSent = runCatching {
                        previewPendingIntent.send(
                            context,
                            0,
                            null,
                            null,
                            null,
                            null,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                ActivityOptions.makeBasic().also {
                                    // The background start mode value depends on the SDK level,
                                    // one value from SDK 36 on and another on 34 and 35; below 34
                                    // no options bundle is passed.
                                    SdkCompat.setBackgroundStartMode(
                                        it,
                                        if (Build.VERSION.SDK_INT >= 36) {
                                            4
                                        } else {
                                            1
                                        },
                                    )
                                }.toBundle()
                            } else {
                                null
                            },
                        )
                    }
                    // If sending throws, a new signal is queued, and since launchAttempted is
                    // already true the next iteration loads the style instead of retrying the
                    // launch.
                    if (previewSent.isFailure) {
                        resultChannel.trySend(Unit)
                    }
                    // After a successful send the loop waits for the next signal before loading
                    // anything.
                    continue
                }
            }
            value = withContext(Dispatchers.Default, PreviewLoadJob(context, widgetId, document, null) as suspend CoroutineScope.() -> StudioHomeStyle?)
            // The status is cleared whenever a style was found. Otherwise the wallpaper check
            // picks the message: only an explicit false selects the wallpaper-missing text, while
            // true or null select the generic missing text.
            statusSink.value = if (value == null) {
                val wallpaperAvailable = withContext(Dispatchers.Default, WallpaperAvailabilityLoader(context, widgetId, null) as suspend CoroutineScope.() -> Boolean?)
                context.getString(
                    if (wallpaperAvailable == false) {
                        R.string.studio_home_wallpaper_missing
                    } else {
                        R.string.studio_home_missing
                    },
                )
            } else {
                null
            }
        }
    } finally {
        // Runs on normal exit, failure and cancellation, so the observer never outlives this
        // producer.
        receiverRegistry.removeObserver(receiver)
        resultChannel.close()
    }
}
