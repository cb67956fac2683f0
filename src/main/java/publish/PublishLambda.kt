package publish

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.cyvinix.one4widgets.studio.StudioCache
import com.cyvinix.one4widgets.studio.WidgetDesignCodec
import com.cyvinix.one4widgets.studio.WidgetDocument

/**
 * The transaction StudioCache.publishDocument runs: [document] becomes its project's draft and
 * published design (the project row is created when missing). The revision goes up by one when
 * the published design changes, or always when [force] is set; publishing the design that is
 * already published changes nothing. Gives the project's revision after the publish.
 */
class PublishLambda(
    private val document: WidgetDocument,
    private val force: Boolean,
    @Suppress("unused") private val cache: StudioCache,
) : (SQLiteDatabase) -> Any? {

    override fun invoke(db: SQLiteDatabase): Any? {
        val encoded = WidgetDesignCodec.encodeDesign(document)
        var exists = false
        var revision = 0
        var published: String? = null
        db.rawQuery("SELECT revision,published FROM projects WHERE id=?", arrayOf(document.id)).use {
            if (it.moveToFirst()) {
                exists = true
                revision = it.getInt(0)
                published = if (it.isNull(1)) null else it.getString(1)
            }
        }
        if (exists && !force && published == encoded) return revision
        val values = ContentValues()
        values.put("draft", encoded)
        values.put("published", encoded)
        values.put("revision", revision + 1)
        values.put("updated", System.currentTimeMillis())
        if (exists) {
            db.update("projects", values, "id=?", arrayOf(document.id))
        } else {
            values.put("id", document.id)
            db.insertOrThrow("projects", null, values)
        }
        return revision + 1
    }
}
