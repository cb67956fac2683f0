package com.cyvinix.one4widgets;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.widget.ui.AppComponentCallbacks;
import app.widget.ui.StartupTask;
import app.widget3.ActivityLifecycleTracker;
import app.widget3.EdgeToEdgeCallbacks;
import app.widget3.WidgetElements;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Application: window setup for every activity, the started-activity count, configuration
 * changes, and the startup steps (notification channels and widget refresh on the main thread,
 * billing on its own thread, widget workers and ads off the main thread).
 */
public final class One4WidgetsApp extends Application {
    /** Read by the startup steps when they run; no flags are set at start. */
    public static int initialFlags;

    @Override
    public void onCreate() {
        super.onCreate();
        // The element-style store reads its preferences through this context (set before any
        // widget renders).
        WidgetElements.context = this;
        registerActivityLifecycleCallbacks(new EdgeToEdgeCallbacks());
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        registerComponentCallbacks(new AppComponentCallbacks(this));
        new Handler(Looper.getMainLooper()).post(new StartupTask(this, 1));
        new StartupTask(this, 0).run();
        ExecutorService background = Executors.newSingleThreadExecutor();
        background.execute(new app.tasks3.StartupTask(this, 2));
        background.execute(new app.tasks3.StartupTask(this, 3));
        background.shutdown();
    }
}
