/*
 * Immutable value holder for an imported background: an asset string, a list of frames and an int
 * frameMillis, with equals, hashCode and toString built over all three fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class BackgroundImport {
    public final String asset;
    public final List frames;
    public final int frameMillis;

    /**
     * frameMillis comes first in the parameter list but last in equals and toString. A null asset
     * or frames is rejected with an exception before any field is set.
     */
    public BackgroundImport(int frameMillis, String asset, List frames) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asset, "asset");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frames, "frames");
        this.asset = asset;
        this.frames = frames;
        this.frameMillis = frameMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundImport)) {
            return false;
        }
        BackgroundImport other = (BackgroundImport) obj;
        // Frames compare through the list's equals, so two imports match only when both lists hold
        // equal elements in the same order and the asset and frameMillis are also equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.asset, other.asset) && kotlin.jvm.internal.Intrinsics.areEqual(this.frames, other.frames) && this.frameMillis == other.frameMillis;
    }

    public final int hashCode() {
        return Integer.hashCode(this.frameMillis) + k1.OutlinedSnippets.hashObject(this.asset.hashCode() * 31, 31, this.frames);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BackgroundImport(asset=");
        sb.append(this.asset);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", frameMillis=");
        return S6.OutlinedCalls.endToString(this.frameMillis, ")", sb);
    }
}
