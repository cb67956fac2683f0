package session;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.cyvinix.one4widgets.services.MusicListenerService;

/**
 * Watches one media session. Any change asks for one re-read of the sessions; changes that come
 * close together share it (pendingRefresh).
 */
public final class ControllerCallback extends MediaController.Callback {
    public final MusicListenerService service;

    public ControllerCallback(MusicListenerService service) {
        this.service = service;
    }

    private void refresh() {
        MusicListenerService service = this.service;
        if (!service.pendingRefresh) {
            service.pendingRefresh = true;
            service.handler.postDelayed(service.sessionRefresher, 150L);
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        refresh();
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        refresh();
    }

    @Override
    public final void onSessionDestroyed() {
        refresh();
    }
}
