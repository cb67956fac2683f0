/*
 * A displayed reading: a required value string, an optional label and a float fraction. It
 * compares, hashes and prints itself field by field.
 */
package app.widget.render;

import app.widget.action.PaintFactory;
import kotlin.jvm.internal.Intrinsics;

public final class Reading {

    public final String value;
    public final String label;
    public final float fraction;

    public Reading(final float fraction, final String value, final String label) {
        // value must be non-null, while label may be null; equals uses null-safe comparison for
        // both.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.label = label;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reading)) {
            return false;
        }
        final Reading reading = (Reading) other;
        if (!Intrinsics.areEqual(this.value, reading.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, reading.label)) {
            return false;
        }
        // Float.compare treats two NaN fractions as equal and tells 0.0f apart from -0.0f, unlike
        // ==. For example, 0.0f and -0.0f make two readings unequal.
        if (Float.compare(this.fraction, reading.fraction) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.value.hashCode() * 31;
        // The hash takes the value hash times 31, folds in label through PaintFactory.hashStep
        // with multiplier 31, and adds Float.hashCode(fraction) last.
        result = PaintFactory.hashStep(this.label, result, 31);
        return Float.hashCode(this.fraction) + result;
    }

    @Override
    public String toString() {
        return "Reading(value=" + this.value + ", label=" + this.label + ", fraction=" + this.fraction + ")";
    }

}
