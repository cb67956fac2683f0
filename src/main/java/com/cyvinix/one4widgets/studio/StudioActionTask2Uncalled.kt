package com.cyvinix.one4widgets.studio

// openEntry of StudioActionTask2.kt, which no file calls, moved verbatim: it runs WorkTask, in the
// listed EditorSaveJob.kt, whose BuildEntryDocumentJob (a project's document built with a string
// state) is in no file. Its entry is a StudioProject (addEntryToCollection files one in a
// collection through saveAndIncrement). Listed in build/excluded.txt, never built.

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyvinix.one4widgets.studio.FormulaUtils.runImport as launchLoading
import com.cyvinix.one4widgets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun openEntry(scope: CoroutineScope, dialogState: MutableState<Any?>, entryState: MutableState<String>, busy: MutableState<Boolean>, errorMessage: MutableState<String?>, context: Context, entry: StudioProject, onOpen: (WidgetDocument) -> Unit) {
    dialogState.value = null
    scope.launch {
        WorkTask(context, entry, entryState, onOpen, scope, busy, errorMessage)
    }
}

