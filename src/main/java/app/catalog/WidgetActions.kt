/*
 * Dispatches a zero-argument callback by an integer kind: each instance stores a target, a kind
 * and an argument, and invoke casts the two stored values to the types that kind expects and then
 * runs one action. Most kinds forward a value, sometimes read from or written to a MutableState,
 * to a Function1 target. Others build a canvas RemoteViews preview, re-render placed minute
 * widgets, open an editor or config activity, finish a broadcast result, or update a studio view
 * model. Kind 4 returns the built RemoteViews, kinds 2, 3, 7, 14 and 26 throw, and every other
 * kind returns Unit.
 */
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

import android.util.Log
import com.cyvinix.one4widgets.studio.ColorSourceSetter
import com.cyvinix.one4widgets.studio.ContentAnchor
import com.cyvinix.one4widgets.studio.InstalledPack
import com.cyvinix.one4widgets.studio.RuleProperty
import com.cyvinix.one4widgets.studio.StudioColorSource
import com.cyvinix.one4widgets.studio.StudioDesignFilters
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioEffect
import com.cyvinix.one4widgets.studio.StudioEffectKind
import com.cyvinix.one4widgets.studio.StudioEffectPreset
import com.cyvinix.one4widgets.studio.StudioNamedStyle
import com.cyvinix.one4widgets.studio.StudioPackFormat
import com.cyvinix.one4widgets.studio.StudioPreviewBackground
import com.cyvinix.one4widgets.studio.StudioPreviewTheme
import com.cyvinix.one4widgets.studio.StudioRuleAction
import com.cyvinix.one4widgets.studio.SurfaceKind
import widgetkit.FinishTracker
import app.widget3.MinuteTicker
import app.widget3.ReceiverFinisher
import kotlin.jvm.internal.Ref

// The callbacks kinds 9, 16 and 24 hand their value to.
private typealias ActionCallback = (String) -> Unit
/**
 * Callback type that kind 9 casts its target to before handing it the SurfaceKind argument.
 */
private typealias SurfaceKindCallback = (SurfaceKind) -> Unit
/**
 * Callback type for kind 24, which receives the StudioPackFormat read out of a MutableState
 * argument.
 */
