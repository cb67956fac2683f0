/*
 * Immutable value holder that pairs a media controller with the metadata, playback state and track
 * snapshot taken from it. It provides value-based equality, hashing and a readable string form.
 */
package app.widget3;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selected media controller with its metadata, playback state, and track fields.
 *
 * @property controller Media controller.
 * @property metadata Current metadata snapshot.
 * @property state Current playback state snapshot.
 * @property track Track information.
 */
public final class MediaSelection {
    public final MediaController controller;
    public final MediaMetadata metadata;
    public final PlaybackState state;
    public final MusicTrack track;

    public MediaSelection(MediaController controller, MediaMetadata metadata, PlaybackState state, MusicTrack track) {
        this.controller = controller;
        this.metadata = metadata;
        this.state = state;
        this.track = track;
    }

    /**
     * Compares all four fields with null-safe equality, so two selections whose metadata or state
     * are both null still match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSelection)) {
            return false;
        }
        MediaSelection obj2 = (MediaSelection) obj;
        if (!Intrinsics.areEqual(this.controller, obj2.controller)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, obj2.metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, obj2.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.track, obj2.track)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in order with multiplier 31 and uses 0 for a null metadata or state. For
     * example, field hashes 1, null, 2 and 3 give ((1*31+0)*31+2)*31+3 = 29856.
     */
    @Override
    public final int hashCode() {
        // Controller and track are dereferenced directly, so hashCode throws NullPointerException
        // if either is null.
        int result = this.controller.hashCode() * 31;
        MediaMetadata mediaMetadata = this.metadata;
        int i = result + (mediaMetadata == null ? 0 : mediaMetadata.hashCode());
        result = (i * 31) + (this.state != null ? this.state.hashCode() : 0);
        return (result * 31) + this.track.hashCode();
    }

    @Override
    public final String toString() {
        return "Selection(controller=" + this.controller + ", metadata=" + this.metadata + ", state=" + this.state + ", track=" + this.track + ")";
    }
}
