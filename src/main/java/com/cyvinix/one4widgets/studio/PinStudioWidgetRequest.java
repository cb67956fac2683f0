/*
 * Asks the launcher to pin a Studio widget for a document, as a coroutine body with no suspension
 * point. It checks that the platform can pin, then picks the widget provider whose
 * StudioWidgetSizes.SIZES entry matches the canvas columns and rows. It records a pending pin in
 * StudioPinStore and hands the launcher a broadcast to StudioPinReceiver that carries that pin's
 * token. The result is the launcher's boolean answer; a refused or failed request drops the
 * pending record again.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.List;
import java.util.Set;

public final class PinStudioWidgetRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioEditorViewModel $service;
    public final WidgetDocument $document;

    /**
     * Captures the view model, which supplies the Application, and the document to pin;
     * continuation is the coroutine's completion.
     */
    public PinStudioWidgetRequest(StudioEditorViewModel studioEditorViewModel, WidgetDocument widgetDocument, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$service = studioEditorViewModel;
        this.$document = widgetDocument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PinStudioWidgetRequest(this.$service, this.$document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and runs its body at once with Unit as the
        // prior result.
        return ((PinStudioWidgetRequest) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        StudioWidgets widgets = StudioWidgets.INSTANCE;
        Application application = this.$service.getApplication();
        WidgetDocument document = this.$document;
        int sdk = Build.VERSION.SDK_INT;
        // Pinning requests need API 26. Below that, and when the launcher does not support them,
        // the same message sends the user to the widget picker.
        if (sdk < 26) {
            throw new IllegalArgumentException("Add Studio from your launcher's widget picker");
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(application);
        if (!manager.isRequestPinAppWidgetSupported()) {
            throw new IllegalArgumentException("Add Studio from your launcher's widget picker");
        }
        StudioCanvas canvas = document.getCanvas();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        List sizes = StudioWidgetSizes.SIZES;
        Integer columns = canvas.getColumns();
        Integer rows = canvas.getRows();
        // Looks the canvas size up as a (columns, rows) pair. For example, if SIZES held (2,2)
        // then (4,2), a 4x2 canvas gives index 1 and so the second provider.
        int indexOf = sizes.indexOf(new kotlin.Pair(columns, rows));
        int noFlags = 0;
        // Unknown sizes fall back to the first provider
        int providerIndex = indexOf < 0 ? 0 : indexOf;
        Class providerClass = (Class) StudioWidgets.PROVIDERS.get(providerIndex);
        ComponentName provider = new ComponentName(application, providerClass);
        StudioPinStore store = StudioPinStore.Companion.get(application);
        String providerName = providerClass.getName();
        // The provider's current widget ids are taken as a set and passed into the pending-pin
        // update below.
        int[] appWidgetIds = manager.getAppWidgetIds(provider);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
        Set existingIds = kotlin.collections.ArraysKt.toSet(appWidgetIds);
        application.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
        PendingPin pending;
        // The update runs while holding the store's monitor. Its result is the PendingPin whose
        // token keys both the receiver intent and the request code.
        synchronized (store) {
            pending = (PendingPin) store.update(new I.A_2(2, document, store, providerName, existingIds, true));
        }
        Intent intent = new Intent(application, StudioPinReceiver.class)
                // Mended: the scheme was "widgetstudio"; StudioPinReceiver (ReceiverWorker) takes
                // only cyvinix://pin/<token>, the scheme of all the app's own intents.
                .setData(Uri.parse("cyvinix://pin/".concat(pending.token))).putExtra("token", pending.token);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        // From API 31 FLAG_MUTABLE is added, since a mutability flag is required there and the
        // launcher fills the new widget id into the callback.
        PendingIntent broadcast = PendingIntent.getBroadcast(application, pending.token.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (sdk >= 31 ? PendingIntent.FLAG_MUTABLE : noFlags));
        boolean requestPinAppWidget;
        try {
            // The preview RemoteViews go under the appWidgetPreview option, so the launcher can
            // show the widget as it will look.
            RemoteViews views = StudioWidgets.buildPreview(application, document);
            Bundle bundle = new Bundle();
            bundle.putParcelable("appWidgetPreview", views);
            requestPinAppWidget = manager.requestPinAppWidget(provider, bundle, broadcast);
            if (!requestPinAppWidget) {
                store.discard(pending.token);
            }
        } catch (Exception e) {
            // A failure while building the preview or making the request also drops the pending
            // record, then the exception propagates.
            store.discard(pending.token);
            throw e;
        }
        return requestPinAppWidget;
    }
}
