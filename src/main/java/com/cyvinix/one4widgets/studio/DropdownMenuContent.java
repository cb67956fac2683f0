/*
 * Content block for the studio's dropdown menu. Each item pairs a label lambda from StudioKeys3
 * with an action object that receives the project and the menu's expanded state, along with the
 * extra states that item needs. Four items are always emitted. A fifth is added only while the
 * project's widgetId is null. The actions hold references to the captured states, so they read and
 * write the same MutableState objects the caller owns.
 */
package com.cyvinix.one4widgets.studio;

import app.studio.compose.StudioActionLambda;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DropdownMenuContent extends Lambda implements Function3 {
    public final StudioProject viewModel;
    /**
     * Passed to every item's action, so each action can see or change whether the menu is open.
     */
    public final MutableState expandedState;
    /**
     * Used only by the first (import) item's action.
     */
    public final Function1 onDismiss;
    public final Context context;
    /**
     * Coroutine scope, handed only to the import action along with context.
     */
    public final kotlinx.coroutines.CoroutineScope options;
    /**
     * This field and hoverState go to the import action. Each of the later states goes to exactly
     * one other item.
     */
    public final MutableState selectedState;
    public final MutableState hoverState;
    public final MutableState pressedState;
    public final MutableState focusState;
    public final MutableState enabledState;
    public final MutableState errorState;
    public final MutableState lastState;

    public DropdownMenuContent(StudioProject studioProject, MutableState mutableState, Function1 function1, Context context, kotlinx.coroutines.CoroutineScope menuOptions, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        super(3);
        this.viewModel = studioProject;
        this.expandedState = mutableState;
        this.onDismiss = function1;
        this.context = context;
        this.options = menuOptions;
        this.selectedState = mutableState2;
        this.hoverState = mutableState3;
        this.pressedState = mutableState4;
        this.focusState = mutableState5;
        this.enabledState = mutableState6;
        this.errorState = mutableState7;
        this.lastState = mutableState8;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope DropdownMenu = (androidx.compose.foundation.layout.ColumnScope)obj;
        Composer composer = (Composer)obj2;
        int intValue = ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
        // Skips re-emitting the items when nothing changed and the composer is skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.internal.ComposableLambda settingKey6 = StudioKeys3.settingKey6;
            kotlinx.coroutines.CoroutineScope menuOptions = this.options;
            StudioProject studioProject = this.viewModel;
            MutableState mutableState = this.expandedState;
            MutableState mutableState2 = this.selectedState;
            MutableState mutableState3 = this.hoverState;
            Function1 function1 = this.onDismiss;
            Context context = this.context;
            // The import action needs the widest capture: context, coroutine scope, onDismiss and
            // two states.
            StudioUiGlue.menuItem(settingKey6, new StudioImportAction(studioProject, mutableState, function1, context, menuOptions, mutableState2, mutableState3), composer, 0);
            androidx.compose.runtime.internal.ComposableLambda settingKey7 = StudioKeys3.settingKey7;
            MutableState mutableState4 = this.pressedState;
            // DismissAndSelect is reused for three items. The trailing int (0, 1 or 2) picks its
            // behavior, and each use passes a different state.
            StudioUiGlue.menuItem(settingKey7, new DismissAndSelect(studioProject, mutableState, mutableState4, 0), composer, 0);
            androidx.compose.runtime.internal.ComposableLambda settingKey8 = StudioKeys3.settingKey8;
            StudioUiGlue.menuItem(settingKey8, new DismissAndSelect(studioProject, mutableState, this.focusState, 1), composer, 0);
            androidx.compose.runtime.internal.ComposableLambda settingKey9 = StudioKeys3.settingKey9;
            MutableState mutableState6 = this.enabledState;
            MutableState mutableState7 = this.errorState;
            // This item takes two states, enabledState and errorState, plus the mode value 12.
            StudioUiGlue.menuItem(settingKey9, new StudioActionLambda(studioProject, mutableState, mutableState6, mutableState7, 12), composer, 0);
            // The last item is offered only while the project is not bound to a widget.
            if (studioProject.widgetId == null) {
                androidx.compose.runtime.internal.ComposableLambda settingKey10 = StudioKeys3.settingKey10;
                StudioUiGlue.menuItem(settingKey10, new DismissAndSelect(studioProject, mutableState, this.lastState, 2), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
