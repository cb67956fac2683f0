package B

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.catalog.Chip2
import kotlin.jvm.internal.Lambda

/**
 * Composable contents built as one class with a kind (a lambda group). The catalog builds kind 19:
 * the label of a chip of the widget browser's chip row (ComposeItemContent kind 0), the chip's
 * label text. Kind 25 is built by the studio's ranking picker (StudioContentLambda5), which is not
 * part of this build; no other kind is built.
 */
class m_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private val chipLabel: @Composable () -> Unit = {
        Text((target as Chip2).label)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            19 -> (chipLabel as Function2<Composer, Int, Unit>).invoke(composer, changed)
            else -> throw IllegalStateException("B.m_2 kind $kind")
        }
    }
}
