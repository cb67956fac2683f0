/*
 * A one-argument function object that, for kind 6, stores a named checkpoint of a widget document
 * in the given SQLite database's checkpoints table and returns the new row's id. Construction
 * fixes the title, cache, automatic flag and document, and invoke then validates them, saves the
 * document through the cache and inserts the row. Any other kind throws.
 */
package app.dispatch

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioCheckpoint as CheckpointEntry
import com.cyvinix.one4widgets.studio.StudioCache
import com.cyvinix.one4widgets.studio.WidgetDesignCodec
import com.cyvinix.one4widgets.studio.WidgetDocument
import java.util.UUID
import kotlin.jvm.internal.Lambda


@Suppress("UNCHECKED_CAST")
class PurchaseSyncLambda private constructor(val kind: Int, val flag: Boolean, val owner: Any?, val payload: Any?, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both secondary constructors only reorder arguments into the primary one.
     */
    constructor(owner: Any?, payload: Any?, flag: Boolean, extra: Any?, kind: Int) : this(kind, flag, owner, payload, extra)

    constructor(owner: Any?, flag: Boolean, payload: Any?, extra: Any?, kind: Int) : this(kind, flag, owner, payload, extra)

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            6 -> {
                val database = p1 as SQLiteDatabase
                val title = this.owner as String
                val length = title.trim().length
                // The title is trimmed before the check, so "  Hi  " has length 2 and passes,
                // while a blank title or one over 80 characters throws.
                require(length in 1..80)
                val cache = this.payload as StudioCache
                val automatic = if (this.flag) 1 else 0
                val document = this.extra as WidgetDocument

                var allowed = true
                if (automatic == 0) {
                    // Manual checkpoints are limited per project
                    val manualCount = cache.loadCheckpoints(document.id).count { !(it as CheckpointEntry).automatic }
                    // With 20 manual checkpoints already stored, the count is 20 and the new one
                    // is refused.
                    if (manualCount >= 20) {
                        allowed = false
                    }
                }
                require(allowed) { cache.app.getString(R.string.studio_versions_limit).toString() }
                val encoded = WidgetDesignCodec.encodeDesign(document)
                cache.saveDocument(document)
                if (automatic != 0) {
                    // Deleting before the insert leaves at most one automatic checkpoint per
                    // project.
                    database.delete("checkpoints", "project_id=? AND automatic=1", arrayOf(document.id))
                }
                val id = UUID.randomUUID().toString()
                val values = ContentValues()
                values.put("id", id)
                values.put("project_id", document.id)
                values.put("name", title.trim())
                values.put("document", encoded)
                values.put("created", System.currentTimeMillis())
                values.put("automatic", automatic)
                // On failure this throws rather than returning -1, after the document has already
                // been saved.
                database.insertOrThrow("checkpoints", null, values)
                return id
            }
            else -> throw IllegalArgumentException("PurchaseSyncLambda kind $kind is built only as kind 6")
        }
    }
}
