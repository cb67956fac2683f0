package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class HomeWidgetStore private constructor() {

    companion object {
        val primary = HomeWidgetStore()
        val EDITOR = HomeWidgetStore()
        val COPIER = HomeWidgetStore()
        val ROOT_F = HomeWidgetStore()

        @Volatile
        var idCounter = 0L

        var previewBitmap: Bitmap? = null

        @JvmStatic
        fun checkBindingType(
            issues: ArrayList<StudioIssue>,
            value: StudioValue,
            expectedType: GlobalType?,
            nodeId: String,
            field: String,
            typeMap: Map<String, GlobalType>
        ) {
            // Only plain bindings are checked here. A field that has an expression, or has no
            // binding, is skipped.
            if (!value.expression.isBlank() || value.binding.isBlank()) return
            val actual = typeMap[value.binding]
            if (actual == null || (expectedType != null && actual != expectedType)) {
                issues += StudioIssue(
                    code = 24,
                    message = "Choose a matching data type for $field",
                    nodeId = nodeId,
                    field = field,
                    null
                )
            }
        }

        @JvmStatic
        fun collectGlobalOrder(
            resolved: LinkedHashSet<String>,
            visiting: LinkedHashSet<String>,
            graph: LinkedHashMap<String, List<String>>,
            name: String
        ) {
            if (name in resolved) return
            // visiting holds the names on the current path, so meeting one again means a cycle.
            // Names are added to resolved after their dependencies, so dependencies always come
            // first.
            require(visiting.add(name)) { "Global reference cycle at $name" }
            // A name with no graph entry is treated as having no dependencies.
            graph[name].orEmpty().forEach { collectGlobalOrder(resolved, visiting, graph, it) }
            visiting.remove(name)
            resolved += name
        }

        @JvmStatic
        fun checkNodeExpressions(
            issues: ArrayList<StudioIssue>,
            nodes: List<StudioNode>,
            snapshot: DataSnapshot
        ) {
            nodes.forEach { node ->
                listOf(
                    "content" to node.content.expression,
                    "progress" to node.style.progress.expression,
                    "color" to node.style.colorExpression,
                    "font size" to node.style.fontSizeExpression,
                    "visibility" to node.visibilityExpression
                ).forEach { (field, expression) ->
                    if (expression.isBlank()) return@forEach
                    // Failures caused by data that is missing from the snapshot are not reported
                    // as authoring issues.
                    ExpressionEngine.evaluate(expression, snapshot).exceptionOrNull()?.let { failure ->
                        if ("Unavailable value" !in failure.message.orEmpty()) {
                            issues += StudioIssue(24, failure.message.orEmpty(), node.id, field, null)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun checkExpression(
            issues: ArrayList<StudioIssue>,
            expression: String,
            expectedType: GlobalType?,
            nodeId: String,
            field: String,
            typeMap: Map<String, GlobalType>
        ) {
            if (expression.isBlank()) return
            runCatching {
                val actual = ExpressionEngine.eval(typeMap, ExpressionEngine.parse(expression).meta)
                // The message is built only when the check fails, which requires expectedType to
                // be non-null.
                require(expectedType == null || actual == expectedType) {
                    "$field needs ${expectedType!!.name.lowercase()}"
                }
            }.exceptionOrNull()?.let { failure ->
                issues += StudioIssue(
                    code = 24,
                    message = failure.message ?: "Invalid expression",
                    nodeId = nodeId,
                    field = field,
                    null
                )
            }
        }
    }

    fun isWidgetOnHome(context: Context, widgetId: Int): Boolean {
        refreshHomeStatus(context, false)
        return context.getSharedPreferences("studio_home_host", Context.MODE_PRIVATE)
            .getStringSet("ids", emptySet())
            .orEmpty()
            .contains(widgetId.toString())
    }

    @Synchronized
    fun refreshHomeStatus(context: Context, force: Boolean) {
        val now = SystemClock.elapsedRealtime()
        // idCounter holds the elapsedRealtime of the last refresh, and 0 means none has run yet.
        // Without force, calls made within 15 seconds of it reuse the stored preferences.
        if (!force && idCounter != 0L && now - idCounter < 15_000L) return
        val result = queryHomeWidgetBundle(context, "studio_home_status", null)
        val preferences = context.getSharedPreferences("studio_home_host", Context.MODE_PRIVATE)
        if (result != null) {
            preferences.edit()
                .putStringSet(
                    "ids",
                    (result.getIntArray("widget_ids") ?: IntArray(0))
                        .filter { it > 0 }
                        .map(Int::toString)
                        .toSet()
                )
                .putString("package", result.getString("package"))
                .putBoolean("default", result.getBoolean("default_home"))
                .putBoolean("native_materials", result.getBoolean("native_materials"))
                .commit()
        } else {
            // When the query returns nothing, the stored status is kept only while its recorded
            // package is still installed and enabled. Otherwise every stored value is cleared.
            val pkg = preferences.getString("package", null)
            val usable = pkg != null && runCatching {
                context.packageManager.getApplicationInfo(pkg, 0).enabled
            }.getOrDefault(false)
            if (!usable) preferences.edit().clear().commit()
        }
        idCounter = now
    }

    @Synchronized
    fun saveHealthHistory(
        context: Context,
        metrics: LinkedHashMap<String, Map<String, Any>>,
        now: Long
    ) {
        val preferences = context.getSharedPreferences("studio_health_history", Context.MODE_PRIVATE)
        val days = lastFourteenDays(now)
        val dayKeys = days.toSet()
        val edit = preferences.edit()
        // Stored keys look like "metric:day"; drop every day that is no longer kept.
        preferences.all.keys.filter { it.substringAfter(':', it) !in dayKeys }.forEach(edit::remove)
        metrics.filterKeys { key -> key in HealthMetrics.healthKeys }.forEach { (key, values) ->
            values.filterKeys { it in dayKeys }.forEach { (day, number) ->
                val value = (number as Number).toFloat().takeIf {
                    // NaN, infinite and negative readings are dropped rather than stored.
                    it.isFinite() && it >= 0f
                } ?: return@forEach
                edit.putFloat("$key:$day", value)
            }
        }
        edit.apply()
    }

    @Synchronized
    fun saveCredential(context: Context, id: String, value: String) {
        // Values are limited to one line of at most 2000 characters.
        require('\n' !in value && '\r' !in value && value.length <= 2000)
        val file = getCredentialsFile(context, id)
        // A blank value removes the stored credential instead of encrypting it.
        if (value.isBlank()) {
            file.delete()
            StudioSourceRefresher.clearCachedSource(context, id)
            return
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, loadSourcesKey())
        // Stored as the IV followed by the GCM ciphertext.
        val bytes = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The temp file sits in the same directory, so the rename replaces the credential in one
        // step and a reader never sees a partial file.
        val temp = File.createTempFile("credential", ".tmp", file.parentFile)
        try {
            temp.writeBytes(bytes)
            // A failed rename throws before the cached source is cleared, so the cache is dropped
            // only once the new value is in place. After a successful rename the delete in finally
            // finds no temp file left.
            check(temp.renameTo(file))
            StudioSourceRefresher.clearCachedSource(context, id)
        } finally {
            temp.delete()
        }
    }

    fun freeLayout(document: WidgetDocument, nodeId: String): WidgetDocument {
        val source = document.nodes.find { it.id == nodeId } ?: return document
        // A node that is already free, or not found, leaves the document unchanged.
        if (source.layout.stack == StackMode.FREE) return document
        // Children of the released stack keep the bounds the stack engine resolved for them.
        val released = relayoutDocument(this, document).nodes.associateBy { it.id }
        return document.copy(nodes = document.nodes.map { node ->
            when {
                node.id == nodeId -> node.copy(layout = node.layout.copy(stack = StackMode.FREE))
                node.parentId == nodeId -> node.copy(
                    bounds = released.getValue(node.id).bounds,
                    layout = node.layout.copy(Anchor.FREE, Anchor.FREE, weight = 0f)
                )
                else -> node
            }
        })
    }

    fun getCache(context: Context): StudioCache {
        val cached = StudioCache.instance
        if (cached == null) {
            // This is checked again under the lock so that concurrent first calls create only one
            // cache.
            synchronized(this) {
                var created = StudioCache.instance
                if (created == null) {
                    created = StudioCache(context.applicationContext ?: context)
                    StudioCache.instance = created
                }
                return created
            }
        }
        return cached
    }

    @Synchronized
    fun loadCredential(context: Context, id: String): String? = runCatching {
        val file = getCredentialsFile(context, id)
        // The minimum of 28 bytes is the 12-byte IV plus the 16-byte tag of a 128-bit GCM tag,
        // which is the size an empty plaintext produces. A missing, wrongly sized, truncated or
        // tampered file, or a key that no longer matches, yields null.
        if (!file.exists() || file.length() !in 28L..4096L) return@runCatching null
        val data = file.readBytes()
        val iv = data.copyOfRange(0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, loadSourcesKey(), GCMParameterSpec(128, iv))
        String(cipher.doFinal(data.copyOfRange(12, data.size)), Charsets.UTF_8)
    }.getOrNull()

    fun findNodeAt(
        document: WidgetDocument,
        x: Float,
        y: Float,
        snapshot: DataSnapshot
    ): StudioNode? {
        val resolved = collectLayoutIssues(this, document, snapshot, 12)
        // Later nodes are tested first, so the last unlocked node that contains the point wins.
        val nodeId = resolved.lastOrNull { !it.locked && it.contains(x, y) }?.node?.id ?: return null
        return document.nodes.find { it.id == nodeId }
    }

}
