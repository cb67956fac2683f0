/*
 * Immutable value holding a TempFileHandle source with a document id and a layout id; equality,
 * hashing and text use all three fields.
 */
package com.cyvinix.one4widgets.studio;

public final class PendingRequest {

   public final TempFileHandle source;
   public final String documentId;
   public final String layoutId;


   /**
    * Only source is checked for null; documentId and layoutId are stored exactly as given.
    */
   public PendingRequest(TempFileHandle source, String documentId, String layoutId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
      this.source = source;
      this.documentId = documentId;
      this.layoutId = layoutId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PendingRequest)) {
         return false;
      } else {
         PendingRequest request = (PendingRequest) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.source, request.source)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.documentId, request.documentId)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.layoutId, request.layoutId);
         }
      }
   }

   @Override
   public final int hashCode() {
      int sourceHash = this.source.hashCode();
      int result = B.OutlinedHelpers.hashString(this.documentId, sourceHash * 31, 31);
      String layout = this.layoutId;
      int layoutHash;
      if (layout == null) {
         layoutHash = 0;
      } else {
         layoutHash = layout.hashCode();
      }

      return result + layoutHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Pending(source=")).append(this.source).append(", documentId=").append(this.documentId).append(", layoutId=");
      return k1.OutlinedSnippets.endToString(builder, this.layoutId, ")");
   }
}
