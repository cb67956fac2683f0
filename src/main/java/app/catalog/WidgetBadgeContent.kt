package app.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.AppPalette
import app.navigation.AppTheme
import app.widget.ui.WidgetInfo
import kotlin.jvm.internal.Lambda

/**
 * The preview area of a widget card, run in the card's centred Box: the widget's preview picture
 * at the widget's own cell proportions (widthDp x heightDp cells, from its size text), and, when
 * the widget still needs unlocking, a lock badge in the top end corner.
 */
class WidgetBadgeContent(
    @JvmField val widthDp: Int,
    @JvmField val heightDp: Int,
    @JvmField val needsUnlock: Boolean,
    @JvmField val widgetInfo: WidgetInfo,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {

    private val body: @Composable BoxScope.() -> Unit = { Badge(this) }

    // The compiled body is a ComposableLambda; a cast to Function3 fails (Kotlin's checked cast takes
    // the first FunctionN it implements, Function2, as its arity), so it is invoked as one.
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Badge(scope: BoxScope) {
        val palette = AppTheme.localPalette.current as AppPalette
        val ratio = widthDp.coerceAtLeast(1).toFloat() / heightDp.coerceAtLeast(1).toFloat()
        Image(
            painterResource(widgetInfo.previewRes),
            contentDescription = widgetInfo.resolveName(LocalContext.current),
            modifier = Modifier.fillMaxWidth().aspectRatio(ratio),
            contentScale = ContentScale.Fit,
        )
        if (needsUnlock) {
            Box(
                with(scope) {
                    Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp)
                        .background(Color(palette.accent.toULong()), CircleShape)
                },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.Lock, null, Modifier.size(14.dp), tint = Color(palette.onAccent.toULong()))
            }
        }
    }
}
