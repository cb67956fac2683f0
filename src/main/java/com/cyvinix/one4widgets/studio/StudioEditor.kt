package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Editor field helpers the studio's Java panels call. */
object StudioEditor {
    /** Puts [text] in the formula field [state] with the cursor at [cursor], and hands [text] to [onChange]. */
    @JvmStatic
    fun updateFormula(onChange: (String) -> Unit, state: MutableState<TextFieldValue>, text: String, cursor: Int) {
        state.value = TextFieldValue(text, TextRange(cursor))
        onChange(text)
    }
}
