/*
 * Immutable record of an installed pack: its manifest, package name, certificate and update time,
 * compared by value.
 */
package com.cyvinix.one4widgets.studio;

public final class InstalledPack {
    public final StudioPackManifest manifest;
    public final String packageName;
    public final String certificate;
    public final long updatedAt;

    public InstalledPack(StudioPackManifest manifest, String packageName, String certificate, long updatedAt) {
        this.manifest = manifest;
        this.packageName = packageName;
        this.certificate = certificate;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstalledPack)) return false;
        InstalledPack that = (InstalledPack) other;
        // Manifest, package name and certificate are compared null-safely through areEqual.
        // updatedAt is compared as a raw long.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(manifest, that.manifest)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(packageName, that.packageName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(certificate, that.certificate)) return false;
        return updatedAt == that.updatedAt;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with multiplier 31, so two equal records
        // hash the same.
        int h = manifest.hashCode() * 31;
        int h2 = B.OutlinedHelpers.hashString(packageName, h, 31);
        int h3 = B.OutlinedHelpers.hashString(certificate, h2, 31);
        return Long.hashCode(updatedAt) + h3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed name is StudioInstalledPack, not the class name, so logs and debug output
        // show that label.
        sb.append("StudioInstalledPack(manifest=");
        sb.append(manifest);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", certificate=");
        sb.append(certificate);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