private typealias PackFormatCallback = (StudioPackFormat) -> Unit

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
     * Kind 22 keeps the state as the argument, so invoke reads its current String when called, not
     * when constructed.
     */
    constructor(state: MutableState<*>, target: Function1<String, Unit>) : this(target, 22, state)

    /**
     * Kind 10, where a null id makes invoke do nothing.
     */
    constructor(argument: Long?, target: Function1<Long, Unit>) : this(target, 10, argument)

    /**
     * Kind 15, where invoke turns the preset into a single StudioEffect.
     */
    constructor(target: Function1<List<StudioEffect>, Unit>, preset: StudioEffectPreset) : this(target, 15, preset)

    /**
     * Kind 28, where invoke appends an opacity rule to the list before passing it on.
     */
    constructor(target: Function1<List<StudioRuleAction>, Unit>, list: List<*>) : this(target, 28, list)


    /**
     * No branch checks types before casting, so a kind paired with the wrong target or argument
     * fails with ClassCastException only when invoke runs.
     */
    override fun invoke(): Any? {
        when (actionId) {
            // Kind 0 forwards the argument unchanged; kind 21 does exactly the same.
            0 -> {
                (target as Function1<Any?, Unit>).invoke(argument)
                return Unit
            }
            1 -> {
                // Kind 1 copies the selection event's key into the state argument.
                val text: String = (target as SelectionEvent).key
                (argument as MutableState<Any?>).value = text
                return Unit
            }
            4 -> {
                // Kind 4 expects a Context target and a Class argument; the class's simple name is
                // the lookup key for the drawn specs.
                val simpleName: String = (argument as Class<*>).simpleName
                val context = target as Context
                val specs = CanvasPreviewSupport.specsFor(simpleName)
                if (specs == null) {
                    // A missing specs entry throws before any storage loading or layout work
                    // happens.
                    throw IllegalStateException(simpleName.plus(" has no DrawnSpecs entry"))
                }

                StorageFormat.ensureLoaded(context)
                // The same id given here is passed to the render call below, so setup and
                // rendering refer to one widget.
                WidgetTheme.setCurrentWidget(2147483640)
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_canvas)
                val showSeconds: Boolean = specs.showSeconds
                val compact: Boolean = specs.compact
                // With neither flag set the theme background applies; either flag switches to the
                // clear drawable, clears the root tint on Android 12 (S) and later, and only
                // compact adds the blurred background.
                if (!showSeconds && !compact) WidgetTheme.applyBackground(context, remoteViews) else {
                    remoteViews.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_background_clear)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        RemoteViewsLayouts.clearWidgetRootTint(remoteViews)
                    }

                    if (compact) {
                        CanvasPreviewSupport.applyBlurredBackground(context, remoteViews)
                    }
                }

                // The rendered bitmap fills the canvas image, and the view itself is returned,
                // unlike every other kind.
                remoteViews.setImageViewBitmap(R.id.canvas_image, CanvasWidgets.`renderBitmap$default`(context, null, 2147483640, specs.name, specs.layoutRes, specs.face, null, null, 384))
                return remoteViews
            }
            5 -> {
                val context = target as Context
                // Kind 5 expects a Context target and a BooleanRef argument.
                val registrations = MinuteTicker.widgetDescriptorList
                for (registration in registrations) {
                    if (MinuteTicker.isWidgetPlaced(context, registration.providerClass, false)) {
                        (argument as Ref.BooleanRef).element = true
                        // Only placed widgets whose info state holds true are rendered; a failing
                        // render is logged and the loop goes on with the next registration.
                        if (registration.info.value as Boolean) {
                            try {
                                registration.render.invoke(context)
                            } catch (e: Exception) {
                                Log.w("MinuteTicker", "Render failed for ".plus(registration.providerClass.simpleName), e)
                            }
                        }
                    }
                }

                return Unit
            }
            6 -> {
                val row = target as WidgetRow
                // Kind 6 sends bookmark rows to the bookmark editor and all other rows to the
                // config screen; a null widgetId selects the pin extras, a present one the
                // reconfigure extras.
                val bookmarkWidget: Boolean = row.kind == BookmarkWidget::class.java
                val widgetId: Int? = row.widgetId
                val context = argument as Context
                val intent: Intent
                if (bookmarkWidget) {
                    intent = Intent(context, BookmarkEditorActivity::class.java)
                    if (widgetId == null) intent.putExtra("pin_after_save", true)
                } else {
                    intent = Intent(context, WidgetConfigActivity::class.java)
                    if (widgetId != null) {
                        intent.putExtra("appWidgetId", widgetId)
                        intent.putExtra("reconfigure", true)
                    } else {
                        intent.putExtra("prePinProvider", row.kind.name)
                    }
                }

                // The new-task flag is required when the context used to start the activity is not
                // an Activity.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return Unit
            }
            8 -> {
                // Kind 8 accepts null for both values; each is skipped when absent.
                val finisher = target as ReceiverFinisher?
                finisher?.finish()

                val tracker = argument as FinishTracker?
                if (tracker != null && tracker.pendingCount.decrementAndGet() == 0) {
                    tracker.finished.countDown()
                    val result = tracker.pendingResult
                    if (result != null) result.finish()
                }

                return Unit
            }
            9 -> {
                (target as SurfaceKindCallback).invoke(argument as SurfaceKind)
                return Unit
            }
            10 -> {
                val folderId = argument as Long?
                if (folderId != null) {
                    (target as Function1<Long, Unit>).invoke(folderId)
                }

                return Unit
            }
            11 -> {
                (target as ColorSourceSetter).invoke(argument as StudioColorSource)
                return Unit
            }
            12 -> {
                // Any Number in the state is accepted, so an Int 3 reaches the target as 3.0f.
                val width: Float = ((argument as MutableState<Any?>).value as Number).toFloat()
                (target as Function1<Float, Unit>).invoke(width)
                return Unit
            }
            13 -> {
                (target as Function1<StudioDesignFilters.Content, Unit>).invoke(argument as StudioDesignFilters.Content)
                return Unit
            }
            15 -> {
                val preset = argument as StudioEffectPreset
                // WARM and COOL are tints of equal strength that differ only in color; VIVID and
                // MONO set only saturation and contrast, with MONO removing saturation entirely;
                // both soft presets use radius 10, and only the shadow is offset on y.
                val effect: StudioEffect = when (preset) {
                    StudioEffectPreset.WARM -> {
                        val kind: StudioEffectKind = StudioEffectKind.TINT
                        StudioEffect(kind = kind, strength = 0.18f, color = 4294944847L)
                    }
                    StudioEffectPreset.COOL -> {
                        val kind: StudioEffectKind = StudioEffectKind.TINT
                        StudioEffect(kind = kind, strength = 0.18f, color = 4284921343L)
                    }
                    StudioEffectPreset.VIVID -> {
                        StudioEffect(saturation = 1.35f, contrast = 1.12f)
                    }
                    StudioEffectPreset.MONO -> {
                        StudioEffect(saturation = 0.0f, contrast = 1.08f)
                    }
                    StudioEffectPreset.SOFT_GLOW -> {
                        val kind: StudioEffectKind = StudioEffectKind.GLOW
                        StudioEffect(kind = kind, strength = 0.5f, color = 4287150847L, radius = 10.0f)
                    }
                    StudioEffectPreset.SOFT_SHADOW -> {
                        val kind: StudioEffectKind = StudioEffectKind.SHADOW
                        StudioEffect(kind = kind, strength = 0.45f, color = 4278190080L, radius = 10.0f, y = 6.0f)
                    }
                }

                // The target always receives a list holding exactly one effect.
                val effects = listOf(effect)
                (target as Function1<Any?, Unit>).invoke(effects)
                return Unit
            }
            16 -> {
                // An id of "abc", for example, reaches the callback as "style:abc".
                val styleKey: String = "style:".plus((argument as StudioNamedStyle).id)
                (target as ActionCallback).invoke(styleKey)
                return Unit
            }
            17 -> {
                (argument as MutableState<Any?>).value = target as StudioTemplate
                return Unit
            }
            18 -> {
                (argument as MutableState<Any?>).value = target as InstalledPack
                return Unit
            }
            19 -> {
                val context = target as Context
                // The collection's id travels under "collection_id"; unlike kind 6, no new-task
                // flag is added.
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
                // Surrounding whitespace is dropped, so "  Name " is passed as "Name".
                val trimmed: String = ((argument as MutableState<Any?>).value as String).trim()
                (target as Function1<String, Unit>).invoke(trimmed)
                return Unit
            }
            23 -> {
                val viewModel = target as StudioEditorViewModel
                val background = argument as StudioPreviewBackground
                viewModel.previewBackground = background
                // WALLPAPER leaves previewTheme as it was; DARK selects the dark theme and every
                // other background the light one.
                if (background != StudioPreviewBackground.WALLPAPER) {
                    val theme: StudioPreviewTheme = if (background == StudioPreviewBackground.DARK) StudioPreviewTheme.DARK else StudioPreviewTheme.LIGHT
                    viewModel.previewTheme = theme
                }

                return Unit
            }
            24 -> {
                val format = (argument as MutableState<Any?>).value as StudioPackFormat
                (target as PackFormatCallback).invoke(format)
                return Unit
            }
            25 -> {
                (argument as MutableState<Any?>).value = false
                val studio = target as StudioViewModel
                studio.runOperation(StudioProjectCallbacks(studio, true, null), false)
                return Unit
            }
            27 -> {
                (target as Function1<ContentAnchor, Unit>).invoke(argument as ContentAnchor)
                return Unit
            }
            28 -> {
                val opacityRule = StudioRuleAction(RuleProperty.OPACITY, ".7")
                // Plus builds a new list, so the caller's list is unchanged: [a] becomes [a,
                // OPACITY ".7"].
                val actions = (argument as List<StudioRuleAction>) + opacityRule
                (target as Function1<List<StudioRuleAction>, Unit>).invoke(actions)
                return Unit
            }
            // Kinds built by no file of the app whose code can't compile (WidgetActionsUncalled, WidgetActionsLibraryCopies).
            2, 3, 7, 14, 26 -> throw IllegalArgumentException("WidgetActions kind $actionId is not built")
            else -> {
                // Reached by any kind not matched above; while the view model is loading the
                // argument lambda is skipped, not deferred.
                if (!(target as StudioEditorViewModel).isLoading()) {
                    (argument as () -> Any?).invoke()
                }
                return Unit
            }
        }
    }
}
