package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.AppPalette
import app.navigation.AppTheme
import com.cyvinix.one4widgets.R

/** Style helpers of the studio editor; only the members that the built files call are written. */
object StudioStyleApplier {

    /**
     * The name [font] is shown under in [document]: the system font by its label, an imported
     * font (a ".font" asset) by the name stored with the document, any other family by its name
     * capitalised.
     */
    @JvmStatic
    fun displayName(document: WidgetDocument, context: Context, font: String): String = when {
        font == "system" -> context.getString(R.string.studio_system_font)
        font.endsWith(".font") -> document.fontNames[font] ?: context.getString(R.string.studio_imported_font)
        else -> font.replaceFirstChar { it.uppercase() }
    }

    /**
     * A small pill label over a card (the templates' "PRO"): in the accent colours when [accent],
     * else in the raised card's.
     */
    @JvmStatic
    @Composable
    fun badge(text: String, modifier: Modifier? = null, accent: Boolean) {
        val palette = AppTheme.localPalette.current as AppPalette
        Text(
            text,
            (modifier ?: Modifier).padding(6.dp)
                .background(Color((if (accent) palette.accent else palette.cardRaised).toULong()), RoundedCornerShape(50))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color((if (accent) palette.onAccent else palette.textSecondary).toULong()),
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** The selected layer's text style ([styleSection]) and colour over [snapshot]; nothing without a selection. */
    @Composable
    @JvmStatic
    fun StylePanel(document: WidgetDocument, model: StudioEditorViewModel, snapshot: DataSnapshot, callback: StudioEditorCallback) {
        val node = document.nodes.firstOrNull { it.id == model.primarySelection } ?: return
        styleSection(document, node, model)
        StudioEditorHelpers.showColorPanel(document, node, model, snapshot)
    }

    /** [node]'s text style: size, bold, italic and underline. */
    @Composable
    @JvmStatic
    fun styleSection(document: WidgetDocument, node: StudioNode, model: StudioEditorViewModel) {
        val style = node.style
        StudioPanels.NodeSlider(R.string.studio_font_size, style.fontSize, 6f..160f) { model.updateNode(node.copy(style = style.copy(fontSize = it))) }
        StudioPanels.NodeSwitch(R.string.studio_bold, style.bold) { model.updateNode(node.copy(style = style.copy(bold = it))) }
        StudioPanels.NodeSwitch(R.string.studio_italic, style.italic) { model.updateNode(node.copy(style = style.copy(italic = it))) }
        StudioPanels.NodeSwitch(R.string.studio_underline, style.underline) { model.updateNode(node.copy(style = style.copy(underline = it))) }
    }

    /** [node]'s effects, each switched on or off by its kind's name. */
    @Composable
    @JvmStatic
    fun effectsSection(document: WidgetDocument, node: StudioNode, model: StudioEditorViewModel) {
        val effects = node.style.effects
        Text(stringResource(R.string.studio_effects))
        effects.forEach { effect ->
            StudioPanels.NodeSwitch(ArtworkChangeApplier.getEffectLabelRes(effect.kind), effect.enabled) { on ->
                model.updateNode(node.copy(style = node.style.copy(effects = effects.map { if (it.id == effect.id) it.copy(enabled = on) else it })))
            }
        }
    }
}
