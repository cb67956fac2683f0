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
     * result is the group text read as an Integer (null when it is not one).
     */
    public final Integer parseValue(String value) {
        kotlin.text.MatchResult match = this.table.find(value, 0);
        if (match != null) {
            kotlin.text.MatchGroup group = match.getGroups().get(this.column);
            if (group != null) {
                return kotlin.text.StringsKt.toIntOrNull(group.getValue());
            }
        }
        return null;
    }

    /**
     * Returns null, not the unchanged input, if any step finds nothing. The lookup key is the
     * Integer taken from the column group, so map keys of another type never match.
     */
    public final String substitute(String value, LinkedHashMap replacements) {
        kotlin.text.MatchResult match = this.table.find(value, 0);
        if (match != null) {
            kotlin.text.MatchGroup group = match.getGroups().get(this.column);
            if (group != null) {
                Integer index = kotlin.text.StringsKt.toIntOrNull(group.getValue());
                if (index != null) {
                    Integer num = (Integer) replacements.get(index);
                    if (num != null) {
                        return kotlin.text.StringsKt.replaceRange(value, group.getRange(), String.valueOf(num.intValue())).toString();
                    }
                }
            }
        }
        return null;
    }
}
