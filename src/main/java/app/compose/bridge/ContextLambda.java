package app.compose.bridge;

import android.content.Context;

import app.widget.ui.WidgetInfo;

import java.util.Comparator;

/**
 * Comparators that need a context, selected by kind. Kind 3 (the only one called) is the widget
 * browser's "Name" sort: widgets by their shown name (WidgetInfo.resolveName), ignoring case.
 */
public final class ContextLambda implements Comparator<Object> {
    public final int kind;
    public final Context context;

    public ContextLambda(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((WidgetInfo) first).resolveName(context);
        String secondName = ((WidgetInfo) second).resolveName(context);
        return String.CASE_INSENSITIVE_ORDER.compare(firstName, secondName);
    }
}
