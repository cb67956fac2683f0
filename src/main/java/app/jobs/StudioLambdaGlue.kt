package app.jobs

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose calls that StudioLambda's Java bodies make but cannot reach themselves: members with Dp
 * parameters have mangled JVM names.
 */
object StudioLambdaGlue {

    /** The modifier capped at [max] dp high (no minimum). */
    @JvmStatic
    fun heightInMax(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)
}
