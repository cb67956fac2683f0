/*
 * Holds one field as a number, a wire value and a raw byte array. copy swaps in new bytes and
 * keeps the number and wire. equals, hashCode and toString work on those three values.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Arrays;

public final class ProtoField {
    /**
     * The constructor stores the array reference as given, without copying, so later changes to
     * that array show through this field.
     */
    public final byte[] data;
    public final int number;
    public final int wire;

    public ProtoField(int number, byte[] data, int wire) {
        this.number = number;
        this.wire = wire;
        this.data = data;
    }

    /**
     * Only data is replaced. data must be non-null, and field's number and wire are carried over
     * unchanged.
     */
    public static ProtoField copy(ProtoField field, byte[] data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        return new ProtoField(field.number, data, field.wire);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoField)) {
            return false;
        }
        ProtoField protoField = (ProtoField) obj;
        return this.number == protoField.number && this.wire == protoField.wire && kotlin.jvm.internal.Intrinsics.areEqual(this.data, protoField.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode hashes the byte contents and gives 0 for a null array. It is added to
        // the hash of number and wire.
        return Arrays.hashCode(this.data) + v.IntHashUtils.hashStep(this.wire, Integer.hashCode(this.number) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed, comma-separated list of signed values,
        // or null when data is null.
        String dataText = Arrays.toString(this.data);
        StringBuilder sb = new StringBuilder("Field(number=");
        sb.append(this.number);
        sb.append(", wire=");
        sb.append(this.wire);
        sb.append(", data=");
        sb.append(dataText);
        sb.append(")");
        return sb.toString();
    }
}
