/*
 * One-shot torch listener that Flashlight.queryState registers for a single camera id, while
 * reports for other ids are ignored. On the first mode change for its id, it unregisters itself
 * and hands the reported state to Flashlight.setTorch, which flips the torch and reports the
 * result. If the torch becomes unavailable, it unregisters, saves the state as off and posts a
 * callback with false. Both paths share the caller's flag, so only the first of them reaches the
 * callback.
 */
package app.widget3;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TorchStateListener2 extends CameraManager.TorchCallback {
    public final Lambda callback;
    public final Context context;
    public final Ref.BooleanRef flag;
    public final Handler handler;
    public final String id;
    public final CameraManager manager;

    public TorchStateListener2(String str, CameraManager cameraManager, Ref.BooleanRef compassState, Context context, Handler handler, Function1 function1) {
        this.id = str;
        this.manager = cameraManager;
        this.flag = compassState;
        this.context = context;
        this.handler = handler;
        this.callback = (Lambda) function1;
    }

    @Override
    public final void onTorchModeChanged(String str, boolean z) {
        CameraManager cameraManager = this.manager;
        Intrinsics.checkNotNullParameter(str, "id");
        if (str.equals(this.id)) {
            try {
                // A failure to unregister is swallowed so that the result still goes out.
                cameraManager.unregisterTorchCallback(this);
            } catch (Exception unused) {
            }
            Flashlight.setTorch(this.flag, cameraManager, this.id, this.context, this.handler, (Function1) this.callback, z);
        }
    }

    @Override
    public final void onTorchModeUnavailable(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        if (str.equals(this.id)) {
            try {
                this.manager.unregisterTorchCallback(this);
            } catch (Exception unused) {
            }
            Ref.BooleanRef compassState = this.flag;
            // The flag is checked and set here directly because no toggle is attempted. This keeps
            // the callback from getting false after setTorch has already reported.
            if (!compassState.element) {
                compassState.element = true;
                TorchStateListener torchStateListener = Flashlight.instance;
                Flashlight.saveState(this.context, false);
                this.handler.post(new CallbackRunnable((Function1) this.callback));
            }
        }
    }
}
