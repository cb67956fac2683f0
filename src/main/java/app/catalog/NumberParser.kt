package app.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.navigation.AppPalette
import kotlin.jvm.internal.Lambda

/**
 * Icon contents of the catalog's icon buttons, one class with a kind (a lambda group). The catalog
 * header builds kind 0: the back arrow of a picked category's header, in the palette's text
 * colour (the button's click runs the browser's back callback). No other kind is built.
 */
class NumberParser(
    @JvmField val palette: AppPalette,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private val body: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color(palette.text.toULong()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
