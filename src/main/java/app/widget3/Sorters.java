package app.widget3;

import java.util.Comparator;

/**
 * Orderings of WidgetUtils' lists (a lambda group the shrinker merged; {@link #kind} tells which call
 * site built it).
 * Kind 1 (getCalendarList): calendar sources by display name, ignoring case, as the calendar picker
 * lists them.
 * Kind 4 (extractPaletteColors): colour buckets ({count, red sum, green sum, blue sum}) with the most
 * pixels first, so the first buckets taken are the artwork's dominant colours.
 */
public final class Sorters implements Comparator<Object> {
    public final int kind;

    public Sorters(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 1:
                return String.CASE_INSENSITIVE_ORDER.compare(((Source) a).name, ((Source) b).name);
            case 4:
                return Integer.compare(((int[]) b)[0], ((int[]) a)[0]);
            default:
                return 0;
        }
    }
}
