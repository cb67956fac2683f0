/*
 * Holds one launcher app as a value: label, package name and icon, with equality and hashing over
 * all three fields. Instances come from the app loader and feed the picker list.
 */
package app.widget.ui;

import android.graphics.drawable.Drawable;

import app.widget.action.PaintFactory;

/** One selectable installed app: launcher label, package and icon. */
public final class AppEntry {

    public final String label;
    public final String packageName;
    public final Drawable icon;

    public AppEntry(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppEntry)) return false;
        AppEntry that = (AppEntry) other;
        // Null-safe equality is applied to each field, so two entries are equal only when label,
        // package and icon all match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.label, that.label)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, that.packageName)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.icon, that.icon);
    }

    @Override
    public final int hashCode() {
        // The label's hash times 31 is passed, with the package name and 31, to the shared hash
        // combiner, and the icon's hash is added last.
        return this.icon.hashCode() + PaintFactory.combineHash(this.packageName, this.label.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AppEntry(label=" + this.label + ", packageName=" + this.packageName + ", icon=" + this.icon + ")";
    }
}
