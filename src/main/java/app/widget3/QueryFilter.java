/*
 * Pairs a selection string with its argument array as a value with equality, hashing and a
 * readable text form.
 */
package app.widget3;


import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class QueryFilter {
    public final String selection;
    public final String[] args;

    public QueryFilter(String selection, String[] args) {
        this.selection = selection;
        this.args = args;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryFilter)) {
            return false;
        }
        QueryFilter queryFilter = (QueryFilter) obj;
        return Intrinsics.areEqual(selection, queryFilter.selection) && Intrinsics.areEqual(args, queryFilter.args);
    }

    @Override
    public final int hashCode() {
        String str = selection;
        // Null parts hash as 0; the selection hash is multiplied by 31 before the array's content
        // hash is added.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String[] strArr = args;
        return hashCode + (strArr != null ? Arrays.hashCode(strArr) : 0);
    }

    public final String toString() {
        // Arrays.toString prints args element by element, and "null" when args is null.
        String arrays = Arrays.toString(args);
        return app.widget.action.PaintFactory.buildString(new StringBuilder("QueryFilter(selection="), selection, ", args=", arrays, ")");
    }
}
