/*
 * Builds a component from a group node and turns up to five selected settings into quick inputs.
 * It then saves the component to the cache off the main thread and commits the document with the
 * node pointing at the saved component. Failures go to the editor's node error message, and the
 * saving flag is cleared either way.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.saveComponent(
    context: Context,
    document: WidgetDocument,
    node: StudioNode,
    overrides: MutableMap<String, String>,
    selectedIds: MutableState<Set<String>>,
    editor: StudioEditorViewModel,
    saving: MutableState<Boolean>
) {
            runCatching {
                withContext(Dispatchers.IO) {
                    val cache = StudioCache.homeWidgetStore.getCache(context)
                    var component = StudioEditorHelpers.buildGroupComponent(document, node.id)
                    val selected = selectedIds.value
                    // Only rules whose setting is selected are kept, and at most the first five of
                    // them.
                    val rules = StudioEditorHelpers.collectRules(component).filter { selected.contains(it.settingId) }.take(5)
                    val quickKeys = mutableListOf<String>()
                    val keys = component.inputs.map { it.key }.toMutableSet()
                    rules.forEach { rule ->
                        var index = 1
                        // Picks the lowest free quickN. With quick1 and quick3 taken, the first
                        // rule gets quick2 and the next gets quick4, because each new key is added
                        // to keys.
                        while ("quick$index" in keys) index++
                        val key = "quick$index"
                        keys += key
                        quickKeys += key
                        // The label uses the setting's override if there is one, capped at 80
                        // characters.
                        val label = (overrides[rule.settingId] ?: rule.name).take(80)
                        // Each rule adds an input and rewires the matching child: colour and font
                        // size get expressions reading inputs.key, and other properties bind
                        // content while keeping the old literal.
                        component = component.copy(
                            inputs = component.inputs + StudioGlobal(
                                key = key,
                                name = label,
                                type = rule.type,
                                value = StudioValue(literal = rule.value)
                            ),
                            nodes = component.nodes.map { child ->
                                if (child.id == rule.nodeId) when (rule.property) {
                                    RuleProperty.COLOR -> child.copy(style = child.style.copy(colorSource = StudioColorSource.CUSTOM, colorExpression = "inputs.$key"))
                                    RuleProperty.FONT_SIZE -> child.copy(style = child.style.copy(fontSizeExpression = "inputs.$key"))
                                    else -> child.copy(content = StudioValue(binding = "inputs.$key", literal = child.content.literal))
                                } else child
                            }
                        )
                    }
                    // The quick keys, in rule order, replace any previous quickInputs list.
                    component = component.copy(quickInputs = quickKeys)
                    cache.saveComponent(component, document)
                }
            }.onSuccess { component ->
                val currentDoc = document
                // Drops any entry with the same id and version before appending the saved one, so
                // the list holds a single copy of it.
                val replacedComponents = currentDoc.components.filterNot { it.id == component.id && it.version == component.version } + component
                editor.commitDocument(currentDoc.copy(components = replacedComponents).replace(node.copy(component = StudioComponentRef(component.id, component.version))))
                editor.setNodeErrorMessage(context.getString(R.string.studio_saved))
            }.onFailure { editor.setNodeErrorMessage(it.message) }
            saving.value = false
        }
