/*
 * Value key made of a text, a text id, a size in dp, an optional font resource, a pixel width and
 * a list of rooms. equals and hashCode compare field by field, so equal inputs always give equal
 * keys.
 */
package app.widget3;

import java.util.List;

import util.floats.FloatHashUtils;
import util.hash.IntHashUtils;

public final class Key2 {
    public final String text;
    public final int textId;
    public final float sizeDp;
    public final Integer fontRes;
    public final int widthPx;
    public final List rooms;

    public Key2(String text, int textId, float sizeDp, Integer fontRes, int widthPx, List rooms) {
        this.text = text;
        this.textId = textId;
        this.sizeDp = sizeDp;
        this.fontRes = fontRes;
        this.widthPx = widthPx;
        this.rooms = rooms;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                // text and rooms are dereferenced directly, so both must be non-null; fontRes may
                // be null and goes through areEqual, which treats two nulls as equal.
                if (this.text.equals(other.text)
                        && this.textId == other.textId
                        && Float.compare(this.sizeDp, other.sizeDp) == 0
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.fontRes, other.fontRes)
                        && this.widthPx == other.widthPx
                        && this.rooms.equals(other.rooms)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.text.hashCode();
        hash = IntHashUtils.accumulate(this.textId, hash * 31, 31);
        hash = FloatHashUtils.accumulate(hash, this.sizeDp, 31);
        Integer fontRes = this.fontRes;
        // A null fontRes hashes to 0, so keys without a font still hash consistently with equals.
        int fontHash = fontRes == null ? 0 : fontRes.hashCode();
        hash += fontHash;
        hash = IntHashUtils.accumulate(this.widthPx, hash * 31, 31);
        // rooms contributes through List.hashCode, which depends on element order, just as
        // List.equals does.
        return this.rooms.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "Key(text=" + this.text + ", textId=" + this.textId + ", sizeDp=" + this.sizeDp + ", fontRes=" + this.fontRes + ", widthPx=" + this.widthPx + ", rooms=" + this.rooms + ')';
    }
}
