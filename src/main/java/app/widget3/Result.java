/*
 * Holds a list of places and a LocationStatus; the one-argument constructor sets the status to
 * NONE. Equality and hashing cover both fields, and hashCode throws if either field is null.
 */
package app.widget3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Result {
    public final List places;
    public final LocationStatus failure;

    public Result(List list) {
        LocationStatus locationStatus = LocationStatus.NONE;
        this.places = list;
        this.failure = locationStatus;
    }

    public Result(List list, LocationStatus locationStatus) {
        this.places = list;
        this.failure = locationStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        return Intrinsics.areEqual(this.places, result.places) && this.failure == result.failure;
    }

    public final int hashCode() {
        return this.failure.hashCode() + (this.places.hashCode() * 31);
    }

    public final String toString() {
        return "Result(places=" + this.places + ", failure=" + this.failure + ")";
    }
}
