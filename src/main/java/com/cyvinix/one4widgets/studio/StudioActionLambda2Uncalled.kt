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

// Kinds 0, 1, 2, 6, 8 and 12 of StudioActionLambda2 and the constructors of 6 and 12, moved verbatim:
// no file of the program constructs them, and they call members no class has (setTextValue,
// applyNamedStyle by id, styleOverrides, StudioSurface's image/gradient fields, insertComponent).
// Listed in build/excluded.txt, never built.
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

    /**
     * Case 12 expects the view model in first, the keyboard controller in second and the name
     * state in third, so the arguments are reordered here.
     */
    constructor(
        viewModel: StudioEditorViewModel,
        name: MutableState<String>,
        keyboardController: KeyboardController,
    ) : this(12, viewModel, keyboardController, name)

    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val text = first as String
                val length = text.length
                setTextValue(second as (String) -> Unit, third as MutableState<String>, text, length)
                Unit
            }
            1 -> {
                val id = (third as StudioNamedStyle).id
                val document = applyNamedStyle(second as WidgetDocument, id)
                (first as StudioEditorViewModel).commitDocument(document)
                Unit
            }
            2 -> {
                val document = second as WidgetDocument
                // 以第一个文本节点的样式为基础；没有文本节点时用默认样式
                val style = document.nodes.firstOrNull { it.kind == NodeKind.TEXT }?.style ?: StudioStyle()
                val name = first as String
                // Throws IllegalArgumentException, and commits nothing, once 20 styles exist or
                // the trimmed name is empty or longer than 80. For example, "  Title  " trims to 5
                // characters and passes.
                require(document.styles.size < 20 && name.trim().length in 1..80)
                val updated = document.copy(
                    styles = document.styles + StudioNamedStyle(
                        name = name.trim(),
                        style = styleOverrides(StudioStyle(), style),
                        scope = StyleScope.TEXT,
                    )
                )
                (third as StudioEditorViewModel).commitDocument(updated)
                Unit
            }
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
            8 -> {
                val document = first as WidgetDocument
                val component = second as StudioComponent
                val result = runCatching { insertComponent(component, document) }
                val viewModel = third as StudioEditorViewModel
                // Any exception from insertComponent is caught. On failure the document and
                // selection stay as they were, and only the error message is shown.
                if (result.isSuccess) {
                    val (updated, nodeId) = result.getOrThrow()
                    viewModel.applyEdit(updated)
                    viewModel.selectNode(nodeId)
                    viewModel.setInspectorPage(0)
                    viewModel.setInspectorTab(-1)
                    viewModel.setDocumentPanel(null)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel.showError(error.message)
                }
                Unit
            }
            12 -> {
                val name = third as MutableState<String>
                // The trimmed name is saved, but the state keeps the untrimmed text.
                val trimmed = name.value.trim()
                val callback = StudioCallbackLambda(second as KeyboardController, 0, name)
                (first as StudioEditorViewModel).saveToSlot(trimmed, onSaved = callback)
                Unit
            }
            else -> Unit
        }
    }
}
