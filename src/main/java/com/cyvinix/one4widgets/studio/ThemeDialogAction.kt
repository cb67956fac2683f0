package com.cyvinix.one4widgets.studio

/**
 * The project theme dialog's confirm button (ThemeDialogContent, kind 3): gives every
 * collection the selected collection's theme, stored as one model operation, and shows the
 * updated collections.
 */
class ThemeDialogAction(private val model: StudioViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val theme = model.selectedCollection?.theme ?: return
        val apply: suspend () -> Unit = {
            val cache = StudioCache.homeWidgetStore.getCache(model.context)
            val updated = model.getCollections().map { (it as StudioCollection).copy(theme = theme) }
            updated.forEach { cache.saveCollection(it) }
            @Suppress("UNCHECKED_CAST")
            (model.collections as androidx.compose.runtime.MutableState<Any?>).value = updated
        }
        @Suppress("UNCHECKED_CAST")
        model.runOperation(apply as Function1<Any?, Any?>, false)
    }
}
