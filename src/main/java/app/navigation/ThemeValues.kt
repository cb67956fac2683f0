package app.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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

    // Modifiers and shapes whose Kotlin names carry Dp or Color values.
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** A NaN bound leaves that side unbounded. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, ambient: Long, spot: Long): Modifier =
        modifier.shadow(elevation.dp, shape, ambientColor = color(ambient), spotColor = color(spot))

    @JvmStatic
    fun background(modifier: Modifier, value: Long, shape: Shape): Modifier = modifier.background(color(value), shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Float, value: Long, shape: Shape): Modifier = modifier.border(width.dp, color(value), shape)

    @JvmStatic
    fun verticalGradient(top: Long, bottom: Long): Brush = Brush.verticalGradient(listOf(color(top), color(bottom)))

    @JvmStatic
    fun clickable(modifier: Modifier, source: MutableInteractionSource, indication: Indication?, onClick: () -> Unit): Modifier =
        modifier.clickable(source, indication, onClick = onClick)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun packed(color: Any): Long = (color as Color).value.toLong()

    // The nav label's way in and out: it fades while the row widens or narrows, unclipped.
    @JvmStatic
    fun labelEnter(): EnterTransition = fadeIn() + expandHorizontally(clip = false)

    @JvmStatic
    fun labelExit(): ExitTransition = fadeOut() + shrinkHorizontally(clip = false)

    @Composable
    @JvmStatic
    fun animateColor(target: Long, label: String): State<Color> =
        animateColorAsState(color(target), spring(stiffness = Spring.StiffnessMediumLow), label = label)

    @Composable
    @JvmStatic
    fun icon(imageVector: ImageVector, description: String?, modifier: Modifier, tint: Long) =
        Icon(imageVector, description, modifier, color(tint))

    @Composable
    @JvmStatic
    fun label(text: String, value: Long, fontSize: Float, weight: FontWeight, maxLines: Int) =
        Text(text, color = color(value), fontSize = fontSize.sp, fontWeight = weight, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = maxLines)

    /** A node property, written only when the node is new or the value changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** The largest width, in dp, that a BoxWithConstraints offers its content (infinite when unbounded). */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
}
