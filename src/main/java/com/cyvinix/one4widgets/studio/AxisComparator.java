/*
 * Orders nodes along one axis, X when horizontal is set and Y otherwise, so callers can sort a
 * list of nodes by position. The mode picks where the coordinate comes from: mode 0 resolves each
 * node's bounds on the spot, while every other mode reads bounds already stored on a snapshot
 * object.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Comparator;

public final class AxisComparator implements Comparator {
    public final int mode;
    public final boolean horizontal;

    public AxisComparator(boolean horizontal, int mode) {
        this.mode = mode;
        this.horizontal = horizontal;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Mode 0 expects StudioNode elements and every other mode expects NodeSnap. Mixing types
        // throws ClassCastException. horizontal picks X over Y.
        switch (this.mode) {
            // Each comparison builds a fresh ResolvedNode for both arguments, so sorting n nodes
            // resolves transforms about n log n times rather than once per node.
            case 0:
                Float a = this.horizontal ? new ResolvedNode((StudioNode) first, NodeTransforms.nodeTransform((StudioNode) first), 1.0f, false).bounds().getX() : new ResolvedNode((StudioNode) first, NodeTransforms.nodeTransform((StudioNode) first), 1.0f, false).bounds().getY();
                Float b = this.horizontal ? new ResolvedNode((StudioNode) second, NodeTransforms.nodeTransform((StudioNode) second), 1.0f, false).bounds().getX() : new ResolvedNode((StudioNode) second, NodeTransforms.nodeTransform((StudioNode) second), 1.0f, false).bounds().getY();
                // Kotlin's compareValues orders null before any non-null value and otherwise uses
                // natural Float order.
                return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
            default:
                // Bounds were captured when the snapshot was made, so this branch does no
                // transform work per comparison.
                StudioBounds aStudioBounds = ((NodeSnap) first).bounds;
                boolean h = this.horizontal;
                return kotlin.comparisons.ComparisonsKt.compareValues(StudioPanels.pickAxisCoordinate(h, aStudioBounds), StudioPanels.pickAxisCoordinate(h, ((NodeSnap) second).bounds));
        }
    }
}
