/*
 * A no-argument action for a name entry. If selected is true, it toggles the name in a list state
 * capped at 12 entries; otherwise it starts a widget import in the view model. The constructor
 * shown always sets variant 0, and the switch sends every variant value down the same branch.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;
import java.util.Set;

/**
 * No-argument action with two variants. Variant 0 works on a name list or imports a widget;
 * variant 1 forwards to the owner's handler (a library's, which no file builds: it stands in
 * StudioSelectionActionUncalled).
 */
public final class StudioSelectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which constructor's behaviour a() runs.
    public final int variant;
    public final Object target;
    public final String name;
    public final boolean selected;
    /**
     * Despite its name, this field holds the StudioEditorViewModel. target holds the widget name,
     * and state holds the list of names.
     */
    public final Object set;
    public final Object state;

    public StudioSelectionAction(boolean selected, String str, StudioEditorViewModel studioEditorViewModel, String widgetName, androidx.compose.runtime.MutableState mutableState) {
        super(0);
        this.variant = 0;
        this.selected = selected;
        this.name = str;
        this.set = studioEditorViewModel;
        this.target = widgetName;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            default:
                boolean isSelected = this.selected;
                String str = this.name;
                if (isSelected) {
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.state;
                    // A name already in the list is removed. An absent name is added only while
                    // the list has fewer than 12 entries. For example, with 12 entries a new name
                    // leaves the list unchanged.
                    if (((List) mutableState.getValue()).contains(str)) {
                        // Kotlin's minus and plus return new lists, so the state receives a new
                        // value instead of having its current list modified in place.
                        mutableState.setValue(kotlin.collections.CollectionsKt.minus((List) mutableState.getValue(), str));
                    } else if (((List) mutableState.getValue()).size() < 12) {
                        mutableState.setValue(kotlin.collections.CollectionsKt.plus((List) mutableState.getValue(), str));
                    }
                } else {
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.set;
                    studioEditorViewModel.getClass();
                    // In this branch, name is used as the package name and target as the widget
                    // name. A null for either one throws before any work starts.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "packageName");
                    String widgetName = (String) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetName, "name");
                    // While the model reports loading, the action does nothing, so no second
                    // import is launched during a running one.
                    if (!studioEditorViewModel.isLoading()) {
                        // The selected node id is read here, before launch, and passed to the
                        // coroutine. The import therefore uses the selection as it was when the
                        // action ran.
                        String selectedNodeId = studioEditorViewModel.getSelectedNodeId();
                        // The import runs in the view model's own scope, so its lifetime is tied
                        // to that view model.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(studioEditorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImportWidgetCoroutine(studioEditorViewModel, str, widgetName, selectedNodeId, null));
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
