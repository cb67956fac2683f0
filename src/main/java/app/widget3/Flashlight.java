/*
 * Reads and toggles the device flashlight through CameraManager, and mirrors its on/off state in
 * the "flashlight_data" preferences under "is_on". queryState finds a camera with a flash and
 * registers a one-shot TorchStateListener2. Its first report goes to setTorch, which flips the
 * torch and posts the new state to the callback, while a DeferredTask is also posted 700 ms later
 * with the same flag. setTorch acts only while the shared BooleanRef is still false and then sets
 * it, so later calls with that holder do nothing. registerCallback installs a long-lived listener
 * in the volatile instance field on a lazily created handler, and warmUp posts a startup task
 * there.
 */
package app.widget3;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import app.results.BooleanResultTask;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.tasks3.StartupTask;

public abstract class Flashlight {
    public static final Lazy mainHandler = kotlin.LazyKt.lazy(WidgetCatalog.KIND_TORCH_HANDLER);
    public static volatile TorchStateListener instance;

    /**
     * Returns the id of the first camera whose FLASH_INFO_AVAILABLE is true. It returns null when
     * no camera has one, or when listing or querying the cameras throws.
     */
    public static String findFlashCameraId(CameraManager cameraManager) {
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            Intrinsics.checkNotNullExpressionValue(cameraIdList, "getCameraIdList(...)");
            for (String str : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(str);
                if (Intrinsics.areEqual(cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE), Boolean.TRUE)) {
                    return str;
                }
            }
        } catch (Exception unused) {
        }
        return null;
    }

    public static boolean isOn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The stored state defaults to false when nothing has been saved yet.
        return context.getSharedPreferences("flashlight_data", Context.MODE_PRIVATE).getBoolean("is_on", false);
    }

    public static void queryState(Context context, Function1 function1) {
        Object obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService("camera");
        String str = null;
        if (systemService instanceof CameraManager) {
            obj = systemService;
        } else {
            obj = null;
        }
        CameraManager cameraManager = (CameraManager) obj;
        if (cameraManager != null) {
            str = findFlashCameraId(cameraManager);
        }
        // With no camera service or no flash camera, the callback gets the saved state at once
        // instead of a live reading, and no toggle happens.
        if (cameraManager == null || str == null) {
            function1.invoke(Boolean.valueOf(isOn(context)));
            return;
        }
        // The listener and every result post run on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        Ref.BooleanRef compassState = new Ref.BooleanRef();
        TorchStateListener2 torchStateListener2 = new TorchStateListener2(str, cameraManager, compassState, context, handler, function1);
        try {
            cameraManager.registerTorchCallback(torchStateListener2, handler);
        } catch (Exception unused) {
            // If registration throws, the toggle starts from the saved state. Because setTorch
            // flips it, a saved true asks for the torch off.
            setTorch(compassState, cameraManager, str, context, handler, function1, isOn(context));
            return;
        }
        // The delayed task gets the same flag, manager, listener and callback as the torch
        // listener.
        handler.postDelayed(new DeferredTask(compassState, cameraManager, torchStateListener2, context, str, handler, function1), 700);
    }

    public static void registerCallback(Context context) {
        // Nothing happens while a listener is installed. instance is set only after registration
        // succeeds, so a failed or skipped attempt leaves it null and a later call tries again.
        if (instance == null) {
            Object systemService = context.getSystemService("camera");
            CameraManager cameraManager;
            if (systemService instanceof CameraManager) {
                cameraManager = (CameraManager) systemService;
            } else {
                cameraManager = null;
            }
            if (cameraManager != null) {
                String findFlashCameraId = findFlashCameraId(cameraManager);
                if (findFlashCameraId != null) {
                    TorchStateListener torchStateListener = new TorchStateListener(findFlashCameraId, context);
                    try {
                        cameraManager.registerTorchCallback(torchStateListener, (Handler) mainHandler.getValue());
                        instance = torchStateListener;
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    public static void saveState(Context context, boolean z) {
        context.getSharedPreferences("flashlight_data", Context.MODE_PRIVATE).edit().putBoolean("is_on", z).apply();
    }

    // Toggles the torch once, saves the resulting state and reports it on the handler.
    public static void setTorch(Ref.BooleanRef compassState, CameraManager cameraManager, String str, Context context, Handler handler, Function1 function1, boolean z) {
        // Checking and then setting the flag makes this act at most once per shared holder, so a
        // second torch report is ignored.
        if (!compassState.element) {
            compassState.element = true;
            boolean z2 = !z;
            try {
                cameraManager.setTorchMode(str, z2);
                // If setTorchMode throws, z keeps its old value, so the saved and reported state
                // stays the last known one instead of the requested one.
                z = z2;
            } catch (Exception unused) {
            }
            saveState(context, z);
            handler.post(new BooleanResultTask(function1, z));
        }
    }

    public static void warmUp(Context context) {
        // Skipped once a listener exists; otherwise the work is posted to the main handler with
        // the application context.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ((Handler) mainHandler.getValue()).post(new StartupTask(applicationContext, 13));
        }
    }
}
