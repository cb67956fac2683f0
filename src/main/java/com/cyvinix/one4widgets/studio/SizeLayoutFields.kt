package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Lower and upper limit of a size layout's dp bounds, as WidgetDesignCodec checks them
 * (0 standing for "unbounded").
 */
const val SizeDimensionMin = 0f
const val SizeDimensionMax = 2_000f

/** A layout name must hold 1 to 80 characters once trimmed (the rule WidgetDesignCodec checks). */
internal fun isLayoutNameInvalid(name: String): Boolean = name.trim().length !in 1..80

/** Puts [updated] in the place of [layout] among the document's size layouts, as one edit. */
internal fun replaceSizeLayout(
    viewModel: StudioEditorViewModel,
    document: WidgetDocument,
    layout: StudioSizeLayout,
    updated: StudioSizeLayout,
) {
    viewModel.commitDocument(
        document.copy(sizeLayouts = document.sizeLayouts.map { if (it.id == layout.id) updated else it }),
    )
}

/**
 * A one-line text field that edits a local copy of [value] and hands it to [onCommit] when the
 * keyboard's Done key is pressed or the field loses focus. [error] is shown under the field while
 * [isError] is set. A new [value] from outside restarts the local copy.
 */
@Composable
internal fun TextCommitField(
    value: String,
    label: String,
    isError: Boolean = false,
    error: String = "",
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardType: KeyboardType = KeyboardType.Text,
    onCommit: (String) -> Unit,
) {
    var text by remember(value) { mutableStateOf(value) }
    var focused by remember { mutableStateOf(false) }
    val commit = { if (text != value) onCommit(text) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text(label) },
        isError = isError,
        supportingText = if (isError && error.isNotEmpty()) ({ Text(error) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { commit() }),
        modifier = modifier.onFocusChanged {
            if (focused && !it.isFocused) commit()
            focused = it.isFocused
        },
    )
}

/**
 * Two number fields side by side (a minimum and a maximum, say). A committed text that reads as a
 * number goes to [onFirst] / [onSecond], limited to [min]..[max]; anything else is dropped.
 */
@Composable
internal fun DimensionPair(
    labels: Pair<String, String>,
    first: Float,
    second: Float,
    min: Float,
    max: Float,
    onFirst: (Float) -> Unit,
    onSecond: (Float) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(Triple(labels.first, first, onFirst), Triple(labels.second, second, onSecond)).forEach { (label, current, onValue) ->
            TextCommitField(
                value = formatDimension(current),
                label = label,
                modifier = Modifier.weight(1f),
                keyboardType = KeyboardType.Decimal,
                onCommit = { text -> text.trim().toFloatOrNull()?.takeIf { it.isFinite() }?.let { onValue(it.coerceIn(min, max)) } },
            )
        }
    }
}

/** 120.0 shows as "120", 12.5 as "12.5". */
private fun formatDimension(value: Float): String =
    if (value == value.toLong().toFloat()) value.toLong().toString() else value.toString()
