package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Ref

/**
 * Reads a GIF file's bytes at a moving cursor (GIF numbers are little-endian). Reading or skipping
 * past the end throws, so a truncated GIF is rejected.
 */
object GifBytes {

    /** The unsigned byte at the cursor; the cursor moves past it. */
    @JvmStatic
    fun readByte(cursor: Ref.IntRef, bytes: ByteArray): Int {
        require(cursor.element in bytes.indices) { "Choose a valid GIF" }
        return bytes[cursor.element++].toInt() and 0xFF
    }

    /** The unsigned 16-bit little-endian number at the cursor; the cursor moves past it. */
    @JvmStatic
    fun readShort(cursor: Ref.IntRef, bytes: ByteArray): Int {
        val low = readByte(cursor, bytes)
        return low or (readByte(cursor, bytes) shl 8)
    }

    /** Moves the cursor [count] bytes on. */
    @JvmStatic
    fun skip(cursor: Ref.IntRef, bytes: ByteArray, count: Int) {
        require(count >= 0 && cursor.element + count <= bytes.size) { "Choose a valid GIF" }
        cursor.element += count
    }
}
