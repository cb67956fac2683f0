/*
 * The catalog screens' Java code calls these composables through the nested SetBuilder object,
 * whose @JvmStatic members give it plain static entry points. Each one reads the app palette from
 * AppTheme.localPalette while composing and turns the palette's colour longs into Compose colours.
 * A null modifier falls back to the bare Modifier, so Java callers can pass null.
 */
package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.AppPalette
import app.navigation.AppTheme

/** The catalog screens' own composables that their Java content calls (the holder SetBuilder). */
class CollectionUtils2 private constructor() {

    /**
     * SetBuilder keeps no state. Each call reads the palette again, so a change to the provided
     * palette recomposes these composables with the new colours.
     */
    object SetBuilder {
        /**
         * This has to be composable because a CompositionLocal's current value can only be read
         * during composition. The cast throws if the provided value is not an AppPalette.
         */
        @Composable
        private fun palette(): AppPalette = AppTheme.localPalette.current as AppPalette

        /**
         * The long must already hold Color's packed value, as Color.value gives it, and not a
         * plain ARGB int. toULong keeps every bit, negative longs included.
         */
        private fun color(value: Long) = Color(value.toULong())

        /**
         * The catalog heading: the eyebrow line (upper case, accent), the title and the line under
         * it (the widget count and the catalog subtitle).
         */
        @JvmStatic
        @Composable
        fun header(eyebrow: String, title: String, modifier: Modifier?, subtitle: String) {
            val palette = palette()
            // The three lines stack with 4 dp between them. With a null modifier the column only
            // fills the width.
            Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Kotlin's uppercase() is locale-invariant, so the eyebrow reads the same under
                // any device language.
                Text(eyebrow.uppercase(), color = color(palette.accent), style = MaterialTheme.typography.labelMedium)
                Text(title, color = color(palette.text), style = MaterialTheme.typography.headlineLarge)
                Text(subtitle, color = color(palette.textSecondary), style = MaterialTheme.typography.bodyMedium)
            }
        }

        /** The one-line search field: [value] shown, each edit handed to [onValueChange], [hint] while empty. */
        @JvmStatic
        @Composable
        fun searchField(value: String, onValueChange: (String) -> Unit, hint: String, modifier: Modifier?) {
            val palette = palette()
            // The field shows value exactly as given. The caller must write each edit from
            // onValueChange back into value, or typing shows no change. singleLine keeps the text
            // on one line.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                placeholder = { Text(hint, color = color(palette.textTertiary)) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = color(palette.textSecondary)) },
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = color(palette.text),
                    unfocusedTextColor = color(palette.text),
                    focusedContainerColor = color(palette.card),
                    unfocusedContainerColor = color(palette.card),
                    focusedBorderColor = color(palette.accent),
                    unfocusedBorderColor = color(palette.outline),
                    cursorColor = color(palette.accent),
                ),
            )
        }

        /**
         * A section heading of the catalog list: the title, its count beside it and, when given, a
         * trailing action at the row's end.
         */
        @JvmStatic
        @Composable
        fun sectionHeader(title: String, modifier: Modifier?, count: String, trailing: (@Composable () -> Unit)? = null) {
            val palette = palette()
            Row(
                (modifier ?: Modifier).fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(title, color = color(palette.text), style = MaterialTheme.typography.titleMedium)
                // The count takes weight 1f, so it fills the space between the title and the
                // trailing action and pushes the action to the row's end. The title keeps its
                // natural width.
                Text(count, Modifier.weight(1f), color = color(palette.textSecondary), style = MaterialTheme.typography.labelLarge)
                // With a null trailing nothing is added, and the count still fills the rest of the
                // row.
                trailing?.invoke()
            }
        }
    }
}
