package app.navigation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Java cannot reach the Compose members whose names Kotlin mangles (value-class parameters and
 * results, such as Color): the theme's Java code calls them through these, with colours packed in a long.
 */
object ThemeValues {
    private fun color(value: Long) = Color(value.toULong())

    @JvmStatic
    fun text(value: Long): String = color(value).toString()

    @JvmStatic
    fun red(value: Long): Float = color(value).red

    @JvmStatic
    fun green(value: Long): Float = color(value).green

    @JvmStatic
    fun blue(value: Long): Float = color(value).blue

    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = color(value).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    @JvmStatic
    fun circle(): CornerBasedShape = CircleShape

    @JvmStatic
    fun shapes(small: CornerBasedShape): Shapes = Shapes(small = small)

    @JvmStatic
    fun typography(
        headlineLarge: TextStyle, headlineMedium: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle,
        bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle,
    ): Typography = Typography(
        headlineLarge = headlineLarge, headlineMedium = headlineMedium, titleLarge = titleLarge, titleMedium = titleMedium,
        bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge, labelMedium = labelMedium,
    )

    /** The dark scheme's own defaults for the roles the app leaves to Material. */
    @JvmField
    val darkDefaults: ColorScheme = darkColorScheme()

    @JvmStatic
    fun darkScheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, error: Long, outline: Long, outlineVariant: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
        surfaceContainerLow: Long, surfaceContainerLowest: Long,
    ): ColorScheme = darkDefaults.copy(
        primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
        onPrimaryContainer = color(onPrimaryContainer), secondary = color(secondary),
        secondaryContainer = color(secondaryContainer), onSecondaryContainer = color(onSecondaryContainer),
        tertiary = color(tertiary), tertiaryContainer = color(tertiaryContainer),
        onTertiaryContainer = color(onTertiaryContainer), background = color(background),
        onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
        surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
        surfaceTint = color(surfaceTint), error = color(error), outline = color(outline),
        outlineVariant = color(outlineVariant), surfaceContainer = color(surfaceContainer),
        surfaceContainerHigh = color(surfaceContainerHigh), surfaceContainerHighest = color(surfaceContainerHighest),
        surfaceContainerLow = color(surfaceContainerLow), surfaceContainerLowest = color(surfaceContainerLowest),
    )

    @JvmStatic
    fun lightScheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, error: Long, outline: Long, outlineVariant: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
        surfaceContainerLow: Long, surfaceContainerLowest: Long,
    ): ColorScheme = lightColorScheme(
        primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
        onPrimaryContainer = color(onPrimaryContainer), secondary = color(secondary),
        secondaryContainer = color(secondaryContainer), onSecondaryContainer = color(onSecondaryContainer),
        tertiary = color(tertiary), tertiaryContainer = color(tertiaryContainer),
        onTertiaryContainer = color(onTertiaryContainer), background = color(background),
        onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
        surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
        error = color(error), outline = color(outline), outlineVariant = color(outlineVariant),
        surfaceContainer = color(surfaceContainer), surfaceContainerHigh = color(surfaceContainerHigh),
        surfaceContainerHighest = color(surfaceContainerHighest), surfaceContainerLow = color(surfaceContainerLow),
        surfaceContainerLowest = color(surfaceContainerLowest),
    )
}
