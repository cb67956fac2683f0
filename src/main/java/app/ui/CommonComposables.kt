package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.AppPalette
import app.navigation.AppTheme

/** The catalog's shared pieces of text layout, coloured from the palette that AppTheme provides. */
object CommonComposables {
    @Composable
    private fun palette(): AppPalette = AppTheme.localPalette.current as AppPalette

    /** A screen header: a small eyebrow line above the title, and an optional trailing action. */
    @JvmStatic
    @Composable
    fun header(eyebrow: String, title: String, modifier: Modifier?, trailing: (@Composable () -> Unit)?) {
        val palette = palette()
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(eyebrow.uppercase(), color = Color(palette.accent.toULong()), style = MaterialTheme.typography.labelMedium)
                Text(title, color = Color(palette.text.toULong()), style = MaterialTheme.typography.headlineLarge)
            }
            trailing?.invoke()
        }
    }

    /** What a list shows when it has nothing: a title, a line of explanation and an optional action. */
    @JvmStatic
    @Composable
    fun emptyState(title: String, body: String, action: (@Composable () -> Unit)?) {
        val palette = palette()
        Column(
            Modifier.fillMaxWidth().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = Color(palette.text.toULong()), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(body, color = Color(palette.textSecondary.toULong()), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            action?.invoke()
        }
    }

    /** A small section label. */
    @JvmStatic
    @Composable
    fun label(text: String, modifier: Modifier) {
        Text(text, modifier, color = Color(palette().textSecondary.toULong()), style = MaterialTheme.typography.labelLarge)
    }
}
