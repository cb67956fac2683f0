/*
 * Runs ComponentLoader on the Default dispatcher and stores the result in the given Compose state
 * once loading finishes. The result may be null.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudioComponentLoader(context: Context, component: StudioComponent, userComponent: MutableState<StudioComponent?>) {
    val built = withContext(Dispatchers.Default,
        ComponentLoader(context, component, null) as suspend kotlinx.coroutines.CoroutineScope.() -> StudioComponent?
    )
    userComponent.value = built
}
