package com.cyvinix.one4widgets.studio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements LifecycleEventObserver {
    public final int variant;
    public final H8.e_2 $block;

    public ResumeObserver(H8.e_2 block, int i) {
        this.variant = i;
        this.$block = block;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Both variants act the same way. On ON_RESUME they pass h8.z_2.a to $block, and every
        // other lifecycle event is ignored.
        switch (this.variant) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    h8.z_2 unit = h8.z_2.a;
                    this.$block.t(unit);
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    h8.z_2 unit = h8.z_2.a;
                    this.$block.t(unit);
                }
                return;
        }
    }
}
