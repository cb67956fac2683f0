// Kinds/members of StateHolder that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). No file builds a StateHolder over a View (kind 0, the text input
// service holder whose lazy InputMethodManager is TaskDispatcher kind 18).
package app.state;

import android.view.View;

import app.tasks.TaskDispatcher;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

final class StateHolderUncalled {
    public int kind;
    public Object primary;
    public Object secondary;

    public StateHolder(final View primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TaskDispatcher(18, this));
    }
    
}
