/*
 * Imports a video clip as a motion surface: frame extraction runs on the IO dispatcher, then
 * applySurface puts the result on the request's document and layout. Any failure other than
 * cancellation, including a clip with no decodable frames, goes to controller.onSaved with the
 * error message or the stock invalid-motion text. The importing flag is cleared on every exit.
 */
package com.cyvinix.one4widgets.studio

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class MotionApplyJob(
    private val controller: SurfaceThemeController,
    private val request: PendingRequest,
    private val maximumSeconds: Long,
    private val maximumBytes: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = withContext(Dispatchers.IO) {
                VideoFrameExtractor(controller, request, maximumSeconds, maximumBytes)
            }
            SurfaceThemeController.applySurface(controller, result, request.documentId, request.layoutId)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            controller.onSaved(error.message ?: controller.context.getString(R.string.studio_motion_invalid))
        } finally {
            controller.importing = false
        }
    }
}

/**
 * The clip of [request] from [startMs], [lengthMs] long (the clip sheet's start and duration sliders),
 * as surface frames: FrameTiming's frames, each the video frame closest to its time, at most 512
 * pixels a side. One frame is a still surface.
 */
private fun VideoFrameExtractor(controller: SurfaceThemeController, request: PendingRequest, startMs: Long, lengthMs: Long): BackgroundImport {
    val plan = FrameTiming.plan(request.source.durationMs, startMs, startMs + lengthMs)
    val frames = ArrayList<String>()
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(request.source.file.path)
        for (index in 0 until plan.frameCount) {
            val frame = retriever.getFrameAtTime(plan.frameTime(index), MediaMetadataRetriever.OPTION_CLOSEST) ?: continue
            // The scale only shrinks: 1920×1080 gives 0.267 and so 512×288, while a 300×200 frame
            // keeps a scale of 1.
            val scale = minOf(1f, 512f / frame.width, 512f / frame.height)
            // Each side is at least 1 pixel, so a 4000×4 frame becomes 512×1 rather than having a
            // zero height.
            val scaled = Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt().coerceAtLeast(1), (frame.height * scale).toInt().coerceAtLeast(1), true)
            try {
                frames.add(StudioAssets.saveBackground(controller.context, scaled))
            } finally {
                // The scaled bitmap can be the frame itself, so it is recycled only once; both
                // bitmaps are freed even if saving fails.
                if (scaled !== frame) scaled.recycle()
                frame.recycle()
            }
        }
    } finally {
        retriever.release()
    }
    if (frames.isEmpty()) throw IllegalArgumentException(controller.context.getString(R.string.studio_motion_invalid))
    // The first frame fills the single-image slot, and the frame list is kept only when there are
    // two or more frames.
    return BackgroundImport(plan.frameDelayMs, frames.first(), if (frames.size > 1) frames else emptyList<String>())
}
