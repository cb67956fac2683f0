package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.render.WidgetUpdater;
import app.widget.ui.Util;

import com.cyvinix.one4widgets.widgets.FlashlightWidget;
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;
import com.cyvinix.one4widgets.widgets.TorchTileWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the torch state that Flashlight.queryState reports after toggling, redraws the widget
 * family that asked (1 FlashlightWidget, 2 TorchBeaconWidget, 3 TorchTileWidget) and then
 * releases the broadcast hold taken for the toggle.
 */
public final class TorchToggleTask extends Lambda implements Function1 {
    public final Context context;
    public final Function0 release;
    public final int kind;

    public TorchToggleTask(Context context, Function0 release, int kind) {
        super(1);
        this.context = context;
        this.release = release;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        try {
            switch (kind) {
                case 1: {
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    for (int id : Util.getWidgetIds(context, FlashlightWidget.class, manager)) {
                        WidgetUpdater.updateFlashlight(context, manager, id, (Boolean) state);
                    }
                    break;
                }
                case 2:
                    WidgetUpdater.updateAllWidgets(context, TorchBeaconWidget.class);
                    break;
                default:
                    WidgetUpdater.updateAllWidgets(context, TorchTileWidget.class);
                    break;
            }
        } finally {
            // The hold is released even when drawing fails, so the broadcast always finishes.
            release.invoke();
        }
        return Unit.INSTANCE;
    }
}
