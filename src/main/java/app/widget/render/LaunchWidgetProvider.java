/*
 * Base provider for widgets whose whole surface launches the AiProvider returned by destination().
 * For each id it sets the id current in WidgetTheme and lets a locked widget take over. Otherwise
 * it inflates layoutId(), attaches a launch PendingIntent and pushes the views through
 * WidgetElements. Subclasses supply the destination, the class used for the lock check, and the
 * layout.
 */
package app.widget.render;

import app.widget3.AiProvider;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class LaunchWidgetProvider extends com.cyvinix.one4widgets.widgets.BaseWidgetProvider {

    public static final int DEFAULT_ID = 0;

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager manager, final int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        for (final int id : ids) {
            // This runs first for each id, so the lock check, view creation and update that follow
            // run with this id set as current.
            WidgetTheme.setCurrentWidget(id);

            // A locked widget shows its own view instead of the tap-to-launch one.
            if (WidgetUtils.showLockedWidget(context, manager, id, this.widgetClass())) {
                // A locked id gets neither the tap intent nor the updateWidget call in this pass.
                continue;
            }

            final RemoteViews views = WidgetRenderer4.createViews(context, this.layoutId());
            final PendingIntent tapIntent = WidgetUtils.buildLaunchPendingIntent(
                    context, id, this.destination()
            );
            // The launch intent is built per id and bound to the widget_root view, so a tap
            // anywhere in that view opens destination().
            views.setOnClickPendingIntent(R.id.widget_root, tapIntent);

            final Context context2 = WidgetElements.context;
            WidgetElements.updateWidget(context, manager, id, views);
        }
    }

    /**
     * Subclasses return the target that each tap on this widget opens.
     */
    public abstract AiProvider destination();

    /**
     * The class handed to WidgetUtils.showLockedWidget when checking whether an id shows its
     * locked view.
     */
    public abstract Class widgetClass();

    public abstract int layoutId();

}
