package observer

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.SendChannel

/**
 * Content observer that turns every change notification into one signal on the channel (a
 * conflated channel keeps at most one pending). Kind 1 is the studio-widget change signal.
 */
class ChannelContentObserver(
    private val channel: SendChannel<Unit>,
    handler: Handler,
    private val kind: Int,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
