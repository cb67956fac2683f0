package app.lazylist

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import com.cyvinix.one4widgets.studio.StudioHomePreview

/**
 * onDispose results of a DisposableEffect, merged into one class: `kind` selects what [target]
 * is and what is released when the effect leaves the composition.
 * 8: a Bitmap, recycled. 7: a StudioHomePreview, whose bitmap is recycled.
 * (Built from SwitchLambda kinds 22 and 21; the bodies are inferred, see the helper report.)
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            8 -> (target as Bitmap).recycle()
            7 -> (target as StudioHomePreview).bitmap.recycle()
        }
    }
}
