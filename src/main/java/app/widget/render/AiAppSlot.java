/*
 * An immutable value that holds one slot's id, icon and label numbers and the AiProvider it opens.
 * It compares, hashes and prints itself field by field.
 */
package app.widget.render;

import app.widget3.AiProvider;
import v.IntHashUtils;

public final class AiAppSlot {

    public final int slotId;
    public final int iconId;
    public final int labelId;
    /**
     * equals compares this field by identity. hashCode calls its hashCode() directly, so a slot
     * can be hashed only when destination is non-null.
     */
    public final AiProvider destination;

    public AiAppSlot(final int slotId, final int iconId, final int labelId, final AiProvider destination) {
        this.slotId = slotId;
        this.iconId = iconId;
        this.labelId = labelId;
        this.destination = destination;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiAppSlot)) {
            return false;
        }
        final AiAppSlot aiAppSlot = (AiAppSlot) other;
        if (this.slotId != aiAppSlot.slotId) {
            return false;
        }
        if (this.iconId != aiAppSlot.iconId) {
            return false;
        }
        if (this.labelId != aiAppSlot.labelId) {
            return false;
        }
        // != compares references, not equals(), so two distinct but equal-by-equals providers make
        // the slots unequal.
        if (this.destination != aiAppSlot.destination) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from slotId times 31, folds in iconId and then labelId through
        // IntHashUtils.hashStep with multiplier 31, and adds destination's hash last.
        int result = Integer.hashCode(this.slotId) * 31;
        result = IntHashUtils.hashStep(this.iconId, result, 31);
        result = IntHashUtils.hashStep(this.labelId, result, 31);
        return this.destination.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AiApp(slotId=" + this.slotId + ", iconId=" + this.iconId + ", labelId=" + this.labelId + ", destination=" + this.destination + ")";
    }

}
