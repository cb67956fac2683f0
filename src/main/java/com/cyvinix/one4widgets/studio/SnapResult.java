/*
 * Holds a snapped position and its guide list as a value type, with equality, hashing and text
 * output built from all three fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SnapResult {
    public final float posX;

    public final float posY;

    public final List guides;

    public SnapResult(float x, float y, List guides) {
        this.posX = x;
        this.posY = y;
        this.guides = guides;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SnapResult)) {
            return false;
        }
        SnapResult other = (SnapResult) object;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        boolean differs = Float.compare(this.posX, other.posX) != 0;
        if (differs) {
            return false;
        }
        differs = Float.compare(this.posY, other.posY) != 0;
        if (differs) {
            return false;
        }
        if (Intrinsics.areEqual(this.guides, other.guides)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = k1.OutlinedSnippets.hashFloat(Float.hashCode(this.posX) * 31, this.posY, 31);
        // The guide list's hash is added to the combined float hash; guides must not be null here.
        return this.guides.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Result(x=" + this.posX + ", y=" + this.posY + ", guides=" + this.guides + ")";
    }
}
