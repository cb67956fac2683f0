/*
 * Handles one edit value for one field of a StudioSource. The kind number picks whether the value
 * becomes the field's key, path, type or fallback. A copy of the field is then passed to
 * StudioPanels.replaceSourceField along with the source, index and callback. Input that fails its
 * check is dropped, so nothing is replaced.
 */
package com.cyvinix.one4widgets.studio

/** Applies key, cell, type or sample edits to a field of a source. */
internal class StudioSourceFieldUpdater(
    private val field: StudioSourceField,
    private val callback: (StudioSource) -> Unit,
    private val source: StudioSource,
    private val index: Int,
    private val kind: Int, // 0 key, 1 cell, 2 type, 3 sample
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is cast without a check in every branch, so a value of the wrong type throws
                // ClassCastException.
                val key = p1 as String
                // A key that SourceKeys.isValid rejects is ignored, and the field keeps its old
                // key.
                if (SourceKeys.isValid(key)) {
                    StudioPanels.replaceSourceField(
                        callback,
                        source,
                        index,
                        field.copy(key = key),
                    )
                }
            }
            1 -> {
                val cell = p1 as String
                // Up to 200 characters are accepted, so a 201-character string is dropped.
                if (cell.length <= 200) {
                    StudioPanels.replaceSourceField(
                        callback,
                        source,
                        index,
                        field.copy(path = cell),
                    )
                }
            }
            2 -> {
                // A type change also replaces the fallback with StudioPanels.sampleValue for the
                // new type, which discards any sample typed before.
                val type = p1 as GlobalType
                StudioPanels.replaceSourceField(
                    callback,
                    source,
                    index,
                    field.copy(type = type, fallback = StudioPanels.sampleValue(type)),
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2, including 3, lands here. Samples of up to 2000
                // characters are accepted.
                val sample = p1 as String
                if (sample.length <= 2000) {
                    StudioPanels.replaceSourceField(
                        callback,
                        source,
                        index,
                        field.copy(fallback = sample),
                    )
                }
            }
        }
    }
}
