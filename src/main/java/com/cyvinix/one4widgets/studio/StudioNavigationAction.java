/*
 * Click action that hides a visible state and then opens a screen. Action 0 opens the studio home
 * action screen with the save_setup extra set to true. Any other value opens the permission setup
 * screen.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.PermissionSetupActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioNavigationAction extends Lambda implements Function0 {
    public final int action;
    public final Context context;
    public final MutableState visibleState;

    public StudioNavigationAction(Context context, MutableState mutableState, int i) {
        super(0);
        this.action = i;
        this.context = context;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The toggle is cleared before the activity starts, so the dialog or menu is
                // already hidden when the user returns.
                StudioEditorHelpers.setToggleState(this.visibleState, false);
                Context context = this.context;
                // The Intent is built from the captured context, so that context must be able to
                // start activities.
                context.startActivity(new Intent(context, StudioHomeActionActivity.class).putExtra("save_setup", true));
                return Unit.INSTANCE;
            default:
                StudioEditorHelpers.setToggleState(this.visibleState, false);
                Context context2 = this.context;
                context2.startActivity(new Intent(context2, PermissionSetupActivity.class));
                return Unit.INSTANCE;
        }
    }
}
