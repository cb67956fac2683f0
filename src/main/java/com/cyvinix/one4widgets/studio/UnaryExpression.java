/*
 * Expression-tree node that applies an operator string to one operand node. Equality, hashing and
 * the text form recurse into the operand, so a nested tree compares and prints as a whole.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

public final class UnaryExpression extends StudioAbstractBase {
    public final String operator;
    public final StudioAbstractBase value;

    public UnaryExpression(String operator, StudioAbstractBase value) {
        this.operator = operator;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnaryExpression)) {
            return false;
        }
        UnaryExpression other = (UnaryExpression) obj;
        if (!Intrinsics.areEqual(this.operator, other.operator)) {
            return false;
        }
        // The operand is compared through its own equals, so nested unary nodes are compared level
        // by level.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is operator * 31 + the operand's hash. Both must be non-null, and deep nesting
        // recurses once per level.
        return this.value.hashCode() + (this.operator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // A nested operand prints inside this one, for example Unary(operator=-,
        // value=Unary(operator=!, value=...)).
        return "Unary(operator=" + this.operator + ", value=" + this.value + ")";
    }
}
