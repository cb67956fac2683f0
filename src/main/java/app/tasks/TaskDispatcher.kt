package app.tasks

import app.compose.bridge.ActionModeTextToolbar
import com.cyvinix.one4widgets.CategoryActivity

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument task whose behaviour is selected by [number] and which acts on [param].
 */
class TaskDispatcher(val number: Int, val param: Any) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch casts param to the type it expects, so a mismatched number and param fails with
     * ClassCastException. Numbers outside 0 to 28 fall through to the last branch.
     */
    override fun invoke(): Any? {
        when (number) {
            12 -> {
                (param as ActionModeTextToolbar).actionMode = null
                return Unit
            }
            else -> {
                (param as CategoryActivity).finish()
                return Unit
            }
        }
    }
}
