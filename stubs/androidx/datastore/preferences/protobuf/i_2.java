package androidx.datastore.preferences.protobuf;

/**
 * Stand-in for the protobuf runtime that androidx datastore-preferences carries (the varint size
 * helpers of its CodedOutputStream). That library is not served; only the members called are here.
 */
public final class i_2 {
    /** Bytes a varint takes for the value read as unsigned 32 bits. */
    public static int y(int value) {
        if ((value & -128) == 0) return 1;
        if ((value & -16384) == 0) return 2;
        if ((value & -2097152) == 0) return 3;
        if ((value & -268435456) == 0) return 4;
        return 5;
    }

    /** Bytes a varint takes for a signed 32-bit value: a negative one is sign-extended to 10. */
    public static int z(int value) {
        return value >= 0 ? y(value) : 10;
    }
}
