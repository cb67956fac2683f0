/*
 * Immutable pair of a package name and a display label, compared by value so two items with equal
 * fields match in lists and hash sets.
 */
package app.widget.ui;

import app.util.MathUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem {
    public final String pkg;
    public final String label;

    /**
     * Only label is null-checked; pkg is stored as given.
     */
    public AppItem(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "label");
        this.pkg = str;
        this.label = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppItem)) {
            return false;
        }
        AppItem appItem = (AppItem) obj;
        String str = appItem.pkg;
        if (!Intrinsics.areEqual(this.pkg, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, appItem.label)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two hashes as 31 * pkg + label, so items that are equal by equals also hash
     * alike.
     */
    public final int hashCode() {
        int result = this.pkg.hashCode() * 31;
        return this.label.hashCode() + result;
    }

    public final String toString() {
        // Produces text of the form AppItem(pkg=..., label=...), with the label and the closing
        // parenthesis passed to appendTail.
        return MathUtils.appendTail(new StringBuilder("AppItem(pkg=").append(this.pkg).append(", label="), this.label, ")");
    }
}
