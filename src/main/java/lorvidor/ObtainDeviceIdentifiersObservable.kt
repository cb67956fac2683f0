package lorvidor

import java.util.Observable

/**
 * Observed by DeviceIdentifiersObserver: holds the callbacks waiting for the device identifiers
 * to be collected. Each runs once, when the observer is notified.
 */
class ObtainDeviceIdentifiersObservable : Observable() {
    val a: MutableList<() -> Unit> = ArrayList()
}
