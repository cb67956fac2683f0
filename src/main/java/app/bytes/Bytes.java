/*
 * Holds a copy of the first i bytes of a source array. Equality and hashing go by content, and the
 * bytes print as lowercase hex inside "Bytes(...)".
 */
package app.bytes;

import java.util.Arrays;

public final class Bytes {
    public final byte[] bytes;

    public Bytes(byte[] source, int i) {
        // A negative i throws NegativeArraySizeException. An i larger than source.length makes
        // arraycopy throw IndexOutOfBoundsException.
        byte[] copy = new byte[i];
        this.bytes = copy;
        System.arraycopy(source, 0, copy, 0, i);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes) obj).bytes, this.bytes);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        byte[] data = this.bytes;
        StringBuilder sb2 = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask maps signed bytes to 0..255 so each prints as two digits. For example, byte
            // -1 becomes 255 and prints "ff", and byte 10 prints "0a".
            int i = b & 255;
            sb2.append("0123456789abcdef".charAt(i / 16));
            sb2.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(sb2.toString());
        sb.append(")");
        return sb.toString();
    }
}
