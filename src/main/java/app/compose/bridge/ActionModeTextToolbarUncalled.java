package app.compose.bridge;

import android.view.ActionMode;
import app.geometry.SelectionRect;
import app.selection.ActionModeCallback;
import app.studio.compose.Handle;
import app.tasks.TaskDispatcher;
import app.toolbar.ComponentContainer;
import kotlin.jvm.functions.Function0;

/**
 * Kinds/members of ActionModeTextToolbar that no file of the program constructs or calls, moved verbatim; left out of
 * the build (README). Nothing constructs an ActionModeTextToolbar (a copy of Compose UI's AndroidTextToolbar: the real
 * one serves Compose text fields); app.tasks.TaskDispatcher kind 12, built only by the constructor here, clears its
 * actionMode.
 */
final class ActionModeTextToolbarUncalled {
    public final ComponentContainer callbacks;
    public final ViewHost host;

    public ActionModeTextToolbar(ViewHost viewHost) {
        this.host = viewHost;
        this.callbacks = new ComponentContainer(new TaskDispatcher(12, this));
        this.status = 2;
    }

    @Override // app.compose.bridge.SelectionToolbar
    public final void showActionMode(SelectionRect rect, Function0 onActionModeDestroy, Handle onCopyRequested, Handle handle, Function0 callback) {
        // Rectangle and callbacks are refreshed on every call, so a running action mode sees the
        // latest values when it is invalidated.
        ComponentContainer kVar = this.callbacks;
        kVar.rect = rect;
        kVar.onAction = onActionModeDestroy;
        kVar.endHandle = handle;
        kVar.startHandle = onCopyRequested;
        kVar.onDismiss = callback;
        ActionMode actionMode = this.actionMode;
        // Only the first call starts an action mode. Later calls invalidate the existing mode, so
        // it queries the callback again instead of stacking a second mode.
        if (actionMode == null) {
            this.status = 1;
            AlarmScheduler alarmSchedulerImpl = AlarmScheduler.INSTANCE;
            ActionModeCallback callback2 = new ActionModeCallback(kVar);
            this.actionMode = alarmSchedulerImpl.startActionMode(this.host, callback2, 1);
            return;
        }
        actionMode.invalidate();
    }
}
