/*
 * Routes three kinds of activity result by kind. Kind 0 treats the result as a permission Boolean
 * and turns Tasker on in the current document, or shows a hint. Other kinds treat it as a Uri and
 * launch an export coroutine in the activity's lifecycle scope.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.launch

class ResultCallback<T>(
    private val activity: StudioEditorActivity,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                // Kind 0 must be registered with a Boolean result, or this cast throws.
                val granted = (result as Boolean)
                if (granted) {
                    val doc = activity.model.layoutDocument
                    // With no layout document loaded, a grant changes nothing.
                    if (doc != null) {
                        activity.model.applyEdit(doc.copy(taskerEnabled = true))
                    }
                } else {
                    activity.model.setNodeErrorMessage(activity.getString(R.string.studio_tasker_hint))
                }
            }
            1 -> {
                // A null Uri returns without launching anything.
                val uri = result as Uri? ?: return
                activity.lifecycleScope.launch(block = ExportDocumentTask(activity, uri))
            }
            else -> {
                val uri = result as Uri? ?: return
                activity.lifecycleScope.launch(block = EditorExportCoroutine(activity, uri))
            }
        }
    }
}
