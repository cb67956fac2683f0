// Kinds 2, 3, 7 of WidgetActions: copies of library internal code that the app's shrinker merged here (2: Compose
// runtime, the Recomposer recording writes of a changed-values ScatterSet in a CompositionImpl; 3: kotlinx.serialization
// JSON, the JsonNames deserialization-names map; 7: RevenueCat, its subscriber-attributes error message); the library
// builds its own, nothing in the app constructs them, and they can't compile against the library's public API.
// Kept verbatim, not built.
package app.catalog

import app.widget.action.PaintFactory

@Suppress("UNCHECKED_CAST")
private fun widgetActionsLibraryCopies(actionId: Int, target: Any?, argument: Any?): Any? {
        when (actionId) {
            2 -> {
                val set = target as s.E_2
                val elements = set.b
                val metadata: LongArray = set.a
                // Metadata words are scanned up to size - 2, so an array with fewer than two words
                // visits no group and returns at once.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots: Long = metadata[group]
                        // Each metadata byte below 0x80 marks an occupied slot of the group.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Only the last group counts 7 slots; e.g. with lastGroup 1, group 0
                            // gives 8 - (0 ushr 31) = 8 and group 1 gives 8 - (-1 ushr 31) = 7.
                            val slotCount: Int = 8 - ((group - lastGroup).inv() ushr 31)
                            var slot = 0
                            while (slot < slotCount) {
                                if ((slots and 0xFFL) < 128L) {
                                    // Slot s of group g holds element g * 8 + s.
                                    val element = elements[(group shl 3) + slot]
                                    (argument as W.t_2).w(element)
                                }
                                // Shifting by 8 brings the next slot's metadata byte into the low
                                // bits.
                                slots = slots shr 8
                                slot += 1
                            }

                            // A short count means the last group was just scanned, so iteration
                            // ends here.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (group == lastGroup) {
                            return Unit
                        }
                        group += 1
                    }
                }

                return Unit
            }
            3 -> {
                // Maps each suggested name to the index of the property that declared it;
                // LinkedHashMap keeps declaration order.
                val names: MutableMap<String, Int> = LinkedHashMap()
                val descriptor = target as S8.e_2
                W8.k.n(descriptor, argument as V8.b_2)
                var index = 0
                val count: Int = descriptor.e()
                while (index < count) {
                    val annotations = descriptor.j(index).filterIsInstance<V8.v_2>()
                    val annotation = i8.m_2.f1(annotations) as V8.v_2?
                    if (annotation != null) {
                        val suggested = annotation.names
                        if (suggested != null) {
                            for (name in suggested) {
                                if (names.containsKey(name)) {
                                    // Looks up which property already claimed this name, so the
                                    // error can name both properties.
                                    val takenBy: String = descriptor.f((i8.z_2.b0(name, names) as Number).toInt())
                                    throw Q8.f_2("The suggested name '" + name + "' for property " + descriptor.f(index) + " is already one of the names for property " + takenBy + " in " + descriptor)
                                }
                                names.put(name, index)
                            }
                        }
                    }
                    index++
                }

                // An empty map is returned in place of the builder when no property suggests
                // names.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            7 -> {
                val builder = StringBuilder().append((target as n7.B_2).a().joinToString("")).append(' ')
                return PaintFactory.appendFormatted(arrayOf<Any?>(argument as List<*>), 1, "There were some subscriber attributes errors: %s", builder)
            }
            else -> return Unit
        }
}
