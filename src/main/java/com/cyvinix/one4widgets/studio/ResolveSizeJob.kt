package com.cyvinix.one4widgets.studio

class ResolveSizeJob(
    private val sizeState: W.V_2<Pair<Int, Int>?>,
    private val repository: C.G_2,
) {
    suspend fun run() {
        val size = sizeState.value ?: return
        repository.a(w.g0_2.Default, C.D_2(repository, size.first, size.second, null))
        // Cleared only after the call returns, so a failure leaves the size pending.
        sizeState.value = null
    }
}
