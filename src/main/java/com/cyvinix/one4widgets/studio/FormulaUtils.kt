package com.cyvinix.one4widgets.studio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Xml
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.StringReader

/**
 * The studio's outlined helpers (the shrinker gathered them into one static class): document
 * edits, filters, home style and home setup I/O, feed items, pickers, and a few small composables.
 * Java callers reach every member statically.
 */
object FormulaUtils {

    private const val HOME_SETUP_LIMIT = 4194304

    // ---- document edits ----------------------------------------------------------------------

    /** The node [id] of [document], or null. */
    @JvmStatic
    fun findNode(document: WidgetDocument, id: String): StudioNode? = document.nodes.firstOrNull { it.id == id }

    /**
     * Gives group [groupId] a background of [kind]: a full-size layer named [label] placed first
     * among the group's children (so it is drawn behind them). NONE removes it; an existing
     * background layer is replaced. The new layer's id is the group's id plus "-background".
     */
    @JvmStatic
    fun setGroupBackground(document: WidgetDocument, groupId: String, kind: GroupBackgroundKind, label: String): WidgetDocument {
        val group = requireNotNull(document.nodes.firstOrNull { it.id == groupId && it.kind == NodeKind.GROUP }) { "Select a group" }
        val backgroundId = "$groupId-background"
        val others = document.nodes.filterNot { it.id == backgroundId }
        if (kind == GroupBackgroundKind.NONE) return document.copy(nodes = others)
        val previous = document.nodes.firstOrNull { it.id == backgroundId }
        val base = previous ?: StudioNode(
            id = backgroundId,
            name = label,
            parentId = group.id,
            bounds = group.bounds.copy(x = 0f, y = 0f),
            layout = StudioNodeLayout(fillContainer = true),
        )
        val layer = when (kind) {
            GroupBackgroundKind.SOLID -> base.copy(kind = NodeKind.RECTANGLE, style = base.style.copy(artwork = StudioArtwork()))
            GroupBackgroundKind.GRADIENT -> base.copy(kind = NodeKind.RECTANGLE, style = base.style.copy(artwork = StudioArtwork(gradient = GradientKind.LINEAR)))
            GroupBackgroundKind.PHOTO -> base.copy(kind = NodeKind.IMAGE, content = StudioValue(""))
            GroupBackgroundKind.ALBUM_ART -> base.copy(kind = NodeKind.IMAGE, asset = "", content = StudioValue(binding = "music.art"))
            GroupBackgroundKind.GLASS -> base.copy(kind = NodeKind.RECTANGLE, style = base.style.copy(artwork = StudioArtwork(glass = true)))
            GroupBackgroundKind.NONE -> base
        }
        // The layer goes right before the group's first child, or right after the group.
        val firstChild = others.indexOfFirst { it.parentId == groupId }
        val at = if (firstChild >= 0) firstChild else others.indexOfFirst { it.id == groupId } + 1
        return document.copy(nodes = others.toMutableList().apply { add(at, layer) })
    }

    /** Sets (or with null clears) the linked text style of node [id]. */
    @JvmStatic
    fun updateNode(document: WidgetDocument, id: String, textStyleId: String?): WidgetDocument {
        val node = findNode(document, id) ?: return document
        return document.replace(node.copy(textStyleId = textStyleId.orEmpty()))
    }

    /** Whether node [id] sizes itself to its content. */
    @JvmStatic
    fun setNodeOption(document: WidgetDocument, id: String, hugContent: Boolean): WidgetDocument {
        val node = findNode(document, id) ?: return document
        return document.replace(node.copy(layout = node.layout.copy(hugContent = hugContent)))
    }

    /** Where the design's content sits in the canvas; [id] must name a node of the document. */
    @JvmStatic
    fun setContentAnchor(document: WidgetDocument, id: String, anchor: ContentAnchor): WidgetDocument {
        requireNotNull(findNode(document, id))
        return document.copy(canvas = document.canvas.copy(contentAnchor = anchor))
    }

    /** Whether node [id] can move one step (or to the end) in [order] among its siblings. */
    @JvmStatic
    fun canMoveNode(document: WidgetDocument, id: String, order: StudioLayerOrder): Boolean {
        val node = findNode(document, id) ?: return false
        val siblings = document.nodes.filter { it.parentId == node.parentId }
        val index = siblings.indexOfFirst { it.id == id }
        return when (order) {
            StudioLayerOrder.TO_FRONT, StudioLayerOrder.FORWARD -> index < siblings.lastIndex
            StudioLayerOrder.TO_BACK, StudioLayerOrder.BACKWARD -> index > 0
        }
    }

    /** A root image that fills its container is drawn edge to edge. */
    @JvmStatic
    fun isFullBleed(node: StudioNode): Boolean = node.kind == NodeKind.IMAGE && node.layout.fillContainer

    /**
     * Whether group [node] shows its children: while the layer search ([search], a String) has
     * text every group is open; otherwise a group is open unless its id is in [collapsed] (a Set).
     */
    @JvmStatic
    fun isGroupExpanded(collapsed: State<*>?, search: State<*>, node: StudioNode): Boolean {
        if (!(search.value as? String).isNullOrBlank()) return true
        return node.id !in ((collapsed?.value as? Set<*>) ?: emptySet<Any>())
    }

