package com.cyvinix.one4widgets.studio

/**
 * Each instance is a one-argument callback bound to a single edit. actionIndex picks the edit, and
 * value must have the type that branch casts to, or the cast throws ClassCastException. The result
 * is always Unit.
 */
class DocumentEditAction(
    private val editor: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val actionIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // No file builds a DocumentEditAction, so none of its edit kinds is live: they are in
        // DocumentEditActionUncalled.kt (not built). Casts in WidgetActions and StudioContentLambda remain.
        return Unit
    }
}
