/*
 * Reloads a value with callback each time the studio content provider signals a change, and
 * publishes every result as produced state. A ChannelContentObserver and a ResumeObserver send
 * into one conflated channel. The finally block removes both registrations and closes the channel
 * when the loop ends.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import observer.ChannelContentObserver

internal class WidgetStudioObserver<T>(
    private val listenerRegistry: Lifecycle,
    private val context: Context,
    private val callback: (Context) -> T
) {
    suspend operator fun invoke(scope: ProduceStateScope<T>) {
        val channel = Channel<Unit>(Channel.CONFLATED)
        val observer = ChannelContentObserver(channel, Handler(Looper.getMainLooper()), 1)
        val resume = ResumeObserver(channel, 1)
        try {
            listenerRegistry.addObserver(resume)
            listOf("com.cyvinix.one4home")
                .forEach { packageName ->
                    runCatching {
                        context.contentResolver.registerContentObserver(
                            Uri.parse("content://$packageName.widgetstudio"),
                            true,
                            observer
                        )
                    }
                }
            // Queue an initial signal so the first load happens right away
            channel.trySend(Unit)
            // Because the channel is conflated, signals that arrive during a load merge into one
            // more reload.
            for (tick in channel) {
                scope.value = withContext(Dispatchers.IO) { callback(context) }
            }
        } finally {
            listenerRegistry.removeObserver(resume)
            context.contentResolver.unregisterContentObserver(observer)
            channel.close()
        }
    }
}
