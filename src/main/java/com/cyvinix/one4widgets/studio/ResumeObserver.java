/*
 * Turns each ON_RESUME lifecycle event into a kotlin.Unit sent on a channel, so a coroutine
 * reading that channel can react each time the owner resumes.
 */
package com.cyvinix.one4widgets.studio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements LifecycleEventObserver {
    public final int variant;
    public final kotlinx.coroutines.channels.SendChannel $block;

    public ResumeObserver(kotlinx.coroutines.channels.SendChannel block, int i) {
        this.variant = i;
        this.$block = block;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Both variants act the same way. On ON_RESUME they pass kotlin.Unit.INSTANCE to $block, and every
        // other lifecycle event is ignored.
        switch (this.variant) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    // offer does not suspend, which suits this non-suspending callback. Its
                    // boolean result is discarded.
                    this.$block.offer(kotlin.Unit.INSTANCE);
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.$block.offer(kotlin.Unit.INSTANCE);
                }
                return;
        }
    }
}
