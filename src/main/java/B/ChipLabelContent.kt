package B

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.catalog.Chip2
import kotlin.jvm.internal.Lambda

/**
 * Composable contents built as one class with a kind (a lambda group). The catalog builds kind 19:
 * the label of a chip of the widget browser's chip row (ComposeItemContent kind 0), the chip's
 * label text. Kind 25, a design filter chip of the studio's filter strip (StudioContentLambda5
 * branch 1): the filter's name in title case ("CALENDAR" shows "Calendar"), as the written gallery
 * filters show it. No other kind is built.
 */
class ChipLabelContent(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private val chipLabel: @Composable () -> Unit = {
        Text((target as Chip2).label)
    }

    private val filterLabel: @Composable () -> Unit = {
        Text((target as Enum<*>).name.lowercase().replaceFirstChar { it.uppercase() })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            19 -> (chipLabel as Function2<Composer, Int, Unit>).invoke(composer, changed)
            25 -> (filterLabel as Function2<Composer, Int, Unit>).invoke(composer, changed)
            else -> throw IllegalStateException("B.ChipLabelContent kind $kind")
        }
    }
}
