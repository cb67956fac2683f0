package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Ref

/**
 * Reads a GIF's blocks for AnimatedGifLoader's checks: [cursor] walks [bytes]; reading past the end
 * means a truncated file.
 */
object GifBytes {
    /** The unsigned byte at the cursor. */
    @JvmStatic
    fun readByte(cursor: Ref.IntRef, bytes: ByteArray): Int {
        require(cursor.element < bytes.size) { "Choose a valid GIF" }
        return bytes[cursor.element++].toInt() and 0xFF
    }

    /** The little-endian 16-bit value at the cursor, as GIF stores its sizes and delays. */
    @JvmStatic
    fun readShort(cursor: Ref.IntRef, bytes: ByteArray): Int {
        val low = readByte(cursor, bytes)
        return low or (readByte(cursor, bytes) shl 8)
    }

    /** Moves the cursor past [count] bytes. */
    @JvmStatic
    fun skip(cursor: Ref.IntRef, bytes: ByteArray, count: Int) {
        require(count >= 0 && bytes.size - cursor.element >= count) { "Choose a valid GIF" }
        cursor.element += count
    }
}
