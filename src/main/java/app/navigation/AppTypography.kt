package app.navigation

import androidx.compose.ui.text.TextStyle

/**
 * The text styles the catalog screens read by role: a card or category title (callers size it
 * to 15sp), the caption under it (a widget's size, a category's count) and the action button
 * label (callers size it to 13sp); the catalog header's eyebrow line and, under it, a picked
 * category's title. They are the app's Sora styles of [AppTextStyles], which AppTheme also hands to Material:
 * title is titleMedium, caption bodySmall, button labelLarge, eyebrow labelMedium (as the screen
 * header's eyebrow) and subtitle headlineMedium.
 */
object AppTypography {
    @JvmField
    val titleStyle: TextStyle = AppTextStyles.d

    @JvmField
    val captionStyle: TextStyle = AppTextStyles.h

    @JvmField
    val buttonStyle: TextStyle = AppTextStyles.i

    @JvmField
    val eyebrow: TextStyle = AppTextStyles.g

    @JvmField
    val subtitle: TextStyle = AppTextStyles.c
}
