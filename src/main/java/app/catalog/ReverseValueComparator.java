package app.catalog;

import app.widget.ui.WidgetInfo;

import java.util.Comparator;

public final class ReverseValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments go in second-then-first, which reverses the order R4.f_2.O gives on added.
        // Anything other than WidgetInfo fails the cast.
        return R4.f_2.O(((WidgetInfo) second).added, ((WidgetInfo) first).added);
    }
}
