package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.mutableStateOf

/** The content types a design shows, by the same tests as the gallery's content filter (FormulaUtils.matches). */
object DocumentContents {
    /** Each content type but ALL and MIX whose filter lets [document] through; StudioGridContent groups templates by them. */
    @JvmStatic
    fun detect(document: WidgetDocument): Set<StudioDesignFilters.Content> {
        val none = mutableStateOf<Any?>(null)
        return StudioDesignFilters.Content.entries.filter { it != StudioDesignFilters.Content.ALL && it != StudioDesignFilters.Content.MIX }
            .filter { FormulaUtils.matches(mutableStateOf(it), none, none, document) }.toSet()
    }
}
