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

import i8.n_2;

import java.util.List;

import v8.k;

public final class UnitConverterWidget extends BaseWidgetProvider {

    /**
     * pair_index stores a position in this list. Reordering or removing entries changes which pair
     * an existing saved index shows.
     */
    public static final List unitPairs = n_2.k0(new Conversion[]{
            new Conversion("km", "mi", RingDataMapper.KM_TO_MILES),
            new Conversion("mi", "km", RingDataMapper.MILES_TO_KM),
            new Conversion("kg", "lb", RingDataMapper.KG_TO_POUNDS),
            new Conversion("lb", "kg", RingDataMapper.POUNDS_TO_KG),
            new Conversion("m", "ft", RingDataMapper.METERS_TO_FEET),
            new Conversion("ft", "m", RingDataMapper.FEET_TO_METERS),
            new Conversion("L", "gal", RingDataMapper.LITERS_TO_GALLONS),
            new Conversion("gal", "L", RingDataMapper.GALLONS_TO_LITERS),
            new Conversion("in", "cm", RingDataMapper.INCHES_TO_CM),
            new Conversion("cm", "in", RingDataMapper.CM_TO_INCHES),
            new Conversion("°C", "°F", RingDataMapper.CELSIUS_TO_FAHRENHEIT),
            new Conversion("°F", "°C", RingDataMapper.FAHRENHEIT_TO_CELSIUS)
    });

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        k.f(context, "context");
        super.processWidgetIntent(context, intent);
        if (!k.b(intent.getAction(), "com.cyvinix.one4widgets.UNIT_CYCLE")) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("unit_data", 0);
        // Advances to the next pair and wraps around. With 12 pairs, index 11 goes to 0.
        int index = (prefs.getInt("pair_index", 0) + 1) % unitPairs.size();
        prefs.edit().putInt("pair_index", index).apply();
        Class<UnitConverterWidget> cls = UnitConverterWidget.class;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // pair_index is a single value shared by all instances, so every UnitConverterWidget is
        // redrawn, not just the tapped one.
        int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, cls));
        for (int id : widgetIds) {
            WidgetRenderer.drawUnitConverterWidget(context, manager, id);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetManager, "appWidgetManager");
        k.f(appWidgetIds, "appWidgetIds");
        for (int id : appWidgetIds) {
            WidgetRenderer.drawUnitConverterWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        k.f(context, "context");
        k.f(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        for (int widgetId : appWidgetIds) {
            WidgetPrefs.clearWidgetData(context, widgetId);
        }
    }
}
