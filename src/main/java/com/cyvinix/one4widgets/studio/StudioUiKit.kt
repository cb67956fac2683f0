package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/** The colour panel's pieces (StudioPanelContent2's colour editor). */
object StudioUiKit {
    /** The swatches ColorPresets offers, as ARGB. */
    private val presets = longArrayOf(
        0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
        0xFF4CAF50, 0xFF009688, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63,
    )

    /** The number a channel's state holds, as a float. */
    @JvmStatic
    fun floatOf(state: MutableState<*>): Float = (state.value as Number).toFloat()

    /**
     * A labelled slider over [range] whose track shows [colors] (boxed Compose colours) from left
     * to right, with the rounded value beside the label; [onChange] gets each new position.
     */
    @JvmStatic
    @Composable
    fun GradientSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, colors: List<Color>, onChange: (Float) -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth()) {
                Text(label, Modifier.weight(1f), fontSize = 13.sp)
                Text(value.roundToInt().toString(), fontSize = 13.sp)
            }
            Box(Modifier.fillMaxWidth().height(36.dp), contentAlignment = Alignment.Center) {
                Box(Modifier.fillMaxWidth().height(12.dp).clip(RoundedCornerShape(6.dp)).background(Brush.horizontalGradient(colors)))
                Slider(
                    value = value.coerceIn(range),
                    onValueChange = onChange,
                    valueRange = range,
                    colors = SliderDefaults.colors(activeTrackColor = Color.Transparent, inactiveTrackColor = Color.Transparent),
                )
            }
        }
    }

    /** A row of colour swatches; a tap hands the swatch's ARGB colour to [onSelect]. */
    @JvmStatic
    @Composable
    fun ColorPresets(onSelect: (Long) -> Unit) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (preset in presets) {
                Box(
                    Modifier.size(32.dp).clip(CircleShape).background(Color(preset))
                        .border(1.dp, Color(0x33000000), CircleShape).clickable { onSelect(preset) },
                )
            }
        }
    }
}
