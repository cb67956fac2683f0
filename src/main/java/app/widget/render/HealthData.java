/*
 * Immutable value of five daily health counts with field-by-field equality, a matching hash and a
 * readable text form.
 */
package app.widget.render;

import app.widget.ui.Util;

import hashcodes.IntHashUtils;

public final class HealthData {
    public final int active;
    public final int calories;
    public final int heart;
    public final int sleep;
    public final int steps;

    public HealthData(int steps, int calories, int active, int heart, int sleep) {
        this.steps = steps;
        this.calories = calories;
        this.active = active;
        this.heart = heart;
        this.sleep = sleep;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthData)) {
            return false;
        }
        HealthData healthData = (HealthData) other;
        // Equal only when all five ints match, so equal values also hash alike below.
        if (this.steps != healthData.steps || this.calories != healthData.calories || this.active != healthData.active || this.heart != healthData.heart || this.sleep != healthData.sleep) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Steps is folded in first and sleep last, each step going through IntHashUtils.combine
        // with multiplier 31, so every field affects the hash.
        int hash = Integer.hashCode(this.steps) * 31;
        int hash2 = IntHashUtils.combine(this.calories, hash, 31);
        int hash3 = IntHashUtils.combine(this.active, hash2, 31);
        int hash4 = IntHashUtils.combine(this.heart, hash3, 31);
        return Integer.hashCode(this.sleep) + hash4;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Health(steps=").append(this.steps).append(", calories=").append(this.calories)
                .append(", active=").append(this.active).append(", heart=").append(this.heart).append(", sleep=");
        // Finishes text such as "Health(steps=4200, calories=180, active=35, heart=72, sleep=" by
        // handing sleep and ")" to Util.appendIntSuffix.
        return Util.appendIntSuffix(this.sleep, ")", builder);
    }
}
