package app.dispatch;

import android.app.PendingIntent;
import android.content.Context;

import app.widget3.WidgetIntents;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared default branch of the widget tap-intent factories: the widget's own tap action.
 */
public final class LabelFormatter {

    private LabelFormatter() {
    }

    // The widget id is the request code.
    public static PendingIntent scaleFor(Number widgetId, Context context, String name, Context c) {
        Intrinsics.checkNotNullParameter(context, name);
        int id = widgetId.intValue();
        return PendingIntent.getActivity(c, id, WidgetIntents.resolveTapIntent(c, id), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
