/*
 * Pairs a studio node with its world transform, an effective opacity and a lock flag, and answers
 * geometry questions in world coordinates. corners() maps the node's local rectangle, from (0, 0)
 * to its bounds' width and height, through the transform. bounds() takes the axis-aligned box
 * around those corners. contains() instead maps the query point back through the inverse transform
 * and tests it against the local rectangle. Equality and hashing cover all four fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** A node with its world transform, effective opacity and lock state. */
public final class ResolvedNode {

    public final StudioNode node;

    public final StudioTransform transform;

    public final float opacity;

    public final boolean locked;

    
    /**
     * Only node is null-checked; contains, corners and hashCode dereference transform, so it must
     * be non-null before those are called.
     */
    public ResolvedNode(final StudioNode node, final StudioTransform transform, final float opacity, final boolean locked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "node");
        this.node = node;
        this.transform = transform;
        this.opacity = opacity;
        this.locked = locked;
    }

    /** Whether the given point falls inside the node's local bounds. */
    public final boolean contains(final float x, final float y) {
        // Testing in local space follows the node's own outline, whereas bounds() would also
        // accept points in the enclosing box that lie outside a node that is not axis-aligned.
        final StudioPoint local = this.transform.inverse().transformPoint(x, y);
        final float localX = local.x;
        // Edges are inclusive, so a local point of exactly (width, height) counts as inside, and
        // NaN coordinates fail every comparison and return false. Example: for a node 100 by 50,
        // local (50, 20) gives true and (-5, 20) gives false.
        if (0.0f <= localX) {
            if (localX <= this.node.getBounds().getWidth()) {
                final float localY = local.y;
                if (0.0f <= localY) {
                    if (localY <= this.node.getBounds().getHeight()) return true;
                }
            }
        }
        return false;
    }

    /** Axis-aligned bounds of the transformed corners. */
    public final StudioBounds bounds() {
        // Example: corners (0,0), (10,5), (4,12) and (-6,7) give minX -6, minY 0, width 10 - (-6)
        // = 16 and height 12 - 0 = 12.
        final List<StudioPoint> points = corners();
        final Iterator<StudioPoint> it = points.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        float minOfOrNull = it.next().x;
        while (it.hasNext()) {
            minOfOrNull = Math.min(minOfOrNull, it.next().x);
        }
        final float minX = minOfOrNull;
        final Iterator<StudioPoint> it2 = points.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        float minOfOrNull2 = it2.next().y;
        while (it2.hasNext()) {
            minOfOrNull2 = Math.min(minOfOrNull2, it2.next().y);
        }
        final float minY = minOfOrNull2;
        final Iterator<StudioPoint> it3 = points.iterator();
        if (!it3.hasNext()) {
            throw new NoSuchElementException();
        }
        float maxOfOrNull = it3.next().x;
        while (it3.hasNext()) {
            maxOfOrNull = Math.max(maxOfOrNull, it3.next().x);
        }
        final float maxX = maxOfOrNull;
        final Iterator<StudioPoint> it4 = points.iterator();
        if (!it4.hasNext()) {
            throw new NoSuchElementException();
        }
        float minOfOrNull3 = it4.next().x;
        while (it4.hasNext()) {
            minOfOrNull3 = Math.min(minOfOrNull3, it4.next().x);
        }
        // Width and height are max minus a second pass for the minimum, which yields the same
        // value as minX and minY above.
        final float width = maxX - minOfOrNull3;
        final Iterator<StudioPoint> it5 = points.iterator();
        if (!it5.hasNext()) {
            throw new NoSuchElementException();
        }
        float maxOfOrNull2 = it5.next().y;
        while (it5.hasNext()) {
            maxOfOrNull2 = Math.max(maxOfOrNull2, it5.next().y);
        }
        final float maxY = maxOfOrNull2;
        final Iterator<StudioPoint> it6 = points.iterator();
        if (!it6.hasNext()) {
            throw new NoSuchElementException();
        }
        float minOfOrNull4 = it6.next().y;
        while (it6.hasNext()) {
            minOfOrNull4 = Math.min(minOfOrNull4, it6.next().y);
        }
        return new StudioBounds(minX, minY, width, maxY - minOfOrNull4);
    }

    /** The node's four corners in world coordinates. */
    public final List<StudioPoint> corners() {
        // Order is local (0,0), (w,0), (w,h), (0,h), so consecutive points trace the outline; the
        // node's bounds are read again on every call.
        return kotlin.collections.CollectionsKt.listOf(new StudioPoint[]{this.transform.transformPoint(0.0f, 0.0f), this.transform.transformPoint(this.node.getBounds().getWidth(), 0.0f), this.transform.transformPoint(this.node.getBounds().getWidth(), this.node.getBounds().getHeight()), this.transform.transformPoint(0.0f, this.node.getBounds().getHeight())});
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedNode)) return false;
        final ResolvedNode resolvedNode = (ResolvedNode) other;
        // Float.compare makes two NaN opacities equal and 0.0 different from -0.0, unlike ==.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.node, resolvedNode.node) && kotlin.jvm.internal.Intrinsics.areEqual(this.transform, resolvedNode.transform) && Float.compare(this.opacity, resolvedNode.opacity) == 0 && this.locked == resolvedNode.locked;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields equals compares, so equal instances hash alike.
        return Boolean.hashCode(this.locked) + k1.OutlinedSnippets.hashFloat((this.transform.hashCode() + (this.node.hashCode() * 31)) * 31, this.opacity, 31);
    }

    @Override
    public final String toString() {
        return "ResolvedNode(node=" + this.node + ", transform=" + this.transform + ", opacity=" + this.opacity + ", locked=" + this.locked + ")";
    }
}
