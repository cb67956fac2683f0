// Kinds/members of WatchFaceRenderer that no file of the program constructs or calls, moved verbatim; left out of the
// build (README). Its listener interface app.widget.events.UpdateListener (a do-nothing onUpdate of an UpdateEvent):
// no file declares the interface or the event, and no file hands a WatchFaceRenderer to anything as such a listener
// (the renderer is built only as an insets listener, kind 29).
package app.widget3

import app.widget.events.UpdateEvent
import app.widget.events.UpdateListener

abstract class WatchFaceRendererUncalled : UpdateListener {

    override fun onUpdate(msg: UpdateEvent) {
        // Nothing to refresh on update events.
    }
}
