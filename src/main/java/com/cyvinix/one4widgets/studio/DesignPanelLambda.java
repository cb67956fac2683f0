package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * One Function2 class serves several panel bodies. The constructor sets kind, which picks the
 * branch of invoke that runs; kind 8 falls to the default branch. Kinds 0 to 7, which no file
 * builds, stand in DesignPanelLambdaUncalled.
 */
public final class DesignPanelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object subject;
    public final Object callback;
    public final Object name;
    public final Object extra;
    public final Object owner;

    /**
     * Each constructor spreads its arguments over the shared fields in a different order. invoke
     * casts those fields per kind, so moving a field here means moving it in the matching case
     * too.
     */
    public DesignPanelLambda(StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState nameState, androidx.compose.ui.platform.SoftwareKeyboardController controller, androidx.compose.runtime.MutableState ownerState, androidx.compose.runtime.MutableState extraState) {
        super(2);
        this.kind = 8;
        this.subject = viewModel;
        this.name = nameState;
        this.callback = controller;
        this.owner = ownerState;
        this.extra = extraState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which captured composable content is rendered
        switch (this.kind) {
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    // The panel uses a fixed 440 and 8 of spacing between children.
                    androidx.compose.ui.Modifier panelModifier = StudioUiGlue.heightIn(androidx.compose.ui.Modifier.Companion, 0.0F, 440, 1);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(8);
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(panelModifier, null, null, false, spacing, null, null, false, new app.studio.compose.StudioCallbackLambda((StudioEditorViewModel) this.subject, (androidx.compose.runtime.MutableState) this.name, (androidx.compose.ui.platform.SoftwareKeyboardController) this.callback, (androidx.compose.runtime.MutableState) this.owner, (androidx.compose.runtime.MutableState) this.extra, 6), composer5, 24582, 238);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