    /** Reads a Boolean state: a flag that is on (a running import, an open dialog...). */
    @JvmStatic
    fun isActive(state: State<*>): Boolean = state.value as Boolean

    /** Same as [isActive]. */
    @JvmStatic
    fun readBoolean(state: State<*>): Boolean = state.value as Boolean

    /**
     * Takes the view model's current document over into [loaded] (with its dirty flag) and stores
     * [dirtyLayers] in [hasDirtyLayers].
     */
    @JvmStatic
    fun applyDocument(viewModel: StudioEditorViewModel, loaded: MutableState<LoadedDocument?>, hasDirtyLayers: MutableState<Boolean>, dirtyLayers: Boolean) {
        loaded.value = LoadedDocument(viewModel.currentDocument(), viewModel.isDirty())
        hasDirtyLayers.value = dirtyLayers
    }

    // ---- filters and labels ------------------------------------------------------------------

    /**
     * The design filters of the studio hub: [content] (what the design shows), [material] (its
     * canvas surface) and [keyword] (text in its title or its layers' names). A null document
     * matches nothing.
     */
    @JvmStatic
    fun matches(content: State<*>, material: State<*>, keyword: State<*>, document: WidgetDocument?): Boolean {
        if (document == null) return false
        val keys = document.dependencies()
        fun uses(prefix: String) = keys.any { it.startsWith(prefix) }
        val categories = listOf(
            uses("clock.") || document.nodes.any { it.kind == NodeKind.CLOCK },
            uses("date."),
            uses("weather."),
            uses("battery."),
            uses("music."),
            uses("calendar."),
            uses("health."),
            uses("system.") || uses("bluetooth."),
            document.nodes.any { it.kind == NodeKind.IMAGE && it.asset.isNotBlank() } || document.canvas.surface.kind == SurfaceKind.PHOTO,
        )
        val contentOk = when (content.value as? StudioDesignFilters.Content) {
            null, StudioDesignFilters.Content.ALL -> true
            StudioDesignFilters.Content.CLOCK -> categories[0]
            StudioDesignFilters.Content.DATE -> categories[1]
            StudioDesignFilters.Content.WEATHER -> categories[2]
            StudioDesignFilters.Content.BATTERY -> categories[3]
            StudioDesignFilters.Content.MUSIC -> categories[4]
            StudioDesignFilters.Content.CALENDAR -> categories[5]
            StudioDesignFilters.Content.HEALTH -> categories[6]
            StudioDesignFilters.Content.PHONE -> categories[7]
            StudioDesignFilters.Content.PHOTO -> categories[8]
            StudioDesignFilters.Content.MIX -> categories.count { it } >= 2
        }
        val surface = document.canvas.surface
        val materialOk = when (material.value as? StudioDesignFilters.Material) {
            null, StudioDesignFilters.Material.ALL -> true
            StudioDesignFilters.Material.SOLID -> surface.kind == SurfaceKind.SOLID
            StudioDesignFilters.Material.GRADIENT -> surface.kind == SurfaceKind.GRADIENT
            StudioDesignFilters.Material.PHOTO -> surface.kind == SurfaceKind.PHOTO
            StudioDesignFilters.Material.GLASS -> surface.kind == SurfaceKind.GLASS
            StudioDesignFilters.Material.TRANSPARENT -> surface.kind == SurfaceKind.TRANSPARENT
            StudioDesignFilters.Material.ANIMATED -> surface.animated
        }
        val word = (keyword.value as? String).orEmpty().trim()
        val keywordOk = word.isEmpty() || document.title.contains(word, true) || document.nodes.any { it.name.contains(word, true) }
        return contentOk && materialOk && keywordOk
    }

    /**
     * The label of formula key [key]: a global's or state's name, a source field as
     * "source · field", a phone metric's label, else the key itself.
     */
    @Composable
    @JvmStatic
    fun labelFor(document: WidgetDocument, key: String): String {
        document.globals.firstOrNull { "globals.${it.key}" == key || it.key == key }?.let { return it.name }
        document.states.firstOrNull { "state.${it.key}" == key }?.let { return it.name }
        for (source in document.sources) {
            source.fields.firstOrNull { "${source.key}.${it.key}" == key }?.let { return "${source.name} · ${it.key}" }
        }
        val metric = MetricCatalog.metricsByKey[key] as? StudioField
        return if (metric != null) stringResource(metric.label) else key
    }

    /** The name a global type is shown under. */
    @JvmStatic
    fun globalTypeLabel(type: GlobalType): String = when (type) {
        GlobalType.COLOR -> "Color"
        GlobalType.NUMBER -> "Number"
        GlobalType.STRING -> "Text"
        GlobalType.TOGGLE -> "Toggle"
        GlobalType.DATE -> "Date"
    }

    // ---- widget size -------------------------------------------------------------------------

    /**
     * The widget's drawn size from its host options (dp): portrait uses the minimum width and the
     * maximum height, landscape the maximum width and the minimum height; a missing value falls
     * back to the other bound, then to the canvas. The result is multiplied by [density].
     */
    @JvmStatic
    fun fitWidgetSize(canvas: StudioCanvas, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, landscape: Boolean, density: Float): Pair<Float, Float> {
        fun pick(first: Int, second: Int, fallback: Float) = when {
            first > 0 -> first.toFloat()
            second > 0 -> second.toFloat()
            else -> fallback
        }
        val width = if (landscape) pick(maxWidth, minWidth, canvas.width) else pick(minWidth, maxWidth, canvas.width)
        val height = if (landscape) pick(minHeight, maxHeight, canvas.height) else pick(maxHeight, minHeight, canvas.height)
        return Pair(width * density, height * density)
    }

