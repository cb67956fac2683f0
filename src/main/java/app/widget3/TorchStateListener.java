/*
 * Keeps the saved flashlight state and the torch-related widgets in step with torch changes that
 * CameraManager reports for one camera id.
 */
package app.widget3;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetUpdater;
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;

public final class TorchStateListener extends CameraManager.TorchCallback {
    public final String id;
    public final Context context;

    public TorchStateListener(String id, Context context) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final void onTorchModeChanged(String id, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        if (!id.equals(this.id)) return;
        boolean on = Flashlight.isOn(this.context);
        // Events for other cameras, or ones whose state already equals the saved one, return
        // early, so only real changes are saved and redrawn.
        if (on == enabled) return;
        // The state is saved before any widget refresh, and a refresh error is swallowed without
        // undoing the save.
        Flashlight.saveState(this.context, enabled);
        try {
            WidgetUpdater.updateFlashlightWidgets(this.context, enabled);
            WidgetRenderer.INSTANCE.updateTorchTileWidgets(this.context);
            // The beacon phase is reset to 0 before the beacon widgets are redrawn.
            this.context.getSharedPreferences("torch_beacon", Context.MODE_PRIVATE).edit().putInt("phase", 0).apply();
            WidgetUpdater.updateAllWidgets(this.context, TorchBeaconWidget.class);
        } catch (Exception exception) {
            // widget refresh failures are ignored
        }
    }
}
