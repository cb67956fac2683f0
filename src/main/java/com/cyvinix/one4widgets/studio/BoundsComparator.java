/*
 * Orders StudioNode objects along one axis by the start of their bounds. Each node's StudioBounds
 * is looked up by its id in a shared LinkedHashMap, and the comparator reads x when horizontal is
 * true and y otherwise.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class BoundsComparator implements Comparator {
    public final LinkedHashMap $boundsById;
    public final boolean $horizontal;

    public BoundsComparator(LinkedHashMap linkedHashMap, boolean horizontal) {
        this.$boundsById = linkedHashMap;
        this.$horizontal = horizontal;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        float first;
        float second;
        LinkedHashMap linkedHashMap = this.$boundsById;
        boolean horizontal = this.$horizontal;
        // MapsKt.getValue throws NoSuchElementException when the id has no entry, so every node
        // being sorted must already have bounds in the map.
        StudioBounds bounds = (StudioBounds) kotlin.collections.MapsKt.getValue(linkedHashMap, ((StudioNode) obj).getId());
        if (horizontal) {
            first = bounds.getX();
        } else {
            first = bounds.getY();
        }
        Float value = first;
        StudioBounds bounds2 = (StudioBounds) kotlin.collections.MapsKt.getValue(linkedHashMap, ((StudioNode) obj2).getId());
        if (horizontal) {
            second = bounds2.getX();
        } else {
            second = bounds2.getY();
        }
        // compareValues returns a negative, zero or positive result. For example, with horizontal
        // true, x 10 against x 25 is negative, so the node at 10 sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(value, second);
    }
}
