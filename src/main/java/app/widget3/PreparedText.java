/*
 * Pairs a text slot string with the TextPaint used to draw it. Two instances are equal when both
 * slot and paint are equal, and the hash is built from the same two fields.
 */
package app.widget3;

import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedText {
    public final String slot;

    public final TextPaint paint;

    public PreparedText(String str, TextPaint paint) {
        this.slot = str;
        this.paint = paint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedText)) {
            return false;
        }
        PreparedText preparedText = (PreparedText) obj;
        if (!Intrinsics.areEqual(this.slot, preparedText.slot)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.paint, preparedText.paint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × the slot hash + the paint hash. Both fields must be non-null.
        return this.paint.hashCode() + (this.slot.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PreparedText(slot=" + this.slot + ", paint=" + this.paint + ")";
    }
}
