package app.navigation;

/**
 * Entry of the navigation bar. The bar draws activeIcon while this entry is selected and icon
 * otherwise.
 */
public final class GlassNavItem {
    public final v0.e_2 activeIcon;
    public final v0.e_2 icon;
    public final String label;

    public GlassNavItem(v0.e_2 activeIcon, v0.e_2 icon, String label) {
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
        if (!v8.k.b(this.activeIcon, glassNavItem.activeIcon) || !v8.k.b(this.icon, glassNavItem.icon) || !v8.k.b(this.label, glassNavItem.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds activeIcon, icon and label with multiplier 31, the same fields equals compares.
        // All three are dereferenced, so a null field throws here.
        int iHashCode = this.activeIcon.hashCode();
        return this.label.hashCode() + ((this.icon.hashCode() + (iHashCode * 31)) * 31);
    }

    @Override
    public String toString() {
        return "GlassNavItem(activeIcon=" + this.activeIcon + ", icon=" + this.icon + ", label=" + this.label + ")";
    }
}
