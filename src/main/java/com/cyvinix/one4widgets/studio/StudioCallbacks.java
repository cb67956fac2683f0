/*
 * Editor callbacks that take one argument and update a shared MutableState and the
 * StudioEditorViewModel, branch chosen by type. One branch stores a selected pair and clears the
 * pending selection. Another renames the current document through a background task. Another
 * deletes a layer by id and records feedback about the deletion. The last stores a Boolean and
 * clears the node selection. The rename and delete branches do nothing while the view model is
 * loading.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioCallbacks extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    // Selects which callback this instance performs.
    public final int type;

    /**
     * Read by every branch.
     */
    public final StudioEditorViewModel viewModel;

    /**
     * Written by branches 0, 2 and the default branch; branch 1 only passes it to the reset action
     * it gives the rename task.
     */
    public final androidx.compose.runtime.MutableState state;

    public StudioCallbacks(int i2, androidx.compose.runtime.MutableState mutableState, StudioEditorViewModel studioEditorViewModel) {
        super(1);
        this.type = i2;
        this.viewModel = studioEditorViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The type given at construction picks the branch; any value above 3 runs the last one
        // (type 3, which no file constructs, is in StudioCallbacksUncalled).
        switch (this.type) {
            case 0: {
                kotlin.Pair pair = (kotlin.Pair) obj;
                // The pair is stored before pendingSelection is cleared.
                this.state.setValue(pair);
                this.viewModel.pendingSelection.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String title = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                // Wraps the same state in a reset action that is handed to the rename task.
                StudioStateResetAction resetAction = new StudioStateResetAction(7, this.state);
                StudioEditorViewModel viewModel = this.viewModel;
                WidgetDocument document = viewModel.getCurrentDocument();
                // Skips the rename when there is no current document or a load is already running.
                // Loading is set before the launch, so a second call made while the task runs is
                // ignored.
                if (document != null && !viewModel.getIsLoading()) {
                    viewModel.setIsLoading(true);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameDocumentTask(resetAction, viewModel, document, title, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String id = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                StudioEditorViewModel viewModel = this.viewModel;
                WidgetDocument document = viewModel.getDocument();
                // Linear search of the document's nodes for the first one whose id matches; it
                // stays null if the document or its nodes are null.
                StudioNode studioNode = null;
                if (document != null) {
                    Iterable<StudioNode> nodes = document.getNodes();
                    if (nodes != null) {
                        for (StudioNode candidate : nodes) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getId(), id)) {
                                studioNode = candidate;
                                break;
                            }
                        }
                    }
                }
                // Only an existing node in a loaded document is deleted, and only when no load is
                // running.
                if (document != null && studioNode != null && !viewModel.getIsLoading()) {
                    WidgetDocument documentDelete = document.delete(id);
                    viewModel.applyEdit(documentDelete);
                    // Feedback is recorded only if applyEdit actually made the new document
                    // current; otherwise state is left unchanged.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.getDocument(), documentDelete)) {
                        String name = studioNode.getName();
                        // Counted on the document before the delete. More than one entry counts as
                        // having descendants, so a size of 1 gives false and a size of 3 gives
                        // true.
                        boolean hasDescendants = document.descendants(id).size() > 1;
                        DeletedLayerFeedback layerFeedback = new DeletedLayerFeedback(documentDelete, name, hasDescendants);
                        this.state.setValue(layerFeedback);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The argument must be a non-null Boolean; booleanValue throws
                // NullPointerException on null before any state changes.
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                // Selection is replaced with an empty set after the flag is stored.
                this.viewModel.setSelectedNodeIds(kotlin.collections.EmptySet.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
