/*
 * Runs after an install-referrer connection attempt, with mode choosing what is recorded, and
 * always closes the client at the end. The "read" flag in prefs marks the referrer as handled.
 * Modes other than 0, 2 and 3 record nothing and only close the connection.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import app.widget.ui.MainActivityProvider;

/**
 * Runnable whose behaviour depends on mode; whatever the mode, it finishes by ending the client's connection.
 */
public final class ReferrerReader implements Runnable {
    public final int mode;

    public final InstallReferrerClient client;

    public final SharedPreferences prefs;

    public final Context context;

    public final MainActivityProvider provider;

    public final InstallReferrerStateListener owner;

    public ReferrerReader(int mode, InstallReferrerClient client, SharedPreferences sharedPreferences, Context context, MainActivityProvider mainActivityProvider, InstallReferrerStateListener owner) {
        this.mode = mode;
        this.client = client;
        this.prefs = sharedPreferences;
        this.context = context;
        this.provider = mainActivityProvider;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Context context = this.context;
        MainActivityProvider mainActivityProvider = this.provider;

        InstallReferrerClient client = this.client;
        SharedPreferences sharedPreferences = this.prefs;
        int mode = this.mode;

        // Mode 0 reads the referrer; modes 2 and 3 only mark it as read.
        if (mode == 0) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                // The flag is written before the offer handler runs, so it stays set even if the
                // handler throws. If getInstallReferrer throws first, the flag is not written.
                sharedPreferences.edit().putBoolean("read", true).apply();
                // Any exception here is swallowed, so the close below still runs.
                WidgetUtils.handleReferrerOffer(context, referrer, mainActivityProvider);
            } catch (Throwable ignored) {
            }
        } else if (mode == 2 || mode == 3) {
            try {
                sharedPreferences.edit().putBoolean("read", true).apply();
            } catch (Throwable ignored) {
            }
        }
        // The close has its own try, so it runs after every branch, even when an earlier step
        // failed. A failure while closing is not rethrown.
        try {
            client.endConnection();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}
