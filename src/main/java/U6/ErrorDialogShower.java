package U6;

import android.app.Activity;

import D5.l_2;

import N1.BackgroundTask;

import S8.g_2;

import i.f_2;

public final class ErrorDialogShower implements M5.a_2 {
    public final f_2 activity;
    public final g_2 resultHandler;

    public ErrorDialogShower(f_2 activity, g_2 resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    @Override // M5.a_2
    public final void a(l_2 formError) {
        Activity activity = this.activity;
        // Switches to the UI thread and hands the activity, the possibly null form error and the
        // result handler to BackgroundTask kind 2.
        activity.runOnUiThread(new BackgroundTask(2, activity, formError, this.resultHandler));
    }
}
