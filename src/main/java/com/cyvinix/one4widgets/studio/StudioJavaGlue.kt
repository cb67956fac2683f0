package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Compose members the studio's Java files call but cannot reach themselves (value-class results are
 * mangled and boxed), as app/navigation/ThemeValues.kt does for the theme.
 */
object StudioJavaGlue {
    /** The span of a grid item that fills its whole line: `GridItemSpan(maxLineSpan)`, boxed. */
    @JvmStatic
    fun fullLineSpan(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)

    /** [value] as a successful `Result`, boxed, as a suspend lambda that returns a Result hands it on. */
    @JvmStatic
    fun result(value: Any?): Any = Result.success(value)
}
