/*
 * Drives a floating text-selection toolbar for a host view through a platform action mode.
 * showMenu loads the rectangle and actions into one shared callback, then starts a floating mode
 * or, if one is already running, invalidates it. hide finishes the mode and clears it, so the next
 * showMenu starts a new one.
 */
package app.compose.bridge;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarHelperMethods;
import androidx.compose.ui.platform.TextToolbarStatus;
import androidx.compose.ui.platform.actionmodecallback.FloatingTextActionModeCallback;
import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

import app.tasks.TaskDispatcher;

import kotlin.jvm.functions.Function0;

public final class ActionModeTextToolbar implements TextToolbar {
    public ActionMode actionMode;
    public final TextActionModeCallback callbacks;
    public final View host;
    // 2 until an action mode has been started, then 1
    public int status;

    public ActionModeTextToolbar(View viewHost) {
        this.host = viewHost;
        // The callback starts with a zero rectangle and no actions; showMenu fills them in before
        // any mode starts.
        this.callbacks = new TextActionModeCallback((Function0) new TaskDispatcher(12, this), Rect.Companion.getZero(), null, null, null, null);
        this.status = 2;
    }

    @Override // androidx.compose.ui.platform.TextToolbar
    public final void showMenu(Rect rect, Function0 onActionModeDestroy, Function0 onCopyRequested, Function0 handle, Function0 callback) {
        TextActionModeCallback kVar = this.callbacks;
        kVar.setRect(rect);
        // Actions are wired by argument position: the second argument becomes copy, the fourth
        // cut, the third paste and the fifth select-all.
        kVar.setOnCopyRequested(onActionModeDestroy);
        kVar.setOnCutRequested(handle);
        kVar.setOnPasteRequested(onCopyRequested);
        kVar.setOnSelectAllRequested(callback);
        ActionMode actionMode = this.actionMode;
        if (actionMode == null) {
            this.status = 1;
            TextToolbarHelperMethods alarmSchedulerImpl = TextToolbarHelperMethods.INSTANCE;
            FloatingTextActionModeCallback callback2 = new FloatingTextActionModeCallback(kVar);
            // Mode type 1 is ActionMode.TYPE_FLOATING, so the menu floats by the rectangle set
            // above.
            this.actionMode = alarmSchedulerImpl.startActionMode(this.host, callback2, 1);
            return;
        }
        // A running mode is invalidated so it re-reads the new rectangle and actions.
        actionMode.invalidate();
    }

    @Override // androidx.compose.ui.platform.TextToolbar
    public final void hide() {
        // Ends the running action mode, if any; the status goes back to hidden.
        this.status = 2;
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        this.actionMode = null;
    }

    @Override // androidx.compose.ui.platform.TextToolbar
    public final TextToolbarStatus getStatus() {
        // Only 1 means Shown; 2 or any other value reads as Hidden.
        return this.status == 1 ? TextToolbarStatus.Shown : TextToolbarStatus.Hidden;
    }
}
