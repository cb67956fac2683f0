/*
 * Immutable record of one drawn element: the source key, a numeric index, its bounds rectangle and
 * optional text. MarkRecorder builds these, and value equality, hashing and toString cover all
 * four fields.
 */
package app.widget3;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class Mark {
    public final RectF bounds;
    public final int index;
    public final String source;
    public final String text;

    public Mark(String str, int i, RectF rectF, String str2) {
        this.source = str;
        this.index = i;
        this.bounds = rectF;
        this.text = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mark)) {
            return false;
        }
        Mark mark = (Mark) obj;
        // Bounds are compared through RectF.equals, which compares the four coordinates, so two
        // separately built rectangles with the same edges count as equal.
        if (!Intrinsics.areEqual(this.source, mark.source) || this.index != mark.index || !Intrinsics.areEqual(this.bounds, mark.bounds) || !Intrinsics.areEqual(this.text, mark.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Text may be null and then adds 0 to the hash; the other three fields are dereferenced
        // directly.
        int iHashCode = (this.bounds.hashCode() + (this.source.hashCode() * 31 + Integer.hashCode(this.index)) * 31) * 31;
        String str = this.text;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Mark(source=" + this.source + ", index=" + this.index + ", bounds=" + this.bounds + ", text=" + this.text + ")";
    }
}
