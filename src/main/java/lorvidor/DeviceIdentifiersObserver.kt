/*
 * When notified, runs every callback queued in a on the observable it was built with, then empties
 * a, holding that observable's lock throughout.
 */
package lorvidor

import java.util.Observable
import java.util.Observer

class DeviceIdentifiersObserver(val observable: ObtainDeviceIdentifiersObservable) : Observer {
    override fun update(o: Observable?, arg: Any?) {
        // Only an ObtainDeviceIdentifiersObservable is expected to notify this observer
        o as ObtainDeviceIdentifiersObservable
        // Invoking and clearing under one lock removes this pass's entries before another thread
        // that also locks observable can reach a.
        synchronized(observable) {
            for (callback in observable.a) {
                callback()
            }
            observable.a.clear()
        }
    }
}
