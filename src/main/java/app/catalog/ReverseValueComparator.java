package app.catalog;

import app.widget.ui.WidgetInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments go in second-then-first, which reverses the order compareValues gives on added.
        // Anything other than WidgetInfo fails the cast.
        return ComparisonsKt.compareValues(((WidgetInfo) second).added, ((WidgetInfo) first).added);
    }
}
