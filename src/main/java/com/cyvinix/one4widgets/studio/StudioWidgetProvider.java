/*
 * Base for the app's studio home-screen widget providers, keeping the stored instance records and
 * the minute ticker in step with the widget lifecycle. On deletion the removed ids are dropped
 * from the cache and then every widget is refreshed. On restore the old and new ids are handled
 * inside one transaction. On update each id is redrawn and then MinuteTicker is informed.
 */
package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;

import app.widget3.MinuteTicker;

public abstract class StudioWidgetProvider extends BaseWidgetProvider {
    @Override // com.cyvinix.one4widgets.widgets.BaseWidgetProvider
    public final Handler getMainHandler() {
        StudioWidgetManager manager = StudioWidgetManager.instance;
        // Every subclass shares the handler of StudioWidgetManager.INSTANCE.
        return StudioWidgetManager.INSTANCE.getMainHandler();
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] appWidgetIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // The instances are removed before refreshAll runs, and both steps finish before the base
        // class handler is called.
        StudioCache.homeWidgetStore.getCache(context).removeInstances(appWidgetIds);
        StudioWidgetManager manager = StudioWidgetManager.instance;
        StudioWidgetManager.refreshAll(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldWidgetIds, "oldWidgetIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newWidgetIds, "newWidgetIds");
        StudioCache database = StudioCache.homeWidgetStore.getCache(context);
        String name = getClass().getName();
        // The lock on the cache object spans the whole transaction, so other code that
        // synchronizes on the same cache cannot interleave. The callback gets both id arrays and
        // this provider's class name.
        synchronized (database) {
            database.runInTransaction(new E.StudioValueCallbacks(oldWidgetIds, newWidgetIds, name, database, 10));
        }
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, "ids");
        for (int widgetId : ids) {
            StudioWidgetManager.instance.updateWidget(context, manager, widgetId);
        }
        MinuteTicker ticker = MinuteTicker.INSTANCE;
        Class providerClass = getClass();
        StudioWidgetManager widgetManager = StudioWidgetManager.instance;
        // The ticker is told after all ids are updated, even when ids is empty. The flag passed to
        // it comes from hasInfoCategory for this provider's class name.
        ticker.onWidgetStateChanged(context, providerClass, StudioWidgetManager.hasInfoCategory(context, getClass().getName()));
    }
}
