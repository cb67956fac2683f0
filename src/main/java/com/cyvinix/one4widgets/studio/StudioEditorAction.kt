package com.cyvinix.one4widgets.studio

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Lambda

/**
 * No-argument actions of the studio editor, told apart by [kind]; the companion of
 * [StudioEditorCallback] (whose kinds 2-6 are the editor screen's one-argument requests).
 *
 * Built on the activity:
 * 0 places the design again (after the unlock sheet or paywall closes),
 * 1 the design is placed: reports success for the widget and closes,
 * 2 picks a pack archive to import ([StudioEditorCallback] kind 9),
 * 3 places the design on its widget ([StudioEditorActivity.syncPreview]),
 * 4 saves and closes ([StudioEditorActivity.beginExport]),
 * 5 the system back: asks the model to close (the discard dialog shows with unsaved changes),
 * 6 picks a picture for a new image layer ([StudioEditorCallback] kind 7),
 * 7 picks a picture replacing the selected layer's ([StudioEditorCallback] kind 1).
 *
 * Built on the view model (the block library's buttons): 4 the app-icon blocks and 5 my blocks,
 * each opening the insert mode of that number.
 */
class StudioEditorAction private constructor(
    private val activity: StudioEditorActivity?,
    private val model: StudioEditorViewModel?,
    private val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    constructor(activity: StudioEditorActivity, kind: Int) : this(activity, null, kind)

    constructor(model: StudioEditorViewModel, kind: Int) : this(null, model, kind)

    override fun invoke() {
        if (model != null) {
            model.insertIndex = kind
            return
        }
        val activity = activity ?: return
        when (kind) {
            0 -> StudioEditorActivity.syncPreview(activity)
            1 -> {
                val widgetId = activity.model.getLastLoadedIndex()
                val result = Intent()
                if (widgetId != null) result.putExtra("appWidgetId", widgetId)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            2 -> activity.zipPicker.invoke(arrayOf("application/zip", "application/octet-stream"))
            3 -> StudioEditorActivity.syncPreview(activity)
            4 -> StudioEditorActivity.beginExport(activity)
            5 -> activity.model.closeEditor(false)
            6 -> activity.imagePicker.invoke(arrayOf("image/*"))
            else -> activity.filePicker.invoke(arrayOf("image/*"))
        }
    }
}
