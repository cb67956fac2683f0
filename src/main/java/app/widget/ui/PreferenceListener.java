/*
 * SharedPreferences change listener whose kind selects between a MainActivity and a
 * MusicListenerService, and each reaction posts its work rather than doing it inside the callback.
 * Kind 0 reacts only to the is_pro key, while the service kind reacts to every change.
 */
package app.widget.ui;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.services.MusicListenerService;

import session.TransportNotificationTask;

public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final ContextWrapper context;

    public PreferenceListener(ContextWrapper contextWrapper, int kind) {
        this.kind = kind;
        this.context = contextWrapper;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String mediaKey) {
        int kind = this.kind;
        ContextWrapper contextWrapper = this.context;
        switch (kind) {
            case 0:
                int index = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = (MainActivity) contextWrapper;
                // A null key, which Android sends when the preferences are cleared, is ignored;
                // the hash test is a cheap filter before equals.
                if (mediaKey != null && mediaKey.hashCode() == -1179760104 && mediaKey.equals("is_pro")) {
                    // Posting to the decor view runs updateProStatus(false) on the UI thread
                    // through MainActivityTask kind 1.
                    mainActivity.getWindow().getDecorView().post(new MainActivityTask(mainActivity, 1));
                }
                break;
            default:
                int flags = MusicListenerService.defaultFlags;
                MusicListenerService musicListenerService = (MusicListenerService) contextWrapper;
                // The key is not checked, so every change posts a transport notification task to
                // the service's handler.
                musicListenerService.handler.post(new TransportNotificationTask(musicListenerService, true));
                break;
        }
    }
}
