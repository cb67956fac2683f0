package I

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.cyvinix.one4widgets.studio.PendingPin
import com.cyvinix.one4widgets.studio.StudioProFeatures
import com.cyvinix.one4widgets.studio.WidgetDesignCodec
import com.cyvinix.one4widgets.studio.WidgetDocument
import java.util.UUID

/**
 * Studio database transactions told apart by [kind]. The one the program builds is kind 2
 * (PinStudioWidgetRequest: the document, the pin store, the provider class name, the ids the
 * provider had before the request, and the pro flag): it stores a pin request for the document
 * (a fresh token, the encoded design, the provider, the old ids comma-separated, now as created,
 * not bound) and gives it as a PendingPin. A design with pro features needs the flag, as the
 * binding does (InstanceLambda).
 */
class A_2(
    private val kind: Int,
    private val first: Any?,
    @Suppress("unused") private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : (SQLiteDatabase) -> Any? {

    override fun invoke(db: SQLiteDatabase): Any? = when (kind) {
        2 -> storePinRequest(db, first as WidgetDocument, third as String, fourth as Set<*>, fifth as Boolean)
        else -> throw IllegalArgumentException("A_2 kind $kind")
    }

    private fun storePinRequest(db: SQLiteDatabase, document: WidgetDocument, provider: String, oldIds: Set<*>, pro: Boolean): PendingPin {
        require(pro || !StudioProFeatures.hasProFeatures(document)) { "This design requires Pro" }
        val token = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        val values = ContentValues()
        values.put("token", token)
        values.put("document", WidgetDesignCodec.encodeDesign(document))
        values.put("provider", provider)
        values.put("old_ids", oldIds.joinToString(","))
        values.put("created", now)
        db.insertOrThrow("pin_requests", null, values)
        return PendingPin(token, now)
    }
}
