/*
 * Holds a name, a level and a FaceTheme as an immutable value, with equality and hashing over all
 * three fields.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class Device2 {
    public final String name;
    public final int level;
    public final FaceTheme kind;

    public Device2(String name, int level, FaceTheme kind) {
        this.name = name;
        this.level = level;
        this.kind = kind;
    }

    public final boolean isLevelInRange() {
        int level = this.level;
        // Accepts levels 0 through 100 inclusive. For example, -1 and 101 both give false.
        return level >= 0 && level < 101;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Device2)) {
            return false;
        }
        Device2 device2 = (Device2) obj;
        return Intrinsics.areEqual(this.name, device2.name) && this.level == device2.level && this.kind == device2.kind;
    }

    public final int hashCode() {
        // Needs a non-null name and kind, because either one being null throws here, although
        // equals allows a null name.
        return this.kind.hashCode() + v.j.b(this.level, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Device(name=" + this.name + ", level=" + this.level + ", kind=" + this.kind + ")";
    }
}
