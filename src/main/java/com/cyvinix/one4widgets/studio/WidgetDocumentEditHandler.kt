/*
 * Applies one kind of widget document edit as a one-argument callback, chosen by the index fixed
 * at construction. Opacity and background-protection changes go through applyEdit. The stock
 * symbol and currency codes are validated and go through updateDocument, and invalid text is
 * ignored without a message.
 */
package com.cyvinix.one4widgets.studio

import java.util.Locale
import java.util.regex.Pattern

class WidgetDocumentEditHandler(
    private val model: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val index:Int
) :Function1<Any?,Any>{
    override fun invoke(value: Any?): Any = when (index) {
        0 -> {
            // The value is read as a percentage, so 40 becomes a glass opacity of 0.4.
            model.applyEdit(
                document.copy(
                    home = document.home.copy(glassOpacity = (value as Number).toFloat() / 100f)
                )
            )
            Unit
        }

        1 -> {
            val raw = value as String
            val symbolText = raw.uppercase(Locale.ROOT)
            // Matching runs on the text after uppercasing with Locale.ROOT. So "brk.b" is stored
            // as "BRK.B", and a symbol must be 1 to 30 of letters, digits or . ^ = _ -.
            if (Pattern.compile("[A-Z0-9.^=_-]{1,30}").matcher(symbolText).matches()) {
                model.updateDocument(document.copy(stockSymbol = raw.uppercase(Locale.ROOT)))
            }
            Unit
        }

        2 -> {
            val raw = value as String
            val code = raw.uppercase(Locale.ROOT)
            // Exactly three ASCII letters are required after uppercasing, so "eur" stores "EUR"
            // while "EURO" or "E1R" is ignored; the quote code follows the same rule.
            if (Pattern.compile("[A-Z]{3}").matcher(code).matches()) {
                model.updateDocument(document.copy(currencyBase = raw.uppercase(Locale.ROOT)))
            }
            Unit
        }

        3 -> {
            val raw = value as String
            val code = raw.uppercase(Locale.ROOT)
            if (Pattern.compile("[A-Z]{3}").matcher(code).matches()) {
                model.updateDocument(document.copy(currencyQuote = raw.uppercase(Locale.ROOT)))
            }
            Unit
        }

        else -> {
            // Any index outside 0 to 3 sets protectBackgroundFromClear, and the value must be a
            // Boolean.
            model.applyEdit(
                document.copy(
                    canvas = document.canvas.copy(protectBackgroundFromClear = value as Boolean)
                )
            )
            Unit
        }
    }
}
