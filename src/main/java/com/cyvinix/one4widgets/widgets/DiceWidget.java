/*
 * Rolls two dice on a custom broadcast, stores the result in the private "dice_data" preferences,
 * and then redraws every dice widget. Routine system updates only redraw the given ids and never
 * roll. This means a new roll appears only after the roll action.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.widget.render.WidgetUpdater;

import java.util.Objects;

import kotlin.random.Random;

public final class DiceWidget extends BaseWidgetProvider {
    /**
     * Index 0 holds an empty string, so a die value from 1 to 6 can index its face glyph directly;
     * for example, value 3 maps to ⚂.
     */
    public static final String[] diceFaces = { "", "⚀", "⚁", "⚂", "⚃", "⚄", "⚅" };

    @Override
    public void processWidgetIntent(@NonNull Context context, @NonNull Intent intent) {
        super.processWidgetIntent(context, intent);
        if (Objects.equals(intent.getAction(), "com.cyvinix.one4widgets.DICE_ROLL")) {
            SharedPreferences prefs = context.getSharedPreferences("dice_data", Context.MODE_PRIVATE);
            // The upper bound is exclusive, so each die takes a value from 1 to 6.
            int die1 = Random.Default.nextInt(1, 7);
            int die2 = Random.Default.nextInt(1, 7);
            // Both values are written before the redraw loop runs. apply() updates the in-memory
            // preferences at once and writes them to disk in the background.
            prefs.edit()
                    .putInt("die1", die1)
                    .putInt("die2", die2)
                    .apply();
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            // All placed dice widgets are redrawn, not only the one that sent the roll, so every
            // instance shows the same pair.
            for (int id : Util.getWidgetIds(context, DiceWidget.class, mgr)) {
                WidgetUpdater.updateDice(context, mgr, id);
            }
        }
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager,
                         @NonNull int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetUpdater.updateDice(context, appWidgetManager, id);
        }
    }
}
