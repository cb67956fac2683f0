/*
 * Renders one row of a lazy grid of widget templates. items holds the rows of StudioBlock, each
 * lazy-list index picks one row, and that row is laid out as up to `columns` equal-width cards.
 * Each card shows a preview document built from the block's key, locale and extras, a title and
 * possibly a subtitle picked by the current filter. Tapping a card starts DuplicateWidgetJob
 * unless the model is busy. invoke adapts the lazy list's item signature to the composable
 * drawItems.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.LinkedHashMap
import app.navigation.AppPalette as One4Palette

class PageListContent(
    private val items: ArrayList<List<StudioBlock>>,
    private val columns: Int,
    private val names: LinkedHashMap<String, String>,
    private val locale: String,
    private val extras: LinkedHashMap<String, String>,
    private val colors: One4Palette,
    private val model: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val callbacks: StudioEditorCallback,
    private val context: Context,
    private val filter: MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /** The lazy list's item content: StudioLazyContent hands this to items() as a composable lambda. */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The composable lambda is cast to (Composer, Int) -> Unit so invoke can run it with the
        // composer the lazy list handed in, passing 1 as the changed flags.
        val body: @Composable () -> Unit = { drawItems(scope, index) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    fun drawItems(scope: LazyItemScope, index: Int) {
        val row = items[index]
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            for (block in row) {
                // getValue throws when a block's key has no entry in names, so every key in items
                // needs a name.
                val name = names.getValue(block.key)
                // The preview document is rebuilt only when the key, name, locale or extras
                // change, not on every recomposition of the card.
                val preview = remember(block.key, name, locale, extras) {
                    WidgetImporter.buildDocument(block.key, locale, extras).copy(title = name)
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .let { StudioControls.clipCard(it, colors.card) }
                        .clickable(
                            enabled = !model.isBusy(),
                            onClick = { DuplicateWidgetJob(document, context, model, block, name, locale, extras, callbacks) },
                        )
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    WidgetDocumentPreview(
                        preview,
                        Modifier.fillMaxWidth().height((if (columns == 1) 128 else 80).dp),
                    )
                    // Outside the "all" filter the subtitle is shown in place of the title.
                    val subtitleRes = block.variant
                    var titleRes = block.label
                    if (filter.value != "all" && subtitleRes != null) {
                        titleRes = subtitleRes
                    }
                    StudioControls.captionText(stringResource(titleRes), Modifier, false, 12, true, currentComposer, 0, 0)
                    // With filter "all" and a variant, the label is the title and the variant is
                    // drawn beneath it. With any other filter the variant replaces the label and
                    // no second caption appears. A block with no variant always shows only its
                    // label.
                    if (filter.value == "all" && subtitleRes != null) {
                        StudioControls.captionText(stringResource(subtitleRes), Modifier, true, 11, false, currentComposer, 0, 0)
                    }
                }
            }
            // Fill short rows so every cell keeps the same width.
            val padding = columns - row.size
            // For example, with 3 columns and a last row of 1 block, 2 spacers are added. If a row
            // held more blocks than columns, the count would be negative and repeat would add
            // nothing.
            repeat(padding) { Spacer(Modifier.weight(1f)) }
        }
    }
}
