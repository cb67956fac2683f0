/*
 * Holds a source and an offer string, either of which may be null, as a value compared and hashed
 * on both fields.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class Request {
    public final String source;
    public final String offer;

    public Request(String str, String str2) {
        this.source = str;
        this.offer = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Request)) {
            return false;
        }
        Request request = (Request) obj;
        return Intrinsics.areEqual(this.source, request.source) && Intrinsics.areEqual(this.offer, request.offer);
    }

    public final int hashCode() {
        String str = this.source;
        // A null field hashes as 0, so Request(null, null) hashes to 0, and equal requests always
        // hash the same.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.offer;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return k1.OutlinedSnippets.endToString(new StringBuilder("Request(source=").append(this.source).append(", offer="), this.offer, ")");
    }
}
