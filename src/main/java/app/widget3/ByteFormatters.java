package app.widget3;

import kotlin.jvm.functions.Function1;

/**
 * Shared byte formatters the shrinker hoisted into one holder. BYTE_TO_STRING: one byte as two lowercase hex digits
 * ("0a"); BackgroundWork joins a purchase token's SHA-256 digest with it into the fingerprint it stores.
 */
public final class ByteFormatters {
    public static final Function1<Object, String> BYTE_TO_STRING = b -> String.format("%02x", (Byte) b);

    private ByteFormatters() {
    }
}
