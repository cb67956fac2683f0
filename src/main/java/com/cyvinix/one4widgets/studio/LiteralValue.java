/*
 * Wraps one FormulaValue as a value object: two instances are equal exactly when their wrapped
 * values are equal by Intrinsics.areEqual, the hash is the wrapped value's hash, and toString
 * prints it as Literal(value=...).
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

public final class LiteralValue extends StudioAbstractBase {
    public final FormulaValue value;

    public LiteralValue(FormulaValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiteralValue)) {
            return false;
        }
        LiteralValue literalValue = (LiteralValue) obj;
        if (Intrinsics.areEqual(this.value, literalValue.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Literal(value=" + this.value + ")";
    }
}
