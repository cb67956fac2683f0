package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

/**
 * A labelled slider over [min]..[max] showing its value. Dragging moves a local copy of [value]
 * and reports each step to [onLiveChange] (a preview without an undo step); letting go hands the
 * final value to [onCommit]. A new [value] from outside restarts the local copy.
 */
@Composable
internal fun SliderField(
    label: String,
    value: Float,
    min: Float,
    max: Float,
    onLiveChange: (Float) -> Unit = {},
    onCommit: (Float) -> Unit,
) {
    var current by remember(value) { mutableFloatStateOf(value.coerceIn(min, maxOf(min, max))) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
            Text(
                if (max - min >= 10f) current.roundToInt().toString() else "%.2f".format(current),
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Slider(
            value = current,
            onValueChange = {
                current = it
                onLiveChange(it)
            },
            valueRange = min..maxOf(min, max),
            onValueChangeFinished = { onCommit(current) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
