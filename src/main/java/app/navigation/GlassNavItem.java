/*
 * Value holder for one navigation slot: activeIcon is shown while the slot is selected and icon
 * otherwise, and label is the text that NavLabelContent reveals.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public final class GlassNavItem {
    public final ImageVector activeIcon;
    public final ImageVector icon;
    public final String label;

    public GlassNavItem(ImageVector activeIcon, ImageVector icon, String label) {
        this.activeIcon = activeIcon;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlassNavItem)) {
            return false;
        }
        GlassNavItem glassNavItem = (GlassNavItem) other;
        // Intrinsics.areEqual accepts null on either side, so equals handles null fields.
        if (!Intrinsics.areEqual(this.activeIcon, glassNavItem.activeIcon) || !Intrinsics.areEqual(this.icon, glassNavItem.icon) || !Intrinsics.areEqual(this.label, glassNavItem.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on every field, so all three must be non-null before hashing.
        // For field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        int iHashCode = this.activeIcon.hashCode();
        return this.label.hashCode() + ((this.icon.hashCode() + (iHashCode * 31)) * 31);
    }

    @Override
    public String toString() {
        return "GlassNavItem(activeIcon=" + this.activeIcon + ", icon=" + this.icon + ", label=" + this.label + ")";
    }
}
