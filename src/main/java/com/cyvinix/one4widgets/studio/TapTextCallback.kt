/*
 * Text callback that applies edited text to a copy of a StudioTap; input outside the kind's length
 * range is silently dropped.
 */
package com.cyvinix.one4widgets.studio

class TapTextCallback(
    private val apply: (StudioTap) -> Unit,
    private val value: StudioTap,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> if (it.length <= 2000) apply(value.copy(value = it))
            // Kind 1 requires 1 to 120 characters; other kinds besides 0 accept any target.
            1 -> if (it.length in 1..120) apply(value.copy(target = it))
            else -> apply(value.copy(target = it))
        }
    }
}
