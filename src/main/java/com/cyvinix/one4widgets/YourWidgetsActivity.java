/*
 * Shows the user's widget list. onCreate sets the layout and wires the back button. Each onResume
 * starts a new WidgetsTabLoader coroutine in the lifecycle scope that fills the rows container,
 * and onPause cancels it.
 */
package com.cyvinix.one4widgets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.widget.ui.WidgetsTabLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

public final class YourWidgetsActivity extends AppCompatActivity {

    /**
     * Handle of the current loader coroutine; null until the first resume that finds the rows
     * view.
     */
    public Job rowsJob;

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

        LinearLayout rows = findViewById(R.id.your_widgets_rows);
        if (rows == null) return;


        // The job from an earlier resume is cancelled before rowsJob is replaced. onPause
        // does the same, so only the latest loader is kept in the field.
        if (rowsJob != null) rowsJob.cancel(null);
        // The lifecycle scope also cancels this job when the activity is destroyed. A fresh loader
        // is built on every resume, so the rows load again each time the screen returns.
        rowsJob = BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> new WidgetsTabLoader(this, rows).load((Continuation) continuation));
    }

    @Override
    public void onPause() {
        if (rowsJob != null) {
            rowsJob.cancel(null);
        }
        super.onPause();
    }
}
