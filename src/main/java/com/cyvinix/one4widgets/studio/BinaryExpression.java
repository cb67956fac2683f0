/*
 * Immutable expression node that holds an operator string and two operand subexpressions. It gives
 * them value-based equality, hashing and a readable string form, so two trees built separately
 * compare equal when their operator, left and right parts all compare equal.
 */
package com.cyvinix.one4widgets.studio;

public final class BinaryExpression extends StudioAbstractBase {
   public final String operator;
   public final StudioAbstractBase left;
   public final StudioAbstractBase right;

   public BinaryExpression(String operator, StudioAbstractBase left, StudioAbstractBase right) {
      super();
      // Each null check throws before any field is assigned, so an instance never holds a null
      // operator or operand.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operator, "operator");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(left, "left");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(right, "right");
      this.operator = operator;
      this.left = left;
      this.right = right;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // The instanceof test also rejects null, because null is never an instance of any type.
      if (!(other instanceof BinaryExpression)) {
         return false;
      }
      BinaryExpression expression = (BinaryExpression) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.operator, expression.operator)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.left, expression.left)) {
         return false;
      }
      return kotlin.jvm.internal.Intrinsics.areEqual(this.right, expression.right);
   }

   @Override
   public final int hashCode() {
      // The hash combines the three parts in a fixed order with multiplier 31, so swapping left
      // and right usually gives a different hash, which matches equals treating them as distinct.
      return (this.operator.hashCode() * 31 + this.left.hashCode()) * 31 + this.right.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Binary(operator=");
      builder.append(this.operator);
      builder.append(", left=");
      // Operands print through their own toString, so nested expressions print as nested
      // Binary(...) text.
      builder.append(this.left);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(")");
      return builder.toString();
   }
}
