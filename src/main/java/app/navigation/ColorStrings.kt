package app.navigation

import androidx.compose.ui.graphics.Color

/** Java cannot reach Color's value-class members (their names are mangled): this takes the packed value. */
object ColorStrings {
    @JvmStatic
    fun text(value: Long): String = Color(value.toULong()).toString()
}
