/*
 * Shows one of twelve unit conversions, chosen by a single "pair_index" key in the "unit_data"
 * preferences that all instances share. A UNIT_CYCLE broadcast advances the index with wrap-around
 * and redraws every instance of this provider. onUpdate draws only the ids it is given. onDeleted
 * clears each removed widget's data through WidgetPrefs after the superclass has run.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetPrefs;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetRenderer;
import app.widget.render.Conversion;
import app.widget.render.RingDataMapper;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UnitConverterWidget extends BaseWidgetProvider {

    /**
     * The entries come in pairs, each followed by its reverse, and this order is the order the
     * cycle walks through.
     */
    public static final List<Conversion> unitPairs = CollectionsKt.listOf(new Conversion[]{
            new Conversion("km", "mi", RingDataMapper.Companion.getKmToMiles()),
            new Conversion("mi", "km", RingDataMapper.Companion.getMilesToKm()),
            new Conversion("kg", "lb", RingDataMapper.Companion.getKgToPounds()),
            new Conversion("lb", "kg", RingDataMapper.Companion.getPoundsToKg()),
            new Conversion("m", "ft", RingDataMapper.Companion.getMetersToFeet()),
            new Conversion("ft", "m", RingDataMapper.Companion.getFeetToMeters()),
            new Conversion("L", "gal", RingDataMapper.Companion.getLitersToGallons()),
            new Conversion("gal", "L", RingDataMapper.Companion.getGallonsToLiters()),
            new Conversion("in", "cm", RingDataMapper.Companion.getInchesToCm()),
            new Conversion("cm", "in", RingDataMapper.Companion.getCmToInches()),
            new Conversion("°C", "°F", RingDataMapper.Companion.getCelsiusToFahrenheit()),
            new Conversion("°F", "°C", RingDataMapper.Companion.getFahrenheitToCelsius())
    });

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (!Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.UNIT_CYCLE")) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("unit_data", Context.MODE_PRIVATE);
        // The index wraps at the list size. Example: a stored 11 becomes (11+1) % 12 = 0, back to
        // km to mi. With no stored value the first tap gives 1, mi to km.
        int index = (prefs.getInt("pair_index", 0) + 1) % unitPairs.size();
        prefs.edit().putInt("pair_index", index).apply();
        Class<UnitConverterWidget> cls = UnitConverterWidget.class;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Every instance is redrawn, not only the tapped one, because the index is not kept per
        // widget.
        int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, cls));
        for (int id : widgetIds) {
            WidgetRenderer.INSTANCE.drawUnitConverterWidget(context, manager, id);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int id : appWidgetIds) {
            WidgetRenderer.INSTANCE.drawUnitConverterWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        for (int widgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, widgetId);
        }
    }
}
