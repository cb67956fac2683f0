package lambdas;

import android.content.SharedPreferences;

import java.util.Comparator;

/**
 * Small lambdas over one SharedPreferences file, told apart by kind.
 */
public final class PrefsLambda implements Comparator<Object> {
    public final int kind;
    public final SharedPreferences prefs;

    public PrefsLambda(int kind, SharedPreferences prefs) {
        this.kind = kind;
        this.prefs = prefs;
    }

    /**
     * Kind 9 orders todo slot numbers (1 to 3) so that slots holding text come before empty
     * ones; slots of the same sort keep their order, so the first filled slots stay visible when
     * the widget has room for fewer rows.
     */
    @Override
    public int compare(Object a, Object b) {
        return Boolean.compare(isEmptyTodo(((Number) a).intValue()), isEmptyTodo(((Number) b).intValue()));
    }

    private boolean isEmptyTodo(int index) {
        String text = prefs.getString("todo_" + index + "_text", "");
        return text == null || text.trim().isEmpty();
    }
}
