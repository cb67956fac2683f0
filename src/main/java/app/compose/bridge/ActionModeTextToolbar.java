package app.compose.bridge;

import android.view.ActionMode;

public final class ActionModeTextToolbar {
    public ActionMode actionMode;
    // 2 until an action mode has been started, then 1
    public int status;
}
