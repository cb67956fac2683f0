package com.cyvinix.one4widgets.studio

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * The transaction StudioCache.createInstance runs when a design is first saved for home-screen
 * widget [widgetId] (WidgetUpdateTask): the design is stored as its project's draft and published
 * (revision one past the stored one), and the widget's instance row names the project and the
 * widget's [provider] class. A row the widget id already had is replaced. [fonts] is the stored
 * Pro flag the caller passes along; this first binding runs no Pro check. Gives the stored project.
 */
class InstanceLambda private constructor(
    private val cache: StudioCache,
    private val widgetId: Int,
    private val design: WidgetDocument?,
    private val pinToken: String?,
    @Suppress("unused") private val fonts: Boolean,
    private val provider: String,
) : (SQLiteDatabase) -> Any? {

    constructor(cache: StudioCache, widgetId: Int, document: WidgetDocument, fonts: Boolean, provider: String) :
        this(cache, widgetId, document, null, fonts, provider)

    /**
     * StudioCache.bindInstance's form (ReceiverWorker's pin confirmation): binds home widget
     * [widgetId] of the [provider] class to the design of the pin request [pinToken], as the first
     * save does, and marks the request bound. Only a request from the last ten minutes that is not
     * bound yet binds (the window findPendingPinRequest uses); otherwise nothing is written and the
     * result is null. A design with Pro features needs [pro] (the stored "is_pro" flag).
     */
    constructor(cache: StudioCache, pinToken: String, provider: String, widgetId: Int, pro: Boolean) :
        this(cache, widgetId, null, pinToken, pro, provider)

    private fun bindPin(db: SQLiteDatabase, token: String): Any? {
        val request = cache.loadPinRequest(token) ?: return null
        if (request.boundId != null || request.createdAt < System.currentTimeMillis() - 600000L) return null
        require(fonts || !StudioProFeatures.hasProFeatures(request.document)) { "This design requires Pro" }
        val project = InstanceLambda(cache, widgetId, request.document, fonts, provider).invoke(db)
        val bound = ContentValues()
        bound.put("bound_id", widgetId)
        db.update("pin_requests", bound, "token=?", arrayOf(token))
        return project
    }

    override fun invoke(db: SQLiteDatabase): Any? {
        val document = design ?: return bindPin(db, requireNotNull(pinToken))
        val now = System.currentTimeMillis()
        val encoded = WidgetDesignCodec.encodeDesign(document)
        val revision = db.rawQuery("SELECT revision FROM projects WHERE id=?", arrayOf(document.id)).use {
            if (it.moveToFirst()) it.getInt(0) else null
        }
        val project = ContentValues()
        project.put("draft", encoded)
        project.put("published", encoded)
        project.put("revision", (revision ?: 0) + 1)
        project.put("updated", now)
        if (revision == null) {
            project.put("id", document.id)
            db.insertOrThrow("projects", null, project)
        } else {
            db.update("projects", project, "id=?", arrayOf(document.id))
        }
        // A project is bound to one widget at most (project_id is UNIQUE), so an older binding of
        // the same project goes first.
        db.delete("instances", "project_id=? AND widget_id<>?", arrayOf(document.id, widgetId.toString()))
        val instance = ContentValues()
        instance.put("widget_id", widgetId)
        instance.put("project_id", document.id)
        instance.put("provider", provider)
        instance.put("created", now)
        db.insertWithOnConflict("instances", null, instance, SQLiteDatabase.CONFLICT_REPLACE)
        return cache.loadProject(document.id)
    }
}
