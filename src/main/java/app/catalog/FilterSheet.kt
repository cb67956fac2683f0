package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.AppPalette
import app.navigation.AppTheme

/**
 * The widget browser's filter sheet and category card.
 */
object FilterSheet {
    private fun color(value: Long) = Color(value.toULong())

    /**
     * The filter sheet: a bottom sheet with the [title] and, at the row's end, the reset action
     * ([resetLabel], [onReset]), above the filter choices ([content]). Dismissing it runs [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(title: String, onDismiss: () -> Unit, resetLabel: String, onReset: () -> Unit, content: @Composable () -> Unit) {
        val palette = AppTheme.localPalette.current as AppPalette
        ModalBottomSheet(onDismissRequest = onDismiss, containerColor = color(palette.background)) {
            Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, Modifier.weight(1f), color = color(palette.text), style = MaterialTheme.typography.titleLarge)
                    TextButton(onClick = onReset, colors = ButtonDefaults.textButtonColors(contentColor = color(palette.accent))) {
                        Text(resetLabel)
                    }
                }
                content()
            }
        }
    }

    /**
     * A category card of the browser: a rounded card in the palette's card colour whose click
     * runs [onClick] while [enabled]; [content] draws the category inside.
     */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, content: @Composable () -> Unit) {
        val palette = AppTheme.localPalette.current as AppPalette
        Box(modifier.clip(RoundedCornerShape(18.dp)).background(color(palette.card)).clickable(enabled = enabled, onClick = onClick)) {
            content()
        }
    }
}
