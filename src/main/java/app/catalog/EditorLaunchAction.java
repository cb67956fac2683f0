/*
 * Runs one widget action with a stored context and widget, chosen by kind. The actions are showing
 * the display-mode dialog, launching or unlocking the widget, or opening the studio editor on the
 * widget's template.
 */
package app.catalog;

import android.content.Context;
import android.content.Intent;

import app.widget2.WidgetHelper;
import app.widget.ui.WidgetInfo;

import com.cyvinix.one4widgets.studio.StudioEditorActivity;


public final class EditorLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final WidgetInfo widget;

    public EditorLaunchAction(Context context, WidgetInfo widgetInfo, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.widget = widgetInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WidgetHelper.showWidgetModeDialog(this.context, this.widget);
                return kotlin.Unit.INSTANCE;
            // Kinds 1 and 2 do exactly the same thing.
            case 1:
                WidgetHelper.launchWidgetOrUnlock(this.context, this.widget);
                return kotlin.Unit.INSTANCE;
            case 2:
                WidgetHelper.launchWidgetOrUnlock(this.context, this.widget);
                return kotlin.Unit.INSTANCE;
            default:
                Context context = this.context;
                // Any kind above 2 opens the editor. The "template" extra carries the simple name
                // of the widget's provider class.
                context.startActivity(new Intent(context, StudioEditorActivity.class).putExtra("template", this.widget.providerClass.getSimpleName()));
                return kotlin.Unit.INSTANCE;
        }
    }
}
