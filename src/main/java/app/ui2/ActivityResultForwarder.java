package app.ui2;

import app.widget3.v_2;

import kotlin.Unit;

public final class ActivityResultForwarder extends f.c_2 {
    public final LauncherHolder holder;

    public ActivityResultForwarder(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object input, v_2 options) {
        // The launcher is read per call, so it may be set after construction; launching before
        // then throws.
        f.h_2 launcher = this.holder.launcher;
        Unit unit;
        if (launcher != null) {
            launcher.a(input, options);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
