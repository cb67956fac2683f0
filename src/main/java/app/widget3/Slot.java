/*
 * Immutable value describing one layout slot: a layout variant, a width and height in dp, and two
 * float sizes. It defines field-by-field equality, hashing and toString.
 */
package app.widget3;

public final class Slot {
    public final float keyH;
    public final float keyW;
    public final LayoutVariant kind;
    public final int widthDp;
    public final int heightDp;

    public Slot(LayoutVariant studioView, int dpW, int dpH, float f, float f2) {
        this.kind = studioView;
        this.widthDp = dpW;
        this.heightDp = dpH;
        this.keyW = f;
        this.keyH = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slot)) {
            return false;
        }
        Slot slot = (Slot) obj;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 count as
        // different, which keeps equals consistent with Float.hashCode.
        if (this.kind != slot.kind || this.widthDp != slot.widthDp || this.heightDp != slot.heightDp || Float.compare(this.keyW, slot.keyW) != 0 || Float.compare(this.keyH, slot.keyH) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds kind, widthDp, heightDp, keyW and keyH in that order with multiplier 31.
        return Float.hashCode(this.keyH) + (((this.kind.hashCode() * 31 + Integer.hashCode(this.widthDp)) * 31 + Integer.hashCode(this.heightDp)) * 31 + Float.hashCode(this.keyW)) * 31;
    }

    @Override
    public final String toString() {
        return "Slot(kind=" + this.kind + ", widthDp=" + this.widthDp + ", heightDp=" + this.heightDp + ", keyW=" + this.keyW + ", keyH=" + this.keyH + ")";
    }
}
