package app.compose.bridge;

import android.view.ActionMode;

import app.geometry.SelectionRect;
import app.selection.ActionModeCallback;
import app.studio.compose.Handle;
import app.tasks.TaskDispatcher;
import app.toolbar.ComponentContainer;

import kotlin.jvm.functions.Function0;

public final class ActionModeTextToolbar implements SelectionToolbar {
    public ActionMode actionMode;
    public final ComponentContainer callbacks;
    public final ViewHost host;
    // 2 until an action mode has been started, then 1
    public int status;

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
