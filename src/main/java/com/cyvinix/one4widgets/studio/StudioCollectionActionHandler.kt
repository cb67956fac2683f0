/*
 * Performs one of three collection actions as a no-argument callback, chosen by the index fixed at
 * construction. Index 0 launches the collection's home setup with the model's loading state. Index
 * 1 selects a copy with an emptied documentJson and runs a reload. Any other index, including
 * negatives, selects a copy with empty validation errors and export kind.
 */
package com.cyvinix.one4widgets.studio

class StudioCollectionActionHandler(
    private val model: StudioViewModel,
    private val collection: StudioCollection,
    private  val index:Int
) :Function0<Any>{
    override fun invoke(): Any = when (index){
        0 -> {
            launch(model.loading, collection.homeSetup)
            Unit
        }

        1 -> {
            val staleCollection = collection.copy(documentJson = "")
            model.setSelectedCollection(staleCollection)
            model.runOperation(ReloadCoroutine(model, false), false)
            Unit
        }

        else -> {
            model.setSelectedCollection(
                collection.copy(
                    validationErrorsJson = "",
                    exportKind = "",
                )
            )
            Unit
        }
    }
}
