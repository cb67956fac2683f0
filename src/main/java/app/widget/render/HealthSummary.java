/*
 * Immutable value holding six integer health readings, with equality and hashing over all six
 * fields and a labelled text form; equals and hashCode read the same fields, so two summaries that
 * compare equal also hash alike.
 */
package app.widget.render;

import app.widget.ui.Util;

import hashing.IntHashUtils;

public final class HealthSummary {
    public final int steps;
    public final int calories;
    public final int active;
    public final int heart;
    public final int sleep;
    public final int deep;

    public HealthSummary(int steps, int calories, int active, int heart, int sleep, int deep) {
        this.steps = steps;
        this.calories = calories;
        this.active = active;
        this.heart = heart;
        this.sleep = sleep;
        this.deep = deep;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false; null or any
     * other type fails the instanceof test, so it is never equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof HealthSummary)) {
            return false;
        }

        HealthSummary healthSummary = (HealthSummary) obj;
        if (this.steps == healthSummary.steps && this.calories == healthSummary.calories && this.active == healthSummary.active) {
            if (this.heart != healthSummary.heart) {
                return false;
            } else if (this.sleep != healthSummary.sleep) {
                return false;
            } else {
                return this.deep == healthSummary.deep;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the fields in the order steps, calories, active, heart, sleep, deep, passing 31 to
     * each IntHashUtils.combine call; any field added to equals must also be added here.
     */
    public final int hashCode() {
        return Integer.hashCode(this.deep) + IntHashUtils.combine(this.sleep, IntHashUtils.combine(this.heart, IntHashUtils.combine(this.active, IntHashUtils.combine(this.calories, Integer.hashCode(this.steps) * 31, 31), 31), 31), 31);
    }

    /**
     * Produces text such as "Health(steps=1200, calories=300, active=45, heart=62, sleep=420,
     * deep=90"; the deep value and the ")" suffix are handed to Util.appendIntSuffix to finish the
     * string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Health(steps=");
        int steps = this.steps;
        int calories = this.calories;
        int active = this.active;
        int heart = this.heart;
        int sleep = this.sleep;
        int deep = this.deep;
        sb.append(steps);
        sb.append(", calories=");
        sb.append(calories);
        sb.append(", active=");
        sb.append(active);
        sb.append(", heart=");
        sb.append(heart);
        sb.append(", sleep=");
        sb.append(sleep);
        sb.append(", deep=");
        return Util.appendIntSuffix(deep, ")", sb);
    }
}
