package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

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

        @JvmField
        val ROOT_FINDER = HomeWidgetStore()

        @JvmField
        val INSTANCE = HomeWidgetStore()

        @JvmField
        val NODE_CHECKER = HomeWidgetStore()

        @Volatile
        @JvmField
        var idCounter = 0L

        @JvmField
        var pendingTag = ""

        @JvmField
        var previewBitmap: Bitmap? = null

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
                for (condition in conditions) {
                    if (condition.source !in globals) {
                        issues += StudioIssue(24, "Choose a data source for the rule", node.id, "rule", null)
                        continue
                    }
                    // When the rule compares against another source, the operand is a source key,
                    // not a literal. It is only checked for existence and never parsed.
                    if (condition.operandSource.isNotBlank()) {
                        if (condition.operandSource !in globals) {
                            issues += StudioIssue(24, "Choose a data source for the rule", node.id, "rule", null)
                        }
                        continue
                    }
                    // A failed cast of the source's entry to GlobalType is caught here too. It is
                    // reported the same way as an operand that does not parse.
                    if (runCatching {
                            val type = globals.getValue(condition.source) as GlobalType
                            StudioEditorHelpers.parseLiteral(type, condition.operand)
                        }.exceptionOrNull() != null) {
                        issues += StudioIssue(24, "Choose a matching condition value", node.id, "rule", null)
                    }
                }
                if (node.kind == NodeKind.LIST && node.repeat.source == RepeatSource.FEED) {
                    val sources = document.sources + document.components.flatMap { it.feeds }
                    // Feed lists may use feeds declared by any component, not only the document's
                    // own sources.
                    if (sources.none { it.key == node.repeat.sourceKey && it.kind == SourceKind.RSS }) {
                        issues += StudioIssue(24, "Choose a news feed", node.id, "feed", null)
                    }
                }
                checkExpression(issues, node.content.expression, null, node.id, "content", globals)
                checkExpression(issues, node.style.progress.expression, GlobalType.NUMBER, node.id, "progress", globals)
                checkExpression(issues, node.style.colorExpression, GlobalType.COLOR, node.id, "color", globals)
                checkExpression(issues, node.style.fontSizeExpression, GlobalType.NUMBER, node.id, "font size", globals)
                checkExpression(issues, node.visibilityExpression, GlobalType.TOGGLE, node.id, "visibility", globals)
                if (node.kind == NodeKind.TEXT) checkBindingType(issues, node.content, null, node.id, "content", globals)
                if (node.kind in listOf(NodeKind.PROGRESS, NodeKind.RING)) checkBindingType(issues, node.style.progress, GlobalType.NUMBER, node.id, "progress", globals)
                if (node.style.artwork.curvedText && node.kind != NodeKind.TEXT) issues += StudioIssue(20, "Curved text applies to text layers", node.id, null, null)
                if (node.kind == NodeKind.PATH) {
                    // A blank path still goes on to validateSvgPath, so it can add a second issue.
                    if (node.path.isBlank()) issues += StudioIssue(24, "Add path data", node.id, "path", null)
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
                if (node.tap.kind == TapKind.TASKER && !document.taskerEnabled) issues += StudioIssue(24, "Enable Tasker access in project settings", node.id, "touch", null)
                if (node.tap.kind == TapKind.TASKER && node.tap.target.isBlank()) issues += StudioIssue(24, "Choose a Tasker task", node.id, "touch", null)
                // State variables are looked up under "state." plus the tap target.
                val state = globals["state.${node.tap.target}"] as GlobalType?
                if (node.tap.kind in listOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE) && state == null) issues += StudioIssue(24, "Choose a state variable first", node.id, "touch", null)
                // With no state variable at all, this check fails as well, so a missing toggle
                // state yields two issues.
                if (node.tap.kind == TapKind.TOGGLE && state != GlobalType.TOGGLE) issues += StudioIssue(24, "Toggle needs a toggle state", node.id, "touch", null)
                if (node.tap.kind == TapKind.INCREMENT && state != GlobalType.NUMBER) issues += StudioIssue(24, "Increment needs a number state", node.id, "touch", null)
                if (node.tap.kind == TapKind.SET_STATE && state != null) {
                    runCatching { StudioEditorHelpers.parseLiteral(state, node.tap.value) }.exceptionOrNull()?.let { error ->
                        issues += StudioIssue(24, error.message.orEmpty(), node.id, "touch", null)
                    }
                }
            }
        }

        @JvmStatic
        fun validateComponentInputs(
            component: StudioComponent,
            globals: LinkedHashMap<String, Any>,
            issues: ArrayList<StudioIssue>,
            values: Map<String, StudioValue>,
            ownerId: String,
        ) {
            val checked = linkedSetOf<String>()
            val path = linkedSetOf<String>()
            component.inputs.forEach { input ->
                val value = values[input.key] ?: input.value
                // A cycle is reported against the owner, and the other checks for this input still
                // run.
                runCatching { checkInputDependencies(checked, path, values, component, input.key) }
                    .exceptionOrNull()?.let { error -> issues += StudioIssue(24, error.message.orEmpty(), ownerId, "component input", null) }
                checkExpression(issues, value.expression, input.type, ownerId, "component input", globals)
                checkBindingType(issues, value, input.type, ownerId, "component input", globals)
                // A literal is parsed only when the value has neither an expression nor a binding.
                if (value.expression.isBlank() && value.binding.isBlank()) {
                    runCatching { StudioEditorHelpers.parseLiteral(input.type, value.literal) }
                        .exceptionOrNull()?.let { error ->
                            issues += StudioIssue(24, error.message.orEmpty(), ownerId, "component input", null)
                        }
                }
            }
            // Values given for keys the component does not declare are reported one by one.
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
            // Each key is checked once per call; a repeat visit returns here instead of walking
            // its references again.
            if (key in checked) return
            // path holds the keys on the current chain of references, so failing to add one means
            // an input leads back to itself. The exception is reported by the caller as an issue.
            require(path.add(key)) { "Component input cycle at $key" }
            // Only keys that name a component input reach this point, so first always finds a
            // match.
            val value = values[key] ?: component.inputs.first { it.key == key }.value
            (ExpressionEngine.referencedKeys(value.expression) + value.binding)
                .filter { it.startsWith("inputs.") }
                .map { it.substringAfter('.') }
                .filter { name -> component.inputs.any { it.key == name } }
                .forEach { name -> checkInputDependencies(checked, path, values, component, name) }
            // The key leaves the chain before being marked checked. Another input may then refer
            // to it without that counting as a cycle.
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
            // The Android key store has to be loaded, with a null parameter, before keys can be
            // read from it.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val existing: Key? = keyStore.getKey("one4widgets-studio-sources", null)
            // If the alias holds something other than a secret key, a new key is generated under
            // the same alias.
            if (existing is SecretKey) return existing
            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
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

        @JvmStatic
        fun bindContext(context: Context, snapshot: DataSnapshot): DataSnapshot {
            // Failed measurements are cached as null, so they are not retried for the same style
            // and text.
            val cache = ConcurrentHashMap<Int, Measure?>()
            return snapshot.copy(measure = { style, text ->
                cache.getOrPut((style.hash * 31) xor text.hashCode()) {
                    runCatching { WidgetScene.measureText(context, style, text, 1000) }.getOrNull()
                }
            })
        }

        @JvmStatic
        fun moveNode(doc: WidgetDocument, id: String, x: Float? = null, y: Float? = null): WidgetDocument {
            if (x == null && y == null) return doc
            // Fill-width nodes are first given concrete bounds, so the move applies to real
            // coordinates.
            val geometry = fillNodeFromParent(doc, id)
            val target = geometry.nodes.find { node -> node.id == id } ?: return doc
            val next = target.bounds.copy(x = x ?: target.bounds.x, y = y ?: target.bounds.y)
            // If the bounds do not change, the original document is returned and the fill
            // conversion is dropped as well.
            return if (next == target.bounds) doc else geometry.replace(target.copy(bounds = next))
        }

        @JvmStatic
        fun applyTextStyles(doc: WidgetDocument): WidgetDocument {
            // Only text-scoped styles apply. A node whose id matches none of them keeps its own
            // style.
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
                // The parent's layout is freed even when the node turns out not to fill its width;
                // that freed document is still returned.
                val document = ROOT_FINDER.freeNodeLayout(doc, parentId)
                val target = document.nodes.find { it.id == id && it.layout.fillGroupWidth } ?: return document
                // The layout pass supplies the bounds the group would give the node, before
                // fillGroupWidth is cleared.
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
            // Example: width 50 at x 20 in a parent 300 wide gives -50..300. At x 400 it gives
            // -50..400, so the current position always stays in range.
            val lower = minOf(-size, position).coerceAtLeast(-10000.0f)
            val upper = maxOf(extent, position).coerceAtMost(10000.0f)
            return lower..upper
        }
    }
}
