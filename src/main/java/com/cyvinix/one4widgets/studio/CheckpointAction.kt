/*
 * Runs one of two project edits through the studio cache: restoring a stored checkpoint, or
 * renaming the project. The public constructors set the private kind by argument order, with text
 * first for rename and text last for restore. In both branches text carries the input (checkpoint
 * id or new title), and the saved document is returned. The db argument of invoke is never read.
 */
package com.cyvinix.one4widgets.studio

import android.database.sqlite.SQLiteDatabase
import com.cyvinix.one4widgets.R

internal class CheckpointAction private constructor(
    private val kind: Int,
    private val text: String,
    private val database: StudioCache,
    private val document: WidgetDocument
    ) : (SQLiteDatabase) -> WidgetDocument {

    // type 1: rename
    constructor(text: String, database: StudioCache, document: WidgetDocument) : this(1, text, database, document)

    // type 0: restore snapshot
    constructor(database: StudioCache, document: WidgetDocument, text: String) : this(0, text, database, document)

    override fun invoke(db: SQLiteDatabase): WidgetDocument =
        when (kind) {
            0 -> {
                val projectId = document.id
                val checkpointId = text
                // The lookup holds the StudioCache's monitor, and use closes the cursor even if
                // parsing fails; a snapshot whose id differs from the project fails the require
                // with IllegalArgumentException.
                val snapshot: WidgetDocument? = synchronized(database) {
                    database.readableDatabase.rawQuery(
                        "SELECT document FROM checkpoints WHERE project_id=? AND id=?",
                        arrayOf(projectId, checkpointId)
                    ).use { cursor ->
                        if (cursor.moveToFirst()) {
                            val parsedDoc = WidgetDesignCodec.parseDesign(cursor.getString(0))
                            require(parsedDoc.id == projectId)
                            parsedDoc
                        } else {
                            null
                        }
                    }
                }
                // A missing row becomes an IllegalStateException with a localized message, before
                // anything is written.
                if (snapshot == null) {
                    throw IllegalStateException(database.app.getString(R.string.studio_version_missing))
                }
                // The current document is saved as a checkpoint under the before-restore label before
                // saveDocument overwrites it, so this order must hold.
                database.saveCheckpoint(
                    document,
                    database.app.getString(R.string.studio_version_before_restore),
                    true
                )
                database.saveDocument(snapshot)
                snapshot
            }
            else -> {
                val newName = text
                // The trimmed title must be 1 to 120 characters: "  Tile " trims to "Tile" (4) and
                // passes, while a title of only spaces fails.
                require(newName.trim().length in 1..120)
                // The stored draft is preferred over the passed document, so fields saved since
                // this action was built are kept.
                val currentDoc = database.loadProject(document.id)?.draft ?: document
                val renamed = currentDoc.copy(title = newName.trim())
                database.saveDocument(renamed)
                // The collection id read back after saving is set for the renamed id; a project
                // with none gets nothing set.
                database.loadProject(document.id)?.collectionId?.let { database.setCollectionId(renamed.id, it) }
                renamed
            }
        }
}
