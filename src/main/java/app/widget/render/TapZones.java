/*
 * Immutable description of a widget's tap layout: a LayoutKind, its list of tap targets and a map
 * of elements, with value equality over all three.
 */
package app.widget.render;

import java.util.List;
import java.util.Map;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TapZones {
    public final LayoutKind layout;
    public final List targets;
    public final Map elements;

    public TapZones(LayoutKind layoutKind, List list, Map map) {
        Intrinsics.checkNotNullParameter(layoutKind, "layout");
        this.layout = layoutKind;
        this.targets = list;
        this.elements = map;
        LayoutKind layoutKind2 = LayoutKind.ELEMENTS;
        // Every layout except ELEMENTS must supply exactly targetCount targets; a kind needing 4
        // that is given 3 fails with "KIND needs 4 tap targets". ELEMENTS accepts any list, while
        // the other kinds need a non-null one.
        if (layoutKind != layoutKind2) {
            int size = list.size();
            int i = layoutKind.targetCount;
            if (size != i) {
                throw new IllegalArgumentException((layoutKind.name() + " needs " + i + " tap targets").toString());
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapZones)) {
            return false;
        }
        TapZones tapZones = (TapZones) other;
        if (this.layout != tapZones.layout || !Intrinsics.areEqual(this.targets, tapZones.targets) || !Intrinsics.areEqual(this.elements, tapZones.elements)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls elements.hashCode() directly, so hashing needs a non-null map.
        return this.elements.hashCode() + HashHelper.combine(this.layout.hashCode() * 31, 31, this.targets);
    }

    public String toString() {
        return "TapZones(layout=" + this.layout + ", targets=" + this.targets + ", elements=" + this.elements + ')';
    }
}
