package com.cyvinix.one4widgets.studio;

import java.util.Comparator;
import kotlin.Pair;

/**
 * Comparator group of the studio; kind 3 orders (package, label) pairs of launchable apps by
 * label, ignoring case.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return String.CASE_INSENSITIVE_ORDER.compare((String) ((Pair) obj).getSecond(), (String) ((Pair) obj2).getSecond());
    }
}
