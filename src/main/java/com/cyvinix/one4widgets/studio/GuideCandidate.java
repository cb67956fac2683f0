/*
 * Immutable value that pairs a float delta, an int priority and a list of guides, with
 * field-by-field equality, hashing and a Candidate(...) text form.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

public final class GuideCandidate {
    public final float delta;
    public final int priority;
    public final List guides;

    public GuideCandidate(float delta, int priority, List guides) {
        this.delta = delta;
        this.priority = priority;
        this.guides = guides;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GuideCandidate) {
                GuideCandidate that = (GuideCandidate) o;
                // Float.compare treats two NaN deltas as equal and 0.0f and -0.0f as different;
                // guides must be non-null or this line throws.
                return Float.compare(this.delta, that.delta) == 0 && this.priority == that.priority && this.guides.equals(that.guides);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash draws on the same three fields that equals compares.
        int result = Float.hashCode(this.delta) * 31;
        int combine = v.j.b(this.priority, result, 31);
        return this.guides.hashCode() + combine;
    }

    @Override
    public final String toString() {
        return "Candidate(delta=" + this.delta + ", priority=" + this.priority + ", guides=" + this.guides + ")";
    }
}
