/*
 * Value holder for a placed item; equality checks id, then title, then size, and hashCode combines
 * the same three fields.
 */
package app.widget.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PlacedItem
{
    public final int id;
    public final String title;
    public final String size;

    public PlacedItem(final String title, final int id, final String size) {
        this.id = id;
        this.title = title;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlacedItem)) {
            return false;
        }
        final PlacedItem placedItem = (PlacedItem)other;
        if (this.id != placedItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, placedItem.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.size, placedItem.size);
    }

    @Override
    public final int hashCode() {
        // The result is (id*31 + title hash)*31 + size hash, e.g. id 1 gives 961 + 31*title hash +
        // size hash; title and size are dereferenced here, so both must be non-null even though
        // equals accepts null.
        return this.size.hashCode() + (this.title.hashCode() + Integer.hashCode(this.id) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Placed(id=" + this.id + ", title=" + this.title + ", size=" + this.size + ")";
    }
}
