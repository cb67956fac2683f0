package com.cyvinix.one4widgets.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: the app started as the system starts it, the providers' receivers, the loopers. */
final class JobTests {
    private JobTests() {
    }

    /** As StartLauncher.installStartupProvider: androidx.startup's provider initializes WorkManager. */
    static Application startApp() {
        // Lifecycle keeps its first AndroidViewModelFactory, with that test's Application, for the
        // whole JVM; an activity's view model would get an earlier test's application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        // Compose's UI dispatchers live for the JVM too; one whose dispatch was pending when the last
        // test's looper was cleared would wait for it forever (no snapshot notice, no frame).
        for (kotlin.coroutines.CoroutineContext context : new kotlin.coroutines.CoroutineContext[]{
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain(),
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getCurrentThread()}) {
            Object ui = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            org.robolectric.util.ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
            org.robolectric.util.ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        }
        // A frame asked for from a background thread (a dispatch above) between Robolectric's choreographer
        // reset and its looper reset leaves the main choreographer marked scheduled with its vsync cleared:
        // no frame, so no layout, for the whole test.
        org.robolectric.util.ReflectionHelpers.setField(android.view.Choreographer.getInstance(), "mFrameScheduled", false);
        // A running animation (a progress indicator while a model loads) asks for frame after frame, and
        // Robolectric would move the clock for each within one idle of the looper, which then need not end:
        // frames come only as the waits move the clock.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.cyvinix.one4widgets.androidx-startup");
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric hands a broadcast for one provider to every provider of the manifest (a device to its
     * component only); so no provider stays registered, and the tests update the ones they look at themselves.
     */
    static void unregisterProviders(Context context) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof AppWidgetProvider) {
                context.unregisterReceiver(wrapper.broadcastReceiver);
            }
        }
    }

    /** Runs every live looper (the main one a frame's time on, the app's handler threads) until idle, a few times over. */
    static void settle() {
        for (int pass = 0; pass < 3; pass++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper == Looper.getMainLooper()) {
                    frame();
                } else if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /** Runs the main looper a frame's time on: the frame asked for last comes (startApp). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /**
     * Binds the id to the provider (without the placing broadcasts, which Robolectric hands to every
     * provider) and runs its update, as the launcher asks; returns what the host shows.
     */
    static View update(AppWidgetProvider provider, int id) {
        Application context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider.getClass()));
        provider.onUpdate(context, manager, new int[]{id});
        settle();
        return shadowOf(manager).getViewFor(id);
    }

    /**
     * Taps the view as the user does; the broadcasts it leads to go to the receivers named, as
     * {@link #deliver} hands them. Returns the activity the tap started, or null.
     */
    static Intent tap(View view, Class<?>... receivers) {
        Application context = RuntimeEnvironment.getApplication();
        int sent = shadowOf(context).getBroadcastIntents().size();
        if (!view.performClick()) {
            throw new AssertionError("the view has no tap action");
        }
        settle();
        deliver(sent, receivers);
        return shadowOf(context).getNextStartedActivity();
    }

    /**
     * Hands each broadcast sent since the first {@code from} to a new instance of the receiver it
     * names (of those given), as the system does, then those that these send, a few rounds over.
     */
    static void deliver(int from, Class<?>... receivers) {
        Application context = RuntimeEnvironment.getApplication();
        List<Class<?>> named = Arrays.asList(receivers);
        for (int round = 0; round < 3; round++) {
            List<Intent> sent = new ArrayList<>(shadowOf(context).getBroadcastIntents());
            for (Intent broadcast : sent.subList(from, sent.size())) {
                for (Class<?> receiver : named) {
                    if (broadcast.getComponent() != null && receiver.getName().equals(broadcast.getComponent().getClassName())) {
                        try {
                            ((BroadcastReceiver) receiver.getDeclaredConstructor().newInstance()).onReceive(context, broadcast);
                        } catch (ReflectiveOperationException e) {
                            throw new AssertionError(e);
                        }
                        settle();
                    }
                }
            }
            from = sent.size();
        }
    }

    /** Runs a worker as WorkManager does (startWorker) and waits for it; then settles. */
    static ListenableWorker.Result runWorker(Context context, Class<? extends ListenableWorker> type) throws Exception {
        ListenableWorker.Result result = startWorker(context, type).get(30, TimeUnit.SECONDS);
        settle();
        return result;
    }

    /** Starts a worker as WorkManager does: built by the configured factory with its executors. */
    static com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> startWorker(
            Context context, Class<? extends ListenableWorker> type) {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        Configuration configuration = manager.getConfiguration();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, configuration.getExecutor(), Dispatchers.getDefault(),
                manager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(context, type.getName(), parameters);
        return worker.startWork();
    }
}
