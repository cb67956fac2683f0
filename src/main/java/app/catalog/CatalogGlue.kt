package app.catalog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Java-callable forms of the Compose members the catalog's Java code needs whose JVM names are mangled (Dp parameters). */
object CatalogGlue {
    /** Padding values in dp, in start, top, end, bottom order. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
