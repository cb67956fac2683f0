/*
 * Maps an edited value onto the selected collection as a one-argument callback. The index fixed at
 * construction picks the field, the value is cast to that field's type, and a copy with only that
 * field changed goes to setSelectedCollection. Every call copies from the collection captured at
 * construction, not from the model's current selection.
 */
package com.cyvinix.one4widgets.studio

// Each index selects which field of the collection (or its theme) the edited value replaces.
class ThemeChangeHandler(
    private val model: StudioViewModel,
    private val collection: StudioCollection,
    private  val index:Int
) :Function1<Any?,Any>{
    /**
     * A value of the wrong type, or null, makes the cast throw, so each caller must pass the type
     * its index expects.
     */
    override fun invoke(value: Any?): Any = when (index){
        // Colors may arrive as any Number and are widened with toLong; an Int 255, for example,
        // becomes 255L.
        0 -> {
            model.setSelectedCollection(
                collection.copy(
                    theme = collection.theme.copy(accent = (value as Number).toLong())
                )
            )
            Unit
        }

        1 -> {
            model.setSelectedCollection(
                collection.copy(
                    theme = collection.theme.copy(font = value as String)
                )
            )
            Unit
        }

        // Only the surface of the passed canvas is kept, and its other fields are ignored.
        2 -> {
            model.setSelectedCollection(
                collection.copy(
                    theme = collection.theme.copy(surface = (value as StudioCanvas).surface)
                )
            )
            Unit
        }

        // This list cast is unchecked, so the element types are not verified here.
        3 -> {
            model.setSelectedCollection(
                collection.copy(
                    theme = collection.theme.copy(effects = value as List<StudioEffect>)
                )
            )
            Unit
        }

        // Indexes 4 to 8 cap the text length at 120, 180, 40, 120 and 2000 characters. A longer
        // value is dropped, not truncated: a 121-character title leaves the title unchanged.
        4 -> {
            if ((value as String).length <= 120) {
                model.setSelectedCollection(collection.copy(title = value))
            }
            Unit
        }

        5 -> {
            // The length check runs before trim, so 175 letters plus 10 spaces are rejected even
            // though the trimmed text would fit.
            if ((value as String).length <= 180) {
                model.setSelectedCollection(collection.copy(author = value.trim()))
            }
            Unit
        }

        6 -> {
            if ((value as String).length <= 40) {
                model.setSelectedCollection(collection.copy(versionName = value))
            }
            Unit
        }

        7 -> {
            if ((value as String).length <= 120) {
                model.setSelectedCollection(collection.copy(packageName = value))
            }
            Unit
        }

        8 -> {
            if ((value as String).length <= 2000) {
                model.setSelectedCollection(collection.copy(description = value))
            }
            Unit
        }

        9 -> {
            model.setSelectedCollection(
                collection.copy(theme = collection.theme.copy(foreground = (value as Number).toLong()))
            )
            Unit
        }

        else -> {
            // Any index above 9 or below 0 sets the background color.
            model.setSelectedCollection(
                collection.copy(theme = collection.theme.copy(background = (value as Number).toLong()))
            )
            Unit
        }
    }
}
