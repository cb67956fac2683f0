package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's (not served) direct executor, handed to LoudnessCodecController:
 * runs each task at once on the calling thread.
 */
public final class OD implements Executor {
    public static final OD INSTANCE = new OD();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
