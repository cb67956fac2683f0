/*
 * Immutable value for one checkpoint. Equality and hashing cover all four fields, so two
 * checkpoints with the same id but different names count as different.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A saved restore point: id, name, creation time and whether it was made automatically. */
public final class StudioCheckpoint {
    @NotNull
    public final String id;
    @NotNull
    public final String name;
    public final long createdAt;
    public final boolean automatic;

    /**
     * Takes createdAt first, unlike the field order and toString; swapping id and name still
     * compiles, since both are String.
     */
    public StudioCheckpoint(final long createdAt, @NotNull final String id, @NotNull final String name, final boolean automatic) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.automatic = automatic;
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioCheckpoint)) {
            return false;
        }
        final StudioCheckpoint studioCheckpoint = (StudioCheckpoint)other;
        if (!Intrinsics.areEqual(this.id, studioCheckpoint.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, studioCheckpoint.name)) {
            return false;
        }
        if (this.createdAt != studioCheckpoint.createdAt) {
            return false;
        }
        return this.automatic == studioCheckpoint.automatic;
    }

    @Override
    public final int hashCode() {
        // id and name are used without null checks, relying on the NotNull contract; a null value
        // throws here.
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        // Long.hashCode folds the high and low 32 bits, so the whole timestamp contributes.
        result = result * 31 + Long.hashCode(this.createdAt);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(this.automatic);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        return "StudioCheckpoint(id=" + this.id + ", name=" + this.name + ", createdAt=" + this.createdAt + ", automatic=" + this.automatic + ")";
    }
}
