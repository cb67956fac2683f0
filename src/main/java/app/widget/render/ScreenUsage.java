/*
 * Immutable value holding screen-time data: total milliseconds, the top app label and whether
 * access is granted, with equality and hashing over all three fields.
 */
package app.widget.render;

public final class ScreenUsage {
    public final boolean artist;
    public final long band;
    public final String title;

    public ScreenUsage(long millis, String topApp, boolean allowed) {
        this.artist = allowed;
        this.band = millis;
        this.title = topApp;
    }

    /** Whether usage access is granted (the constructor's allowed). */
    public final boolean getHasAccess() {
        return this.artist;
    }

    /** Today's screen time in milliseconds (the constructor's millis). */
    public final long getTotalMs() {
        return this.band;
    }

    /** The most used app's label (the constructor's topApp). */
    public final String getTopApp() {
        return this.title;
    }

    /**
     * A different object is equal only if it is a ScreenUsage whose flag, milliseconds and title
     * all match; any other type or any differing field gives false.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScreenUsage) {
                ScreenUsage that = (ScreenUsage) other;
                if (this.artist == that.artist && this.band == that.band && this.title.equals(that.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Built from the same three fields equals compares, so equal objects hash alike.
     */
    public final int hashCode() {
        return this.title.hashCode() + w.LongHashUtils.combine(Boolean.hashCode(this.artist) * 31, 31, this.band);
    }

    /**
     * The labels follow the constructor parameter names, not the field names.
     */
    public final String toString() {
        return k1.OutlinedSnippets.endToString(new StringBuilder("ScreenUsage(allowed=").append(this.artist).append(", millis=").append(this.band)
                .append(", topApp="), this.title, ")");
    }
}
