package com.cyvinix.one4widgets.studio

/**
 * The document an editor screen last took over from its view model, with whether the view model
 * had unsaved changes at that moment. DocumentSyncCoroutine compares it with the live document.
 */
data class LoadedDocument(
    @JvmField val document: WidgetDocument?,
    @JvmField val dirty: Boolean,
)
