package com.cyvinix.one4widgets.studio

// StudioActionTask's default branch, moved verbatim (README "Library copies moved out of cycle
// files"): Compose runtime-saveable's SaveableHolder update (f0.a_2), which nothing in the app
// constructs; listed in build/excluded.txt, never built.
class StudioActionTaskLibraryCopies {
    fun invoke(host: Any?, context: Any?, subject: Any?, payload: Any?, value: Any?, handler: Any?) {
        when (0) {
            else -> {
                // Refreshes the holder's state and re-registers its entry when either of its keys changed.
                val holder = host as f0.a_2
                // The key is compared by identity, the text by equality.
                val isKeyChanged = holder.n !== payload
                if (isKeyChanged) {
                    holder.n = payload as f0.j
                }
                val isTextChanged = holder.o != context
                if (isTextChanged) {
                    holder.o = context as String
                }
                holder.m = subject as f0.m_2
                holder.p = value
                holder.q = handler as Array<Any?>
                val handle = holder.r
                // The fields above are always overwritten; the handle is released and
                // re-registered only when it exists and a key changed.
                if (handle != null && (isKeyChanged || isTextChanged)) {
                    (handle as T4.e_2).N()
                    holder.r = null
                    holder.b()
                }
            }
        }
    }
}
