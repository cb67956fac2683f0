/*
 * Reacts to configuration changes for the app. When WidgetHelper reports that the widget render
 * signature differs under the new configuration, it schedules a one-off refresh through
 * WidgetRefresher2 and an update through WidgetRefresher. The low-memory and trim callbacks do
 * nothing.
 */
package app.widget.ui;

import app.widget3.WidgetHelper;
import app.widget3.WidgetRefresher;
import app.widget3.WidgetRefresher2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.cyvinix.one4widgets.One4WidgetsApp;

import java.util.concurrent.ExecutorService;

public final class AppComponentCallbacks implements ComponentCallbacks2 {
  public final One4WidgetsApp app;

  public AppComponentCallbacks(One4WidgetsApp app) {
    this.app = app;
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "newConfig");
    WidgetHelper helper = WidgetHelper.INSTANCE;
    Context context = app;
    // Refreshes are scheduled only on a changed signature, so configuration changes that don't
    // affect rendering schedule nothing.
    if (helper.checkRenderSignatureChanged(context, configuration)) {
      int i = One4WidgetsApp.initialFlags;
      ExecutorService executor = WidgetRefresher2.executor;
      Context context2 = app;
      WidgetRefresher2.scheduleRefreshOnce(context2);
      WidgetRefresher.scheduleUpdate(context2);
    }
  }

  @Override
  public final void onLowMemory() {
  }

  @Override
  public final void onTrimMemory(int i) {
  }
}
