package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the value off the main thread and publishes it into the produced state.
class ContextStateLoader(
    private val context: Context
) : suspend (ProduceStateScope<Any?>) -> Unit {


    /**
     * The state is set only after FormulaUtils.loadHomeStyle returns on the IO dispatcher; an
     * exception from it propagates instead.
     */
    override suspend fun invoke(state: ProduceStateScope<Any?>) {
        state.value = withContext(Dispatchers.IO) { FormulaUtils.loadHomeStyle(context) }
    }
}
