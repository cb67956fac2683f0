package com.cyvinix.one4widgets.studio

/**
 * The frames of an animated surface taken from a clip (AnimatedGifLoader's GIFs, MotionApplyJob's
 * videos): from [FramePlan.startMs] up to the clip's end or the chosen end, whichever comes first,
 * one frame every [FramePlan.frameDelayMs] (at least 100 ms), at most [MAX_FRAMES] frames.
 */
object FrameTiming {
    const val MAX_FRAMES = 24

    @JvmStatic
    fun plan(durationMs: Long, startMs: Long, endMs: Long): FramePlan {
        val span = (minOf(durationMs, endMs) - startMs).coerceAtLeast(1L)
        val delay = maxOf(100L, (span + MAX_FRAMES - 1) / MAX_FRAMES)
        val count = ((span + delay - 1) / delay).toInt().coerceIn(1, MAX_FRAMES)
        return FramePlan(count, delay.toInt(), startMs)
    }
}

class FramePlan(
    @JvmField val frameCount: Int,
    @JvmField val frameDelayMs: Int,
    @JvmField val startMs: Long,
) {
    /** The clip position of frame [index], in microseconds. */
    fun frameTime(index: Int): Long = (startMs + index.toLong() * frameDelayMs) * 1000L
}
