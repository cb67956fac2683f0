package com.cyvinix.one4widgets;

import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import app.widget.ui.FinishActivityAction;

import app.widget3.WidgetPrefs;
import app.widget3.WidgetHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Показывает окно разблокировки для залоченного виджета.
 * Если виджет уже разлочен — мгновенный finish.
 */
public final class WidgetUnlockActivity extends ComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null intent or missing extra becomes an empty class name, which then takes the finish
        // path below.
        Intent i = getIntent();
        String className = i != null ? i.getStringExtra("widget_provider") : null;
        WidgetInfo widget = WidgetInfoRegistry.findByClassName(className != null ? className : "");
        if (widget == null || !widget.isPro || WidgetHelper.isWidgetUnlocked(this, widget)) {
            // Виджет не найден, не платный или уже разлочен — просто закрываемся.
            finish();
            return;
        }
        // Both callbacks finish this activity; they differ only in the flag passed, 0 or 1.
        WidgetPrefs.showUnlockSheet(this, widget,
                new FinishActivityAction(this, 0),
                new FinishActivityAction(this, 1));
    }
}
