/*
 * Immutable value holding a path string, a width and a height, with equality, hashing and text
 * form built from all three.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

public final class VectorArtwork {
    public final float height;
    public final String path;
    public final float width;

    public VectorArtwork(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorArtwork)) {
            return false;
        }
        VectorArtwork artwork = (VectorArtwork) other;
        if (!Intrinsics.areEqual(this.path, artwork.path)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.width, artwork.width) != 0) {
            return false;
        }
        return Float.compare(this.height, artwork.height) == 0;
    }

    @Override
    public final int hashCode() {
        // The path hash is multiplied by 31 and combined with the width by a helper, and the
        // height's hash is added last.
        int c = k1.OutlinedSnippets.hashFloat(this.path.hashCode() * 31, this.width, 31);
        return Float.hashCode(this.height) + c;
    }

    @Override
    public final String toString() {
        // For path p, width 24 and height 12 this gives VectorArtwork(path=p, width=24.0,
        // height=12.0).
        String str = this.path;
        float f = this.width;
        float f2 = this.height;
        StringBuilder sb = new StringBuilder();
        sb.append("VectorArtwork(path=");
        sb.append(str);
        sb.append(", width=");
        sb.append(f);
        sb.append(", height=");
        sb.append(f2);
        sb.append(")");
        return sb.toString();
    }
}
