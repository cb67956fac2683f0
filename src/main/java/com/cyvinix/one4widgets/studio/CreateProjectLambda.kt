package com.cyvinix.one4widgets.studio

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * The transaction StudioCache.createProject runs: [document] becomes a new project titled [name]
 * (trimmed, at most 80 characters; a blank name keeps the document's title). The project is an
 * independent copy (a fresh id, and fresh ids for its sources) whose draft row is inserted at
 * revision 0, unpublished and in no folder. Gives the new document.
 */
class CreateProjectLambda(
    private val name: String,
    private val cache: StudioCache,
    private val document: WidgetDocument,
) : (SQLiteDatabase) -> Any? {

    override fun invoke(db: SQLiteDatabase): Any? {
        val title = name.trim().take(80).ifEmpty { document.title }
        val created = document.independentCopy().copy(title = title)
        val values = ContentValues()
        values.put("id", created.id)
        values.put("draft", WidgetDesignCodec.encodeDesign(created))
        values.put("revision", 0)
        values.put("updated", System.currentTimeMillis())
        db.insertOrThrow("projects", null, values)
        return created
    }
}
