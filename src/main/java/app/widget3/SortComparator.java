/*
 * One comparator class serving several unrelated sort orders, selected by kind. Each case casts
 * both arguments to the element type it expects. A kind must therefore only be used with lists of
 * that type, or compare throws ClassCastException.
 */
package app.widget3;

import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Ascending by each Pair's first component.
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((kotlin.Pair) obj).getFirst(), (Comparable) ((kotlin.Pair) obj2).getFirst());
            case 1:
                // The arguments are swapped, so Sources with visible true sort before those with
                // false.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Source) obj2).visible, ((Source) obj).visible);
            case 2:
                // Sorts by each Pair's second string, ignoring case through a Locale.ROOT
                // lowercase, so "apple" comes before "Banana".
                Object obj3 = ((kotlin.Pair) obj).getSecond();
                Locale locale = Locale.ROOT;
                String lowerCase = ((String) obj3).toLowerCase(locale);
                String lowerCase2 = ((String) ((kotlin.Pair) obj2).getSecond()).toLowerCase(locale);
                return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 3:
                // Ascending by LyricLine.atMs.
                return kotlin.comparisons.ComparisonsKt.compareValues(((LyricLine) obj).atMs, ((LyricLine) obj2).atMs);
            case 4:
                // The arguments are swapped, so arrays sort by element 0 in descending order. For
                // example, {5} comes before {2}, and an empty array throws.
                return kotlin.comparisons.ComparisonsKt.compareValues(((int[]) obj2)[0], ((int[]) obj)[0]);
            default:
                // Any other kind compares negated text flags. Since false sorts before true,
                // ElementInfo entries with text true come first.
                return kotlin.comparisons.ComparisonsKt.compareValues(!((ElementInfo) obj).text, !((ElementInfo) obj2).text);
        }
    }
}
