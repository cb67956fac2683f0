/*
 * Shows a colour dialog that edits working copies of the caller's colour and reports a result only
 * when Done is tapped. Every channel state is remembered against the incoming color, so a new
 * colour from the caller resets them all. rgbState has no key and keeps its value across such
 * changes. The body is built once for each palette and colour state and shares these states, and
 * the confirm button reads colorState at the moment it is tapped.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.navigation.AppPalette
import app.navigation.AppTheme
import com.cyvinix.one4widgets.R

/** The colour dialog of StudioControls.colorField. */
object ColorPicker {
    /**
     * Edits [color] (ARGB) in StudioPanelContent2's colour panel (hue, saturation, brightness and
     * alpha, hex or RGB): Done hands the edited colour to [onPick], Cancel and a tap outside call
     * [onDismiss].
     */
    @JvmStatic
    @Composable
    fun colorPickerDialog(label: String, color: Long, onDismiss: () -> Unit, onPick: (Any?) -> Unit) {
        val palette = AppTheme.localPalette.current as AppPalette
        // colorToHSV takes an Int, so the Long is cut to its low 32 bits, which hold the ARGB
        // value.
        val hsv = remember(color) { FloatArray(3).also { android.graphics.Color.colorToHSV(color.toInt(), it) } }
        val colorState = remember(color) { mutableStateOf(color) }
        val hueState = remember(color) { mutableStateOf(hsv[0]) }
        val saturationState = remember(color) { mutableStateOf(hsv[1]) }
        val brightnessState = remember(color) { mutableStateOf(hsv[2]) }
        // The top byte scaled to 0..1: an alpha byte of 0x80 gives 128/255, about 0.50.
        val alphaState = remember(color) { mutableStateOf(((color ushr 24) and 0xFF) / 255f) }
        // Masking to 32 bits keeps the hex text at eight digits, so 0xFF336699 gives "#FF336699".
        val hexState = remember(color) { mutableStateOf(String.format("#%08X", color and 0xFFFFFFFFL)) }
        val rgbState = remember { mutableStateOf(false) }
        val body = remember(palette, colorState) {
            StudioPanelContent2(palette, colorState, hueState, alphaState, saturationState, brightnessState, hexState, rgbState)
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton({ onPick(colorState.value) }) { Text(stringResource(R.string.studio_done)) } },
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.studio_cancel)) } },
            title = { Text(label) },
            text = { body.invoke(currentComposer, 0) },
        )
    }
}
