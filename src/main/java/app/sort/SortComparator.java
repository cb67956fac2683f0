package app.sort;

import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;

/**
 * Comparator group; kind 6 orders (package, label) pairs by label, ignoring case, as in the tile
 * app picker.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String first = ((String) ((Pair) obj).getSecond()).toLowerCase(Locale.ROOT);
        String second = ((String) ((Pair) obj2).getSecond()).toLowerCase(Locale.ROOT);
        return first.compareTo(second);
    }
}
