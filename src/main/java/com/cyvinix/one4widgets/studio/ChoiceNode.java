/*
 * Immutable branching node that holds a condition and the nodes for its yes and no outcomes, all
 * of the shared base type. Equality, hashing and the text form are all built from the three
 * children in the same order. Two choices are equal only when condition, yes and no each compare
 * equal.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceNode extends StudioAbstractBase {
   public final StudioAbstractBase condition;
   public final StudioAbstractBase yes;
   public final StudioAbstractBase no;

   /**
    * All three children must be non-null, because checkNotNullParameter throws at construction
    * otherwise; that is what lets hashCode call each child without a null check.
    */
   public ChoiceNode(StudioAbstractBase condition, StudioAbstractBase yes, StudioAbstractBase no) {
      Intrinsics.checkNotNullParameter(condition, "condition");
      Intrinsics.checkNotNullParameter(yes, "yes");
      Intrinsics.checkNotNullParameter(no, "no");
      this.condition = condition;
      this.yes = yes;
      this.no = no;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChoiceNode)) {
         return false;
      } else {
         ChoiceNode choice = (ChoiceNode) other;
         if (!Intrinsics.areEqual(this.condition, choice.condition)) {
            return false;
         } else if (!Intrinsics.areEqual(this.yes, choice.yes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.no, choice.no)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds condition, yes and no with multiplier 31: child hashes 1, 2 and 3 give
      // ((1*31)+2)*31+3 = 1026.
      int result = this.condition.hashCode() * 31;
      result = (this.yes.hashCode() + result) * 31;
      return this.no.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Choice(condition=" + this.condition + ", yes=" + this.yes + ", no=" + this.no + ")";
   }
}
