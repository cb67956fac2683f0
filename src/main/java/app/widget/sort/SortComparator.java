/*
 * Sorts app entries by their label, ignoring case.
 */
package app.widget.sort;

import app.widget.ui.AppEntry;

import java.util.Comparator;
import java.util.Locale;

/**
 * Comparator group; kind 3 orders installed apps by launcher label, ignoring case.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both labels are lowercased with the root locale, so the order does not depend on the
        // device language; "maps" sorts before "Notes" because 'm' precedes 'n'.
        String first = ((AppEntry) obj).label.toLowerCase(Locale.ROOT);
        String second = ((AppEntry) obj2).label.toLowerCase(Locale.ROOT);
        return first.compareTo(second);
    }
}
