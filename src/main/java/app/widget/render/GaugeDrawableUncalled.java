package app.widget.render;

import java.util.List;

// Kinds/members of GaugeDrawable that no file of the program constructs or calls, moved verbatim;
// left out of the build (README): updateObservers, the dispose of a Compose snapshot observer handle
// (it takes the observer off SnapshotKt's private applyObservers list under its lock; g0.m_2, i8.m_2.b1
// is CollectionsKt.minus) that R8 merged into this class. Nothing calls it.

public abstract class GaugeDrawableUncalled {
    public final kotlin.jvm.internal.Lambda source = null;

    public final void updateObservers() {
        kotlin.jvm.internal.Lambda function = this.source;
        // Replacing the list is a read-modify-write, so it runs under the lock on g0.m_2.b to keep
        // concurrent updates from overwriting each other.
        synchronized (g0.m_2.b) {
            g0.m_2.g = i8.m_2.b1((List) g0.m_2.g, function);
        }
    }
}
