// Kinds/members of WidgetActions that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kinds 5 (minute-ticker renders), 8 (receiver finish tracking), 9, 11-16, 18, 23, 24, 26-28 and the
// default kind (studio editor callbacks), and the secondary constructors that select kinds 15 and 28.
package app.catalog

import android.content.Context
import androidx.compose.runtime.MutableState
import android.net.Uri
import android.util.Log
import com.cyvinix.one4widgets.studio.ActionCallback
import com.cyvinix.one4widgets.studio.ColorSourceSetter
import com.cyvinix.one4widgets.studio.ContentAnchor
import com.cyvinix.one4widgets.studio.InstalledPack
import com.cyvinix.one4widgets.studio.PackFormatCallback
import com.cyvinix.one4widgets.studio.RuleProperty
import com.cyvinix.one4widgets.studio.SourceKeys
import com.cyvinix.one4widgets.studio.StudioColorSource
import com.cyvinix.one4widgets.studio.StudioDesignFilters
import com.cyvinix.one4widgets.studio.StudioEditorViewModel
import com.cyvinix.one4widgets.studio.StudioEffect
import com.cyvinix.one4widgets.studio.StudioEffectKind
import com.cyvinix.one4widgets.studio.StudioEffectPreset
import com.cyvinix.one4widgets.studio.StudioImports
import com.cyvinix.one4widgets.studio.StudioNamedStyle
import com.cyvinix.one4widgets.studio.StudioPackFormat
import com.cyvinix.one4widgets.studio.StudioPreviewBackground
import com.cyvinix.one4widgets.studio.StudioPreviewTheme
import com.cyvinix.one4widgets.studio.StudioRuleAction
import com.cyvinix.one4widgets.studio.StudioSource
import com.cyvinix.one4widgets.studio.StudioSourceField
import com.cyvinix.one4widgets.studio.SurfaceKind
import com.cyvinix.one4widgets.studio.SurfaceKindCallback
import com.cyvinix.one4widgets.studio.DocumentEditAction
import widgetkit.FinishTracker
import app.widget3.MinuteTicker
import app.widget3.ProviderRegistration
import app.widget3.ReceiverFinisher
import kotlin.jvm.internal.Ref
import com.cyvinix.one4widgets.studio.StudioProjectCallbacks
import com.cyvinix.one4widgets.studio.StudioViewModel

class WidgetActionsUncalled(
    val target: Any?,
    val actionId: Int,
    val argument: Any?,
) {

    constructor(target: Function1<List<StudioEffect>, Unit>, preset: StudioEffectPreset) : this(target, 15, preset)

    constructor(target: Function1<List<StudioRuleAction>, Unit>, list: List<*>) : this(target, 28, list)

    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        when (actionId) {
            5 -> {
                val context = target as Context
                val registrations = MinuteTicker.widgetDescriptorList
                for (registration in registrations) {
                    // The flag is set for any provider with live instances, even when its render
                    // is switched off below.
                    if (MinuteTicker.isWidgetPlaced(context, registration.providerClass, false)) {
                        (argument as Ref.BooleanRef).element = true
                        if (registration.info.value as Boolean) {
                            // A failing render is logged and the loop goes on, so one provider
                            // cannot stop the others from updating.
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
            8 -> {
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
            11 -> {
                (target as ColorSourceSetter).invoke(argument as StudioColorSource)
                return Unit
            }
            12 -> {
                val width: Float = ((argument as MutableState<Any?>).value as Number).toFloat()
                (target as Function1<Float, Unit>).invoke(width)
                return Unit
            }
            13 -> {
                (target as Function1<StudioDesignFilters.Content, Unit>).invoke(argument as StudioDesignFilters.Content)
                return Unit
            }
            14 -> {
                return StudioImports.importUri((target as StudioEditorViewModel).currentProject(), argument as Uri)
            }
            15 -> {
                val preset = argument as StudioEffectPreset
                // Every preset maps to one fixed effect, which is passed on as the new effect
                // list.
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

                val effects = listOf(effect)
                (target as Function1<Any?, Unit>).invoke(effects)
                return Unit
            }
            16 -> {
                // The "style:" prefix keeps named-style keys apart from other keys passed to the
                // same callback.
                val styleKey: String = "style:".plus((argument as StudioNamedStyle).id)
                (target as ActionCallback).invoke(styleKey)
                return Unit
            }
            18 -> {
                (argument as MutableState<Any?>).value = target as InstalledPack
                return Unit
            }
            23 -> {
                val viewModel = target as StudioEditorViewModel
                val background = argument as StudioPreviewBackground
                viewModel.previewBackground = background
                // Wallpaper keeps the current preview theme; only DARK gives a dark theme, every
                // other background gives LIGHT.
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
            26 -> {
                val source = argument as StudioSource
                val fields: List<StudioSourceField> = source.fields
                val keys = source.fields.map { it.key }
                // The new key is built from "value" and checked against every existing key, so the
                // added field never duplicates one.
                val newKey: String = SourceKeys.uniqueKey("value", keys)
                val newField = StudioSourceField(newKey)
                (target as DocumentEditAction).invoke(source.copy(fields = fields + newField))
                return Unit
            }
            27 -> {
                (target as Function1<ContentAnchor, Unit>).invoke(argument as ContentAnchor)
                return Unit
            }
            28 -> {
                // The opacity value is stored as the string ".7", not as a number.
                val opacityRule = StudioRuleAction(RuleProperty.OPACITY, ".7")
                // The rule is always appended, so repeated calls add more than one opacity rule.
                val actions = (argument as List<StudioRuleAction>) + opacityRule
                (target as Function1<List<StudioRuleAction>, Unit>).invoke(actions)
                return Unit
            }
            else -> {
                // The deferred action is dropped, not queued, while the editor is loading.
                if (!(target as StudioEditorViewModel).isLoading()) {
                    (argument as () -> Any?).invoke()
                }
                return Unit
            }
        }
    }
}
