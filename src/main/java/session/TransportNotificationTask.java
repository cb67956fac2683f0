package session;

import android.content.ComponentName;
import android.util.Log;

import com.cyvinix.one4widgets.services.MusicListenerService;

/**
 * Re-reads the media sessions after a media-controls notification came or went; reloadArt also
 * reloads the album art (a notification came).
 */
public final class TransportNotificationTask implements Runnable {
    public final MusicListenerService service;
    public final boolean reloadArt;

    public TransportNotificationTask(MusicListenerService service, boolean reloadArt) {
        this.service = service;
        this.reloadArt = reloadArt;
    }

    @Override
    public final void run() {
        MusicListenerService service = this.service;
        if (!service.connected || service.sessionManager == null) {
            return;
        }
        try {
            service.syncControllers(service.sessionManager.getActiveSessions(new ComponentName(service, MusicListenerService.class)), reloadArt);
        } catch (RuntimeException e) {
            Log.w("MusicListener", "Media sessions unreadable", e);
        }
    }
}
