package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.MutableState

/** State checks of the studio's import screen. */
object StudioImportScreen {
    /** True while an import runs; a second import is not started then. */
    fun isBusy(busy: MutableState<Boolean>): Boolean = busy.value
}
