package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
}
