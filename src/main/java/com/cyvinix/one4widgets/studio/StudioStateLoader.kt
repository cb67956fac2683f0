/*
 * Runs LauncherAppsLoader on the IO dispatcher, publishes its list of string pairs as the produced
 * state, and only after that sets loading to true, so the flag turns on once the list is in place.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StudioStateLoader(
    private val context: Context,
    private val loading: MutableState<Boolean>
) {
    suspend operator fun invoke(appsState: ProduceStateScope<List<Pair<String, String>>>) {
        appsState.value = withContext(Dispatchers.IO, LauncherAppsLoader(context, null) as suspend CoroutineScope.() -> List<Pair<String, String>>)
        loading.value = true
    }
}
