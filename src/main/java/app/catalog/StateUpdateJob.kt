package app.catalog

class StateUpdateJob(
    val newItems: List<*>,
    val owner: D.z_2,
    val state: W.V_2<Any?>,
) {

    suspend operator fun invoke(scope: F8.B_2) {
        val current = state.value as List<*>?
        if (newItems != current) {
            state.value = newItems
            // Jump back to the top only once the list has moved past its first rows.
            if (owner.b.b.g() > 2) {
                D.z_2.i(owner, 0)
            }
        }
    }
}
