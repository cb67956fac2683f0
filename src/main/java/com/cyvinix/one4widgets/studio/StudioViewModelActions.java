/*
 * Small no-argument actions on one StudioEditorViewModel, chosen by variant. They reset the insert
 * index and zoom, set the insert or focused index, start an import job or cancel it, and clear the
 * highlighted node.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioViewModelActions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance runs.
    public final int variant;
    public final StudioEditorViewModel $viewModel;

    public StudioViewModelActions(StudioEditorViewModel studioEditorViewModel, int variant) {
        super(0);
        this.variant = variant;
        this.$viewModel = studioEditorViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Clearing the insert index and setting zoom back to 1 happen together.
                this.$viewModel.setInsertIndex(null);
                this.$viewModel.setZoom(1);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$viewModel.setInsertIndex(7);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$viewModel.setInsertIndex(0);
                return kotlin.Unit.INSTANCE;
            case 3:
                StudioEditorViewModel studioEditorViewModel = this.$viewModel;
                EditorActionHandler editorActionHandler = new EditorActionHandler(studioEditorViewModel, 10);
                // zoomHint is incremented and passed to ApplyImportJob as its generation, and
                // saving is switched on before the launch. Variant 4 increments zoomHint as well,
                // after which a running job's generation no longer matches the counter.
                int generation = studioEditorViewModel.zoomHint + 1;
                studioEditorViewModel.zoomHint = generation;
                studioEditorViewModel.setSaving(true);
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared. The EditorActionHandler built above is handed to it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(studioEditorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyImportJob(generation, studioEditorViewModel, editorActionHandler, null));
                return kotlin.Unit.INSTANCE;
            case 4:
                StudioEditorViewModel studioEditorViewModel2 = this.$viewModel;
                // This increments zoomHint, turns saving off and clears lastSavedDocument. It does
                // not cancel any launched job directly.
                studioEditorViewModel2.zoomHint++;
                studioEditorViewModel2.setSaving(false);
                studioEditorViewModel2.lastSavedDocument.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.$viewModel.setFocusedIndex(0);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Variant 6 and every variant outside 0 to 6 do the same thing: they clear
                // highlightedNodeId.
                this.$viewModel.highlightedNodeId.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.$viewModel.highlightedNodeId.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
