/*
 * Wraps one fixed composable body in a single ComposableLambda. The lambda is created once with
 * the object and exposed as a static field, so every caller shares that instance.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvinix.one4widgets.R

/** The layer list's item while the design has no layers (StudioLazyListBuilder): a line saying so. */
object EmptyPlaceholder {
    /**
     * The body takes LazyItemScope as its receiver so it can run as a lazy list item. Its text is
     * looked up from resources during composition.
     */
    private val body: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.studio_no_layers),
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1210498431, false, body)
}
