/*
 * Zero-argument editor action whose behaviour is chosen by $kind. Its one MutableState holds a
 * different type per kind: a pending WidgetDocument for 0, a Boolean for 1 to 6, and a
 * TextFieldValue for every other kind. Each branch updates that state and calls into
 * StudioEditorViewModel. The last branch renames the node being edited and applies the result as a
 * new document.
 */
package com.cyvinix.one4widgets.studio;

public final class EditorActionHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $addCodeError;
    public final StudioEditorViewModel $panel;
    public final int $kind;

    public EditorActionHandler2(int i, androidx.compose.runtime.MutableState mutableState, StudioEditorViewModel studioEditorViewModel) {
        super(0);
        this.$kind = i;
        this.$panel = studioEditorViewModel;
        this.$addCodeError = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.$addCodeError;
        StudioEditorViewModel studioEditorViewModel = this.$panel;
        switch (this.$kind) {
            case 0:
                WidgetDocument pendingDocument = (WidgetDocument) mutableState.getValue();
                // The state must hold a document here; a null value throws before any state is
                // changed.
                kotlin.jvm.internal.Intrinsics.checkNotNull(pendingDocument);
                // The pending slot and the view model's pending edit are both cleared before the
                // edit is applied, so the document is applied once, through the local reference.
                mutableState.setValue(null);
                studioEditorViewModel.setPendingEdit(null);
                studioEditorViewModel.applyEdit(pendingDocument);
                return unit;
            case 1:
                // Kinds 1 to 3 differ only in the insert index they pass: 5, 6 and 7.
                mutableState.setValue(Boolean.FALSE);
                studioEditorViewModel.setInsertIndex(5);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                studioEditorViewModel.setInsertIndex(6);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                studioEditorViewModel.setInsertIndex(7);
                return unit;
            case 4:
                // Kinds 4 and 5 both drop the pending edit and differ only in the flag they leave:
                // false for 4, true for 5.
                studioEditorViewModel.setPendingEdit(null);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                studioEditorViewModel.setPendingEdit(null);
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                // Kind 6 resets zoom to 1 and clears the insert index as well as the flag.
                studioEditorViewModel.setZoom(1);
                studioEditorViewModel.setInsertIndex(null);
                return unit;
            default:
                // In the default branch the state holds the text field, and its current text is
                // the new name.
                final String name = ((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getText();
                final WidgetDocument layoutDocument = studioEditorViewModel.getLayoutDocument();
                if (layoutDocument != null) {
                    final androidx.compose.runtime.MutableState editing = studioEditorViewModel.editing;
                    final String value = (String) editing.getValue();
                    // Nothing happens when there is no layout document, when editing holds no node
                    // id, or while the view model is loading.
                    if (value != null && !studioEditorViewModel.isLoading()) {
                        Object result;
                        try {
                            result = StudioKt.renameNode(layoutDocument, value, name);
                        } catch (Throwable e) {
                            result = kotlin.ResultKt.createFailure(e);
                        }
                        // Only a successful rename applies the document and clears editing; on
                        // failure editing keeps its id.
                        if (!(result instanceof kotlin.Result.Failure)) {
                            studioEditorViewModel.applyEdit((WidgetDocument) result);
                            editing.setValue(null);
                        }
                        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                        if (error != null) {
                            // The message is passed as is and may be null when the exception
                            // carries none.
                            studioEditorViewModel.setNodeErrorMessage(error.getMessage());
                        }
                    }
                }
                return unit;
        }
    }
}
