/*
 * Lists one check box per placed widget of this app. The select-all toggle, the color chip and the
 * apply button each get an ActionClickListener2. Their state is shared: the selected-id set, the
 * box list and a mutable color holder.
 */
package com.cyvinix.one4widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.ui.ActionClickListener2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Ref;

/**
 * Gives several placed widgets one card color at once: a check box per placed widget of this app,
 * a select-all toggle, the color chip and apply (which writes "bgc_&lt;id&gt;" in "widget_config").
 */
public final class BatchAppearanceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_appearance);
        LinearLayout list = findViewById(R.id.batch_list);
        TextView toggleAll = findViewById(R.id.batch_toggle_all);
        TextView colorChip = findViewById(R.id.batch_color);
        // Holds the ids of checked boxes, without duplicates and in the order they were checked;
        // the apply listener receives it.
        LinkedHashSet selected = new LinkedHashSet();
        ArrayList<CheckBox> boxes = new ArrayList<>();
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        for (AppWidgetProviderInfo info : manager.getInstalledProvidersForPackage(getPackageName(), null)) {
            String label = info.loadLabel(getPackageManager());
            // Each placed instance gets its own box, labeled with the provider label and its id,
            // so id 42 gives "<label> #42".
            for (int id : manager.getAppWidgetIds(info.provider)) {
                CheckBox box = new CheckBox(this);
                box.setText(label + " #" + id);
                // Unchecking removes the id, so the set follows the boxes' checked state.
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        selected.add(id);
                    } else {
                        selected.remove(id);
                    }
                });
                list.addView(box);
                boxes.add(box);
            }
        }
        toggleAll.setText(getString(R.string.batch_select_all));
        toggleAll.setOnClickListener(new ActionClickListener2(0, boxes, toggleAll, this));
        // Both the chip listener and the apply listener capture this one holder, so a color picked
        // on the chip is what apply sees; it starts at the brand color.
        Ref.IntRef color = new Ref.IntRef();
        color.element = getColor(R.color.brand);
        colorChip.setOnClickListener(new ActionClickListener2(this, color, colorChip));
        findViewById(R.id.batch_apply).setOnClickListener(new ActionClickListener2(selected, this, color));
    }
}
