package app.compose.bridge;

import app.widget3.EventInstance;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Comparators over the agenda's (day, event) pairs, each applied after the comparator it is given,
 * like a thenBy chain: kind 4 puts all-day events first, kind 5 orders by start time, kind 6 by
 * title.
 */
public final class InsetsPaddingListener implements Comparator<Object> {
    public final int kind;
    public final Comparator previous;

    public InsetsPaddingListener(int kind, Comparator previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = previous.compare(a, b);
        if (result != 0) {
            return result;
        }
        EventInstance first = (EventInstance) ((Pair) a).getSecond();
        EventInstance second = (EventInstance) ((Pair) b).getSecond();
        switch (kind) {
            case 4:
                return Boolean.compare(!first.allDay, !second.allDay);
            case 5:
                return Long.compare(first.begin, second.begin);
            default:
                return first.title.compareTo(second.title);
        }
    }
}
