/*
 * Adapts a launcher holder into an ActivityResultLauncher that can be handed out while the
 * holder's launcher may still be null. Each call reads the holder's current launcher at the time
 * of the call.
 */
package app.ui2;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;

public final class ActivityResultForwarder extends ActivityResultLauncher {
    public final ActivityResultLauncherHolder holder;

    public ActivityResultForwarder(ActivityResultLauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        // The launcher is looked up on each launch rather than cached, so one stored in the holder
        // later is used.
        ActivityResultLauncher launcher = this.holder.getLauncher();
        Unit unit;
        if (launcher != null) {
            launcher.launch(input, options);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when no launcher was present, so launching before the holder has one
        // throws.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override
    public final void unregister() {
        // The registration belongs to the launcher the holder keeps.
        this.holder.unregister();
    }

    @Override
    public final ActivityResultContract getContract() {
        // The contract is read from whichever launcher the holder has at this moment.
        return this.holder.getLauncher().getContract();
    }
}
