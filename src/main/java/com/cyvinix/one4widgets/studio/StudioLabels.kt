package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable
import java.util.Locale

/** Option labels of the inspector's pickers (StudioContentLambda5's font-resize field). */
object StudioLabels {
    /** An enum constant's name in words: FontSizeMode.SCALE reads "Scale". */
    @JvmField
    val enumName: @Composable (Any?) -> String = { value ->
        (value as Enum<*>).name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
}
