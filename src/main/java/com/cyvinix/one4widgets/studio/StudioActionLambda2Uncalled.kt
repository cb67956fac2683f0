package com.cyvinix.one4widgets.studio

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.revenuecat.purchases.models.StoreTransaction
import app.widget.callbacks.SwitchLambda as CompletionLambda
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioEditorHelpers.reorderLayer as reorderNode
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import com.cyvinix.one4widgets.studio.SurfaceThemeController as MediaTrimController
import com.revenuecat.purchases.PurchasesError

// Kind 6 of StudioActionLambda2 and its constructor, moved verbatim: no file of the program
// constructs it, and it resets StudioSurface fields that no form of the model has (imageUri,
// gradientStops, gradientEnabled: the surface holds a kind, an end colour and an angle). Listed in
// build/excluded.txt, never built.
class StudioActionLambda2Uncalled(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) {
    /**
     * Arguments are stored out of call order: surface goes in first, onEdit in second and canvas
     * in third, which is what case 6 casts them back to.
     */
    constructor(
        canvas: StudioCanvas,
        surface: StudioSurface,
        onEdit: (StudioCanvas) -> Unit,
    ) : this(6, surface, onEdit, canvas)

    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        return when (caseIndex) {
            6 -> {
                // Only the image and gradient are reset; the surface's other fields are kept.
                val surface = (first as StudioSurface).copy(
                    imageUri = "",
                    gradientStops = emptyList(),
                    gradientEnabled = false,
                )
                applySurface(third as StudioCanvas, surface, second as (StudioCanvas) -> Unit)
                Unit
            }
            else -> Unit
        }
    }
}