    /** Same as [fitWidgetSize]. */
    @JvmStatic
    fun buildCanvas(canvas: StudioCanvas, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, landscape: Boolean, density: Float): Pair<Float, Float> =
        fitWidgetSize(canvas, minWidth, maxWidth, minHeight, maxHeight, landscape, density)

    // ---- home style and home targets ---------------------------------------------------------

    /**
     * The home app's current style, asked through its "studio_home_style" call, or null when no
     * home app answers or the answer is incomplete or invalid.
     */
    @JvmStatic
    fun loadHomeStyle(context: Context): StudioHomeStyle? {
        val bundle = HomeWidgetStore.queryHomeWidgetBundle(context, "studio_home_style", null) ?: return null
        return runCatching {
            val style = StudioHomeStyle(
                bundle.getLong("background"), bundle.getLong("foreground"), bundle.getLong("secondary"), bundle.getLong("accent"),
                requireNotNull(bundle.getString("font")), bundle.getFloat("radius"),
                bundle.getString("material") ?: "solid", bundle.getLong("materialTint"), bundle.getBoolean("materialDark"),
                bundle.getFloat("glassBlur"), bundle.getFloat("acrylicBlur"), bundle.getFloat("acrylicOpacity"),
                bundle.getFloat("acrylicGrain"), bundle.getFloat("acrylicVibrancy"),
            )
            // A style that cannot be applied counts as none.
            style.applyToDocument(WidgetDocument())
            style
        }.getOrNull()
    }

    /** Same as [loadHomeStyle]. */
    @JvmStatic
    fun homeStyle(context: Context): StudioHomeStyle? = loadHomeStyle(context)

    /** Same as [loadHomeStyle] (the editor's "apply home style" loads it off the main thread). */
    @JvmStatic
    fun loadDefaults(context: Context): StudioHomeStyle? = loadHomeStyle(context)

    /** [document] in [style], or null when the style cannot be applied. */
    @JvmStatic
    fun applyHomeStyle(style: StudioHomeStyle, document: WidgetDocument): WidgetDocument? =
        runCatching { style.applyToDocument(document) }.getOrNull()

    /**
     * The home app's [kind] targets ("folder", "scene") in its "studio_home_targets" answer, written
     * from StudioLambdaFunction kind 25 (a plain guess at the answer's form: the ids listed under
     * "<kind>s" like its "pages", each labelled by the same place in "<kind>Labels", else by its id).
     */
    @JvmStatic
    fun readTargets(kind: String, bundle: Bundle): List<ActionBinding> {
        val labels = bundle.getStringArrayList(kind + "Labels")
        return bundle.getStringArrayList(kind + "s").orEmpty().mapIndexed { index, id ->
            ActionBinding(id, labels?.getOrNull(index) ?: id)
        }
    }

    // ---- home setups -------------------------------------------------------------------------

    /**
     * Rejects JSON text over 4 MiB or nested deeper than 64 levels before it is parsed.
     */
    @JvmStatic
    fun checkJson(text: String) {
        require(text.length <= HOME_SETUP_LIMIT) { "File exceeds the size limit" }
        var depth = 0
        var inString = false
        var escaped = false
        for (c in text) {
            if (inString) {
                when {
                    escaped -> escaped = false
                    c == '\\' -> escaped = true
                    c == '"' -> inString = false
                }
                continue
            }
            when (c) {
                '"' -> inString = true
                '{', '[' -> require(++depth <= 64) { "JSON is nested too deeply" }
                '}', ']' -> depth--
            }
        }
    }

    /** A home setup is a JSON object of at most 4 MiB. */
    @JvmStatic
    fun checkHomeSetup(bytes: ByteArray) {
        require(bytes.size <= HOME_SETUP_LIMIT) { "Home setup is too large" }
        val text = String(bytes, Charsets.UTF_8)
        checkJson(text)
        JSONObject(text)
    }

    private fun homeSetupFile(context: Context, name: String): File {
        require(name.matches(Regex("[a-f0-9]{64}\\.home\\.json"))) { "Home setup is damaged" }
        return File(File(context.filesDir, "studio_home").apply { mkdirs() }, name)
    }

    /** Checks and stores a home setup under its digest; returns its name "<sha256>.home.json". */
    @JvmStatic
    fun importHomeSetup(context: Context, bytes: ByteArray): String {
        checkHomeSetup(bytes)
        val name = StudioAssets.sha256Hex(bytes) + ".home.json"
        val file = homeSetupFile(context, name)
        if (!file.exists()) {
            val temporary = File.createTempFile("home-", ".tmp", file.parentFile)
            try {
                temporary.writeBytes(bytes)
                check(temporary.renameTo(file)) { "Could not save the home setup" }
            } finally {
                temporary.delete()
            }
        }
        return name
    }

    /** Same as [importHomeSetup] (a pack's home setup is kept for its collection). */
    @JvmStatic
    fun applyHomeSetup(context: Context, bytes: ByteArray): String = importHomeSetup(context, bytes)

