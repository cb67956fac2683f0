/*
 * Supplies composable slot content for a layer's action items. One class serves several slots: the
 * variant passed to the constructor picks which label or icon is drawn for the captured
 * StudioNode. Each invocation receives a Composer and an int of change flags, and it either skips
 * to the group end or emits content chosen from the node's kind, locked state or visible state.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

public final class LayerActionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Variants 0 and 3 give rename text, 1 and 4 give lock text, 2
     * gives hide/show text, 5 gives a lock icon, and any other value gives the rename caption.
     */
    public final int variant;
    public final StudioNode $node;

    /**
     * Both fields are final, so showing a different node or variant takes a new instance.
     */
    public LayerActionContent(StudioNode studioNode, int i9) {
        super(2);
        this.variant = i9;
        this.$node = studioNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i9 = this.variant;
        StudioNode studioNode = this.$node;
        // Cases 0 and 3 are identical, as are 1 and 4, so either number of a pair produces the
        // same content.
        switch (i9) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The skip path is taken only when flags & 11 equals exactly 2 and composer.getSkipping()
                // holds. Otherwise the label is emitted.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // GROUP nodes get the rename-group string, and every other NodeKind gets the
                    // rename-layer string.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The string follows getLocked(): studio_unlock_layer when it is true,
                    // studio_lock when it is false.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getLocked() ? R.string.studio_unlock_layer : R.string.studio_lock, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer2, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // A node whose getVisible() is true shows studio_hide; otherwise it shows
                    // studio_show.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getVisible() ? R.string.studio_hide : R.string.studio_show, composer3, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer3, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer4, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer4, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getLocked() ? R.string.studio_unlock_layer : R.string.studio_lock, composer5, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer5, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Unlike the text variants, this one draws an icon: the rounded Lock for a
                    // locked node and LockOpen otherwise.
                    StudioUiGlue.icon(studioNode.getLocked() ? androidx.compose.material.icons.rounded.LockKt.getLock(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.LockOpenKt.getLockOpen(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, 0L, 12, composer6, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // This branch is reached by any variant outside 0 through 5, negative values
                // included.
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Uses the same group-or-layer choice as variants 0 and 3, but renders it
                    // through StudioControls.captionText instead of plain text.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(studioNode.getKind() == NodeKind.GROUP ? R.string.studio_rename_group : R.string.studio_rename_layer, composer7, 0), null, false, 20, true, composer7, 27648, 6);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
