/*
 * Compose content lambda that emits one text button, chosen by mode. Mode 0 emits a button wired
 * to handler 0 with the title style. Mode 1 emits a button wired to the inspector dismiss handler
 * with the body style. Any other mode emits a button wired to handler 7 whose enabled state
 * depends on the editor model and on the text held in stateHolder.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StudioActionsContent extends Lambda implements Function2 {
    public final int mode;
    public final StudioEditorViewModel editorState;
    /**
     * In the default mode this must hold a TextFieldValue, because invoke casts it to one to read
     * the text.
     */
    public final MutableState stateHolder;

    public StudioActionsContent(int i, MutableState mutableState, StudioEditorViewModel studioEditorViewModel) {
        super(2);
        this.mode = i;
        this.editorState = studioEditorViewModel;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed bits masked with 11 equal 2 and the composer is skipping,
                // nothing this lambda reads has changed, so the group is skipped instead of
                // rebuilt.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.textButton(new EditorActionHandler2(0, this.stateHolder, this.editorState), null, false, StudioStyles2.titleStyle, 510, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    StudioUiGlue.textButton(new ComponentInspectorDismiss(1, this.stateHolder, this.editorState), null, false, StudioStyles2.bodyStyle, 510, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    EditorActionHandler2 handler = new EditorActionHandler2(7, this.stateHolder, this.editorState);
                    // The loading check comes first, so the text is only trimmed and measured
                    // while the editor is idle.
                    boolean enabled = !this.editorState.isLoading();
                    if (enabled) {
                        // Enabled only for 1 to 120 characters after trimming.
                        int length = StringsKt.trim(((androidx.compose.ui.text.input.TextFieldValue) this.stateHolder.getValue()).getText()).toString().length();
                        // For example, "  hi  " trims to 2 characters and enables the button. An
                        // all-space value trims to 0 and a 121-character value fails the upper
                        // bound, so both disable it.
                        enabled = 1 <= length && length < 121;
                    }
                    StudioUiGlue.textButton(handler, null, enabled, StudioShapeLocals.localCornerShape, 506, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
