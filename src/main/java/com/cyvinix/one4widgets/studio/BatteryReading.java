/*
 * Immutable value holding one set of battery measurements, each of which may be null. Two readings
 * are equal only when every field matches, and a null field equals only another null.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BatteryReading {
    @Nullable
    public final Integer temperatureTenthsC;
    @Nullable
    public final Integer voltageMv;
    @Nullable
    public final Integer currentUa;
    @Nullable
    public final Integer averageUa;
    @Nullable
    public final Integer chargeUah;
    /**
     * Held as Long, unlike the Integer fields, so values beyond the int range fit.
     */
    @Nullable
    public final Long energyNwh;
    @Nullable
    public final Long chargeTimeMs;
    @Nullable
    public final Integer cycles;

    /**
     * Stores each argument as given, with no range or null checks.
     */
    public BatteryReading(@Nullable final Integer temperatureTenthsC, @Nullable final Integer voltageMv, @Nullable final Integer currentUa, @Nullable final Integer averageUa, @Nullable final Integer chargeUah, @Nullable final Long energyNwh, @Nullable final Long chargeTimeMs, @Nullable final Integer cycles) {
        this.temperatureTenthsC = temperatureTenthsC;
        this.voltageMv = voltageMv;
        this.currentUa = currentUa;
        this.averageUa = averageUa;
        this.chargeUah = chargeUah;
        this.energyNwh = energyNwh;
        this.chargeTimeMs = chargeTimeMs;
        this.cycles = cycles;
    }

    /**
     * Compares the fields in declaration order and stops at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
     */
    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof BatteryReading)) {
            return false;
        }
        final BatteryReading batteryReading = (BatteryReading)other;
        if (!Intrinsics.areEqual(this.temperatureTenthsC, batteryReading.temperatureTenthsC)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voltageMv, batteryReading.voltageMv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentUa, batteryReading.currentUa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageUa, batteryReading.averageUa)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chargeUah, batteryReading.chargeUah)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.energyNwh, batteryReading.energyNwh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chargeTimeMs, batteryReading.chargeTimeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycles, batteryReading.cycles)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the usual multiply-by-31 scheme, with null adding 0, so equal readings
     * hash alike; for example a reading whose only non-null field is cycles = 5 hashes to 5, since
     * every earlier step leaves 0.
     */
    @Override
    public final int hashCode() {
        int result = ((this.temperatureTenthsC == null) ? 0 : this.temperatureTenthsC.hashCode());
        result = result * 31 + ((this.voltageMv == null) ? 0 : this.voltageMv.hashCode());
        result = result * 31 + ((this.currentUa == null) ? 0 : this.currentUa.hashCode());
        result = result * 31 + ((this.averageUa == null) ? 0 : this.averageUa.hashCode());
        result = result * 31 + ((this.chargeUah == null) ? 0 : this.chargeUah.hashCode());
        result = result * 31 + ((this.energyNwh == null) ? 0 : this.energyNwh.hashCode());
        result = result * 31 + ((this.chargeTimeMs == null) ? 0 : this.chargeTimeMs.hashCode());
        result = result * 31 + ((this.cycles == null) ? 0 : this.cycles.hashCode());
        return result;
    }

    /**
     * Lists every field by name and prints null for absent ones.
     */
    @NotNull
    @Override
    public final String toString() {
        return "BatteryReading(temperatureTenthsC=" + this.temperatureTenthsC + ", voltageMv=" + this.voltageMv + ", currentUa=" + this.currentUa + ", averageUa=" + this.averageUa + ", chargeUah=" + this.chargeUah + ", energyNwh=" + this.energyNwh + ", chargeTimeMs=" + this.chargeTimeMs + ", cycles=" + this.cycles + ")";
    }
}
