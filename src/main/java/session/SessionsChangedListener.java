/*
 * Adapts the session manager's list callback to the music listener: each reported controller list
 * goes straight to syncControllers, with none of the delayed, shared refresh ControllerCallback
 * uses.
 */
package session;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import com.cyvinix.one4widgets.services.MusicListenerService;

import java.util.List;

/** Hands every new list of active media sessions to the music listener. */
public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MusicListenerService service;

    public SessionsChangedListener(MusicListenerService service) {
        this.service = service;
    }

    @Override
    public final void onActiveSessionsChanged(List<MediaController> controllers) {
        // false matches ServiceTask's re-read (kind 1); only its connect step passes true.
        service.syncControllers(controllers, false);
    }
}
