/*
 * Holds the suspended state of StudioEditorViewModel.syncDocument between resumptions: on resume
 * it stores the result, sets the sign bit on label and calls syncDocument again, passing itself.
 */
package com.cyvinix.one4widgets.studio;

public final class EditorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StudioEditorViewModel editor;
    public WidgetDocument document;
    public Object result;
    public int label;
    public final StudioEditorViewModel owner;

    public EditorContinuation(StudioEditorViewModel studioEditorViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = studioEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncDocument(this);
    }
}
