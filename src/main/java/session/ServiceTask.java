package session;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.util.Log;

import com.cyvinix.one4widgets.services.MusicListenerService;

import java.util.ArrayList;
import java.util.Map;

/**
 * The music listener's session work, run on its session thread; kind picks it: 0 connects to the
 * media sessions (on create), 1 re-reads them (a controller reported a change), 2 drops them (the
 * listener lost its binding), 3 lets everything go (on destroy).
 */
public final class ServiceTask implements Runnable {
    public final MusicListenerService service;
    public final int kind;

    public ServiceTask(MusicListenerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MusicListenerService service = this.service;
        switch (kind) {
            case 0:
                // Reading the sessions needs notification access: without it the service stays
                // unconnected and the widgets show nothing playing.
                try {
                    MediaSessionManager manager = (MediaSessionManager) service.getSystemService(Context.MEDIA_SESSION_SERVICE);
                    ComponentName listener = new ComponentName(service, MusicListenerService.class);
                    service.sessionManager = manager;
                    manager.addOnActiveSessionsChangedListener(service.controllerCallback, listener, service.handler);
                    service.connected = true;
                    service.syncControllers(manager.getActiveSessions(listener), true);
                } catch (RuntimeException e) {
                    Log.w("MusicListener", "No access to media sessions", e);
                    service.connected = false;
                    service.clearState();
                }
                return;
            case 1:
                service.pendingRefresh = false;
                if (service.connected && service.sessionManager != null) {
                    try {
                        service.syncControllers(service.sessionManager.getActiveSessions(new ComponentName(service, MusicListenerService.class)), false);
                    } catch (RuntimeException e) {
                        Log.w("MusicListener", "Media sessions unreadable", e);
                    }
                }
                return;
            case 2:
                service.connected = false;
                release(service);
                service.clearState();
                return;
            default:
                service.connected = false;
                release(service);
                service.handlerThread.quitSafely();
                return;
        }
    }

    /** Stops listening to the session list and to every controller. */
    static void release(MusicListenerService service) {
        if (service.sessionManager != null) {
            try {
                service.sessionManager.removeOnActiveSessionsChangedListener(service.controllerCallback);
            } catch (RuntimeException e) {
                // already gone
            }
        }
        for (Map.Entry entry : new ArrayList<Map.Entry>(service.controllerCallbacks.entrySet())) {
            try {
                ((MediaController) entry.getKey()).unregisterCallback((MediaController.Callback) entry.getValue());
            } catch (RuntimeException e) {
                // the session ended
            }
        }
        service.controllerCallbacks.clear();
    }
}
