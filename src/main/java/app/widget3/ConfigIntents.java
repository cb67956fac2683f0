package app.widget3;

import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * The intent that opens a widget's configuration screen (WidgetConfigActivity) from a widget tap,
 * the default tap of the drawn widgets (CanvasWidgets): the widget id as "appWidgetId", marked as a
 * reconfiguration, in a new task since a widget is no activity (as PendingIntentFactory builds it
 * for a widget without a tap action).
 */
public final class ConfigIntents {
    private ConfigIntents() {
    }

    public static Intent create(Context context, int widgetId) {
        Intent intent = new Intent(context, WidgetConfigActivity.class);
        intent.putExtra("appWidgetId", widgetId);
        intent.putExtra("reconfigure", true);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
