package com.cyvinix.one4widgets.studio

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveStateValue(
    state: ProduceStateScope<Any?>,
    context: Context,
    stateKey: String,
) {
    // Assigned only after the IO load finishes. If the load throws, the value stays as it was.
    state.value = withContext(Dispatchers.IO, AppIconLoader(context, stateKey, null) as suspend CoroutineScope.() -> Any?)
}
