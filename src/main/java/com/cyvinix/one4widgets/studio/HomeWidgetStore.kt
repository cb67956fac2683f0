/*
 * Turns widget studio documents into checked, resolved and laid-out scenes, builds the data
 * snapshot they draw from, and stores the credentials, health history and home-host status the
 * studio keeps between runs. Most work happens in companion helpers that take a WidgetDocument and
 * return a new one or a list of StudioIssue values, so documents are never changed in place. To
 * draw, buildSnapshot gathers sample or live values and wraps them with a cached measuring
 * function in bindContext. resolveDocument then resolves globals and states into that snapshot,
 * resolves each node's expressions and rules, expands component instances and lays everything out.
 * validateDocument runs the codec check, static type checks, runtime evaluation and a final render
 * against the canvas edges. The instance methods share the idCounter refresh stamp and a key store
 * key that saveCredential and loadCredential must both use.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.content.ContextCompat
import app.widget3.AlbumArtCache
import app.widget3.TempUnits
import app.widget3.WeatherUtils as WeatherCache
import app.widget3.WidgetUtils
import com.cyvinix.one4widgets.R
import evaluation.EvalBudget
import java.io.File
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import com.cyvinix.one4widgets.studio.StudioNodeValidator as HealthMetrics
import com.cyvinix.one4widgets.studio.CalendarGrid as MonthGrid
import app.widget3.WidgetDefaults.buildProperties
import app.widget3.WidgetDefaults.hasBluetoothPermission
import app.widget3.WidgetDefaults.loadDevices
import app.widget3.WidgetDefaults.KNOWN_DEVICES as sampleDevices

// Validation of nodes, components and inputs, key loading, node copying and layout helpers.
// Members used here that are declared elsewhere in this class:
//   fun relayoutDocument(store: HomeWidgetStore, document: WidgetDocument): WidgetDocument
//   fun freeNodeLayout(doc: WidgetDocument, id: String): WidgetDocument   (instance member)
//   fun checkBindingType(issues: ArrayList<StudioIssue>, value: StudioValue, type: GlobalType?, nodeId: String, field: String, globals: Map<String, Any>)
//   fun checkExpression(issues: ArrayList<StudioIssue>, expression: String, type: GlobalType?, nodeId: String, field: String, globals: Map<String, Any>)
class HomeWidgetStore {
    companion object {
        @JvmField
        val primary = HomeWidgetStore()

        @JvmField
        val EDITOR = HomeWidgetStore()

        @JvmField
        val VALIDATOR = HomeWidgetStore()

        @JvmField
        val COPIER = HomeWidgetStore()

        /**
         * fillNodeFromParent calls freeLayout and relayoutDocument through this instance.
         * freeLayout reads no instance state, so any instance would give the same document.
         */
        @JvmField
        val ROOT_FINDER = HomeWidgetStore()

        @JvmField
        val INSTANCE = HomeWidgetStore()

        @JvmField
        val NODE_CHECKER = HomeWidgetStore()

        /**
         * Holds the SystemClock.elapsedRealtime value of the last home-status query.
         * refreshHomeStatus skips a new query within 15 seconds of it, and 0 means no query has
         * run yet.
         */
        @Volatile
        @JvmField
        var idCounter = 0L

        @JvmField
        var pendingTag = ""

        @JvmField
        var previewBitmap: Bitmap? = null

        /**
         * Appends issues for each node in [nodes], checked against [globals], which maps binding
         * and variable names to their GlobalType. It checks rule sources and operands, feed lists,
         * expression result types, bound value types, path and mask data, and tap actions. No
         * check stops the others, so one node can add several issues in one pass.
         */
        @JvmStatic
        fun validateNodes(
            document: WidgetDocument,
            issues: ArrayList<StudioIssue>,
            nodes: List<StudioNode>,
            globals: Map<String, Any>,
        ) {
            for (node in nodes) {
                // Each enabled rule contributes its own test followed by its extra conditions.
                val conditions = node.rules.filter { it.enabled }.flatMap { rule ->
                    listOf(StudioRuleCondition(rule.source, rule.test, rule.operand, rule.operandSource)) + rule.conditions
                }
                // A condition whose source is unknown gets one issue and is not checked further.
                // When the operand comes from another source, that source only has to exist, and
                // the literal operand is ignored.
                for (condition in conditions) {
                    if (condition.source !in globals) {
                        issues += StudioIssue(24, "Choose a data source for the rule", node.id, "rule", null)
                        continue
                    }
                    if (condition.operandSource.isNotBlank()) {
                        if (condition.operandSource !in globals) {
                            issues += StudioIssue(24, "Choose a data source for the rule", node.id, "rule", null)
                        }
                        continue
                    }
                    // A literal operand must parse as the type of its source. getValue cannot fail
                    // because the source was found above, and the cast expects the map to hold
                    // GlobalType values.
                    if (runCatching {
                            val type = globals.getValue(condition.source) as GlobalType
                            StudioEditorHelpers.parseGlobalValue(type, condition.operand)
                        }.exceptionOrNull() != null) {
                        issues += StudioIssue(24, "Choose a matching condition value", node.id, "rule", null)
                    }
                }
                // A feed list must name an RSS source by key. The search covers the document's own
                // sources and every component's feeds, so a feed declared only inside a component
                // also counts.
                if (node.kind == NodeKind.LIST && node.repeat.source == RepeatSource.FEED) {
                    val sources = document.sources + document.components.flatMap { it.feeds }
                    if (sources.none { it.key == node.repeat.sourceKey && it.kind == SourceKind.RSS }) {
                        issues += StudioIssue(24, "Choose a news feed", node.id, "feed", null)
                    }
                }
                // Expression checks run for every node kind. A null expected type accepts any
                // result type, so only parse errors and unknown variables are reported for
                // content.
                checkExpression(issues, node.content.expression, null, node.id, "content", globals)
                checkExpression(issues, node.style.progress.expression, GlobalType.NUMBER, node.id, "progress", globals)
                checkExpression(issues, node.style.colorExpression, GlobalType.COLOR, node.id, "color", globals)
                checkExpression(issues, node.style.fontSizeExpression, GlobalType.NUMBER, node.id, "font size", globals)
                checkExpression(issues, node.visibilityExpression, GlobalType.TOGGLE, node.id, "visibility", globals)
                // Binding types are checked only where the bound value is drawn: text content, and
                // the progress value of PROGRESS and RING layers.
                if (node.kind == NodeKind.TEXT) checkBindingType(issues, node.content, null, node.id, "content", globals)
                if (node.kind in listOf(NodeKind.PROGRESS, NodeKind.RING)) checkBindingType(issues, node.style.progress, GlobalType.NUMBER, node.id, "progress", globals)
                // The curved-text flag is reported on any non-text layer, using a different issue
                // code from the other checks here.
                if (node.style.artwork.curvedText && node.kind != NodeKind.TEXT) issues += StudioIssue(20, "Curved text applies to text layers", node.id, null, null)
                if (node.kind == NodeKind.PATH) {
                    if (node.path.isBlank()) issues += StudioIssue(24, "Add path data", node.id, "path", null)
                    // validateSvgPath still runs on a blank path, so a blank path may add a second
                    // issue if the validator rejects empty data.
                    runCatching { DesignValidator.validateSvgPath(node.path) }.exceptionOrNull()?.let { error ->
                        issues += StudioIssue(24, error.message.orEmpty(), node.id, "path", null)
                    }
                }
                if (node.style.artwork.mask == MaskShape.PATH) {
                    if (node.style.artwork.maskPath.isBlank()) issues += StudioIssue(24, "Add a mask path", node.id, "mask", null)
                    runCatching { DesignValidator.validateSvgPath(node.style.artwork.maskPath) }.exceptionOrNull()?.let { error ->
                        issues += StudioIssue(24, error.message.orEmpty(), node.id, "mask", null)
                    }
                }
                // A TapKind.TASKER tap needs both the project setting enabled and a target name.
                // When both are missing, both issues are added.
                if (node.tap.kind == TapKind.TASKER && !document.taskerEnabled) issues += StudioIssue(24, "Enable Tasker access in project settings", node.id, "touch", null)
                if (node.tap.kind == TapKind.TASKER && node.tap.target.isBlank()) issues += StudioIssue(24, "Choose a Tasker task", node.id, "touch", null)
                // The tap target names a state key, looked up under the same "state." prefix the
                // type map uses. The result is null when there is no such state, which includes a
                // blank target.
                val state = globals["state.${node.tap.target}"] as GlobalType?
                if (node.tap.kind in listOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE) && state == null) issues += StudioIssue(24, "Choose a state variable first", node.id, "touch", null)
                // These checks do not exclude one another. A TOGGLE tap with no state gets both
                // "Choose a state variable first" and "Toggle needs a toggle state", because null
                // is not TOGGLE.
                if (node.tap.kind == TapKind.TOGGLE && state != GlobalType.TOGGLE) issues += StudioIssue(24, "Toggle needs a toggle state", node.id, "touch", null)
                if (node.tap.kind == TapKind.INCREMENT && state != GlobalType.NUMBER) issues += StudioIssue(24, "Increment needs a number state", node.id, "touch", null)
                // The value a SET_STATE tap writes must parse as the type of its state. The parse
                // error message becomes the issue text.
                if (node.tap.kind == TapKind.SET_STATE && state != null) {
                    runCatching { StudioEditorHelpers.parseGlobalValue(state, node.tap.value) }.exceptionOrNull()?.let { error ->
                        issues += StudioIssue(24, error.message.orEmpty(), node.id, "touch", null)
                    }
                }
            }
        }

        /**
         * Checks each declared input of [component]. It uses the override in [values] when there
         * is one, and the input's own default otherwise. [ownerId] is the instance node id, or
         * null when the defaults themselves are checked. Keys in [values] that the component does
         * not declare are each reported as unknown, after the declared inputs.
         */
        @JvmStatic
        fun validateComponentInputs(
            component: StudioComponent,
            globals: Map<String, Any>,
            issues: ArrayList<StudioIssue>,
            values: Map<String, StudioValue>,
            ownerId: String?,
        ) {
            // Both sets are shared across all inputs of this component. An input whose whole
            // dependency chain has already been followed is not followed again from a later input.
            val checked = linkedSetOf<String>()
            val path = linkedSetOf<String>()
            component.inputs.forEach { input ->
                val value = values[input.key] ?: input.value
                runCatching { checkInputDependencies(checked, path, values, component, input.key) }
                    .exceptionOrNull()?.let { error -> issues += StudioIssue(24, error.message.orEmpty(), ownerId, "component input", null) }
                checkExpression(issues, value.expression, input.type, ownerId, "component input", globals)
                checkBindingType(issues, value, input.type, ownerId, "component input", globals)
                // Only a plain literal is parsed here. Bound or computed values were checked by
                // type just above.
                if (value.expression.isBlank() && value.binding.isBlank()) {
                    runCatching { StudioEditorHelpers.parseGlobalValue(input.type, value.literal) }
                        .exceptionOrNull()?.let { error ->
                            issues += StudioIssue(24, error.message.orEmpty(), ownerId, "component input", null)
                        }
                }
            }
            values.keys.filter { key -> component.inputs.none { input -> input.key == key } }.forEach { key ->
                issues += StudioIssue(24, "Unknown component input: $key", ownerId, "component input", null)
            }
        }

        // Follows the inputs a value refers to, failing when an input depends on itself.
        @JvmStatic
        fun checkInputDependencies(
            checked: LinkedHashSet<String>,
            path: LinkedHashSet<String>,
            values: Map<String, StudioValue>,
            component: StudioComponent,
            key: String,
        ) {
            // checked holds inputs whose whole chain finished without a cycle, and path holds the
            // chain now being followed. Adding a key that is already on the path therefore means a
            // cycle. Example: a refers to inputs.b and b refers to inputs.a. The path goes {a},
            // then {a, b}, then adding a fails with "Component input cycle at a".
            if (key in checked) return
            require(path.add(key)) { "Component input cycle at $key" }
            // first throws when the key is neither overridden nor declared. The filter below only
            // passes declared names to the recursion, and validateComponentInputs only starts from
            // declared keys.
            val value = values[key] ?: component.inputs.first { it.key == key }.value
            (ExpressionEngine.INSTANCE.referencedVariables(value.expression) + value.binding)
                .filter { it.startsWith("inputs.") }
                .map { it.substringAfter('.') }
                .filter { name -> component.inputs.any { it.key == name } }
                .forEach { name -> checkInputDependencies(checked, path, values, component, name) }
            // The key leaves the path and joins checked only when its chain finished. After a
            // thrown cycle, both sets keep whatever the walk had reached.
            path.remove(key)
            checked += key
        }

        // Loads the AES key for stored sources from the Android key store, creating it on first use.
        @JvmStatic
        @Throws(
            IOException::class,
            InvalidAlgorithmParameterException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            UnrecoverableKeyException::class,
            CertificateException::class,
        )
        fun sourcesKey(): SecretKey {
            // An AndroidKeyStore instance has to be loaded, with a null parameter, before entries
            // can be read.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val existing: Key? = keyStore.getKey("one4widgets-studio-sources", null)
            // If the alias holds something other than a SecretKey, the code falls through and a
            // new key is generated under the same alias.
            if (existing is SecretKey) return existing
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            // The key is set up for GCM with no padding, to match the "AES/GCM/NoPadding" cipher
            // used by saveCredential and loadCredential. A key store key requires randomized
            // encryption by default, so encryption has to let the cipher pick the IV, which
            // saveCredential then reads from cipher.iv.
            generator.init(
                KeyGenParameterSpec.Builder(
                    "one4widgets-studio-sources",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build(),
            )
            return generator.generateKey()
        }

        /**
         * Applies [change] to the main node list, to every size layout's nodes and to every
         * component's nodes, so one edit reaches every copy of the design. The function sees each
         * node alone and cannot tell which list it came from.
         */
        @JvmStatic
        fun mapNodes(document: WidgetDocument, change: (StudioNode) -> StudioNode): WidgetDocument = document.copy(
            nodes = document.nodes.map(change),
            sizeLayouts = document.sizeLayouts.map { layout ->
                layout.copy(nodes = layout.nodes.map(change))
            },
            components = document.components.map { component ->
                component.copy(nodes = component.nodes.map(change))
            },
        )

        /**
         * Returns the snapshot with a measure function attached. The cache lives in this closure,
         * so copies of the returned snapshot share it for as long as any of them is kept.
         */
        @JvmStatic
        fun bindContext(context: Context, snapshot: DataSnapshot): DataSnapshot {
            // Failed measurements are cached as failed results, so they are not retried for the
            // same style and text.
            val cache = ConcurrentHashMap<Int, Result<Measure>>()
            return snapshot.copy(measure = { node: StudioNode ->
                cache.getOrPut((node.style.hashCode() * 31 + node.bounds.width.hashCode()) * 31 xor node.content.hashCode() xor node.repeat.hashCode()) {
                    // measureNode gets the snapshot captured here, not any later copy the measure
                    // function is carried in.
                    runCatching { measureNode(context, node, snapshot) }
                }.getOrNull()
            })
        }

        /**
         * A null x or y keeps that coordinate, and when both are null the document comes back
         * unchanged. The node is first taken out of a fill-width group. If the new bounds equal
         * the current ones, the original [doc] is returned and any change made by
         * fillNodeFromParent is dropped.
         */
        @JvmStatic
        fun moveNode(doc: WidgetDocument, id: String, x: Float? = null, y: Float? = null): WidgetDocument {
            if (x == null && y == null) return doc
            val geometry = fillNodeFromParent(doc, id)
            val target = geometry.nodes.find { node -> node.id == id } ?: return doc
            val next = target.bounds.copy(x = x ?: target.bounds.x, y = y ?: target.bounds.y)
            return if (next == target.bounds) doc else geometry.replace(target.copy(bounds = next))
        }

        /** Moves node [id] to ([x], [y]); see [moveNode]. */
        /**
         * The height [node] needs at its width: a text layer's laid-out text (at most 1000 lines
         * of its font, size, spacing and case), or a vertical list's cards as the renderer stacks
         * them (title, detail, padding and gaps). Other layers, and horizontal lists, keep their
         * height.
         */
        @JvmStatic
        fun measureNode(context: Context, node: StudioNode, data: DataSnapshot): Measure {
            val style = node.style
            // The width floors at 1 so that StaticLayout and the list text width never get zero or
            // a negative width.
            val width = node.bounds.width.coerceAtLeast(1f)
            val typeface = TextStyling.loadTypeface(context, style)
            return when {
                node.kind == NodeKind.TEXT -> {
                    // Text is cut to 2000 characters before the case change, which limits the work
                    // the layout does for long resolved values.
                    val text = TextStyling.applyTextCase(node.content.resolve(data).take(2000), style.textCase, data.locale)
                    val paint = android.text.TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = style.fontSize
                        letterSpacing = style.letterSpacing
                        this.typeface = typeface
                    }
                    TextStyling.applyTextStyle(paint, style)
                    // Line spacing is used only as a multiplier, with no extra spacing. The
                    // 1000-line cap puts an upper bound on the measured height.
                    val layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
                        .setLineSpacing(0f, style.lineSpacing)
                        .setMaxLines(1000)
                        .build()
                    Measure(width, layout.height.toFloat())
                }
                node.kind == NodeKind.LIST && node.repeat.direction != StackMode.HORIZONTAL -> {
                    val repeat = node.repeat
                    // Padding is capped at a third of the width, so the text keeps at least a
                    // third. Example: width 90 and padding 40 give padding 30 and a text width of
                    // 30.
                    val padding = repeat.padding.coerceAtMost(width / 3)
                    val textWidth = width - 2 * padding
                    val items = StudioPainter.resolveRepeatItems(node, data)
                    // A list with no items measures its placeholder text in the secondary colour
                    // instead: the literal, or the fallback when the literal is blank, plus
                    // padding above and below.
                    if (items.isEmpty()) {
                        val literal = node.content.literal.ifBlank { node.content.fallback }
                        val layout = StudioPainter.buildTextLayout(literal, textWidth, style.fontSize, repeat.secondaryColor, typeface, 255)
                        return Measure(width, layout.height + 2 * padding)
                    }
                    val cards = items.map { item ->
                        val title = StudioPainter.buildTextLayout(item.title, textWidth, style.fontSize, style.color, typeface, 255)
                        val detail = if (repeat.showDetail && item.detail.isNotBlank()) StudioPainter.buildTextLayout(item.detail, textWidth, style.fontSize * 0.78f, repeat.secondaryColor, typeface, 255) else null
                        // A card is its title, plus the detail when shown, plus padding on both
                        // sides. A gap of 0.22 × font size is added only when there is a detail.
                        // Example: font 20, title 24, detail 18 and padding 8 give 24 + 18 + 16 +
                        // 4.4 = 62.4.
                        title.height + (detail?.height ?: 0) + 2 * padding + (if (detail != null) style.fontSize * 0.22f else 0f)
                    }
                    // Gaps fall only between cards, so n cards add n − 1 gaps. Example: three
                    // cards of 62.4 with gap 6 give 187.2 + 12 = 199.2.
                    Measure(width, cards.sum() + repeat.gap * (cards.size - 1))
                }
                else -> Measure(width, node.bounds.height)
            }
        }

        /**
         * Both coordinates are given, so moveNode never takes its early return for two null
         * values.
         */
        @JvmStatic
        fun moveNodeTo(doc: WidgetDocument, id: String, x: Float, y: Float): WidgetDocument = moveNode(doc, id, x, y)

        /**
         * Group [id] made free: its stack mode becomes FREE and its children keep the bounds the
         * stack laid them out at, so nothing moves on screen.
         */
        @JvmStatic
        fun toFreeLayout(doc: WidgetDocument, id: String): WidgetDocument {
            // The whole document is laid out at canvas size, and each child takes its bounds from
            // that result. A child missing from the result keeps its stored bounds. Unlike
            // freeLayout, the children keep their anchors and grow settings.
            val placed = relayoutDocument(doc)
            return doc.copy(nodes = doc.nodes.map { n ->
                when {
                    n.id == id -> n.copy(layout = n.layout.copy(stack = StackMode.FREE))
                    n.parentId == id -> n.copy(bounds = placed.nodes.firstOrNull { it.id == n.id }?.bounds ?: n.bounds)
                    else -> n
                }
            })
        }

        @JvmStatic
        fun applyTextStyles(doc: WidgetDocument): WidgetDocument {
            // Only TEXT-scoped named styles can be linked by textStyleId. The whole style of a
            // linked node is replaced, and nodes whose id matches no style are left as they are.
            // mapNodes carries this to size layouts and components too.
            val styles = doc.styles.filter { style -> style.scope == StyleScope.TEXT }.associateBy { style -> style.id }
            if (doc.nodes.none { node -> node.textStyleId.isNotEmpty() }) return doc
            return mapNodes(doc) { node -> styles[node.textStyleId]?.let { node.copy(style = it.style) } ?: node }
        }

        // A node that fills its group's width takes the bounds the group layout gave it and stops filling.
        @JvmStatic
        fun fillNodeFromParent(doc: WidgetDocument, id: String): WidgetDocument {
            val node = doc.nodes.find { it.id == id }
            val parentId = node?.parentId
            if (parentId != null) {
                // The parent is switched to free layout first, which freezes its children at their
                // stacked bounds. The document is then laid out again to read this node's bounds.
                // When the node does not fill the group width, the document with the freed parent
                // is still returned.
                val document = ROOT_FINDER.freeLayout(doc, parentId)
                val target = document.nodes.find { it.id == id && it.layout.fillGroupWidth } ?: return document
                val laidOut = relayoutDocument(ROOT_FINDER, document).nodes.first { it.id == id }
                return document.replace(
                    target.copy(
                        bounds = laidOut.bounds,
                        layout = target.layout.copy(fillGroupWidth = false),
                    ),
                )
            }
            return doc
        }

        // Range a node's position may take along one axis: from one full size off the start
        // to the far edge of its parent or canvas, kept within -10000..10000.
        @JvmStatic
        fun positionRange(document: WidgetDocument, node: StudioNode, horizontal: Boolean): ClosedFloatingPointRange<Float> {
            val parent = document.nodes.find { it.id == node.parentId }
            val size = if (horizontal) node.bounds.width else node.bounds.height
            val position = if (horizontal) node.bounds.x else node.bounds.y
            val extent = if (horizontal) {
                parent?.bounds?.width ?: document.canvas.width
            } else {
                parent?.bounds?.height ?: document.canvas.height
            }
            val lower = minOf(-size, position).coerceAtLeast(-10000.0f)
            val upper = maxOf(extent, position).coerceAtMost(10000.0f)
            return lower..upper
        }

    // Collects the bindings that the nodes, components and globals of a widget document depend on,
    // and lays out and resizes widget documents.
        private const val MAX_CONTAINER_DEPTH = 8

        @JvmStatic
        fun collectUsedBindings(doc: WidgetDocument): Set<String> {
            val renderedNodes = doc.nodes.filter { isNodeRendered(it, doc.nodes) }
            val used = renderedNodes.flatMap { collectNodeBindings(it) }.toMutableSet()
            used += ExpressionEngine.INSTANCE.referencedVariables(doc.canvas.backgroundExpression)
            renderedNodes.filter { it.kind == NodeKind.COMPONENT }.forEach { instance ->
                val component = doc.components.firstOrNull {
                    it.id == instance.component.id && it.version == instance.component.version
                } ?: return@forEach
                val inputs = component.nodes
                    .filter { isNodeRendered(it, component.nodes) }
                    .map { ArtworkChangeApplier.resolveNodeBindings(it, instance.component) }
                    .flatMap(::collectNodeBindings)
                    .toSet()
                used += inputs
                // One visited set is shared by all inputs of this component instance.
                val visitedInputs = LinkedHashSet<String>()
                inputs.forEach { name -> collectInputDependencies(visitedInputs, component, instance, used, name) }
            }
            // One visited set is shared by all globals of the document.
            val visitedGlobals = LinkedHashSet<String>()
            // The loop runs over a copy because collectGlobalDependencies adds to used while it
            // runs. Names added during the loop are still expanded by the recursion itself.
            used.toList().forEach { collectGlobalDependencies(doc, it, visitedGlobals, used) }
            // Blank entries come from nodes that have no binding and add an empty string. They are
            // dropped here.
            return used.filterNot { it.isBlank() }.toSet()
        }

        /**
         * Adds everything a globals. or colors. name depends on, following references recursively.
         * visited stops repeats and cycles without reporting them. A name that matches no global
         * is still marked visited and ends that branch.
         */
        fun collectGlobalDependencies(
            document: WidgetDocument,
            name: String,
            visited: LinkedHashSet<String>,
            dependencies: MutableSet<String>,
        ) {
            if (!visited.add(name)) return
            val global = document.globals.firstOrNull { global ->
                name in listOf("globals.${global.key}", "colors.${global.key}")
            } ?: return
            val next = ExpressionEngine.INSTANCE.referencedVariables(global.value.expression) + global.value.binding
            dependencies += next
            next.forEach { collectGlobalDependencies(document, it, visited, dependencies) }
        }

        /**
         * Does the same walk for inputs. names, with the instance's override taking precedence
         * over the input's default. Names of other kinds are ignored here and are left to the
         * global pass in collectUsedBindings.
         */
        fun collectInputDependencies(
            visited: LinkedHashSet<String>,
            component: StudioComponent,
            instance: StudioNode,
            dependencies: MutableSet<String>,
            name: String,
        ) {
            if (!name.startsWith("inputs.") || !visited.add(name)) return
            val input = component.inputs.firstOrNull { "inputs.${it.key}" == name } ?: return
            val value = instance.component.inputs[input.key] ?: input.value
            val next = ExpressionEngine.INSTANCE.referencedVariables(value.expression) + value.binding
            dependencies += next
            next.forEach { collectInputDependencies(visited, component, instance, dependencies, it) }
        }

        /**
         * Returns the data keys a node needs. Some keys stand for a whole source: clock.now for
         * clocks and clock-driven rotation, music.art for album art and palette colouring, and one
         * key per list source. The rest are the bindings and expression variables of rules, text,
         * progress, visibility, colour and font size.
         */
        fun collectNodeBindings(node: StudioNode): Set<String> = buildSet {
            addAll(node.rules.filter(StudioRule::enabled).flatMap(StudioPanels::collectOperandSources))
            if (node.kind == NodeKind.CLOCK || node.clockMotion != ClockMotion.NONE) add("clock.now")
            if (PaletteColorizer.needsPalette(node)) add("music.art")
            // A feed list with no source key adds nothing. Other list sources add one key, and
            // referencedKeys later keeps only the part before the first dot as the source name.
            if (node.kind == NodeKind.LIST && (node.repeat.source != RepeatSource.FEED || node.repeat.sourceKey.isNotBlank())) {
                add(
                    when (node.repeat.source) {
                        RepeatSource.AGENDA -> "calendar.title"
                        RepeatSource.HOURLY, RepeatSource.DAILY -> "weather.temperature"
                        RepeatSource.FEED -> "sources.${node.repeat.sourceKey}.title"
                    },
                )
            }
            if (node.kind == NodeKind.CHART) add(node.chart.binding)
            if (node.kind == NodeKind.IMAGE && node.content.binding == "music.art") add("music.art")
            if (WeatherIcons.isWeatherIcon(node)) {
                // A weather icon uses its own binding only when that binding is one of the hourly
                // icon keys, and weather.icon otherwise. resolveNode uses the same choice when it
                // reads the icon.
                add(node.content.binding.takeIf { it in HourlyForecastMap.iconKeys } ?: "weather.icon")
            }
            if (node.kind == NodeKind.TEXT) {
                add(node.content.binding)
                addAll(ExpressionEngine.INSTANCE.referencedVariables(node.content.expression))
                val template = node.content.template
                if (template.isNotEmpty()) {
                    BindingTemplate.parsePlaceholders(template).forEach { add((it as FieldBinding).binding) }
                }
            }
            if (node.kind in listOf(NodeKind.PROGRESS, NodeKind.RING)) {
                add(node.style.progress.binding)
                addAll(ExpressionEngine.INSTANCE.referencedVariables(node.style.progress.expression))
            }
            listOf(
                node.visibilityExpression,
                node.style.colorExpression,
                node.style.fontSizeExpression,
            ).forEach { addAll(ExpressionEngine.INSTANCE.referencedVariables(it)) }
        }

        /**
         * A node counts as rendered when it and each ancestor, up to eight levels, are visible. A
         * parentId that names no node makes it not rendered. Example: text inside a hidden group
         * gives false, and text whose parent id is missing gives false.
         */
        fun isNodeRendered(node: StudioNode, nodes: List<StudioNode>): Boolean {
            if (!node.visible) return false
            var parentId = node.parentId
            var depth = 0
            while (parentId != null && depth++ < MAX_CONTAINER_DEPTH) {
                val parent = nodes.firstOrNull { it.id == parentId } ?: return false
                if (!parent.visible) return false
                parentId = parent.parentId
            }
            return true
        }

        /**
         * Deletes the style and clears styleId on every node that uses it, in all node lists.
         * textStyleId links are left untouched.
         */
        fun removeStyle(document: WidgetDocument, id: String) = mapNodes(
            document.copy(styles = document.styles.filterNot { it.id == id }),
        ) { it.copy(styleId = it.styleId.takeUnless { styleId -> styleId == id }.orEmpty()) }

        /**
         * Validates against an empty DataSnapshot and throws IllegalArgumentException when any
         * issue is blocking. The message lists every blocking message, one per line.
         */
        fun requireValidDocument(document: WidgetDocument) {
            val issues = validateDocument(document, DataSnapshot())
            val blocking = issues.filter(StudioIssue::blocking)
            require(blocking.isEmpty()) { blocking.joinToString("\n") { it.message } }
        }

        /**
         * The same document is returned when the column and row counts already match. Otherwise
         * the resized copy keeps the original id and title.
         */
        fun resizeCanvas(document: WidgetDocument, size: Pair<Int, Int>): WidgetDocument {
            if (document.canvas.columns to document.canvas.rows == size) return document
            return StudioDocuments.resizeDocument(document, size).copy(id = document.id, title = document.title)
        }

        /**
         * Runs the layout engine from the root, with a null parent at depth 0, into a fresh list.
         * The returned document holds the nodes in the order the engine placed them, with their
         * computed bounds. A fixed canvas that has a full-bleed root image is flagged for the
         * engine.
         */
        fun layoutDocument(doc: WidgetDocument, x: Float, y: Float): WidgetDocument {
            val placed = ArrayList<StudioNode>()
            val rootImage = !doc.canvas.responsive &&
                doc.nodes.any { it.parentId == null && it.kind == NodeKind.IMAGE && FormulaUtils.isFullBleed(it) }
            StudioRenderer.layoutChildren(doc, rootImage, placed, null, x, y, 0)
            return doc.copy(nodes = placed)
        }

        /**
         * Returns the new (position, size) after the parent changes from oldSize to newSize.
         * Example: old 100, new 140, position 10, size 30 give START 10/30, CENTER 30/30, END
         * 50/30, STRETCH 10/70 and PROPORTIONAL 14/42. Stretched and proportional sizes never go
         * below 1.
         */
        fun anchorPosition(position: Float, offset: Float, oldSize: Float, newSize: Float, anchor: Anchor) = when (anchor) {
            Anchor.FREE, Anchor.START -> position to offset
            Anchor.CENTER -> position + (newSize - oldSize) / 2 to offset
            Anchor.END -> position + newSize - oldSize to offset
            Anchor.STRETCH -> position to (offset + newSize - oldSize).coerceAtLeast(1f)
            Anchor.PROPORTIONAL -> (position * newSize / oldSize) to (offset * newSize / oldSize).coerceAtLeast(1f)
        }

        /**
         * Lays the document out at its own canvas size.
         */
        fun relayoutDocument(document: WidgetDocument) =
            layoutDocument(document, document.canvas.width, document.canvas.height)

        // The store the layout runs for does not change the result.
        @JvmStatic
        fun relayoutDocument(store: HomeWidgetStore, document: WidgetDocument) = relayoutDocument(document)

        /**
         * Tests the rule's own condition and its extra conditions, joined by ALL or ANY. Null when
         * a source value is unavailable or an operand does not parse, so neither branch applies.
         */
        @JvmStatic
        fun evaluateRule(rule: StudioRule, data: DataSnapshot): Boolean? = runCatching {
            // The rule's own test becomes the first condition. Example: results [false, true] give
            // true under ANY and false under ALL. Any exception, such as an ordering test on a
            // colour, makes the whole rule null.
            val results = (listOf(StudioRuleCondition(rule.source, rule.test, rule.operand, rule.operandSource)) + rule.conditions)
                .map { condition -> testCondition(condition, data) }
            if (rule.join == RuleJoin.ALL) results.all { it } else results.any { it }
        }.getOrNull()

        // Numbers and dates compare by value and text by its order; colors and toggles only match
        // or differ, so an ordering test on them fails.
        @JvmStatic
        fun testCondition(condition: StudioRuleCondition, data: DataSnapshot): Boolean {
            val left = ExpressionEngine.resolveValue(condition.source, data)
            val right = if (condition.operandSource.isNotBlank()) {
                ExpressionEngine.resolveValue(condition.operandSource, data)
            } else {
                // With no operand source, the literal operand is parsed as the type of the left
                // value. So "5" compares as the number 5 when the source is a number.
                StudioEditorHelpers.parseGlobalValue(left.type, condition.operand)
            }
            // Examples: NUMBER 9 against 10 orders −1, so LESS is true. STRING compares text
            // character by character, so "10" sorts before "9" because '1' comes before '9'.
            val order = when (left.type) {
                GlobalType.NUMBER, GlobalType.DATE -> left.asDouble().compareTo(right.asDouble())
                GlobalType.STRING -> left.text.compareTo(right.text)
                else -> if (left.text == right.text) 0 else null
            }
            return when (condition.test) {
                RuleTest.EQUAL -> order == 0
                RuleTest.NOT_EQUAL -> order != 0
                RuleTest.LESS -> requireNotNull(order) < 0
                RuleTest.LESS_EQUAL -> requireNotNull(order) <= 0
                RuleTest.GREATER_EQUAL -> requireNotNull(order) >= 0
                RuleTest.GREATER -> requireNotNull(order) > 0
            }
        }

        /**
         * Produces the document to draw. Globals and states are resolved into the snapshot, each
         * node's expressions, rules and bindings are resolved, component instances are expanded,
         * and the background colour is evaluated. Everything is then laid out at [width]×[height].
         * All evaluations share one EvalBudget, and the issues gathered along the way are not
         * returned.
         */
        @JvmStatic
        fun resolveDocument(
            document: WidgetDocument,
            snapshot: DataSnapshot,
            width: Float = document.canvas.width,
            height: Float = document.canvas.height
        ): WidgetDocument {
            val issues = mutableListOf<StudioIssue>()
            val budget = EvalBudget()
            val resolved = resolveGlobals(document, snapshot, budget, issues)
            // Component instances become groups, followed by their resolved child nodes.
            val nodes = buildList {
                document.nodes.forEach { node -> val expandedNode = resolveNode(budget, node, resolved)
                    if (expandedNode.kind == NodeKind.COMPONENT) {
                        val component = document.components.firstOrNull { it.id == expandedNode.component.id && it.version == expandedNode.component.version }
                        // The instance is kept as a GROUP so that the expanded children have a
                        // parent to attach to.
                        add(expandedNode.copy(kind = NodeKind.GROUP))
                        if (component != null) {
                            // Component children evaluate against a snapshot with this instance's
                            // inputs applied, so two instances of one component can show different
                            // values.
                            val componentSnapshot = StudioRenderer.applyComponentInputs(component, expandedNode.component, resolved, budget, issues, expandedNode.id)
                            component.nodes.forEach { componentNode -> val resolvedChild = resolveNode(budget, ArtworkChangeApplier.resolveNodeBindings(componentNode, expandedNode.component), componentSnapshot)
                                // Child ids take the form "instance:child", so placing one
                                // component twice still gives unique ids. Children at the
                                // component's root are attached to the instance, and nested
                                // children to the prefixed id of their own parent.
                                add(ArtworkChangeApplier.scaleChildToComponent(resolvedChild, component, expandedNode).copy(id = "${expandedNode.id}:${componentNode.id}", parentId = componentNode.parentId?.let { "${expandedNode.id}:$it" } ?: expandedNode.id, visible = true))
                            }
                        }
                    } else add(expandedNode)
                }
            }

            val backgroundExpression = document.canvas.backgroundExpression
            // An expression that fails, or whose result is not a colour, falls back to the stored
            // background.
            val backgroundValue = if (backgroundExpression.isBlank()) document.canvas.background else runCatching { ExpressionEngine.evaluate(backgroundExpression, resolved, budget) }.getOrNull()?.let { runCatching { it.asColor() }.getOrNull() }
                ?: document.canvas.background
            val resolvedDocument = document.copy(canvas = document.canvas.copy(background = backgroundValue), nodes = nodes)
            // Without any hugging layer, or without a measure function on the snapshot, one layout
            // pass is enough.
            if (resolvedDocument.nodes.none { it.layout.hugContent || it.layout.hugWidth || (it.kind == NodeKind.LIST && it.repeat.hugContent) }) return layoutDocument(resolvedDocument, width, height)
            @Suppress("UNCHECKED_CAST") val measureCard = resolved.measure as ((StudioNode) -> Measure?)? ?: return layoutDocument(resolvedDocument, width, height)
            // Fixed number of passes: measure hugging text and lists, then resize hugging groups from their children.
            return (0 until 8).fold(resolvedDocument) { currentDocument, _ ->
                var measuredDocument = currentDocument
                // Each pass lays out first, so hugging lists and texts are measured at the widths
                // the layout gave them. Heights are clamped to 1..4000, and a failed measurement
                // keeps the laid-out height.
                val measuredNodes = layoutDocument(measuredDocument, width, height).nodes
                    .filter { it.kind == NodeKind.LIST && it.repeat.hugContent || it.kind == NodeKind.TEXT && it.layout.hugContent }
                    .associate { it.id to (measureCard(it)?.height ?: it.bounds.height).coerceIn(1f, 4000f) }
                // Only the height of measured nodes is replaced. Their stored width and position
                // stay as they were.
                measuredDocument = measuredDocument.copy(nodes = measuredDocument.nodes.map { node -> measuredNodes[node.id]?.let { node.copy(bounds = node.bounds.copy(height = it)) } ?: node })
                var docForHugGroups = measuredDocument
                // Innermost groups come last in the node list, so they are sized first.
                docForHugGroups.nodes.reversed().filter { it.kind == NodeKind.GROUP && (it.layout.hugContent || it.layout.hugWidth) }.forEach { initialGroup -> var group = initialGroup
                    // Hidden children are left out. So are images and rectangles that fill their
                    // container, since their size follows the group rather than shaping it.
                    val children = docForHugGroups.nodes.filter { it.parentId == group.id && it.visible && (it.kind !in setOf(NodeKind.IMAGE, NodeKind.RECTANGLE) || !it.layout.fillContainer) }
                    // Example HORIZONTAL: children 40 and 60 wide at scale 1, gap 8 and padding 10
                    // give 40 + 60 + 8 + 20 = 128. VERTICAL takes the widest child plus both
                    // paddings. A free group takes the furthest transformed right edge plus one
                    // padding. The result is clamped to 1..4000.
                    if (group.layout.hugWidth) { val width = when (group.layout.stack) { StackMode.HORIZONTAL -> children.sumOf { (it.bounds.width * it.scale).toDouble() }.toFloat() + group.layout.gap * (children.size - 1).coerceAtLeast(0) + group.layout.padding * 2; StackMode.VERTICAL -> (children.maxOfOrNull { it.bounds.width * it.scale } ?: 0f) + group.layout.padding * 2; else -> (children.maxOfOrNull { node -> val bounds = ResolvedNode(node, NodeTransforms.nodeTransform(node), 1f, false).bounds(); bounds.x + bounds.width } ?: 0f) + group.layout.padding }
                        group = group.copy(bounds = group.bounds.copy(width = width.coerceIn(1f, 4000f))); docForHugGroups = docForHugGroups.replace(group)
                    }
                    // Example VERTICAL: three children 20 high, gap 4 and padding 6 give 60 + 8 +
                    // 12 = 80. HORIZONTAL takes the tallest child plus both paddings, and a free
                    // group takes the lowest transformed edge plus one padding.
                    if (group.layout.hugContent) { val height = when (group.layout.stack) {
                        StackMode.VERTICAL -> children.sumOf { (it.bounds.height * it.scale).toDouble() }.toFloat() + group.layout.gap * (children.size - 1).coerceAtLeast(0) + group.layout.padding * 2
                        StackMode.HORIZONTAL -> (children.maxOfOrNull { it.bounds.height * it.scale } ?: 0f) + group.layout.padding * 2
                        else -> (children.maxOfOrNull { node ->
                            val bounds = ResolvedNode(node, NodeTransforms.nodeTransform(node), 1f, false).bounds()
                            bounds.y + bounds.height
                        } ?: 0f) + group.layout.padding
                    }
                        // group already carries any new width from above, so both the width change
                        // and the height change reach the document.
                        docForHugGroups = docForHugGroups.replace(group.copy(bounds = group.bounds.copy(height = height.coerceIn(1f, 4000f))))
                    }
                }
                docForHugGroups
            }.let { layoutDocument(it, width, height) }
        }

        /**
         * Resolves the document at the viewport size stored in the snapshot under
         * studio.viewportWidth and studio.viewportHeight, falling back to the canvas size. It
         * returns the resolved visible nodes in the order collectResolvedNodes emits them.
         */
        fun collectLayoutIssues(document: WidgetDocument, data: DataSnapshot = DataSnapshot()): ArrayList<ResolvedNode> {
            val width = data.values["studio.viewportWidth"]?.toFloatOrNull() ?: document.canvas.width
            val height = data.values["studio.viewportHeight"]?.toFloatOrNull() ?: document.canvas.height
            val resolved = resolveDocument(document, data, width, height)
            val visibleNodes = ArrayList<ResolvedNode>()
            StudioRenderer.collectResolvedNodes(resolved, visibleNodes, null, StudioTransform(), 1f, false, 0)
            return visibleNodes
        }

        /**
         * The layout is copied with the two anchors and the size of the parent, or of the canvas
         * for a root node, passed positionally as its first four properties.
         */
        @JvmStatic
        fun anchorNode(document: WidgetDocument, node: StudioNode, horizontal: Anchor, vertical: Anchor): StudioNode {
            val parent = document.nodes.firstOrNull { it.id == node.parentId }
            val current = node.layout
            val parentWidth = parent?.bounds?.width ?: document.canvas.width
            val parentHeight = parent?.bounds?.height ?: document.canvas.height
            return node.copy(layout = current.copy(horizontal, vertical, parentWidth, parentHeight))
        }


        /**
         * Returns a copy of [node] with values in place of its expressions: visibility, colour,
         * font size, weather icon, clock-hand rotation and content. It then applies each enabled
         * rule's actions in order. The expression fields are cleared in the result, so it carries
         * values only.
         */
        fun resolveNode(
            budget: EvalBudget,
            node: StudioNode,
            data: DataSnapshot,
        ): StudioNode {
            // An expression that is blank, fails, or has the wrong type leaves the stored value in
            // place. For visibility the default is shown.
            val visible = evaluateExpression(
                data = data,
                budget = budget,
                expression = node.visibilityExpression,
                type = GlobalType.TOGGLE,
            )?.asBoolean() ?: true
            val color = evaluateExpression(
                data = data,
                budget = budget,
                expression = node.style.colorExpression,
                type = GlobalType.COLOR,
            )?.asColor() ?: node.style.color

            // A font size from an expression is clamped to 4..500. A font size set by a rule below
            // is not clamped.
            val fontSize = evaluateExpression(
                data = data,
                budget = budget,
                expression = node.style.fontSizeExpression,
                type = GlobalType.NUMBER,
            )?.asDouble()?.toFloat()?.coerceIn(4f, 500f) ?: node.style.fontSize

            // A weather icon reads its icon key from the data and falls back to the stored icon
            // when that value is missing.
            val mirrorResId = if (WeatherIcons.isWeatherIcon(node)) {
                val key = node.content.binding
                    .takeIf { it in HourlyForecastMap.iconKeys } ?: "weather.icon"
                data.values[key] ?: node.icon
            } else {
                node.icon
            }

            val resolvedVisibility = node.visible && visible
            // Clock hands use Calendar.HOUR, which runs 0..11, and ignore seconds. Example at
            // 10:08: hour (10 + 8/60) × 30 = 304°, minute 8 × 6 = 48°. Either is added to the
            // node's own rotation. A blank zone uses the device default.
            val rotationDegrees = if (node.clockMotion == ClockMotion.NONE) {
                node.rotation
            } else {
                val z = node.clock.zone
                val calendar = Calendar.getInstance(
                    if (z.isBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(z)
                ).apply {
                    timeInMillis = data.timestamp
                }
                val minuteFraction = calendar.get(Calendar.MINUTE).toFloat()
                val hourDegrees = (calendar[Calendar.HOUR] + minuteFraction / 60f) * 30f
                val minuteDegrees = minuteFraction * 6f
                node.rotation + when (node.clockMotion) {
                    ClockMotion.HOUR -> hourDegrees
                    ClockMotion.MINUTE -> minuteDegrees
                    else -> 0f
                }
            }

            // A music-art image keeps its binding unresolved. Clock, date and timestamp bindings
            // that have a format are resolved by the value itself through resolve. Everything else
            // goes through resolveValue, and templates are rendered only for text layers.
            val resolvedContent = when {
                (node.kind == NodeKind.IMAGE && node.content.binding == "music.art") -> {
                    node.content
                }

                (node.content.expression.isBlank() && node.content.binding.startsWith("clock.") &&
                        !node.content.format.isBlank()) -> {
                    StudioValue(
                        node.content.resolve(data)
                    )
                }

                (node.content.binding.startsWith("date.") || StudioKeys2.timestampKeyFor(node.content.binding) != null) && !node.content.format.isBlank() -> {
                    StudioValue(
                        node.content.resolve(data)
                    )
                }

                else -> {
                    resolveValue(
                        budget,
                        node.content,
                        data,
                        renderTemplate = node.kind == NodeKind.TEXT,
                    )
                }
            }


            val resolved = node.copy(
                visible = resolvedVisibility,
                rotation = rotationDegrees,
                content = resolvedContent,
                icon = mirrorResId,
                visibilityExpression = "",
                style = node.style.copy(
                    color = color,
                    fontSize = fontSize,
                    colorExpression = "",
                    fontSizeExpression = "",
                    progress = resolveValue(
                        budget,
                        node.style.progress,
                        data,
                        GlobalType.NUMBER
                    )
                ),
            )
            // Rules see the resolved node, and each action builds on the one before it, so a later
            // action on the same property wins. Example: rule A sets opacity 0.5 and rule B sets
            // it to 1, so the result is 1.
            var current = resolved
            for (rule in resolved.rules.filter { it.enabled }) {
                // A null result, from missing data or an unparsable operand, runs neither the
                // actions nor the else-actions.
                val ruleResult = evaluateRule(rule, data)
                val actions = when (ruleResult) {
                    true -> rule.actions
                    false -> rule.elseActions
                    null -> emptyList()
                }
                for (action in actions) {
                    current = when (action.property) {
                        RuleProperty.VISIBILITY -> {
                            // A rule's visibility is ANDed with the visibility from before any
                            // rule ran. A later "true" can undo an earlier "false", but no rule
                            // shows a node hidden by its own flag or expression. Only "true", in
                            // any letter case, counts as true.
                            current.copy(visible = resolved.visible && action.value.toBoolean())
                        };

                        // Numeric actions use toFloat, so a non-numeric value throws
                        // NumberFormatException out of resolveNode.
                        RuleProperty.FONT_SIZE -> current.copy(
                            style = current.style.copy(fontSize = action.value.toFloat())
                        )

                        RuleProperty.ROTATION -> current.copy(rotation = action.value.toFloat())

                        RuleProperty.COLOR -> {
                            // A rule colour is parsed like a colour global, and the colour source
                            // is also set to CUSTOM.
                            current.copy(
                                style = current.style.copy(
                                    color = StudioEditorHelpers.parseGlobalValue(
                                        type = GlobalType.COLOR,
                                        text = action.value
                                    ).asColor(),
                                    colorSource = StudioColorSource.CUSTOM
                                )
                            )
                        }

                        // TEXT replaces the content with a plain literal, dropping any binding,
                        // expression or template.
                        RuleProperty.TEXT -> {
                            current.copy(
                                content = StudioValue(action.value)
                            )
                        }

                        RuleProperty.OPACITY -> {
                            current.copy(
                                style = current.style.copy(
                                    opacity = action.value.toFloat()
                                )
                            )
                        }

                        RuleProperty.X -> current.copy(
                            bounds = current.bounds.copy(x = action.value.toFloat())
                        )

                        RuleProperty.Y -> {
                            current.copy(
                                bounds = current.bounds.copy(y = action.value.toFloat())
                            )
                        }
                    }
                }
            }
            return current
        }

        /**
         * The defaults keep the node's current anchors. Calling it without anchors only refreshes
         * the stored parent size.
         */
        fun placeNodeAtAnchors(
            document: WidgetDocument,
            node: StudioNode,
            horizontal: Anchor = node.layout.horizontal,
            vertical: Anchor = node.layout.vertical,
        ): StudioNode? = anchorNode(
            document = document,
            node = node,
            horizontal = horizontal,
            vertical = vertical,
        )

        /**
         * Returns null for a blank expression, for any evaluation error, and for a result of
         * another type. Callers then fall back to their stored values.
         */
        fun evaluateExpression(
            data: DataSnapshot,
            budget: EvalBudget,
            expression: String,
            type: GlobalType,
        ): FormulaValue? {
            if (expression.isBlank()) return null

            return runCatching {
                ExpressionEngine
                    .evaluate(ExpressionEngine.INSTANCE.parse(expression), data, budget, StudioFilterMapper(data, 0))
                    .takeIf { value -> value.type == type } ?: throw IllegalArgumentException("Incorrect value type")
            }.getOrNull()
        }

        /**
         * Builds the axis-aligned box around every corner of the selectable resolved nodes for
         * [ids], so rotated nodes are fully covered, or returns null when none resolve. Example:
         * corners spanning x 10..60 and y 5..50 give x 10, y 5, width 50, height 45.
         */
        fun unionBounds(
            doc: WidgetDocument,
            ids: Set<String>,
            data: DataSnapshot,
        ): StudioBounds? {
            val corners = StudioRenderer.selectableNodes(doc, ids, data).flatMapTo(mutableListOf()) { resolved ->
                resolved.corners()
            }
            return corners.takeIf { points -> points.isNotEmpty() }?.run {
                val minX = minOf { corner -> corner.x }
                val minY = minOf { corner -> corner.y }
                val maxX = maxOf { corner -> corner.x }
                val maxY = maxOf { corner -> corner.y }
                StudioBounds(
                    x = minX,
                    y = minY,
                    width = maxX - minX,
                    height = maxY - minY,
                )
            }
        }

        /**
         * Returns a literal StudioValue. A template is rendered directly, but only when
         * renderTemplate is set. A value with neither expression nor binding is returned
         * unchanged. Otherwise the expression, or else the binding, is evaluated and checked
         * against [type] when given. Plain bindings in text get units, and then the value's own
         * format is applied. Any failure gives the fallback text, which also goes through the
         * format.
         */
        fun resolveValue(
            budget: EvalBudget,
            value: StudioValue,
            data: DataSnapshot,
            type: GlobalType? = null,
            renderTemplate: Boolean = false,
        ): StudioValue {
            if (renderTemplate && value.template.isNotEmpty()) {
                return StudioValue(
                    literal = BindingTemplate.renderTemplate(value.template, data)
                )
            }
            if (value.expression.isBlank() && value.binding.isBlank()) return value
            return runCatching {
                val resolvedValue = if (!value.expression.isBlank()) {
                    ExpressionEngine
                        .evaluate(ExpressionEngine.INSTANCE.parse(value.expression), data, budget, StudioFilterMapper(data, 1))
                } else {
                    ExpressionEngine.resolveValue(value.binding, data)
                }.also {
                    if (type != null && it.type != type) {
                        throw IllegalArgumentException("Incorrect value type")
                    }
                }

                // Units are added only for bindings shown as text, never for expressions, and only
                // when showUnit is set and there is no format.
                if (renderTemplate && value.expression.isBlank()) {
                    UnitRegistry.formatValue(
                        value.binding,
                        resolvedValue.asString(),
                        data.locale,
                        value.showUnit && value.format.isBlank(),
                    )
                } else {
                    resolvedValue.asString()
                }
            }.getOrElse {
                value.fallback
            }.let { text ->
                // Apply the value's own format to the resolved text, with the source cleared.
                if (!value.format.isBlank()) {
                    value
                        .copy(
                            expression = "",
                            binding = "",
                        )
                        .copy(literal = text)
                        .resolve(data)
                } else {
                    text
                }
            }.let { text -> StudioValue(text) }
        }

        // Asks the home app's provider; only replies of protocol version 2 are accepted.
        // The home app answering is One4Home ("com.cyvinix.one4home", authority
        // "com.cyvinix.one4home.widgetstudio", as StudioWidgetManager and WidgetFontResolver name
        // it); the list held a placeholder package, so no query ever reached it.
        @JvmStatic
        fun queryHomeWidgetBundle(
            context: Context,
            method: String,
            extras: Bundle?,
        ): Bundle? = listOf("com.cyvinix.one4home").firstNotNullOfOrNull { pkg ->
            runCatching {
                // The provider authority is the package name followed by ".widgetstudio". A
                // missing provider or any thrown error gives null for that package, and a reply
                // with another version is ignored.
                context.contentResolver.call(
                    Uri.parse("content://$pkg.widgetstudio"),
                    method,
                    /* arg = */
                    null,
                    /* extras = */
                    extras,
                )
            }.getOrNull()?.takeIf { bundle ->
                bundle.getInt("version") == 2
            }
        }

    // Helpers that collect the keys and expressions a widget document uses, draw the studio
    // banner, and read the extra slot count and the credentials files. Declared elsewhere in
    // this object:
    //   fun collectUsedBindings(doc: WidgetDocument): Set<String>

        fun referencedKeys(doc: WidgetDocument): LinkedHashSet<String> {
            // Collects the names of the data sources to load, taken as the part of each binding
            // before the first dot. Roots the document provides itself are skipped. Example:
            // "weather.temperature" adds weather, while "globals.x" adds nothing.
            val used = LinkedHashSet<String>()
            for (binding in collectUsedBindings(doc)) {
                val root = binding.substringBefore('.')
                if (root !in listOf("globals", "colors", "inputs", "state")) {
                    used += root
                }
            }
            val style = doc.nodes + doc.components.flatMap { it.nodes }
            // Nodes coloured from system colours depend on the "system" source.
            if (style.any {
                    it.style.colorSource in
                        listOf(StudioColorSource.SYSTEM_TEXT, StudioColorSource.SYSTEM_ACCENT, StudioColorSource.SYSTEM_SECONDARY) ||
                    it.style.strokeColorSource in
                        listOf(StudioColorSource.SYSTEM_TEXT, StudioColorSource.SYSTEM_ACCENT, StudioColorSource.SYSTEM_SECONDARY)
                }
            ) {
                used += "system"
            }
            // Any of the four alarm keys is enough to add the alarm source. collectUsedBindings
            // runs a second time here.
            if (collectUsedBindings(doc).any { it in setOf("clock.nextAlarm", "clock.alarmDate", "clock.hasAlarm", "clock.alarmTimestamp") }) {
                used += "alarm"
            }
            return used
        }

        /**
         * Draws a fixed 256×256 image: a diagonal gradient, four stroked rings centred at (169,
         * 82) with radii 27, 50, 73 and 96, a dark band from y 188 down, and a label on baseline
         * 224. Every call creates a new bitmap.
         */
        fun createBanner(): Bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = LinearGradient(0f, 0f, 256f, 256f, 0xFF272839.toInt(), 0xFFE0393E.toInt(), Shader.TileMode.CLAMP)
            canvas.drawRect(0f, 0f, 256f, 256f, paint)
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 13f
            paint.color = 0xFFF5DFC6.toInt()
            repeat(4) { canvas.drawCircle(169f, 82f, 27f + it * 23f, paint) }
            paint.style = Paint.Style.FILL
            paint.color = 0xFF272839.toInt()
            canvas.drawRect(0f, 188f, 256f, 256f, paint)
            paint.color = 0xFFF5DFC6.toInt()
            paint.textSize = 18f
            paint.typeface = Typeface.DEFAULT_BOLD
            canvas.drawText("STUDIO SESSIONS", 18f, 224f, paint)
        }

        /**
         * Returns the five node expressions plus the expression of each component input override
         * on the node, blank ones included.
         */
        fun collectNodeExpressions(n: StudioNode): ArrayList<String> {
            val expressions = listOf(
                n.content.expression,
                n.style.progress.expression,
                n.style.colorExpression,
                n.style.fontSizeExpression,
                n.visibilityExpression,
            )
            val inputExpressions = n.component.inputs.values.map { it.expression }
            return ArrayList(expressions + inputExpressions)
        }

        /**
         * Reads the stored count and clamps it to 0..3. A missing preference gives 0.
         */
        @JvmStatic
        fun getExtraSlots(context: Context): Int =
            context.getSharedPreferences("rewarded_widget_access", Context.MODE_PRIVATE)
                .getInt("studio_extra_slots", 0).coerceIn(0, 3)

        /**
         * The id must be 1 to 80 letters, digits, underscores or hyphens, so it cannot hold a
         * separator or a dot and names a file directly in the credentials directory. Any other id
         * makes require throw IllegalArgumentException. The directory is created on each call if
         * needed.
         */
        fun getCredentialsFile(context: Context, input: String): File {
            require(Regex("[A-Za-z0-9_-]{1,80}").matches(input))
            return File(File(context.noBackupFilesDir, "studio_credentials").apply { mkdirs() }, input)
        }

        @Volatile
        var lastUpdatedAt: Long = 0L

        var cachedBitmap: Bitmap? = null

        @JvmField
        val ROOT_F = HomeWidgetStore()

        /**
         * Builds the data snapshot for [document]: fixed sample values when [previewing],
         * live device values otherwise.
         */
        @JvmStatic
        fun buildSnapshot(
            context: Context,
            document: WidgetDocument,
            previewing: Boolean,
        ): DataSnapshot {
            // The source names the document needs. Each live reader below runs only when its name
            // is in this set.
            val needed = document.dependencies()
            var snapshot: DataSnapshot
            if (previewing) {
                // Fixed sample instant: 24 August 2026, 10:08:00.000.
                val calendar = Calendar.getInstance()
                calendar.set(2026, Calendar.AUGUST, 24, 10, 8, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val sampleClockInstant = calendar.timeInMillis
                val sampleDate = Date(sampleClockInstant)
                val locale = Locale.getDefault()
                // Preview values are fixed text. The exceptions are the values formatted from the
                // sample instant with the device locale, and a few read from string resources.
                val sampleValues = mapOf(
                    "clock.time" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "HH:mm")),
                    "clock.hour" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "HH")),
                    "clock.minute" to "08",
                    "clock.hour24" to "10",
                    "date.weekday" to formatDate(locale, sampleDate, "EEEE"),
                    "date.day" to "24",
                    "date.month" to formatDate(locale, sampleDate, "MMM"),
                    "date.full" to formatDate(locale, sampleDate, "d MMM yyyy"),
                    "battery.level" to "76",
                    "battery.percent" to "76%",
                    "battery.status" to context.getString(R.string.studio_on_battery),
                    "weather.temperature" to TempUnits.formatTemperature(context, 24f),
                    "weather.condition" to "Mostly sunny",
                    "weather.location" to "Belgrade",
                    "weather.humidity" to "64%",
                    "weather.icon" to "sun",
                    "music.title" to "A little more time",
                    "music.artist" to "Your favorite artist",
                    "music.progress" to "42",
                    "music.status" to context.getString(R.string.studio_playing),
                    "music.art" to "sample",
                    "calendar.title" to "Coffee with friends",
                    "calendar.time" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "EEE HH:mm")),
                    "health.steps" to NumberFormat.getIntegerInstance(locale).format(6420L),
                    "health.progress" to "64.2",
                    "clock.now" to sampleClockInstant.toString(),
                    "music.isPlaying" to "true",
                    "battery.isCharging" to "false",
                    "system.memory" to "62",
                    "system.storage" to "74",
                    "system.locale" to locale.toLanguageTag(),
                    "system.model" to "Pixel",
                    "stock.symbol" to "AAPL",
                    "stock.price" to "238.42",
                    "stock.change" to "1.24",
                    "currency.pair" to "EUR / USD",
                    "currency.rate" to "1.08",
                )
                // System + battery-extra samples, so every phone property
                // renders a plausible value in the preview.
                val phoneValues = LinkedHashMap<String, String>()
                phoneValues.putAll(PhoneProperties.batteryProperties(BatteryReading(
                    330, 4280, 350000, 300000, 3500000, 14980000000L, 2700000L, 123,
                )))
                phoneValues.putAll(PhoneProperties.capacityProperties("memory", 5368709120L, 12884901888L, 1.073741824E9))
                phoneValues.putAll(PhoneProperties.capacityProperties("storage", 180000000000L, 256000000000L, 1E9))
                phoneValues.putAll(mapOf(
                    "battery.health" to context.getString(R.string.studio_phone_healthy),
                    "battery.technology" to "Li-ion",
                    "battery.status" to context.getString(R.string.studio_charging),
                    "battery.isCharging" to "true",
                    "battery.plugged" to "USB",
                    "battery.isPresent" to "true",
                    "battery.isLow" to "false",
                    "system.manufacturer" to "Google",
                    "system.brand" to "google",
                    "system.model" to "Pixel 9",
                    "system.device" to "tokay",
                    "system.android" to "16",
                    "system.api" to "36",
                    "system.securityPatch" to "2026-10-05",
                    "system.hardware" to "Tensor",
                    "system.socManufacturer" to "Google",
                    "system.socModel" to "Tensor G4",
                    "system.cpuCores" to "8",
                    "system.cpuAbi" to "arm64-v8a",
                    "system.screenResolution" to "1080 × 2424",
                    "system.screenWidth" to "1080",
                    "system.screenHeight" to "2424",
                    "system.screenDensity" to "420",
                    "system.refreshRateHz" to "120",
                    "system.brightness" to "70",
                    "system.uptimeSeconds" to "15420",
                    "system.timezone" to "Europe/Belgrade",
                    "system.isPowerSave" to "false",
                    "system.thermalStatus" to context.getString(R.string.studio_phone_thermal_none),
                    "system.mediaVolume" to "60",
                    "system.ringVolume" to "80",
                    "system.alarmVolume" to "100",
                    "system.ringerMode" to context.getString(R.string.studio_phone_normal),
                    "system.networkType" to "Wi-Fi",
                    "system.isOnline" to "true",
                    "system.isMetered" to "false",
                    "system.hasVpn" to "false",
                ))
                PhoneProperties.addDerivedValues(phoneValues, context)
                // Later maps win on duplicate keys. The phone samples override the general
                // samples, so battery.status becomes the charging label and battery.isCharging
                // becomes "true". The device properties override both.
                val values = sampleValues + phoneValues + buildProperties(sampleDevices)
                // Five calendar rows an hour apart, starting at the sample instant.
                val rows = (0..4).map { i ->
                    StudioListItem(
                        listOf("Coffee with friends", "Design review", "Evening walk", "Weekend plans", "Project check-in")[i],
                        formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "EEE HH:mm")),
                        sampleClockInstant + i * 3600000,
                        null, 32,
                    )
                }
                snapshot = DataSnapshot(LinkedHashMap(values), null, sampleClockInstant, null, null, mapOf("calendar" to rows), 42)
                // Sample events on the days after the sample instant, for the month grid.
                val sampleGridEvents = (0..4).map { i ->
                    val start = (i + 1) * 86_400_000L + sampleClockInstant
                    // Event i starts (i + 1) days after the sample instant and lasts one hour.
                    // Example: i = 0 starts one day later.
                    CalendarEvent(
                        listOf(
                            "Coffee with friends", "Design review", "Evening walk",
                            "Weekend plans", "Project check-in",
                        )[i],
                        start,
                        start + 3_600_000,
                        false,
                        "",
                    )
                }
                val eventCells = StudioEditorHelpers.eventCells(context, sampleGridEvents)
                val monthGrid = MonthGrid.buildMonthGrid(sampleClockInstant, locale)
                // The weather and health loaders run in preview mode after the month grid, event
                // cells and alarm samples are merged. The calendar list from eventRows replaces
                // the five rows built above, because the later map entry wins.
                snapshot = StudioData.loadHealth(
                    context,
                    StudioData.loadWeather(
                        context,
                        snapshot.copy(
                            values = snapshot.values + monthGrid + eventCells
                                + StudioEditorHelpers.alarmValues(sampleClockInstant, context, true),
                            lists = snapshot.lists + (
                                "calendar" to StudioEditorHelpers.eventRows(context, sampleGridEvents)),
                        ),
                        true,
                    ),
                    true,
                )
            } else {
                val nowTime = System.currentTimeMillis()
                val nowDate = Date(nowTime)
                val nowLocale = Locale.getDefault()
                val base = linkedMapOf(
                    "clock.time" to formatDateUsing(nowLocale, nowDate, WidgetUtils.formatTimePattern(context, "HH:mm")),
                    "clock.hour" to formatDateUsing(nowLocale, nowDate, WidgetUtils.formatTimePattern(context, "HH")),
                    "clock.minute" to formatDateUsing(nowLocale, nowDate, "mm"),
                    "clock.hour24" to formatDateUsing(nowLocale, nowDate, "H"),
                    "date.weekday" to formatDateUsing(nowLocale, nowDate, "EEEE"),
                    "date.day" to formatDateUsing(nowLocale, nowDate, "dd"),
                    "date.month" to formatDateUsing(nowLocale, nowDate, "MMM"),
                    "date.full" to formatDateUsing(nowLocale, nowDate, "d MMM yyyy"),
                )
                // The month grid is added only when "date" is needed, but the basic date keys
                // above are always present.
                if ("date" in needed) base.putAll(MonthGrid.buildMonthGrid(nowTime, nowLocale))
                // clock.time12 and clock.amPm use fixed patterns instead of the user's time
                // pattern.
                base["clock.time12"] = formatDateUsing(nowLocale, nowDate, "hh:mm")
                base["clock.amPm"] = formatDateUsing(nowLocale, nowDate, "a")
                if ("alarm" in needed) {
                    base.putAll(StudioEditorHelpers.alarmValues(nowTime, context, false))
                }
                // absent collects sources that were needed but could not be read. It becomes the
                // snapshot's missing set.
                val absent = mutableSetOf<String>()
                val chartLists = mutableMapOf<String, List<StudioListItem>>()
                if ("battery" in needed) {
                    // With a null receiver, registerReceiver returns the last sticky battery
                    // broadcast without registering anything. A failure gives null, and the reads
                    // below then find no values.
                    val batteryIntent = runCatching {
                        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    }.getOrNull()
                    val batteryValues = LinkedHashMap<String, String>()
                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                    // Each BatteryManager read is a binder call that may throw; a failed
                    // read degrades to "no value" on its own.
                    val temperature = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_TEMPERATURE)
                    val voltage = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_VOLTAGE)
                    val currentNow = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    val currentAverage = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    val chargeCounter = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                    val energyCounter = if (batteryManager != null) {
                        runCatching {
                            batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
                        }.getOrNull()
                    } else null
                    // computeChargeTimeRemaining is called only from API 28 (P). The cycle count
                    // extra is read by name only from API 34.
                    val chargeTimeRemaining = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (batteryManager != null) {
                            runCatching { batteryManager.computeChargeTimeRemaining() }.getOrNull()
                        } else null
                    } else null
                    val sdk = Build.VERSION.SDK_INT
                    val cycleCount = if (sdk >= 34) {
                        PhoneProperties.intExtra(batteryIntent, "android.os.extra.CYCLE_COUNT")
                    } else null
                    batteryValues.putAll(PhoneProperties.batteryProperties(BatteryReading(
                        temperature,
                        voltage,
                        currentNow,
                        currentAverage,
                        chargeCounter,
                        energyCounter,
                        chargeTimeRemaining,
                        cycleCount,
                    )))
                    // Health codes map to labels, and UNSPECIFIED_FAILURE shares the "dead" label.
                    // Any other code leaves battery.health unset.
                    val healthLabel = when (PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_HEALTH)) {
                        BatteryManager.BATTERY_HEALTH_GOOD -> R.string.studio_phone_healthy
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.studio_phone_overheat
                        BatteryManager.BATTERY_HEALTH_COLD -> R.string.studio_phone_cold
                        BatteryManager.BATTERY_HEALTH_DEAD -> R.string.studio_phone_dead
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.studio_phone_overvoltage
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.studio_phone_dead
                        else -> null
                    }
                    if (healthLabel != null) batteryValues["battery.health"] = context.getString(healthLabel)
                    batteryIntent
                        ?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                        ?.takeIf { it.isNotBlank() }?.let { batteryValues["battery.technology"] = it }
                    val plugged = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_PLUGGED)
                    // 0 means unplugged. Plug types not listed here leave battery.plugged unset.
                    val plugLabel = when (plugged) {
                        0 -> context.getString(R.string.studio_phone_unplugged)
                        BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                        BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                        BatteryManager.BATTERY_PLUGGED_WIRELESS ->
                            context.getString(R.string.studio_phone_wireless)
                        else -> null
                    }
                    if (plugLabel != null) batteryValues["battery.plugged"] = plugLabel
                    batteryIntent?.takeIf { it.hasExtra(BatteryManager.EXTRA_PRESENT) }
                        ?.let { batteryValues["battery.isPresent"] = it.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false).toString() }
                    if (sdk >= Build.VERSION_CODES.P) {
                        batteryIntent?.takeIf { it.hasExtra(BatteryManager.EXTRA_BATTERY_LOW) }
                            ?.let { batteryValues["battery.isLow"] = it.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false).toString() }
                    }
                    PhoneProperties.addDerivedValues(batteryValues, context)
                    base.putAll(batteryValues)
                    // Example: level 38 with scale 50 gives 76%. Integer division truncates, so 2
                    // of 3 gives 66. With no intent or no level, battery is marked missing even
                    // though the values put above stay.
                    val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                    val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
                    if (level >= 0 && scale > 0) {
                        val percent = level * 100 / scale
                        base["battery.level"] = percent.toString()
                        base["battery.percent"] = "$percent%"
                        // Charging and full both count as charging.
                        val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                        // A missing status is null, which is not in the list, so it counts as not
                        // charging.
                        val charging = status in listOf(
                            BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL)
                        base["battery.status"] = context.getString(if (charging) R.string.studio_charging else R.string.studio_on_battery)
                        base["battery.isCharging"] = charging.toString()
                    } else absent += "battery"
                }
                if ("weather" in needed) {
                    // A weather cache that was never written counts as not configured.
                    if (WeatherCache.prefs(context)
                            .getLong("last_weather_at", 0L) > 0L) {
                        base["weather.temperature"] =
                            TempUnits.formatTemperature(context, WeatherCache.currentTemperature(context))
                        base["weather.condition"] = WeatherCache.currentConditionLabel(context)
                        base["weather.location"] = WeatherCache.locationName(context)
                        base["weather.humidity"] = "${WeatherCache.currentHumidity(context)}%"
                        val conditionCode = WeatherCache.currentConditionCode(context)
                        val isDaytime = WeatherCache.isDaytime(context)
                        // Condition code → icon name.
                        base["weather.icon"] = when (conditionCode) {
                            // 1000 alone picks sun or moon by daytime. The listed codes map to
                            // rain, snow or bolt, and any code not listed shows cloud.
                            1000 -> if (isDaytime) "sun" else "moon"
                            1063, 1150, 1153, 1180, 1183, 1186, 1189, 1192, 1195, 1240, 1243, 1246 -> "rain"
                            1066, 1069, 1072, 1114, 1117, 1168, 1171, 1198, 1201, 1204, 1207, 1210,
                            1213, 1216, 1219, 1222, 1225, 1237, 1249, 1252, 1255, 1258, 1261, 1264 -> "snow"
                            1087, 1273, 1276, 1279, 1282 -> "bolt"
                            else -> "cloud"
                        }
                    } else absent += "weather"
                }
                // Title and artist are filled even without notification access. Only art, progress
                // and play state depend on it.
                if ("music" in needed) {
                    val music = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
                    base["music.title"] = WidgetUtils.getTrackOrFallback(
                        context, music.getString("title", "") ?: "")
                    base["music.artist"] = WidgetUtils.getArtistOrFallback(
                        context, music.getString("artist", "") ?: "")
                    // Without notification access there is no music data.
                    if (WidgetUtils.isNotificationListenerEnabled(context)) {
                        base["music.art"] = AlbumArtCache.getArtKey(context)
                        val progress = WidgetUtils.getMusicProgress(context)
                        // Progress is a 0..1 fraction written as a percentage. Example: 0.42 gives
                        // "42.0", and a missing progress gives "0.0".
                        base["music.progress"] = ((progress ?: 0f) * 100).toString()
                        base["music.status"] = context.getString(if (context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getBoolean("is_playing", false)) R.string.studio_playing else R.string.studio_paused)
                        base["music.isPlaying"] =
                            context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
                                .getBoolean("is_playing", false).toString()
                    } else absent += "music"
                }
                if ("health" in needed) {
                    val prefs = context.getSharedPreferences("steps", Context.MODE_PRIVATE)
                    // The day key is formatted with Locale.US, so the stored "yyyy-MM-dd" string
                    // compares the same way in every locale.
                    val stepsDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(nowDate)
                    // Step counts are only valid for the day they were recorded.
                    if (prefs.getString("date", "") == stepsDate) {
                        val steps = prefs.getInt("step_count", 0)
                        base["health.steps"] = NumberFormat.getIntegerInstance(nowLocale).format(steps)
                        // Progress is steps / 100, so 6420 steps give "64.2". Values above 100 are
                        // not capped.
                        base["health.progress"] = (steps / 100f).toString()
                    } else absent += "health"
                }
                if ("calendar" in needed) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, calendar is
                    // marked missing.
                    val hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0
                    if (hasPermission) {
                        // Any failure while reading events marks calendar missing, but values put
                        // before the failure stay in place.
                        runCatching {
                            val calendarEvents = StudioEditorHelpers.loadEvents(context, nowTime)
                            val rows = StudioEditorHelpers.eventRows(context, calendarEvents)
                            chartLists["calendar"] = rows
                            base.putAll(StudioEditorHelpers.eventCells(context, calendarEvents))
                            val next = calendarEvents.firstOrNull()
                            // With no events, the title is the "no events" string and the time is
                            // empty, rather than the source being missing.
                            base["calendar.title"] = next?.title ?: context.getString(R.string.studio_no_events)
                            base["calendar.time"] = rows.firstOrNull()?.detail ?: ""
                        }.onFailure { absent += "calendar" }
                    } else absent += "calendar"
                }
                // Refresh instant, for nodes that anchor on the snapshot time.
                base["clock.now"] = nowTime.toString()
                if ("system" in needed) {
                    base.putAll(PhoneProperties.systemProperties(context))
                }
                // Without the Bluetooth permission the device properties stay absent.
                if ("bluetooth" in needed) {
                    if (hasBluetoothPermission(context)) {
                        base.putAll(buildProperties(loadDevices(context)))
                    } else absent += "bluetooth"
                }
                // The weather and health loaders then process the snapshot in live mode, each only
                // when its source is needed.
                snapshot = DataSnapshot(base, LinkedHashSet(absent), nowTime, null, null, chartLists, 40)
                if ("weather" in needed) {
                    snapshot = StudioData.loadWeather(context, snapshot, false)
                }
                if ("health" in needed) {
                    snapshot = StudioData.loadHealth(context, snapshot, false)
                }
            }
            // The steps from here run for both preview and live: health is cleared from missing,
            // stock and currency are filled, sources are loaded, feed placeholders are added, and
            // bindContext wraps the result.
            val values = snapshot.values.toMutableMap()
            val absent = snapshot.missing.toMutableSet()
            // Health is not missing when every health binding the document uses has a value.
            val healthKeys = collectUsedBindings(document).filter { it.startsWith("health.") }
            // Example: a document that uses only health.steps, with health.steps present, has
            // health removed from missing even if the step-date check above failed.
            if (healthKeys.isNotEmpty() && healthKeys.all { it in values }) {
                absent.remove("health")
            }
            // stock.symbol is always set from the document. Price and change are fetched only in
            // live mode, so previews keep the sample quote.
            if ("stock" in document.dependencies()) {
                values["stock.symbol"] = document.stockSymbol
                if (!previewing) {
                    val quote = WidgetUtils.loadStockQuote(context, document.stockSymbol)
                    if (quote == null) absent += "stock" else {
                        values["stock.price"] = quote.price.toString()
                        values["stock.change"] = quote.changePct.toString()
                    }
                }
            }
            // The pair label is always built from the document. A missing quote currency in the
            // loaded rates marks currency missing in live mode.
            if ("currency" in document.dependencies()) {
                values["currency.pair"] = "${document.currencyBase} / ${document.currencyQuote}"
                if (!previewing) {
                    val rate = WidgetUtils.loadCurrencyRates(context, document.currencyBase)[document.currencyQuote]
                    if (rate == null) absent += "currency" else {
                        values["currency.rate"] = rate.toString()
                    }
                }
            }
            // Source data is merged last. Its values and missing names are added over the ones
            // above, its typed values go over the stored widget state, and its stale set becomes
            // the snapshot's stale set.
            val withSources = StudioSourceRefresher.loadSourceSnapshot(context, document.sources, previewing)
            // In previews, feed-driven lists get placeholder rows.
            val lists = if (previewing) buildMap {
                document.nodes.filter { it.kind == NodeKind.LIST && it.repeat.source == RepeatSource.FEED }
                    .forEach { n ->
                        put("sources." + n.repeat.sourceKey, (1..5).map { i ->
                            StudioListItem("${context.getString(R.string.studio_news_feed)} \u00B7 $i", context.getString(R.string.studio_source_rss_hint), 0L, null, 40)
                        })
                    }
            } else emptyMap()
            // Stored widget state is loaded only outside previews. In a preview, resolveGlobals
            // therefore starts every state from its declared literal.
            return bindContext(
                context, snapshot.copy(
                    values = values + withSources.values,
                    missing = absent + withSources.missing,
                    typed = (if (previewing) emptyMap() else StudioCache.homeWidgetStore.getCache(context).loadWidgetState(document)) + withSources.typed,
                    stale = withSources.stale,
                    lists = snapshot.lists + withSources.lists + lists,
                ),
            )
        }


        /**
         * Sets the font on a text layer and unlinks it from its named text style, so a later
         * applyTextStyles does not overwrite the font. Other kinds are returned unchanged.
         */
        @JvmStatic
        fun setNodeText(font: String?, node: StudioNode): StudioNode = when (node.kind) {
            NodeKind.TEXT -> node.copy(textStyleId = "", style = node.style.copy(font = font!!))
            else -> node
        }

        /**
         * A new SimpleDateFormat is built on every call, so callers never share formatter state.
         * formatDateUsing below works the same way.
         */
        @JvmStatic
        fun formatDate(locale: Locale, date: Date, pattern: String): String =
            SimpleDateFormat(pattern, locale).format(date)

        @JvmStatic
        fun formatDateUsing(locale: Locale, date: Date, pattern: String): String =
            SimpleDateFormat(pattern, locale).format(date)

        /**
         * Updates style [id] and pushes it to every linked node in all node lists, and
         * requireNotNull throws when the id is unknown. A text-scoped style copies only the
         * typography through copyTextStyle and keeps each node's colours. Any other style replaces
         * the node's style whole. A null name keeps the old name.
         */
        @JvmStatic
        fun replaceNamedStyle(
            doc: WidgetDocument,
            id: String,
            style: StudioStyle,
            name: String?,
        ): WidgetDocument {
            val existing = requireNotNull(doc.styles.firstOrNull { it.id == id })
            val textScope = existing.scope == StyleScope.TEXT
            return mapNodes(doc.copy(styles = doc.styles.map { if (it.id == id) it.copy(style = style, name = name ?: it.name) else it })) { node ->
                when {
                    textScope && node.textStyleId == id -> node.copy(style = copyTextStyle(node.style, style), textStyleId = id)
                    !textScope && node.styleId == id -> node.copy(style = style, styleId = id)
                    else -> node
                }
            }
        }

        /**
         * True when any node in any list shows music art or needs palette colouring.
         */
        @JvmStatic
        fun hasMediaNodes(doc: WidgetDocument): Boolean =
            (doc.nodes + doc.sizeLayouts.flatMap { it.nodes } + doc.components.flatMap { it.nodes }).any {
                (it.kind == NodeKind.IMAGE && it.content.binding == "music.art") ||
                        PaletteColorizer.needsPalette(it)
            }

        /**
         * Returns [snapshot] with its typed values extended. First come the state defaults, then
         * every global resolved through one shared cache. A failure is reported for its own state
         * or global and does not stop the others, and a global that fails is simply absent from
         * typed.
         */
        @JvmStatic
        fun resolveGlobals(doc: WidgetDocument, snapshot: DataSnapshot, budget: EvalBudget, issues: MutableList<StudioIssue>): DataSnapshot {
            // The cache starts from the snapshot's typed values, so saved widget state takes
            // precedence over declared defaults. The cast expects those values to be FormulaValue.
            @Suppress("UNCHECKED_CAST")
            val cache = LinkedHashMap(snapshot.typed as Map<String, FormulaValue>)
            // visiting is shared by all globals. resolveGlobalValue removes each key in a finally
            // block, so the set is empty again between globals.
            val visiting = mutableSetOf<String>()
            doc.states.forEach { state ->
                if (!cache.containsKey("state.${state.key}")) {
                    runCatching { StudioEditorHelpers.parseGlobalValue(state.type, state.value.literal) }
                        .onSuccess { cache["state.${state.key}"] = it }
                        .onFailure { issues += StudioIssue(it.message.orEmpty(), null, "state:${state.key}", true, null) }
                }
            }
            doc.globals.forEach { global ->
                runCatching { resolveGlobalValue(cache, doc, snapshot, visiting, budget, "globals.${global.key}") }
                    .onFailure { issues += StudioIssue(it.message.orEmpty(), null, "global:${global.key}", true, null) }
            }
            return snapshot.copy(typed = cache)
        }

        // Fits the canvas into the given size; responsive canvases and full-bleed root images fill it entirely.
        @JvmStatic
        fun computeCanvasFit(doc: WidgetDocument, width: Float, height: Float): StudioViewport {
            // Example: a 200×100 canvas into 400×400 gives scale min(2, 4) = 2. A fixed canvas
            // keeps a 200×100 viewport with offsets 0 and 200 × anchor.y, for example 100 for an
            // anchor of 0.5. A full canvas gets a 200×200 viewport with zero offset. The 0.0001
            // floor keeps a zero target size from scaling to 0.
            val scale = minOf(width / doc.canvas.width, height / doc.canvas.height).coerceAtLeast(0.0001f)
            val full = doc.canvas.responsive || doc.nodes.any { it.parentId == null && it.kind == NodeKind.IMAGE && FormulaUtils.isFullBleed(it) }
            return if (full) StudioViewport(width / scale, height / scale, scale, 0f, 0f)
            else StudioViewport(doc.canvas.width, doc.canvas.height, scale, ((width - doc.canvas.width * scale) * doc.canvas.contentAnchor.x), ((height - doc.canvas.height * scale) * doc.canvas.contentAnchor.y))
        }

        /**
         * Works like resolveGlobals, but the issues are thrown away.
         */
        @JvmStatic
        fun resolveGlobalsQuietly(doc: WidgetDocument, base: DataSnapshot, budget: EvalBudget): DataSnapshot =
            resolveGlobals(doc, base, budget, mutableListOf())

        /**
         * Colour, stroke and every other field that is not typography come from [target].
         */
        @JvmStatic
        fun copyTextStyle(target: StudioStyle, from: StudioStyle): StudioStyle = target.copy(
            font = from.font, fontSize = from.fontSize, bold = from.bold,
            letterSpacing = from.letterSpacing, lineSpacing = from.lineSpacing,
            weight = from.weight, italic = from.italic,
        )

        // Resolves a globals./colors. reference into the cache; the visiting set detects reference cycles.
        @JvmStatic
        fun resolveGlobalValue(
            cache: MutableMap<String, FormulaValue>,
            doc: WidgetDocument,
            base: DataSnapshot,
            visiting: MutableSet<String>,
            budget: EvalBudget,
            reference: String,
        ): FormulaValue {
            // A cached reference returns at once, so each global is computed at most once per
            // cache.
            cache[reference]?.let { return it }
            val kind = reference.substringBefore('.', reference)
            val name = reference.substringAfter('.', reference)
            // Any other reference, such as clock.time or state.x, resolves from base with the
            // cache as its typed values, so states and globals resolved so far are visible.
            val global = doc.globals.firstOrNull { it.key == name && kind in listOf("globals", "colors") }
                ?: return ExpressionEngine.resolveValue(reference, base.copy(typed = cache))
            // Cycle example: globals.a = globals.b + 1 and globals.b = globals.a. visiting grows
            // to {a, b}, and reaching a again fails with the display name of a.
            require(visiting.add(global.key)) { "Global reference cycle at ${global.name}" }
            val value = try {
                val decl = global.value
                try {
                    when {
                        // Variables inside the expression come back through this function, so
                        // nested globals are cached as soon as they resolve.
                        decl.expression.isNotBlank() -> ExpressionEngine.evaluate(
                            ExpressionEngine.INSTANCE.parse(decl.expression), base, budget
                        ) { resolveGlobalValue(cache, doc, base, visiting, budget, it as String) }

                        decl.binding.isNotBlank() -> resolveGlobalValue(cache, doc, base, visiting, budget, decl.binding)
                        else -> StudioEditorHelpers.parseGlobalValue(global.type, decl.literal)
                    }
                } catch (error: ColumnSyntaxException) {
                    // Only "Unavailable value" errors use the declared fallback. Other errors pass
                    // up to resolveGlobals as issues.
                    if (!error.message.orEmpty().startsWith("Unavailable value")) throw error
                    StudioEditorHelpers.parseGlobalValue(global.type, decl.fallback)
                }
            } finally {
                // The key is removed in finally, so a failure does not leave it marked as in
                // progress when the next global is resolved.
                visiting -= global.key
            }
            // The type is checked after resolution, so for example a number expression in a colour
            // global fails here.
            require(value.type == global.type) { "${global.name} needs ${global.type.name.lowercase()}" }
            cache["globals.${global.key}"] = value
            // A colour global is cached under both prefixes, matching the two reference forms.
            if (global.type == GlobalType.COLOR) cache["colors.${global.key}"] = value
            return value
        }

        /**
         * Returns every issue for [doc], and a codec error stops all other checks. A document with
         * size layouts is checked as its base plus each layout, with messages prefixed by the
         * layout name. Otherwise static type checks run first, then runtime checks against
         * [snapshot], and then the rendered scene is checked against the canvas edges, the layer
         * count and the source settings.
         */
        @JvmStatic
        fun validateDocument(doc: WidgetDocument, snapshot: DataSnapshot): List<StudioIssue> {
            val issues = ArrayList<StudioIssue>()
            runCatching { WidgetDesignCodec.validateDocument(doc) }
                .onFailure { issues.add(StudioIssue(it.message ?: "Invalid design", null, "", true, null)); return issues }
            if (doc.sizeLayouts.isNotEmpty()) {
                // The recursion clears sizeLayouts, so it goes only one level deep. Each layout
                // reuses the document's globals, components and sources.
                issues.addAll(validateDocument(doc.copy(sizeLayouts = emptyList()), snapshot))
                doc.sizeLayouts.forEach { layout ->
                    issues.addAll(validateDocument(
                        doc.copy(canvas = layout.canvas, nodes = layout.nodes, sizeLayouts = emptyList()),
                        snapshot
                    ).map { StudioIssue.withMessage(it, "${layout.name}: ${it.message}", layout.id) })
                }
                return issues
            }
            val types = ExpressionEngine.buildTypeMap(doc)
            // Maps each global key to the keys of the globals it names, for cycle detection. A
            // reference to an undeclared global stays as an edge and ends as a leaf.
            val dependencies = doc.globals.associateTo(LinkedHashMap()) { global ->
                val refs = (ExpressionEngine.INSTANCE.referencedVariables(global.value.expression) + global.value.binding)
                    .filter { it.startsWith("globals.") || it.startsWith("colors.") }
                    .map { it.substringAfter('.') }
                global.key to refs
            }
            val visiting = LinkedHashSet<String>()
            val visited = LinkedHashSet<String>()
            // Cycle, type and literal checks run for each global separately, so one global can add
            // several issues.
            doc.globals.forEach { global ->
                runCatching { collectGlobalOrder(visited, visiting, dependencies, global.key) }
                    .onFailure { issues.add(StudioIssue(it.message.orEmpty(), null, "global:${global.key}", true, null)) }
                checkExpression(issues, global.value.expression, global.type, null, "global:${global.key}", types)
                checkBindingType(issues, global.value, global.type, null, "global:${global.key}", types)
                if (global.value.expression.isBlank() && global.value.binding.isBlank()) {
                    runCatching { StudioEditorHelpers.parseGlobalValue(global.type, global.value.literal) }
                        .onFailure { issues.add(StudioIssue(it.message.orEmpty(), null, "global:${global.key}", true, null)) }
                }
            }
            doc.states.forEach { state -> runCatching { StudioEditorHelpers.parseGlobalValue(state.type, state.value.literal) }.onFailure { issues.add(StudioIssue(it.message.orEmpty(), null, "state:${state.key}", true, null)) } }
            checkExpression(issues, doc.canvas.backgroundExpression, GlobalType.COLOR, null, "background", types)
            validateNodes(doc, issues, doc.nodes, types)
            doc.components.forEach { component ->
                val componentTypes = LinkedHashMap(types + component.inputs.associate { "inputs.${it.key}" to it.type } +
                    component.states.associate { "state.${it.key}" to it.type })
                validateComponentInputs(component, componentTypes, issues, emptyMap(), null)
                // The component defaults are checked once with no owner, then each instance's
                // overrides with the instance id.
                doc.nodes.filter { it.kind == NodeKind.COMPONENT && it.component.id == component.id && it.component.version == component.version }.forEach { node ->
                    validateComponentInputs(component, componentTypes, issues, node.component.inputs, node.id)
                }
                validateNodes(doc, issues, component.nodes, componentTypes)
            }
            // Each state slot of a component must be mapped by the instance to a document state of
            // the same type. Example: a TOGGLE slot mapped to a NUMBER state, or to no state at
            // all, adds an issue.
            doc.nodes.filter { it.kind == NodeKind.COMPONENT }.forEach { node ->
                val component = doc.components.first { it.id == node.component.id && it.version == node.component.version }
                component.states.forEach { stateInput ->
                    if (doc.states.none { it.key == node.component.stateKeys[stateInput.key] && it.type == stateInput.type }) {
                        issues.add(StudioIssue("Choose a matching block state", node.id, "component input", true, null))
                    }
                }
            }
            // The runtime checks skip "Unavailable value" failures, which only mean that live data
            // is absent.
            val resolved = resolveGlobals(doc, snapshot, EvalBudget(), issues)
            checkNodeExpressions(issues, doc.nodes, resolved)
            if (doc.canvas.backgroundExpression.isNotBlank()) {
                runCatching { ExpressionEngine.evaluate(doc.canvas.backgroundExpression, resolved) }
                    .onFailure { if ("Unavailable value" !in it.message.orEmpty()) issues.add(StudioIssue(it.message.orEmpty(), null, "background", true, null)) }
            }
            doc.nodes.filter { it.kind == NodeKind.COMPONENT }.forEach { node ->
                val component = doc.components.first { it.id == node.component.id && it.version == node.component.version }
                checkNodeExpressions(issues, component.nodes, StudioRenderer.applyComponentInputs(component, node.component, resolved, issues = issues, nodeId = node.id))
            }
            // The scene is resolved with the resolved snapshot and checked in canvas units with a
            // tolerance of half a unit on the right and bottom edges only. Example: on a 100-wide
            // canvas, a node ending at 100.4 passes, one ending at 100.6 is flagged, and one at x
            // −0.1 is flagged.
            val rendered = resolveDocument(doc, resolved)
            val allNodes = ArrayList<ResolvedNode>()
            StudioRenderer.collectResolvedNodes(rendered, allNodes, null, StudioTransform(), 1f, false, 0)
            allNodes.forEach { node ->
                    val b = node.bounds()
                    if (b.x < 0f || b.y < 0f || b.x + b.width > doc.canvas.width + 0.5f || b.y + b.height > doc.canvas.height + 0.5f) {
                        issues.add(StudioIssue("${node.node.name} extends beyond the canvas", node.node.id, "position", false, null))
                    }
                }
            if (doc.nodes.isEmpty()) issues.add(
                StudioIssue("Add at least one layer before placing the widget", null, "canvas", true, null)
            )
            // More than 70 top-level nodes adds a hint.
            if (doc.nodes.size > 70) issues.add(StudioIssue("A simpler scene will update faster", null, "", false, null))
            // Currency sources are exempt from both URL checks, and disabled sources are skipped.
            doc.sources.filter { it.enabled && it.url.isBlank() && it.kind != SourceKind.CURRENCY }.forEach { source ->
                issues.add(
                    StudioIssue(
                        "Add a URL for ${source.name}",
                        null, "sources", true, null
                    )
                )
            }
            doc.sources.filter { it.enabled && it.kind != SourceKind.CURRENCY && !DesignValidator.isSafeUrl(it.url) }.forEach { source ->
                issues.add(
                    StudioIssue(
                        "Use an HTTPS URL without credentials for ${source.name}",
                        null, "sources", true, null
                    )
                )
            }
            // Field fallbacks are checked for every source, enabled or not, against each field's
            // declared type.
            doc.sources.forEach { source -> source.fields.forEach { field ->
                runCatching { StudioEditorHelpers.parseGlobalValue(field.type, field.fallback) }
                    .onFailure { issues.add(StudioIssue("${source.name} · ${field.key}: ${it.message.orEmpty()}", null, "sources", true, null)) }
            } }
            return issues.toList()
        }

        /**
         * Only plain bindings are checked, meaning the expression is blank and a binding is set. A
         * binding missing from [typeMap], or of another type than [expectedType], is reported. A
         * null expected type only requires the binding to exist.
         */
        @JvmStatic
        fun checkBindingType(
            issues: ArrayList<StudioIssue>,
            value: StudioValue,
            expectedType: GlobalType?,
            nodeId: String?,
            field: String,
            typeMap: Map<String, Any>
        ) {
            if (!value.expression.isBlank() || value.binding.isBlank()) return
            val actual = typeMap[value.binding]
            if (actual == null || (expectedType != null && actual != expectedType)) {
                issues += StudioIssue(
                    24,
                    "Choose a matching data type for $field",
                    nodeId,
                    field,
                    null
                )
            }
        }

        /**
         * Depth-first walk using the same pattern as checkInputDependencies: resolved holds
         * finished names and visiting holds the current chain. A name absent from [graph] has no
         * edges and finishes at once.
         */
        @JvmStatic
        fun collectGlobalOrder(
            resolved: LinkedHashSet<String>,
            visiting: LinkedHashSet<String>,
            graph: LinkedHashMap<String, List<String>>,
            name: String
        ) {
            if (name in resolved) return
            require(visiting.add(name)) { "Global reference cycle at $name" }
            graph[name].orEmpty().forEach { collectGlobalOrder(resolved, visiting, graph, it) }
            visiting.remove(name)
            resolved += name
        }

        /**
         * Evaluates each non-blank node expression against [snapshot]. Failures other than
         * "Unavailable value" are reported for their field. The result type is not checked here,
         * since checkExpression does that without evaluating.
         */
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
                    runCatching { ExpressionEngine.evaluate(expression, snapshot) }.exceptionOrNull()?.let { failure ->
                        if ("Unavailable value" !in failure.message.orEmpty()) {
                            issues += StudioIssue(24, failure.message.orEmpty(), node.id, field, null)
                        }
                    }
                }
            }
        }

        /**
         * Infers the expression's type from [typeMap] without evaluating it. Parse errors and type
         * mismatches become issues. Example: a font size expression of type STRING, where NUMBER
         * is expected, reports "font size needs number".
         */
        @JvmStatic
        fun checkExpression(
            issues: ArrayList<StudioIssue>,
            expression: String,
            expectedType: GlobalType?,
            nodeId: String?,
            field: String,
            typeMap: Map<String, Any>
        ) {
            if (expression.isBlank()) return
            runCatching {
                val actual = ExpressionEngine.typeOf(typeMap, ExpressionEngine.INSTANCE.parse(expression).root)
                require(expectedType == null || actual == expectedType) {
                    "$field needs ${expectedType!!.name.lowercase()}"
                }
            }.exceptionOrNull()?.let { failure ->
                issues += StudioIssue(
                    24,
                    failure.message ?: "Invalid expression",
                    nodeId,
                    field,
                    null
                )
            }
        }
    }


    /**
     * Refreshes the home status first, at most once every 15 seconds, and then checks the cached
     * id set. When the home app cannot be reached and its package is no longer usable, the
     * preferences were cleared and this returns false.
     */
    fun isWidgetOnHome(context: Context, widgetId: Int): Boolean {
        refreshHomeStatus(context, false)
        return context.getSharedPreferences("studio_home_host", Context.MODE_PRIVATE)
            .getStringSet("ids", emptySet())
            .orEmpty()
            .contains(widgetId.toString())
    }

    /**
     * Queries the home app unless a query ran less than 15 seconds ago and [force] is false. A
     * reply replaces the cached ids (positive ones only), the package name and the flags. With no
     * reply, the cache is kept while the stored package is installed and enabled, and cleared
     * otherwise. The stamp is updated either way, so a failed query also waits 15 seconds.
     */
    @Synchronized
    fun refreshHomeStatus(context: Context, force: Boolean) {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime does not change when the wall clock is changed, so the 15-second gap
        // cannot be skipped or stretched by a clock change.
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
            val pkg = preferences.getString("package", null)
            val usable = pkg != null && runCatching {
                context.packageManager.getApplicationInfo(pkg, 0).enabled
            }.getOrDefault(false)
            if (!usable) preferences.edit().clear().commit()
        }
        idCounter = now
    }

    /**
     * Keeps only the days from recentDayKeys. Every stored key whose day part is not kept is
     * removed, then each known metric's finite, non-negative values for kept days are written as
     * "metric:day". Unknown metrics and other days are ignored.
     */
    @Synchronized
    fun saveHealthHistory(
        context: Context,
        metrics: LinkedHashMap<String, Map<String, Any>>,
        now: Long
    ) {
        val preferences = context.getSharedPreferences("studio_health_history", Context.MODE_PRIVATE)
        val days = StudioRenderer.recentDayKeys(now)
        val dayKeys = days.toSet()
        val edit = preferences.edit()
        // Stored keys look like "metric:day"; drop every day that is no longer kept.
        preferences.all.keys.filter { it.substringAfter(':', it) !in dayKeys }.forEach(edit::remove)
        metrics.filterKeys { key -> key in HealthMetrics.healthKeys }.forEach { (key, values) ->
            values.filterKeys { it in dayKeys }.forEach { (day, number) ->
                val value = (number as Number).toFloat().takeIf {
                    it.isFinite() && it >= 0f
                } ?: return@forEach
                edit.putFloat("$key:$day", value)
            }
        }
        edit.apply()
    }

    /**
     * A blank value deletes the credential file. Otherwise the value is encrypted with AES/GCM
     * under the key store key and written to a temporary file in the same directory, which is then
     * renamed over the target. The cached source for the id is cleared after either change.
     */
    @Synchronized
    fun saveCredential(context: Context, id: String, value: String) {
        // A value may not contain a line break and may be at most 2000 characters. Anything else
        // makes require throw IllegalArgumentException before any file is touched.
        require('\n' !in value && '\r' !in value && value.length <= 2000)
        val file = getCredentialsFile(context, id)
        if (value.isBlank()) {
            file.delete()
            StudioSourceRefresher.clearCachedSource(context, id)
            return
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, sourcesKey())
        // Stored as the IV followed by the GCM ciphertext.
        val bytes = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        val temp = File.createTempFile("credential", ".tmp", file.parentFile)
        try {
            temp.writeBytes(bytes)
            // check throws IllegalStateException when the rename fails, leaving the old file as it
            // was.
            check(temp.renameTo(file))
            StudioSourceRefresher.clearCachedSource(context, id)
        } finally {
            // After a successful rename the temporary path no longer exists, so this delete only
            // has an effect after a failure.
            temp.delete()
        }
    }

    /**
     * Does nothing when the node is missing or already free.
     */
    fun freeLayout(document: WidgetDocument, nodeId: String): WidgetDocument {
        val source = document.nodes.find { it.id == nodeId } ?: return document
        if (source.layout.stack == StackMode.FREE) return document
        // Children of the released stack keep the bounds the stack engine resolved for them.
        val released = relayoutDocument(this, document).nodes.associateBy { it.id }
        return document.copy(nodes = document.nodes.map { node ->
            when {
                node.id == nodeId -> node.copy(layout = node.layout.copy(stack = StackMode.FREE))
                // Children also get FREE anchors and a grow of 0, so they no longer stretch or
                // move with the freed group.
                node.parentId == nodeId -> node.copy(
                    bounds = released.getValue(node.id).bounds,
                    layout = node.layout.copy(Anchor.FREE, Anchor.FREE, grow = 0f)
                )
                else -> node
            }
        })
    }

    /**
     * Creates the process-wide StudioCache on first use, checking again inside the lock so that
     * two callers do not both create one. The application context is stored when there is one, so
     * an activity context is not held.
     */
    fun getCache(context: Context): StudioCache {
        val cached = StudioCache.instance
        if (cached == null) {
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

    /**
     * Returns null when the file is missing, is outside 28..4096 bytes, or fails to decrypt or
     * authenticate. The lower bound is the 12-byte IV plus the 16-byte tag of a 128-bit GCM tag,
     * so even an empty plaintext passes the size check.
     */
    @Synchronized
    fun loadCredential(context: Context, id: String): String? = runCatching {
        val file = getCredentialsFile(context, id)
        if (!file.exists() || file.length() !in 28L..4096L) return@runCatching null
        val data = file.readBytes()
        val iv = data.copyOfRange(0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, sourcesKey(), GCMParameterSpec(128, iv))
        String(cipher.doFinal(data.copyOfRange(12, data.size)), Charsets.UTF_8)
    }.getOrNull()

    /**
     * Hit-tests the resolved nodes from last to first, skipping locked ones, and returns the
     * document's own node with the matching id.
     */
    fun findNodeAt(
        document: WidgetDocument,
        x: Float,
        y: Float,
        snapshot: DataSnapshot
    ): StudioNode? {
        val resolved = collectLayoutIssues(document, snapshot)
        val nodeId = resolved.lastOrNull { !it.locked && it.contains(x, y) }?.node?.id ?: return null
        return document.nodes.find { it.id == nodeId }
    }

}
