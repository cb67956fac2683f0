package app.navigation

import androidx.compose.ui.text.TextStyle

/**
 * The text styles the catalog screens read by role: a card or category title (callers size it
 * to 15sp), the caption under it (a widget's size, a category's count) and the action button
 * label (callers size it to 13sp). They are the app's Sora styles of [k], which AppTheme also
 * hands to Material: title is titleMedium, caption bodySmall, button labelLarge.
 */
object AppTypography {
    @JvmField
    val titleStyle: TextStyle = k.d

    @JvmField
    val captionStyle: TextStyle = k.h

    @JvmField
    val buttonStyle: TextStyle = k.i
}
