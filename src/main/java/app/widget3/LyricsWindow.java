/*
 * Immutable value object for three neighbouring strings (previous, current and next), with
 * equality, hashing and a readable toString that each cover all three fields.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsWindow {
    public final String current;
    public final String next;
    public final String previous;

    public LyricsWindow(String str, String str2, String str3) {
        // Only next is null-checked; previous and current are stored exactly as passed.
        Intrinsics.checkNotNullParameter(str3, "next");
        this.previous = str;
        this.current = str2;
        this.next = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsWindow)) {
            return false;
        }
        LyricsWindow lyricsWindow = (LyricsWindow) obj;
        if (!Intrinsics.areEqual(this.previous, lyricsWindow.previous) || !Intrinsics.areEqual(this.current, lyricsWindow.current) || !Intrinsics.areEqual(this.next, lyricsWindow.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds previous, current and next in that order, multiplying the running total by 31
        // before adding each field, so windows that are equal under equals also hash equally.
        return this.next.hashCode() + (this.previous.hashCode() * 31 + this.current.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LyricsWindow(previous=");
        sb.append(this.previous);
        sb.append(", current=");
        sb.append(this.current);
        sb.append(", next=");
        return sb.append(this.next).append(")").toString();
    }
}
