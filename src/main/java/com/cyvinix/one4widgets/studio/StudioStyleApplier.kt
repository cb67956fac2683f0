package com.cyvinix.one4widgets.studio

import android.content.Context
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
}
