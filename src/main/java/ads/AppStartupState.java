package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The ad SDK's start-up state. The Application starts the SDK (StartupTask kind 3); once the SDK
 * reports its start, StartupTask kind 4 clears pending, sets ready and calls start, which runs the
 * ad requests that waited for it (the unlock sheet's rewarded ad, ConsentAction).
 */
public final class AppStartupState {
    /** The SDK's start was asked for and has not been reported yet. */
    public static volatile boolean pending = true;

    /** The SDK has reported its start: ads may be loaded. */
    public static volatile boolean ready;

    /** Requests made before the SDK was ready; each is given the context start receives. */
    private static final List<Function1<Context, ?>> waiting = new ArrayList<>();

    private AppStartupState() {
    }

    /** Runs request now when the SDK is ready, else once start is called. */
    public static void whenReady(Context context, Function1<Context, ?> request) {
        synchronized (waiting) {
            if (!ready) {
                waiting.add(request);
                return;
            }
        }
        request.invoke(context);
    }

    /** Runs, in order, the requests that waited for the SDK. */
    public static void start(Context context) {
        List<Function1<Context, ?>> queued;
        synchronized (waiting) {
            queued = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Function1<Context, ?> request : queued) {
            request.invoke(context);
        }
    }
}
