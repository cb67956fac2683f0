/*
 * Value type pairing an amount in micros with a currency string. Equality and hashing both depend
 * on the two fields together.
 */
package app.widget3;

public final class Price {
    public final long micros;
    public final String currency;

    /**
     * The constructor takes the currency first and micros second, which is the reverse of the
     * field order.
     */
    public Price(String str, long j) {
        this.micros = j;
        this.currency = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price price = (Price) obj;
        if (this.micros != price.micros) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.currency, price.currency);
    }

    @Override
    public final int hashCode() {
        // Dereferences currency directly, so the hash needs a non-null currency, while equals
        // accepts null through areEqual.
        return this.currency.hashCode() + (Long.hashCode(this.micros) * 31);
    }

    @Override
    public final String toString() {
        return "Price(micros=" + this.micros + ", currency=" + this.currency + ")";
    }
}
