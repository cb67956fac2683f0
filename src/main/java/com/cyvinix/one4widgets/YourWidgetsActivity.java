package com.cyvinix.one4widgets;

import F8.B0_2;
import F8.E_2;
import F8.u0_2;

import app.widget.ui.WidgetsTabLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

public final class YourWidgetsActivity extends AppCompatActivity {

    public B0_2 rowsJob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_widgets);

        View backBtn = findViewById(R.id.yw_back);
        if (backBtn != null) backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are loaded again on every resume; without this layout nothing is loaded.
        LinearLayout rows = findViewById(R.id.your_widgets_rows);
        if (rows == null) return;


        // The job from an earlier resume is passed to c(null) before rowsJob is replaced. onPause
        // does the same, so only the latest loader is kept in the field.
        if (rowsJob != null) ((u0_2) rowsJob).c(null);
        rowsJob = E_2.t(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                new WidgetsTabLoader(this, rows, null),
                3);
    }

    @Override
    public void onPause() {
        if (rowsJob != null) {
            ((u0_2) rowsJob).c(null);
        }
        super.onPause();
    }
}
