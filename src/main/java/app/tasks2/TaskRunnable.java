/*
 * Defers one small action, chosen by an integer kind, with target and payload carrying that kind's
 * inputs as plain Objects that run casts back. Kind 13 shows a long toast, and kind 14 delivers a
 * result to a callback held with a config activity.
 */
package app.tasks2;

import android.content.Context;
import android.widget.Toast;

import app.widget.action.WidgetActionLambda;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.studio.StudioJavaGlue;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;

import com.google.android.ump.FormError;
import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come as target, kind, payload; a kind given mismatched object types fails with
     * ClassCastException only once run executes.
     */
    public TaskRunnable(Object o1, int i1, Object o2) { this.kind = i1; this.target = o1; this.payload = o2; }
    @Override
    public void run() {
        // Only the app's own kinds are here; the library kinds are kept, not built, in
        // TaskRunnableLibraryCopies. Any other kind does nothing.
        switch (kind) {
            // Passes only the error's message to the handler, not the FormError itself.
            case 3: {
                Function1 g = (Function1) target;
                FormError l = (FormError) payload;
                g.invoke(l.getMessage());
                break;
            }

            case 13: {
                int widgetState = AdGuardControlWidget.state;
                Context context = (Context) this.target;
                // The payload is unboxed to an int, so makeText reads it as a string resource id
                // rather than as text.
                Toast.makeText(context, ((Integer) this.payload).intValue(), Toast.LENGTH_LONG).show();
                break;
            }

            case 14: {
                WidgetActionLambda action = (WidgetActionLambda) this.target;
                Object result = this.payload;
                ((WidgetConfigActivity) action.first).getWindow().getDecorView().removeCallbacks((Runnable) action.second);
                Object r2 = StudioJavaGlue.result(result);
                ((Function1) action.third).invoke(r2);
                break;
            }
        }
    }
}
