/*
 * Holds one track's title, artist, album and duration in milliseconds as a value object whose
 * fields are set once in the constructor. Equality, hashing and the text form all use the same
 * four fields. Two tracks whose four fields match therefore compare equal and hash alike.
 */
package app.widget3;

import app.widget.ui.Util;
import kotlin.jvm.internal.Intrinsics;

public final class MusicTrack {
    public final String title;
    public final String artist;
    public final String album;
    public final long durationMs;

    public MusicTrack(final String title, final String artist, final String album, final long durationMs) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicTrack)) {
            return false;
        }
        final MusicTrack musicTrack = (MusicTrack) o;
        // Intrinsics.areEqual compares the strings null-safely, and the duration must match to the
        // exact millisecond.
        return Intrinsics.areEqual(this.title, musicTrack.title) && Intrinsics.areEqual(this.artist, musicTrack.artist) && Intrinsics.areEqual(this.album, musicTrack.album) && this.durationMs == musicTrack.durationMs;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the title, folds in artist and then album with multiplier 31, and
        // finally adds the duration's hash.
        final int titleHash = this.title.hashCode() * 31;
        final int artistHash = app.widget.action.PaintFactory.hashString(this.artist, titleHash, 31);
        final int albumHash = app.widget.action.PaintFactory.hashString(this.album, artistHash, 31);
        return Long.hashCode(this.durationMs) + albumHash;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("MusicTrack(title=").append(this.title).append(", artist=").append(this.artist)
                .append(", album=").append(this.album).append(", duration=");
        return Util.appendLongSuffix(this.durationMs, ")", builder);
    }
}
