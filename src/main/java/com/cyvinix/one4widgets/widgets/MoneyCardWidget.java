/*
 * On first placement, this provider runs WidgetProviderBase's onEnabled and then asks
 * CurrencyScheduler to schedule periodic updates. All other behavior is inherited.
 */
package com.cyvinix.one4widgets.widgets;

import android.content.Context;

import app.widget.render.WidgetProviderBase;

import com.cyvinix.one4widgets.services.CurrencyUpdateWorker;

import androidx.work.Constraints;

import widget.currency.CurrencyScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class MoneyCardWidget extends WidgetProviderBase {
    public static final int requestCode = 0;

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        // reading the companion makes sure the worker class is initialized
        Constraints companion = CurrencyUpdateWorker.constraints;
        // This runs only in onEnabled, which Android calls when the first instance is placed, and
        // it runs after the base handling.
        CurrencyScheduler.schedulePeriodicUpdate(context);
    }
}
