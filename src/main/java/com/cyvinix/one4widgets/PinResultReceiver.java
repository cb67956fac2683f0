/*
 * Handles the broadcast sent after a widget is pinned for a provider whose setup was saved
 * beforehand. It picks which widget ids get that setup, restores the saved config and slot colors
 * for each, records each addition, then clears the pending entries. The ids are then re-rendered
 * while goAsync keeps the broadcast alive, and a CompletionTracker with an ActionCallback decides
 * when the receiver is finished.
 */
package com.cyvinix.one4widgets;

import app.widget.render.WidgetUpdater;

import app.widget.ui.ActionCallback;

import core.CompletionTracker;
import app.widget3.ReceiverFinisher;
import app.widget3.WidgetPrefs;
import app.widget3.TileConfig;
import app.widget3.WidgetHelper;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PinResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("provider");
        // Nothing happens without a provider class name or when WidgetPrefs reports no setup
        // stored for it.
        if (stringExtra == null || !WidgetPrefs.isSet(context, stringExtra)) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName component = new ComponentName(context.getPackageName(), stringExtra);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(component);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
        Set<Integer> setSet = ArraysKt.toSet(appWidgetIds);
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        // A given widget id that belongs to this provider narrows the work to that one widget;
        // otherwise all of the provider's ids plus its preset ids are used, so with ids {5, 7} and
        // presets [9] all three get the setup.
        if (intExtra != 0 && setSet.contains(Integer.valueOf(intExtra))) {
            setSet = SetsKt.setOf(Integer.valueOf(intExtra));
        } else {
            setSet = SetsKt.plus((Set) setSet, (Iterable) WidgetPrefs.getPresets(context, stringExtra));
        }
        if (setSet.isEmpty()) {
            return;
        }
        for (Integer widgetId : setSet) {
            int iIntValue = widgetId.intValue();
            WidgetPrefs.restoreConfig(iIntValue, context, stringExtra);
            TileConfig.restoreSlotColors(iIntValue, context, stringExtra);
            WidgetHelper.registry.recordWidgetAddition(iIntValue, context, stringExtra);
        }
        // Pending entries are cleared only after every id has been restored, so each id reads the
        // same saved setup.
        WidgetPrefs.clearPendingEntries(context, stringExtra);
        TileConfig.clearPendingSlots(context, stringExtra);
        // goAsync keeps the broadcast alive after onReceive returns, while the asynchronous
        // refresh runs.
        ReceiverFinisher receiverFinisher = new ReceiverFinisher(goAsync(), null, 6);
        ActionCallback callback = new ActionCallback(receiverFinisher, 0);
        CompletionTracker completionTracker = new CompletionTracker(callback);
        ThreadLocal scopeHolder = BaseWidgetProvider.scopeHolder;
        WidgetUpdater.refreshWidgets(context, component, CollectionsKt.toList((Collection) setSet), completionTracker);
        // Drop the initial count and complete once no refresh is pending.
        if (completionTracker.closed.compareAndSet(false, true) && completionTracker.pending.decrementAndGet() == 0) {
            completionTracker.latch.countDown();
            callback.invoke();
        }
    }
}
