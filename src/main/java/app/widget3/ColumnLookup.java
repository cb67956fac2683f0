package app.widget3;

import java.util.LinkedHashMap;

public final class ColumnLookup {
    public final String name;
    public final kotlin.text.Regex table;
    public final int column;

    public ColumnLookup(String str, kotlin.text.Regex regex, int column) {
        this.name = str;
        this.table = regex;
        this.column = column;
    }

    /**
     * Returns null when the pattern finds no match or the column group is absent. Otherwise the
     * result is whatever D8.u_2.q0 gives for the group text.
     */
    public final Integer parseValue(String value) {
        D8.i_2 match = this.table.b(value);
        if (match != null) {
            D8.e_2 group = match.c.f(this.column);
            if (group != null) {
                return D8.u_2.q0(group.a);
            }
        }
        return null;
    }

    /**
     * Returns null, not the unchanged input, if any step finds nothing. The lookup key is the
     * Integer taken from the column group, so map keys of another type never match.
     */
    public final String substitute(String value, LinkedHashMap replacements) {
        D8.i_2 match = this.table.b(value);
        if (match != null) {
            D8.e_2 group = match.c.f(this.column);
            if (group != null) {
                Integer index = D8.u_2.q0(group.a);
                if (index != null) {
                    Integer num = (Integer) replacements.get(index);
                    if (num != null) {
                        return D8.n_2.L0(group.b, value, String.valueOf(num.intValue())).toString();
                    }
                }
            }
        }
        return null;
    }
}
