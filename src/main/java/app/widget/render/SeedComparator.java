/*
 * Orders Seed objects in ascending order of a float key computed by WidgetUpdater from the shared
 * layout. Mode 0 uses getMidpoint, and every other mode uses getEdge.
 */
package app.widget.render;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SeedComparator implements Comparator {

    public final int mode;
    public final InputValidator layout;

    public SeedComparator(final InputValidator layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final int compare(Object obj, final Object obj2) {
        // Both arguments are cast to Seed, so any other element type throws ClassCastException.
        switch (mode) {
            case 0: {
                Seed left = (Seed) obj;
                Seed right = (Seed) obj2;
                float leftPivot = WidgetUpdater.getMidpoint(layout, left);
                float rightPivot = WidgetUpdater.getMidpoint(layout, right);
                // compareValues boxes the floats and uses Float.compareTo. For example, pivots 3.0
                // and 5.5 return a negative result and put the left seed first, and a NaN key
                // sorts after every number.
                return ComparisonsKt.compareValues(leftPivot, rightPivot);
            }
            default: {
                Seed left = (Seed) obj;
                Seed right = (Seed) obj2;
                float leftEdge = WidgetUpdater.getEdge(layout, left);
                float rightEdge = WidgetUpdater.getEdge(layout, right);
                return ComparisonsKt.compareValues(leftEdge, rightEdge);
            }
        }
    }

}
