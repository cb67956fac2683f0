package app.catalog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.compose.runtime.MutableState

import com.cyvinix.one4widgets.BookmarkEditorActivity
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.WidgetConfigActivity
import com.cyvinix.one4widgets.studio.StudioCollection
import com.cyvinix.one4widgets.studio.StudioProjectActivity
import com.cyvinix.one4widgets.studio.StudioProjectCallbacks
import com.cyvinix.one4widgets.studio.StudioViewModel
import com.cyvinix.one4widgets.studio.StudioTemplate
import com.cyvinix.one4widgets.widgets.BookmarkWidget

import app.widget.render.CanvasWidgets
import app.widget.render.DrawnSpecs

import app.widget.ui.SelectionEvent

import app.widget.action.PaintFactory

import app.widget3.RemoteViewsLayouts
import widgetkit.StorageFormat
import app.widget3.WidgetRow
import app.widget3.WidgetTheme

import kotlin.jvm.internal.Lambda

/**
 * One callback object shared by many call sites; [actionId] selects what [invoke] does
 * with [target] and [argument].
 */
class WidgetActions(
    val target: Any?,
    val actionId: Int,
    val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each secondary constructor fixes the actionId that matches its argument types, e.g. a folder
     * id with a Long callback always selects branch 10.
     */
    constructor(state: MutableState<*>, target: Function1<String, Unit>) : this(target, 22, state)

    constructor(argument: Long?, target: Function1<Long, Unit>) : this(target, 10, argument)


    /**
     * Every branch casts target and argument to the types its actionId expects, so a mismatched
     * pair fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                (target as Function1<Any?, Unit>).invoke(argument)
                return Unit
            }
            1 -> {
                val text: String = (target as SelectionEvent).key
                (argument as MutableState<Any?>).value = text
                return Unit
            }
            4 -> {
                val simpleName: String = (argument as Class<*>).simpleName
                val context = target as Context
                // Widgets are matched by simple class name, so a renamed class without a matching
                // entry fails with the exception below.
                val specs = CanvasPreviewSupport.specsFor(simpleName)
                if (specs == null) {
                    throw IllegalStateException(simpleName.plus(" has no DrawnSpecs entry"))
                }

                // Storage is loaded before theme and render calls, which run after it.
                StorageFormat.ensureLoaded(context)
                WidgetTheme.setCurrentWidget(2147483640)
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_canvas)
                val showSeconds: Boolean = specs.showSeconds
                val compact: Boolean = specs.compact
                // The plain themed background is used only when neither showSeconds nor compact is
                // set; otherwise the root gets a clear background.
                if (!showSeconds && !compact) WidgetTheme.applyBackground(context, remoteViews) else {
                    remoteViews.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_background_clear)
                    // The extra style is applied only on API 31 and above.
                    if (Build.VERSION.SDK_INT >= 31) {
                        RemoteViewsLayouts.clearWidgetRootTint(remoteViews)
                    }

                    if (compact) {
                        CanvasPreviewSupport.applyBlurredBackground(context, remoteViews)
                    }
                }

                remoteViews.setImageViewBitmap(R.id.canvas_image, CanvasWidgets.`renderBitmap$default`(context, null, 2147483640, specs.name, specs.layoutRes, specs.face, null, null, 384))
                return remoteViews
            }
            6 -> {
                val row = target as WidgetRow
                val bookmarkWidget: Boolean = row.kind == BookmarkWidget::class.java
                val widgetId: Int? = row.widgetId
                val context = argument as Context
                val intent: Intent
                if (bookmarkWidget) {
                    intent = Intent(context, BookmarkEditorActivity::class.java)
                    // pin_after_save is sent only for a bookmark that has no widget id yet.
                    if (widgetId == null) intent.putExtra("pin_after_save", true)
                } else {
                    intent = Intent(context, WidgetConfigActivity::class.java)
                    // An existing widget is reopened for reconfiguration; otherwise the provider
                    // class name is sent so it can be pinned after setup.
                    if (widgetId != null) {
                        intent.putExtra("appWidgetId", widgetId)
                        intent.putExtra("reconfigure", true)
                    } else {
                        intent.putExtra("prePinProvider", row.kind.name)
                    }
                }

                // The added flag is set on every launch here, since the passed context need not be
                // an activity.
                context.startActivity(intent.addFlags(268435456))
                return Unit
            }
            10 -> {
                // A null folder id skips the callback entirely.
                val folderId = argument as Long?
                if (folderId != null) {
                    (target as Function1<Long, Unit>).invoke(folderId)
                }

                return Unit
            }
            17 -> {
                (argument as MutableState<Any?>).value = target as StudioTemplate
                return Unit
            }
            19 -> {
                val context = target as Context
                context.startActivity(Intent(context, StudioProjectActivity::class.java).putExtra("collection_id", (argument as StudioCollection).id))
                return Unit
            }
            20 -> {
                (argument as MutableState<Any?>).value = target as StudioCollection
                return Unit
            }
            21 -> {
                (target as Function1<Any?, Unit>).invoke(argument)
                return Unit
            }
            22 -> {
                val trimmed: String = ((argument as MutableState<Any?>).value as String).trim()
                (target as Function1<String, Unit>).invoke(trimmed)
                return Unit
            }
            25 -> {
                (argument as MutableState<Any?>).value = false
                val studio = target as StudioViewModel
                studio.runOperation(StudioProjectCallbacks(studio, true, null), false)
                return Unit
            }
        }
        // The other kinds are built by no file of the app (WidgetActionsUncalled, WidgetActionsLibraryCopies).
        throw IllegalArgumentException("WidgetActions kind $actionId is not built")
    }
}
