/*
 * Draws one of three toolbar entries, chosen by the variant number, as a composable body taking a
 * scope, a composer and a change mask. Variants 0 and 1 draw full-width action buttons with
 * localized labels whose clicks go to EditorActionHandler built from the shared editor state. The
 * default variant draws a labelled switch bound to that state's layerArrowsVisible value. Each
 * branch skips drawing when the mask reports no change and the composer is skipping.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

public final class ToolbarSectionItems extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final int variant;

    public final StudioEditorViewModel editorState;

    public ToolbarSectionItems(StudioEditorViewModel editorState, int variant) {
        super(3);
        this.variant = variant;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 and 1 are matched exactly; every other variant draws the layer-arrows switch.
        switch (this.variant) {
            case 0:
                // The first argument is ignored; only the composer and the mask are used.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = ((java.lang.Number) obj3).intValue();
                // When the masked bits differ from 16, or the composer cannot skip, the button is
                // drawn again.
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    // The click handler is EditorActionHandler variant 3; the label is read from
                    // resources on each pass, so it follows the current locale.
                    StudioControls.actionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_my_blocks, composer, 0), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), false, false, new EditorActionHandler(this.editorState, 3), composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int changed2 = ((java.lang.Number) obj3).intValue();
                if ((changed2 & 81) != 16 || !composer2.getSkipping()) {
                    // Same layout as the button above, with a different label and handler variant
                    // 6.
                    StudioControls.actionButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_app_icon, composer2, 0), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), false, false, new EditorActionHandler(this.editorState, 6), composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int changed3 = ((java.lang.Number) obj3).intValue();
                if ((changed3 & 81) != 16 || !composer3.getSkipping()) {
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_arrows, composer3, 0);
                    StudioEditorViewModel state = this.editorState;
                    // The switch shows layerArrowsVisible's current value, and changes go through
                    // StudioStateSetter variant 14 on the same state object.
                    StudioControls.switchField(label, state.layerArrowsVisible.getValue(), new StudioStateSetter(state, 14), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
