/*
 * Runs one of three startup jobs chosen by the action code. Action 0 starts a background thread
 * named billing-init, which runs this class again with action 2. Action 1 does process-start
 * setup: flashlight init, the volume watcher, notification channels, locale and screen-state
 * refresh, widget scheduling, expiry of staged restore data and a render-signature check. Any
 * other action connects billing, throttled by a timestamp in the billing_startup preferences
 * unless WidgetGlobals.ready is set.
 */
package app.widget.ui;

import U6.StringResolverFunction;

import app.widget.render.WidgetRenderer5;

import app.widget3.Flashlight;
import app.widget3.LocaleHelper;
import app.widget3.PrefsWriter;
import app.widget3.ScreenStateMonitor;
import app.widget3.TorchStateListener;
import app.widget3.WidgetGlobals;
import app.widget3.WidgetHelper;
import app.widget3.WidgetRefresher2;
import app.widget3.WidgetScheduler;

import app.version.BillingHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.cyvinix.one4widgets.One4WidgetsApp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.TimerWidget;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class StartupTask implements Runnable {
  public final One4WidgetsApp application;
  public final int action;

  public StartupTask(One4WidgetsApp application, int action) {
    this.action = action;
    this.application = application;
  }

  @Override
  public final void run() {
    // Only 0 and 1 have their own branches; every other value, including the 2 passed by action 0,
    // takes the billing path.
    switch (action) {
      case 0: {
        int flags = One4WidgetsApp.initialFlags;
        One4WidgetsApp app = this.application;
        // Billing connects off the calling thread; the new thread runs the default branch below.
        Thread thread = new Thread(new StartupTask(app, 2), "billing-init");
        thread.start();
        return;
      }
      case 1: {
        Context context = this.application;
        int flags = One4WidgetsApp.initialFlags;
        TorchStateListener torchStateListener = Flashlight.instance;
        // Flashlight setup is posted to the main handler only while no Flashlight instance is set.
        if (Flashlight.instance == null) {
          Context applicationContext = context.getApplicationContext();
          ((Handler) Flashlight.mainHandler.getValue()).post(new
              app.tasks3.StartupTask(applicationContext, 14));
        }
        // Placed volume keys follow the media volume: the watcher is registered again in each process.
        if (app.widget3.VolumeUtils.hasVolumeKeysWidget(context)) {
          app.widget3.VolumeUtils.watchVolume(context);
        }
        Object result;
        // Channel creation is wrapped so that a failure is only logged as a warning and the rest
        // of startup still runs.
        try {
          // Notification channels exist only from API 26 (Android O); below that the block is
          // skipped and the result is Unit.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            // The reminders channel ("reminders", default importance); finished timers post to
            // the "timers" channel made below.
            NotificationChannel channel = new NotificationChannel("reminders", context.getString(R.string.notif_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notif_channel_reminders_desc));
            if (nm != null) nm.createNotificationChannel(channel);
            WidgetRenderer5 wr = TimerWidget.timerController;
            WidgetRenderer5.createTimerNotificationChannel(context);
          }
          result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
          result = kotlin.ResultKt.createFailure(th);
        }
        // A Failure result carries the thrown exception; success leaves exception null, and
        // nothing is logged.
        Throwable exception = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (exception != null) android.util.Log.w("One4Widgets", "Notification channel setup failed", exception);
        LocaleHelper.refreshWidgetsIfLocaleChanged(context);
        ScreenStateMonitor.update(context);
        ConcurrentHashMap.KeySetView ensuredFamilies = WidgetScheduler.ensuredFamilies;
        WidgetScheduler.refreshAll(context);
        List patterns = PrefsWriter.keyPatterns;
        SharedPreferences prefs = context.getSharedPreferences("widget_restore_staging", Context.MODE_PRIVATE);
        // A stamp of 0 means nothing is staged, so the expiry check is skipped.
        long stagedAt = prefs.getLong("__staged_at", 0L);
        // Staged restore data older than 30 days is discarded
        if (stagedAt != 0L && System.currentTimeMillis() - stagedAt >= 2592000000L) {
          // For example, a stamp 31 days old gives 2,678,400,000 ms, which is at least
          // 2,592,000,000, so the staging preferences are cleared with a synchronous commit and
          // the staged photo directory is deleted with them.
          prefs.edit().clear().commit();
          kotlin.io.FilesKt.deleteRecursively(new File(context.getFilesDir(), "widget_photos_restore"));
        }
        WidgetHelper helper = WidgetHelper.INSTANCE;
        Configuration configuration = context.getResources().getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        // Unlike onConfigurationChanged in AppComponentCallbacks, only the one-off refresh is
        // scheduled here, not WidgetRefresher.scheduleUpdate.
        if (helper.checkRenderSignatureChanged(context, configuration)) {
          ExecutorService executor = WidgetRefresher2.executor;
          WidgetRefresher2.scheduleRefreshOnce(context);
        }
        return;
      }
      default: {
        Context app = this.application;
        int flags = One4WidgetsApp.initialFlags;
        SharedPreferences prefs = app.getSharedPreferences("billing_startup", 0);
        Handler handler = WidgetGlobals.mainHandler;
        boolean ready = WidgetGlobals.ready;
        long now = System.currentTimeMillis();
        long lastBackground = prefs.getLong("background_at", 0L);
        // When ready is false the throttle applies. A stamp 5 hours old (18,000,000 ms <
        // 43,200,000) returns early, while a stamp in the future gives a negative gap and does not
        // throttle.
        if (!ready) {
          long inactive = now - lastBackground;
          // Skips the background billing start if one ran within the last 12 hours
          if (lastBackground > 0L && inactive < 43200000L && inactive >= 0L) {
            return;
          }
        }
        if (!ready) {
          // The stamp is written only when not ready, so a ready start neither checks nor
          // refreshes the throttle.
          prefs.edit().putLong("background_at", now).apply();
        }
        BillingHelper billingHelper = BillingHelper.INSTANCE;
        Context applicationContext = app.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNull(applicationContext);
        billingHelper.connectBilling(applicationContext, new StringResolverFunction(applicationContext, 3));
        return;
      }
    }
  }
}
