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

/**
 * Asks the launcher to pin a Studio widget for the document and returns whether the request was
 * accepted. Throws IllegalArgumentException when pinning is unavailable.
 */
public final class PinStudioWidgetRequest extends n8.i_2 implements u8.e_2 {
    public final StudioEditorViewModel $service;
    public final WidgetDocument $document;

    public PinStudioWidgetRequest(StudioEditorViewModel studioEditorViewModel, WidgetDocument widgetDocument, l8.d_2 continuation) {
        this.$service = studioEditorViewModel;
        this.$document = widgetDocument;
        super(2, continuation);
    }

    @Override
    public final l8.d_2 create(Object obj, l8.d_2 continuation) {
        return new PinStudioWidgetRequest(this.$service, this.$document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinStudioWidgetRequest) create((F8.B_2) obj, (l8.d_2) obj2)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        StudioWidgets widgets = StudioWidgets.INSTANCE;
        Application application = this.$service.getApplication();
        WidgetDocument document = this.$document;
        int sdk = Build.VERSION.SDK_INT;
        // AppWidgetManager.requestPinAppWidget exists only from API 26.
        if (sdk < 26) {
            throw new IllegalArgumentException("Add Studio from your launcher's widget picker");
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(application);
        if (!manager.isRequestPinAppWidgetSupported()) {
            throw new IllegalArgumentException("Add Studio from your launcher's widget picker");
        }
        StudioCanvas canvas = document.getCanvas();
        v8.k.f(canvas, "canvas");
        List sizes = StudioWidgetSizes.SIZES;
        Integer columns = canvas.getColumns();
        Integer rows = canvas.getRows();
        // The index of (columns, rows) in SIZES also picks the class in PROVIDERS, so both lists
        // must keep the same order.
        int indexOf = sizes.indexOf(new h8.j(columns, rows));
        int noFlags = 0;
        // Unknown sizes fall back to the first provider
        int providerIndex = indexOf < 0 ? 0 : indexOf;
        Class providerClass = (Class) StudioWidgets.PROVIDERS.get(providerIndex);
        ComponentName provider = new ComponentName(application, providerClass);
        StudioPinStore store = StudioPinStore.Companion.get(application);
        String providerName = providerClass.getName();
        // Ids already bound to this provider are captured before the request and handed to the
        // store with the pending entry.
        int[] appWidgetIds = manager.getAppWidgetIds(provider);
        v8.k.e(appWidgetIds, "getAppWidgetIds(...)");
        Set existingIds = i8.l_2.D0(appWidgetIds);
        application.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
        PendingPin pending;
        // Locking on store stops this update from interleaving with other code synchronized on the
        // same store.
        synchronized (store) {
            pending = (PendingPin) store.update(new I.A_2(2, document, store, providerName, existingIds, true));
        }
        // The token sits in both the data URI and the request code, so each pending pin gets its
        // own PendingIntent rather than replacing another's extras.
        Intent intent = new Intent(application, StudioPinReceiver.class)
                .setData(Uri.parse("widgetstudio://pin/".concat(pending.token))).putExtra("token", pending.token);
        v8.k.e(intent, "putExtra(...)");
        // 0x8000000 is FLAG_UPDATE_CURRENT. From API 31 FLAG_MUTABLE is added, since a mutability
        // flag is required there and the launcher fills the new widget id into the callback.
        PendingIntent broadcast = PendingIntent.getBroadcast(application, pending.token.hashCode(), intent,
                0x8000000 | (sdk >= 31 ? 33554432 : noFlags));
        boolean requestPinAppWidget;
        try {
            RemoteViews views = StudioWidgets.buildPreview(application, document);
            Bundle bundle = new Bundle();
            bundle.putParcelable("appWidgetPreview", views);
            requestPinAppWidget = manager.requestPinAppWidget(provider, bundle, broadcast);
            // A rejected or failed request leaves no pending entry behind; the exception is
            // rethrown after cleanup.
            if (!requestPinAppWidget) {
                store.discard(pending.token);
            }
        } catch (Exception e) {
            store.discard(pending.token);
            throw e;
        }
        return requestPinAppWidget;
    }
}
