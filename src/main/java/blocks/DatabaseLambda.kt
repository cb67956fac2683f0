package blocks

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.cyvinix.one4widgets.studio.GlobalType
import com.cyvinix.one4widgets.studio.StudioCache
import com.cyvinix.one4widgets.studio.StudioCollection
import com.cyvinix.one4widgets.studio.StudioComponent
import com.cyvinix.one4widgets.studio.StudioEditorHelpers
import com.cyvinix.one4widgets.studio.StudioTap
import com.cyvinix.one4widgets.studio.TapKind
import com.cyvinix.one4widgets.studio.WidgetDocument
import json.JsonMapper

/**
 * Transactions of the studio database, told apart by [kind]. The one StudioCache builds is kind 26
 * (applyTap, captures the document, the cache and the tap): a state tap on a placed widget changes
 * the stored value of the document's state variable named by the tap's target (widget_state,
 * keyed by the bare state key, as loadWidgetState reads it). TOGGLE flips a toggle state,
 * INCREMENT adds the tap's value (1 when it is not a number) to a number state, SET_STATE stores
 * the tap's value (it must parse as the state's type). Gives true when the stored value changed,
 * false for other taps, an unknown state or no change. Kind 29 (ReloadCoroutine's; captures the
 * cache and a collection) stores the collection within the transaction. Kind 27 (saveComponent's;
 * captures the cache, the component and its document) stores the component as its id's next
 * version.
 */
class DatabaseLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (SQLiteDatabase) -> Any? {

    /** The form ReloadCoroutine builds kind 29 in: the cache, then the collection. */
    constructor(first: Any?, kind: Int, second: Any?) : this(kind, first, second, null)

    override fun invoke(db: SQLiteDatabase): Any? = when (kind) {
        26 -> applyTap(db, first as WidgetDocument, third as StudioTap)
        27 -> saveComponent(db, second as StudioComponent)
        29 -> (first as StudioCache).saveCollection(second as StudioCollection)
        else -> throw IllegalArgumentException("DatabaseLambda kind $kind")
    }

    /** Stores [component] as the next version of its id (1 for a new id); gives the stored one. */
    private fun saveComponent(db: SQLiteDatabase, component: StudioComponent): StudioComponent {
        val latest = db.rawQuery("SELECT MAX(version) FROM component_versions WHERE id=?", arrayOf(component.id))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else 0 }
        val saved = component.copy(version = latest + 1)
        val values = ContentValues()
        values.put("id", saved.id)
        values.put("version", saved.version)
        values.put("json", JsonMapper().toJson(saved))
        values.put("updated", System.currentTimeMillis())
        db.insertOrThrow("component_versions", null, values)
        return saved
    }

    private fun applyTap(db: SQLiteDatabase, document: WidgetDocument, tap: StudioTap): Boolean {
        val state = document.states.firstOrNull { it.key == tap.target } ?: return false
        val stored = db.rawQuery(
            "SELECT value FROM widget_state WHERE project_id=? AND name=?", arrayOf(document.id, state.key),
        ).use { if (it.moveToFirst()) it.getString(0) else null }
        val current = stored ?: state.value.literal
        val next = when (tap.kind) {
            TapKind.TOGGLE -> {
                if (state.type != GlobalType.TOGGLE) return false
                (!StudioEditorHelpers.parseGlobalValue(GlobalType.TOGGLE, current).asBoolean()).toString()
            }
            TapKind.INCREMENT -> {
                if (state.type != GlobalType.NUMBER) return false
                val sum = StudioEditorHelpers.parseGlobalValue(GlobalType.NUMBER, current).asDouble() +
                    (tap.value.trim().toDoubleOrNull() ?: 1.0)
                // Whole numbers are stored without a fraction: 3 + 1 gives "4", not "4.0".
                if (sum == Math.rint(sum) && Math.abs(sum) < 1e15) sum.toLong().toString() else sum.toString()
            }
            TapKind.SET_STATE -> {
                StudioEditorHelpers.parseGlobalValue(state.type, tap.value)
                tap.value.trim()
            }
            else -> return false
        }
        if (next == current) return false
        val values = ContentValues()
        values.put("project_id", document.id)
        values.put("name", state.key)
        values.put("value", next)
        db.insertWithOnConflict("widget_state", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        return true
    }
}
