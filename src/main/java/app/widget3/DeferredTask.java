/*
 * Packs the arguments of one of two deferred jobs into a Runnable so it can be posted and run
 * later. The constructor used sets mode: the torch constructor sets 0 and stores camera objects in
 * the generic fields, and the preferences constructor sets 1 and stores strings and a Long there.
 * run switches on mode and casts each field back to the type its constructor stored, so the field
 * layout in each constructor must match the casts in run.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.cyvinix.one4widgets.data.LyricsRepository;

import java.io.Serializable;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final String key;
    public final Object target;
    public final Context context;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed Serializable so it can hold either the Long of mode 1 or the
     * kotlin.jvm.internal.Lambda of mode 0, both of which are Serializable.
     */
    public final Serializable extra;

    public DeferredTask(String key, SharedPreferences preferences, Context context, String first, String second, String third, Long extra) {
        this.mode = 1;
        this.key = key;
        this.target = preferences;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    public DeferredTask(kotlin.jvm.internal.Ref.BooleanRef cancelled, CameraManager cameraManager, CameraManager.TorchCallback torchCallback, Context context, String cameraId, Handler handler, kotlin.jvm.functions.Function1 function1) {
        this.mode = 0;
        this.target = cancelled;
        this.first = cameraManager;
        this.second = torchCallback;
        this.context = context;
        this.key = cameraId;
        this.third = handler;
        // Stored in the Serializable field. A function1 that is not a kotlin.jvm.internal.Lambda fails here with
        // ClassCastException.
        this.extra = (kotlin.jvm.internal.Lambda) function1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CameraManager cameraManager = (CameraManager) this.first;
                kotlin.jvm.internal.Ref.BooleanRef cancelled = (kotlin.jvm.internal.Ref.BooleanRef) this.target;
                CameraManager.TorchCallback torchCallback = (CameraManager.TorchCallback) this.second;
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                Handler handler = (Handler) this.third;
                kotlin.jvm.internal.Lambda callback = (kotlin.jvm.internal.Lambda) this.extra;
                // The cancelled flag is a shared Ref, so a cancel set after construction is still
                // seen here and skips the whole job.
                if (!cancelled.element) {
                    try {
                        // The torch callback is unregistered before the torch is set, and any
                        // exception from this call is swallowed so the setTorch call still runs.
                        cameraManager.unregisterTorchCallback(torchCallback);
                    } catch (Exception exception) {
                        // ignore a callback that is no longer registered
                    }
                    // The saved state is read just before the call, and the same cancelled Ref is
                    // passed on, with key as the camera id.
                    boolean on = Flashlight.isOn(context);
                    Flashlight.setTorch(cancelled, cameraManager, this.key, context, handler, (kotlin.jvm.functions.Function1) callback, on);
                }
                return;
            }
            default: {
                // Any mode other than 0 lands here, and only the preferences constructor sets such
                // a mode (1).
                LyricsRepository.fetchAndStore(this.key, (SharedPreferences) this.target, this.context, (String) this.first, (String) this.second, (String) this.third, (Long) this.extra);
                return;
            }
        }
    }
}
