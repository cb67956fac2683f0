/*
 * Immutable value that bundles a package name, a name and an asset string. Equality, hashing and
 * the text form are all built from those three fields, so two instances with the same strings
 * count as one key in sets and maps.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

public final class AppDescriptor {
    public final String packageName;
    public final String name;
    public final String asset;

    public AppDescriptor(String packageName, String name, String asset) {
        this.packageName = packageName;
        this.name = name;
        this.asset = asset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDescriptor)) {
            return false;
        }
        AppDescriptor other = (AppDescriptor) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asset, other.asset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields in the same order equals checks them: ((packageName * 31 +
        // name) * 31) + asset. It calls hashCode on each field, so all three must be non-null
        // here.
        return this.asset.hashCode() + ((this.packageName.hashCode() * 31 + this.name.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("App(packageName=").append(this.packageName).append(", name=").append(this.name)
                .append(", asset=").append(this.asset).append(")").toString();
    }
}