    /** Same as [importHomeSetup] (a home setup file picked by the user). */
    @JvmStatic
    fun decodeStudioPack(context: Context, bytes: ByteArray): String = importHomeSetup(context, bytes)

    /** The stored bytes of home setup [name]. */
    @JvmStatic
    fun exportHomeSetup(context: Context, name: String): ByteArray {
        val bytes = homeSetupFile(context, name).readBytes()
        checkHomeSetup(bytes)
        return bytes
    }

    /**
     * Hands stored home setup [name] to the home app ("studio_home_apply" call) and opens it.
     */
    @JvmStatic
    fun openBinding(context: Context, name: String) {
        val homePackage = HomeWidgetStore.queryHomeWidgetBundle(context, "studio_home_status", null)
            ?.getString("package")
            ?.takeIf { it in listOf("com.cyvinix.one4home") }
            ?: throw IllegalStateException(context.getString(R.string.studio_home_missing))
        val extras = Bundle().apply {
            putString("name", name)
            putByteArray("setup", exportHomeSetup(context, name))
        }
        context.contentResolver.call(Uri.parse("content://$homePackage.widgetstudio"), "studio_home_apply", null, extras)
        context.packageManager.getLaunchIntentForPackage(homePackage)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // ---- feed items --------------------------------------------------------------------------

    /** The first eight items of an RSS or Atom feed: title, description/summary and link. */
    @JvmStatic
    fun parseFeedItems(xml: String): List<StudioListItem> {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(xml))
        val items = ArrayList<StudioListItem>()
        var fields: MutableMap<String, String>? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT && items.size < 8) {
            val name = parser.name?.substringAfter(':')
            when (event) {
                XmlPullParser.START_TAG -> when {
                    name == "item" || name == "entry" -> fields = HashMap()
                    fields != null && name == "link" && parser.getAttributeValue(null, "href") != null ->
                        fields.putIfAbsent("link", parser.getAttributeValue(null, "href"))
                    fields != null && name in setOf("title", "description", "summary", "content", "link") -> {
                        val text = parser.nextText().trim()
                        val key = if (name == "title" || name == "link") name else "detail"
                        if (text.isNotEmpty()) fields.putIfAbsent(key, text)
                    }
                }
                XmlPullParser.END_TAG -> if ((name == "item" || name == "entry") && fields != null) {
                    items += StudioListItem((fields["title"] ?: "").take(1000), (fields["detail"] ?: "").take(1000), 0L, (fields["link"] ?: "").take(2000), 8)
                    fields = null
                }
            }
            event = parser.next()
        }
        return items
    }

    /** The JSON text cached under a feed's ":items" key. */
    @JvmStatic
    fun serializeItems(items: List<StudioListItem>): String {
        val array = JSONArray()
        items.take(8).forEach {
            array.put(JSONObject().put("title", it.title.take(1000)).put("detail", it.detail.take(1000)).put("link", it.link.take(2000)))
        }
        return array.toString()
    }

    // ---- pickers and background work ---------------------------------------------------------

    /** Runs a picker launch; false when no activity can handle it. */
    @JvmStatic
    fun tryLaunch(launch: () -> Unit): Boolean = try {
        launch()
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** Same as [tryLaunch]. */
    @JvmStatic
    fun openPicker(launch: () -> Unit): Boolean = tryLaunch(launch)

    /**
     * Runs an import [task] in [scope] with [progress] on; a failure's message (or the generic
     * import message) goes to [error].
     */
    @JvmStatic
    fun runImport(scope: CoroutineScope, context: Context, progress: MutableState<Boolean>, error: MutableState<String?>, task: suspend (CoroutineScope) -> Any?) {
        scope.launch {
            progress.value = true
            try {
                task(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message ?: context.getString(R.string.studio_import_failed)
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * Runs [task] in [scope]; [done] is set once it succeeded, [failure] takes the message of a
     * failure.
     */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: Context, done: MutableState<Boolean>, failure: MutableState<String?>, task: suspend (CoroutineScope) -> Any?) {
        scope.launch {
            try {
                task(this)
                done.value = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure.value = e.message ?: context.getString(R.string.studio_import_failed)
            }
        }
    }

    /**
     * Saves [document] off the main thread (as a new project, a copy titled like it, filed in
     * collection [collectionId] when given: StudioCache.createProject's second argument is the new
     * project's name, the folder is set after), publishes it to widget [widgetId] when there is one, then hands
     * the saved document to [onSaved] (the editor opens it). [progress] is on meanwhile; a
     * failure's message goes to [error].
     */
    @JvmStatic
    fun saveDraft(onSaved: (WidgetDocument) -> Unit, context: Context, scope: CoroutineScope, error: MutableState<String?>, progress: MutableState<Boolean>, document: WidgetDocument, collectionId: String?, widgetId: Int?) {
        scope.launch {
            progress.value = true
            try {
                val saved = withContext(Dispatchers.IO) {
                    val cache = StudioCache.homeWidgetStore.getCache(context)
                    val stored = if (collectionId != null) cache.createProject(document, document.title).also { cache.setCollectionId(it.id, collectionId) } else document.also { cache.saveDocument(it) }
                    if (widgetId != null) cache.publishDocument(stored, false)
                    stored
                }
                onSaved(saved)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message ?: context.getString(R.string.studio_import_failed)
            } finally {
                progress.value = false
            }
        }
    }

    // ---- small composables -------------------------------------------------------------------

    /** A small pill: accent-coloured while [active] (the project is on the home screen). */
    @Composable
    @JvmStatic
    fun statusBadge(text: String, modifier: Modifier = Modifier, active: Boolean = false) {
        val colors = MaterialTheme.colorScheme
        Text(
            text,
            modifier.background(if (active) colors.primary else colors.surfaceVariant, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 3.dp),
            color = if (active) colors.onPrimary else colors.onSurfaceVariant,
            fontSize = 11.sp,
            maxLines = 1,
        )
    }

    /** A section title; [muted] titles are drawn in the secondary text colour. */
    @Composable
    @JvmStatic
    fun titleRow(text: String, modifier: Modifier = Modifier, muted: Boolean = false) {
        Text(
            text,
            modifier.fillMaxWidth().padding(vertical = 4.dp),
            color = if (muted) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /** Two outlined buttons side by side (labels are string resources), each half the row. */
    @Composable
    @JvmStatic
    fun actionPair(first: Int, second: Int, onFirst: () -> Unit, onSecond: () -> Unit) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onFirst, Modifier.weight(1f)) { Text(stringResource(first), maxLines = 1) }
            OutlinedButton(onSecond, Modifier.weight(1f)) { Text(stringResource(second), maxLines = 1) }
        }
    }

    /**
     * A one-line field for an expression that must yield [type]; under it, what the expression
     * gives against [data] (or why it fails). Each change that is blank or evaluates goes to
     * [onChange]; [placeholder] is shown while the field is empty.
     */
    @Composable
    @JvmStatic
    fun expressionField(label: String, expression: String, document: WidgetDocument, data: DataSnapshot, type: GlobalType, placeholder: String? = null, onChange: (String) -> Unit) {
        var text by remember(expression) { mutableStateOf(expression) }
        val result = remember(text, data) {
            if (text.isBlank()) null else runCatching {
                val value = ExpressionEngine.evaluate(text, data)
                // Text accepts any result; other types must match.
                require(type == GlobalType.STRING || value.type == type) { "Expected ${globalTypeLabel(type).lowercase()}" }
                value
            }
        }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                if (it.isBlank() || runCatching { ExpressionEngine.evaluate(it, data) }.isSuccess) onChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            singleLine = true,
            isError = result?.isFailure == true,
            supportingText = result?.let { r ->
                { Text(r.fold({ "= ${it.text}" }, { it.message ?: "Invalid expression" }), maxLines = 1, overflow = TextOverflow.Ellipsis) }
            },
        )
    }

    /**
     * The data binding of field [name]: [label], the bound key [value] (shown by its label) and
     * its current value in [data]. While [enabled], a tap lists the keys [data] holds (and the
     * document's globals and states); a pick goes to [onChange], "" unbinds.
     */
    @Composable
    @JvmStatic
    fun bindingEditor(document: WidgetDocument, name: String, enabled: Boolean, value: String, data: DataSnapshot, label: String, onChange: (String) -> Unit) {
        var open by remember(name) { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(label, fontWeight = FontWeight.SemiBold, maxLines = 1)
                val current = if (value.isBlank()) "" else data.values[value] ?: "\u2014"
                Text(if (value.isBlank()) "" else "${labelFor(document, value)} = $current", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            TextButton({ open = true }, enabled = enabled) { Text(if (value.isBlank()) "+" else value, maxLines = 1) }
            DropdownMenu(open, { open = false }) {
                DropdownMenuItem({ Text("\u2014") }, { open = false; onChange("") })
                val keys = (document.globals.map { "globals.${it.key}" } + document.states.map { "state.${it.key}" } + data.values.keys.sorted()).distinct()
                keys.forEach { key ->
                    DropdownMenuItem({ Text(key, maxLines = 1) }, { open = false; onChange(key) })
                }
            }
        }
    }

    /**
     * The value of global [name] ([title]) typed by [type]: a switch for toggles, else a text
     * field whose text must parse as [type]. The current value is [values] under [name], else
     * what [data] holds for "globals.[name]". Accepted values go to [onChange].
     */
    @Composable
    @JvmStatic
    fun renderGlobalType(name: String, title: String, document: WidgetDocument, data: DataSnapshot, type: GlobalType, values: Map<String, String> = emptyMap(), onChange: (String) -> Unit) {
        val current = values[name] ?: data.values["globals.$name"] ?: document.globals.firstOrNull { it.key == name }?.value?.literal.orEmpty()
        if (type == GlobalType.TOGGLE) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f))
                Switch(current.toBoolean(), { onChange(it.toString()) })
            }
            return
        }
        var text by remember(name, current) { mutableStateOf(current) }
        val valid = runCatching { StudioEditorHelpers.parseGlobalValue(type, text) }.isSuccess
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                if (runCatching { StudioEditorHelpers.parseGlobalValue(type, it) }.isSuccess) onChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(title) },
            placeholder = { Text(StudioPanels.sampleValue(type)) },
            singleLine = true,
            isError = !valid,
        )
    }

    /**
     * The font of [node]: the built-in families and the fonts imported into [document], each under
     * the name the studio shows it by. Text layers leave their linked text style when the font
     * changes; the pick is one edit.
     */
    @Composable
    @JvmStatic
    fun fontImportSection(data: DataSnapshot, viewModel: StudioEditorViewModel, node: StudioNode, document: WidgetDocument) {
        var open by remember(node.id) { mutableStateOf(false) }
        val label = StudioLabelProvider(document, 2)
        val fonts = WidgetDesignCodec.fontFamilies + document.fontNames.keys.sorted()
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.studio_font), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            TextButton({ open = true }, enabled = !viewModel.isBusy()) { Text(label(node.style.font), maxLines = 1) }
            DropdownMenu(open, { open = false }) {
                fonts.forEach { font ->
                    DropdownMenuItem({ Text(label(font), maxLines = 1) }, {
                        open = false
                        if (font != node.style.font) {
                            viewModel.updateNode(
                                if (node.kind == NodeKind.TEXT) HomeWidgetStore.setNodeText(font, node)
                                else node.copy(style = node.style.copy(font = font))
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * The editor shown while several layers ([selected]) are picked: how many, and the actions on
     * all of them at once (group them, delete them), then [onClose].
     */
    @Composable
    @JvmStatic
    fun selectionEditor(document: WidgetDocument, viewModel: StudioEditorViewModel, data: DataSnapshot, selected: Set<String>, onClose: () -> Unit) {
        val present = selected.filter { id -> document.nodes.any { it.id == id } }.toSet()
        Column(Modifier.fillMaxWidth()) {
            titleRow(if (present.size == 1) "1 layer" else "${present.size} layers")
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ viewModel.groupNodes(present, "Group", true) }, Modifier.weight(1f), enabled = present.size >= 2 && !viewModel.isBusy()) {
                    Text(stringResource(R.string.studio_group), maxLines = 1)
                }
                OutlinedButton({
                    viewModel.commitDocument(present.fold(document) { doc, id -> doc.delete(id) })
                    onClose()
                }, Modifier.weight(1f), enabled = present.isNotEmpty() && !viewModel.isBusy()) {
                    Text(stringResource(R.string.studio_delete), maxLines = 1)
                }
                OutlinedButton(onClose, Modifier.weight(1f)) { Text(stringResource(R.string.studio_done), maxLines = 1) }
            }
        }
    }

    /**
     * The named text style [node] is linked to (text-bearing layers): the document's text-scoped
     * styles to link, or its own style to unlink; the pick goes through NodeUpdateHandler's
     * text-style edit.
     */
    @Composable
    @JvmStatic
    fun linkedSection(document: WidgetDocument, node: StudioNode, viewModel: StudioEditorViewModel) {
        val textStyles = document.styles.filter { it.scope == StyleScope.TEXT }
        val linked = textStyles.firstOrNull { it.id == node.textStyleId }
        var open by remember(node.id) { mutableStateOf(false) }
        val own = stringResource(R.string.studio_text_style_own)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.studio_text_style_section), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            TextButton({ open = true }, enabled = !viewModel.isBusy() && (textStyles.isNotEmpty() || linked != null)) {
                Text(linked?.name ?: own, maxLines = 1)
            }
            DropdownMenu(open, { open = false }) {
                DropdownMenuItem({ Text(own) }, { open = false; if (node.textStyleId.isNotEmpty()) NodeUpdateHandler(viewModel, document, node, 9)("") })
                textStyles.forEach { style ->
                    DropdownMenuItem({ Text(style.name, maxLines = 1) }, { open = false; NodeUpdateHandler(viewModel, document, node, 9)(style.id) })
                }
            }
        }
    }

    // ---- editor panels ------------------------------------------------------------------------

    /**
     * The inspector of [node]: its name, shown and locked switches, what it shows (text and its
     * data binding against [data], or a photo picked through [onRequest] with the node id), then
     * the font and linked text style of text layers. Every change is one edit of the view model.
     * [onRequest] is the editor activity's request callback (its kind 2 picks a photo for the node id).
     */
    @Composable
    @JvmStatic
    fun nodeEditor(document: WidgetDocument, node: StudioNode, viewModel: StudioEditorViewModel, data: DataSnapshot, onRequest: (Any?) -> Unit) {
        var name by remember(node.id) { mutableStateOf(node.name) }
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            titleRow(node.kind.name.lowercase().replaceFirstChar { it.uppercase() }, muted = true)
            OutlinedTextField(name, {
                name = it
                if (it.isNotBlank()) viewModel.updateNode(node.copy(name = it.trim()))
            }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.studio_name)) }, singleLine = true)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("\u25c9", Modifier.weight(1f))
                Switch(node.visible, { viewModel.updateNode(node.copy(visible = it)) })
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.studio_lock), Modifier.weight(1f))
                Switch(node.locked, { viewModel.updateNode(node.copy(locked = it)) })
            }
            when (node.kind) {
                NodeKind.TEXT -> {
                    var text by remember(node.id) { mutableStateOf(node.content.literal) }
                    OutlinedTextField(text, {
                        text = it
                        viewModel.updateNode(node.copy(content = node.content.copy(literal = it)))
                    }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.studio_custom_text)) })
                    bindingEditor(document, node.id, !node.locked, node.content.binding, data, stringResource(R.string.studio_formula_result)) {
                        viewModel.updateNode(node.copy(content = node.content.copy(binding = it)))
                    }
                    fontImportSection(data, viewModel, node, document)
                    linkedSection(document, node, viewModel)
                }
                NodeKind.IMAGE -> OutlinedButton({ onRequest(node.id) }, Modifier.fillMaxWidth(), enabled = !node.locked) {
                    Text(stringResource(R.string.studio_photo))
                }
                else -> Unit
            }
        }
    }

    /**
     * The formula of [node] (its content expression): edited in the formula editor
     * (StudioPanelContent kind 0: the field, its result, the insert and the recipes; the
     * document's globals to insert), kept with Apply as one edit, and [onDone] closes the section
     * either way.
     */
    @Composable
    @JvmStatic
    fun formulaSection(document: WidgetDocument, node: StudioNode, viewModel: StudioEditorViewModel, onDone: () -> Unit) {
        var text by remember(node.id) { mutableStateOf(node.content.expression) }
        val field = remember(node.id) { mutableStateOf(TextFieldValue(text)) }
        val result = remember(text) { runCatching { ExpressionEngine.evaluate(text, DataSnapshot()) } }
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            titleRow(node.name)
            val globals = document.globals.associateByTo(LinkedHashMap()) { "globals.${it.key}" }
            StudioPanelContent(text, app.navigation.AppTheme.localPalette.current as app.navigation.AppPalette, result.exceptionOrNull(), { changed: String -> text = changed },
                globals, GlobalType.STRING, field, result.getOrNull(), document).invoke(currentComposer, 0)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                TextButton(onDone) { Text(stringResource(R.string.studio_cancel)) }
                Button({
                    if (document.nodes.any { it.id == node.id }) viewModel.updateNode(node.copy(content = node.content.copy(expression = text.trim())))
                    onDone()
                }, enabled = !viewModel.isBusy()) { Text(stringResource(R.string.studio_apply)) }
            }
        }
    }

    /**
     * Java entry of the rule editor of [node] (the shrinker moved the composer to the front): runs
     * [ruleEditor] under [composer]. The caller's flags describe other parameters, so the body is
     * forced to draw.
     */
    @JvmStatic
    fun formulaRuleEditor(changed: Int, composer: Composer, data: DataSnapshot, viewModel: StudioEditorViewModel, node: StudioNode, document: WidgetDocument) {
        val body: @Composable () -> Unit = { ruleEditor(document, node, viewModel, data) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The rules of [node]: each with its enabled switch, what it tests (source, test, operand;
     * the operand editable) and a delete button; then a button that adds a default rule. The
     * current value of each tested source in [data] is shown beside it.
     */
    @Composable
    @JvmStatic
    fun ruleEditor(document: WidgetDocument, node: StudioNode, viewModel: StudioEditorViewModel, data: DataSnapshot) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            node.rules.forEachIndexed { index, rule ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(rule.name, fontWeight = FontWeight.SemiBold, maxLines = 1)
                        Text("${labelFor(document, rule.source)} (${data.values[rule.source] ?: "\u2014"}) ${rule.test.name}", fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    Switch(rule.enabled, { viewModel.replaceRule(node, index, rule.copy(enabled = it)) })
                }
                var operand by remember(node.id, index, rule) { mutableStateOf(rule.operand) }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(operand, {
                        operand = it
                        viewModel.replaceRule(node, index, rule.copy(operand = it))
                    }, Modifier.weight(1f), label = { Text(stringResource(R.string.studio_rule_compare_value)) }, singleLine = true)
                    TextButton({ viewModel.updateNode(node.copy(rules = node.rules.filterIndexed { i, _ -> i != index })) }) {
                        Text(stringResource(R.string.studio_delete))
                    }
                }
            }
            OutlinedButton({ viewModel.updateNode(node.copy(rules = node.rules + StudioRule())) }, Modifier.fillMaxWidth(), enabled = !node.locked) {
                Text("+")
            }
        }
    }

    /**
     * The style waiting to be applied ([StudioEditorViewModel.pendingEdit]) for the selected
     * layer: Apply keeps it on the layer as one edit, Cancel drops it. Nothing shows without both.
     */
    @Composable
    @JvmStatic
    fun applyStyle(viewModel: StudioEditorViewModel) {
        val style = viewModel.pendingEdit.value ?: return
        val node = viewModel.document?.nodes?.firstOrNull { it.id == viewModel.selectedNodeId } ?: return
        actionPair(R.string.studio_cancel, R.string.studio_apply, { viewModel.setPendingEdit(null) }) {
            viewModel.applyStyleWithUpdate(node, style)
            viewModel.setPendingEdit(null)
        }
    }

    /**
     * Resets the selected layer's style to the defaults (a new StudioStyle) as one edit, behind an
     * Apply button; nothing shows without a selected layer.
     */
    @Composable
    @JvmStatic
    fun applyStyleWithDefaults(viewModel: StudioEditorViewModel) {
        val node = viewModel.document?.nodes?.firstOrNull { it.id == viewModel.selectedNodeId } ?: return
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.studio_style_own), Modifier.weight(1f))
            OutlinedButton({ viewModel.applyStyleWithUpdate(node, StudioStyle()) }, enabled = node.style != StudioStyle() && !viewModel.isBusy()) {
                Text(stringResource(R.string.studio_apply))
            }
        }
    }

    /** The [items] of one group, one under the other, each drawn by [content]. */
    @Composable
    @JvmStatic
    fun ItemGroup(items: List<*>, content: @Composable (Any?) -> Unit) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { content(it) }
        }
    }

    // ---- the hub --------------------------------------------------------------------------------

    /**
     * The studio hub: the saved projects (newest first), reloaded when [refreshKey] changes, shown
     * in one column, or two from 600 dp of [widthDp]. [collectionId] narrows them to one
     * collection (a pack just imported); [tab] picks the first filter (0 all, 1 placed on the home
     * screen). With [onPick] (a widget of [widgetSize] being set up) each project offers Apply,
     * which hands its draft over; otherwise a project opens in the editor and New starts one (Guided create
     * through the creation dialog, StudioDialogUi.showCreationDialog).
     */
    @Composable
    @JvmStatic
    fun formulaField(widthDp: Float = 0f, refreshKey: Int = 0, widgetSize: String? = null, onPick: ((WidgetDocument) -> Any?)? = null, collectionId: String? = null, tab: Int = 0) {
        val context = LocalContext.current
        val loaded by produceState<Pair<List<StudioProject>, StudioCollection?>?>(null, refreshKey, collectionId) {
            value = withContext(Dispatchers.IO) {
                val cache = StudioCache.homeWidgetStore.getCache(context)
                runCatching { cache.loadProjects() to collectionId?.let { cache.findCollection(it) } }.getOrElse { emptyList<StudioProject>() to null }
            }
        }
        var filter by remember(tab) { mutableStateOf(tab) }
        var query by remember { mutableStateOf("") }
        val creating = remember { mutableStateOf(false) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val failure = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        val projects = loaded?.first.orEmpty().filter { project ->
            (collectionId == null || project.collectionId == collectionId) &&
                (filter != 1 || project.widgetId != null) &&
                (query.isBlank() || project.draft.title.contains(query.trim(), ignoreCase = true))
        }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(loaded?.second?.title ?: stringResource(R.string.studio_project_name), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (widgetSize != null) statusBadge(widgetSize)
                if (onPick == null) {
                    TextButton({ creating.value = true }) { Text(stringResource(R.string.studio_guided_create)) }
                    TextButton({ context.startActivity(Intent(context, StudioEditorActivity::class.java)) }) { Text(stringResource(R.string.studio_new_name)) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(filter == 0, { filter = 0 }, { Text(stringResource(R.string.studio_project_all)) })
                FilterChip(filter == 1, { filter = 1 }, { Text("\u2302") })
            }
            OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), singleLine = true, placeholder = { Text("\u2315") })
            failure.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The creation dialog (StudioDialogUi) saves the design it builds into the shown collection and opens it.
            if (creating.value) StudioDialogUi.showCreationDialog(widgetSize, loaded?.second?.theme, { creating.value = false }, StudioPreviewLambda2(loaded?.second, creating, { doc: WidgetDocument ->
                context.startActivity(Intent(context, StudioEditorActivity::class.java).putExtra("project_id", doc.id)) }, context, scope, failure, saving), currentComposer, 0)
            when {
                loaded == null -> Text("\u2026", color = MaterialTheme.colorScheme.onSurfaceVariant)
                projects.isEmpty() -> Text(stringResource(R.string.studio_no_results), color = MaterialTheme.colorScheme.onSurfaceVariant)
                else -> projects.chunked(if (widthDp >= 600f) 2 else 1).forEach { row ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { project ->
                            Row(
                                Modifier.weight(1f).widthIn(min = 0.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)).padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(project.draft.title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                    Text("${project.draft.canvas.columns} \u00d7 ${project.draft.canvas.rows}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                                if (onPick != null) {
                                    Button({ onPick(project.draft) }) { Text(stringResource(R.string.studio_apply)) }
                                } else {
                                    TextButton({ context.startActivity(Intent(context, StudioEditorActivity::class.java).putExtra("project_id", project.draft.id)) }) { Text("\u270e") }
                                }
                            }
                        }
                        if (row.size == 1 && widthDp >= 600f) Spacer(Modifier.weight(1f))
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }
    }

    /** The hub as the Studio tab shows it: [widthDp] wide, reloaded when [refreshKey] changes. */
    @Composable
    @JvmStatic
    fun StudioContent(widthDp: Float = 0f, refreshKey: Int = 0, widgetSize: String? = null, onPick: ((WidgetDocument) -> Any?)? = null, collectionId: String? = null, tab: Int = 0) =
        formulaField(widthDp, refreshKey, widgetSize, onPick, collectionId, tab)

    /** The hub opened on the collection of a pack just imported ([collectionId]). */
    @Composable
    @JvmStatic
    fun PackScreen(widthDp: Float = 0f, refreshKey: Int = 0, widgetSize: String? = null, onPick: ((WidgetDocument) -> Any?)? = null, collectionId: String? = null, tab: Int = 0) =
        formulaField(widthDp, refreshKey, widgetSize, onPick, collectionId, tab)

    /** The hub choosing a design for a widget of [widgetSize] being set up; the pick goes to [onPick]. */
    @Composable
    @JvmStatic
    fun ConfigScreen(widthDp: Float = 0f, refreshKey: Int = 0, widgetSize: String? = null, onPick: ((WidgetDocument) -> Any?)? = null, collectionId: String? = null, tab: Int = 0) =
        formulaField(widthDp, refreshKey, widgetSize, onPick, collectionId, tab)
}
