/*
 * A click callback over two shared states, with behavior chosen by mode. Mode 0 adds the node's id
 * to a list-valued state or removes it. A locked node that is not already selected toggles in the
 * second list instead of the first. Any other mode uses the first state as a flag, clearing it
 * through StudioLazyListBuilder, and stores the node object itself into the second state.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectionToggle extends Lambda implements Function0 {
    public final int mode;
    public final StudioNode node;
    public final MutableState selectedIds;
    public final MutableState pendingSelection;

    public SelectionToggle(StudioNode node, MutableState selectedIds, MutableState pendingSelection, int i) {
        super(0);
        this.mode = i;
        this.node = node;
        this.selectedIds = selectedIds;
        this.pendingSelection = pendingSelection;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                StudioNode studioNode = this.node;
                // A locked node that is not already selected is toggled in the pending list instead.
                if (!studioNode.getLocked() || ((List) this.selectedIds.getValue()).contains(studioNode.getId())) {
                    MutableState mutableState = this.selectedIds;
                    // The toggle builds a new list with minus or plus and assigns it, so the state
                    // sees a changed value. minus drops the first matching id, and plus appends
                    // the id at the end.
                    mutableState.setValue(((List) mutableState.getValue()).contains(studioNode.getId()) ? CollectionsKt.minus((List) mutableState.getValue(), studioNode.getId()) : CollectionsKt.plus((List) mutableState.getValue(), studioNode.getId()));
                } else {
                    MutableState mutableState2 = this.pendingSelection;
                    mutableState2.setValue(((List) mutableState2.getValue()).contains(studioNode.getId()) ? CollectionsKt.minus((List) mutableState2.getValue(), studioNode.getId()) : CollectionsKt.plus((List) mutableState2.getValue(), studioNode.getId()));
                }
                return Unit.INSTANCE;
            default:
                // In this mode the selectedIds field holds a flag and pendingSelection receives a
                // node. The same fields pair with different kinds of state depending on mode.
                StudioLazyListBuilder.setFlag(this.selectedIds, false);
                this.pendingSelection.setValue(this.node);
                return Unit.INSTANCE;
        }
    }
}
