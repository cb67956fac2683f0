package app.catalog;

import java.util.Objects;

/**
 * One chip of the widget browser's category row: key selects the list (null for All, "\0favorites"
 * and "\0new" for the two pseudo-categories, else a category key) and label is what the chip
 * shows, with its count.
 */
public final class CategoryChip {
    public final String key;
    public final String label;

    public CategoryChip(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryChip)) {
            return false;
        }
        CategoryChip chip = (CategoryChip) other;
        return Objects.equals(key, chip.key) && Objects.equals(label, chip.label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) * 31 + Objects.hashCode(label);
    }

    @Override
    public String toString() {
        return "CategoryChip(key=" + key + ", label=" + label + ")";
    }
}
