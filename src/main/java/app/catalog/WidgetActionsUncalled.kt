// Kinds of WidgetActions that no file of the program constructs, moved verbatim; left out of the build (README):
// kind 14 (an import of a picked file into the current project through StudioImports.importUri, which no file holds
// and whose result its one call does not show) and kind 26 (a source field added through DocumentEditAction, which
// stays listed: its kinds write fields of another form of the model). The other kinds are back in WidgetActions.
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

    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        when (actionId) {
            14 -> {
                return StudioImports.importUri((target as StudioEditorViewModel).currentProject(), argument as Uri)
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
        }
    }
}
