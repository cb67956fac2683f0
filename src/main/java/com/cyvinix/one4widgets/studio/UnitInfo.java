/*
 * Value holder for a unit's display settings: a symbol, a decimal count and a spacing flag. equals
 * and hashCode both use all three fields, so two instances with equal values are interchangeable
 * as map keys.
 */
package com.cyvinix.one4widgets.studio;

import hashing.IntHashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UnitInfo {
    public final String symbol;
    public final int decimals;
    public final boolean spaced;

    /**
     * The parameter order (decimals, symbol, spaced) differs from the field order, so call sites
     * must pass decimals first.
     */
    public UnitInfo(int decimals, String symbol, boolean spaced) {
        this.symbol = symbol;
        this.decimals = decimals;
        this.spaced = spaced;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnitInfo)) {
            return false;
        }
        UnitInfo unit = (UnitInfo)other;
        // The symbol comparison through Intrinsics.areEqual treats two null symbols as equal.
        return Intrinsics.areEqual(this.symbol, unit.symbol) && this.decimals == unit.decimals && this.spaced == unit.spaced;
    }

    @Override
    public final int hashCode() {
        // The symbol hash is multiplied by 31, then mixed with decimals, and the spacing flag's
        // hash is added last.
        return Boolean.hashCode(this.spaced) + IntHashUtils.combine(this.decimals, this.symbol.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Unit(symbol=" + this.symbol + ", decimals=" + this.decimals + ", space=" + this.spaced + ")";
    }
}
