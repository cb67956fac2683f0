/*
 * Immutable snapshot of a layer drag in progress: the dragged layer's id, its starting center, the
 * distance moved so far, the document before the drag and the draft being edited, plus a row
 * center. Updates go through copy, which always keeps id, center and original and replaces only
 * the fields its mask selects.
 */
package com.cyvinix.one4widgets.studio;

public final class LayerDrag {
    public final WidgetDocument draft;
    public final float rowCenter;
    public final String id;
    public final float distance;
    public final float center;
    public final WidgetDocument original;

    /**
     * Only id is null-checked here; draft is checked in copy, and hashCode needs original and
     * draft to be non-null.
     */
    public LayerDrag(String id, float center, float distance, WidgetDocument original, WidgetDocument draft, float rowCenter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.center = center;
        this.distance = distance;
        this.original = original;
        this.draft = draft;
        this.rowCenter = rowCenter;
    }

    // Copies the drag; mask bits 4, 0x10 and 0x20 keep the current distance, draft and row center.
    public static LayerDrag copy(LayerDrag drag, float distance, WidgetDocument draft, float rowCenter, int mask) {
        // Example: mask 0x14 keeps distance and draft from drag and takes only the rowCenter
        // argument; mask 0 takes all three arguments.
        float newDistance = (mask & 4) != 0 ? drag.distance : distance;
        WidgetDocument original = drag.original;
        WidgetDocument newDraft = (mask & 0x10) != 0 ? drag.draft : draft;
        float newRowCenter = (mask & 0x20) != 0 ? drag.rowCenter : rowCenter;
        String id = drag.id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDraft, "draft");
        return new LayerDrag(id, drag.center, newDistance, original, newDraft, newRowCenter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerDrag)) {
            return false;
        }
        LayerDrag layerDrag = (LayerDrag) obj;
        // Floats are compared with Float.compare, so two drags with NaN distances are equal, while
        // centers of 0.0 and -0.0 make them unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, layerDrag.id) || Float.compare(this.center, layerDrag.center) != 0 || Float.compare(this.distance, layerDrag.distance) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.original, layerDrag.original) || !kotlin.jvm.internal.Intrinsics.areEqual(this.draft, layerDrag.draft) || Float.compare(this.rowCenter, layerDrag.rowCenter) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the same six fields that equals compares, in the same order.
        return Float.hashCode(this.rowCenter) + ((this.draft.hashCode() + ((this.original.hashCode() + k1.OutlinedSnippets.hashFloat(k1.OutlinedSnippets.hashFloat(this.id.hashCode() * 31, this.center, 31), this.distance, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LayerDrag(id=" + this.id + ", center=" + this.center + ", distance=" + this.distance + ", original=" + this.original + ", draft=" + this.draft + ", rowCenter=" + this.rowCenter + ")";
    }
}
