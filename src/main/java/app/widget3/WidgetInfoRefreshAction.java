package app.widget3;

import android.content.Context;

import app.widget.render.WidgetUpdater;
import app.widget.ui.WidgetInfo;

/**
 * kind 0 refreshes every widget of the provider class directly. Any other kind passes the same
 * class to WidgetRefresher2.refreshProvider. The WidgetInfo is fixed at construction.
 */
public final class WidgetInfoRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /* Selects whether the widget is refreshed directly or in the background. */
    public final int kind;
    public final WidgetInfo widgetInfo;

    public WidgetInfoRefreshAction(WidgetInfo widgetInfo, int kind) {
        super(1);
        this.kind = kind;
        this.widgetInfo = widgetInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        WidgetInfo widgetInfo = this.widgetInfo;
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                WidgetUpdater.updateAllWidgets(context, widgetInfo.providerClass);
                break;
            default:
                Context context2 = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
                WidgetRefresher2.refreshProvider(context2, widgetInfo.providerClass);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
