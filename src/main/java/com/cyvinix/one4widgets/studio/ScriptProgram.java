/*
 * Holds a root StudioAbstractBase and a LinkedHashSet of references, both required non-null.
 * equals, hashCode and toString are all built from these two fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.LinkedHashSet;

public final class ScriptProgram {
   public final StudioAbstractBase root;
   public final LinkedHashSet references;

   public ScriptProgram(StudioAbstractBase root, LinkedHashSet references) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(root, "root");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(references, "references");
      this.root = root;
      // The given set itself is stored, so later changes to it by the caller change this object's
      // equality and hash.
      this.references = references;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ScriptProgram) {
            ScriptProgram program = (ScriptProgram)other;
            other = program.root;
            // Set equality ignores LinkedHashSet insertion order, so two programs whose references
            // were added in different orders still compare equal.
            if(kotlin.jvm.internal.Intrinsics.areEqual(this.root, other) && kotlin.jvm.internal.Intrinsics.areEqual(this.references, program.references)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // A set's hash is the sum of its element hashes and so also ignores order, which keeps it
      // consistent with equals.
      return this.references.hashCode() + this.root.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Program(root=");
      builder.append(this.root);
      builder.append(", references=");
      builder.append(this.references);
      builder.append(')');
      return builder.toString();
   }
}
